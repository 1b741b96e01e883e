/*
 * Drives one virtual user through a recorded portal session over HTTP, built on the Oracle
 * OpenScript API. Each iteration reads the next databank record, signs in through the sign-on
 * host, loads and checks the welcome page, sends a poll, clicks sign-out, follows the logout
 * request and reloads the welcome page. Values pass between requests only through named script
 * variables: solve and solveXPath pull them from the latest response, and later URLs, query
 * strings and post data read them back through {{name,fallback}} placeholders. That makes call
 * order binding: each request must follow the solves that fill its placeholders. It must also come
 * before any later request whose response those solves were meant to miss.
 */
import oracle.oats.scripting.modules.basic.api.IteratingVUserScript;
import oracle.oats.scripting.modules.basic.api.MatchOption;
import oracle.oats.scripting.modules.basic.api.ScriptService;
import oracle.oats.scripting.modules.basic.api.TextPresence;
import oracle.oats.scripting.modules.http.api.HTTPService;
import oracle.oats.scripting.modules.http.api.Header;

/**
 * The framework calls initialize for each virtual user and run for each iteration. In this class,
 * initialize sets the browser identity, run repeats the whole three-step flow, and finish does
 * nothing.
 */
@SuppressWarnings("all")
public class script extends IteratingVUserScript
{
  /**
   * Every request, extraction and assertion in run goes through this service. The flow relies on
   * it keeping variables solved from one response available to later requests in the same
   * iteration.
   */
  @ScriptService oracle.oats.scripting.modules.http.api.HTTPService http;
  @ScriptService oracle.oats.scripting.modules.adfload.api.AdfLoadService adfload;

  public void initialize() throws Exception
  {



// Set once per user, so every request in every iteration sends this User-Agent and Accept-Language
// pair rather than the framework defaults.
http.setUserAgent("Mozilla/5.0 (Windows NT 6.1; WOW64; rv:10.0.6) Gecko/20100101 Firefox/10.0.6");
http.setAcceptLanguage("en-us,en;q=0.5");

  }

  public void run() throws Exception
  {

    // Must run before any request, because the host, login-host, username and password
    // placeholders below resolve from the current record.
    getDatabank("databank").getNextDatabankRecord();             // iterate databank 'databank'



    // Step 1 covers the first page load, the sign-in form fetch with its images and the credential
    // post, so the step's timing includes all of them.
    beginStep("[1] Sign In",0);{

      {

        


      
   // Sent without an _afrLoop parameter; the two solves below look for that token in this response
   // so the next request can echo it.
   http.get(1517
   ,"https://{{db.databank.host,portal.example}}/homePage/faces/AtkHomePageWelcome"
  
,null,http.headers(
   http.header("Cache-Control","max-age=0",Header.HeaderAction.Modify)
)

,true,"UTF8","UTF8");

    


// Both solves write _afrLoop_1. This one takes result index 1 of the digits form, and the next
// takes index 0 of the quoted form, so a match by the later one replaces this one's value. Both
// are optional (true), so a page matching neither does not fail here.
http.solve("_afrLoop_1","_afrLoop=(\\d#{10,#})","",true,HTTPService.Source.Html,1,HTTPService.EncodeOptions.None);

http.solve("_afrLoop_1","\"_afrLoop\", \"(.+?)\"","",true,HTTPService.Source.Html,0,HTTPService.EncodeOptions.None);

    


      
   // Echoes the solved token; if no solve set _afrLoop_1, the value after the comma is sent
   // instead.
   http.get(1521
   ,"https://{{db.databank.host,portal.example}}/homePage/faces/AtkHomePageWelcome"
  ,http.querystring(
   http.param("_afrLoop","{{_afrLoop_1,194760994421103}}")
,
   http.param("_afrWindowMode","0")
,
   http.param("_afrWindowId","null")

)
,null,true,"UTF8","UTF8");

    


// These XPath solves read the sign-in form's action and hidden inputs from the response just
// above. Their third argument repeats the fallback that the credential post uses for the same
// variable.
http.solveXPath("web.formaction.loginForm",".//FORM[@name='loginForm']/@action","/oam/server/auth_cred_submit",0,HTTPService.EncodeOptions.None);

http.solveXPath("web.input.requestid",".//INPUT[@name='request_id']/@value","3111544579468949529",0,HTTPService.EncodeOptions.None);

http.solveXPath("web.input.oammt",".//INPUT[@name='oam_mt']/@value","null",0,HTTPService.EncodeOptions.None);

http.solveXPath("web.input.ovm",".//INPUT[@name='ovm']/@value","null",0,HTTPService.EncodeOptions.None);

http.solveXPath("web.input.cloud",".//INPUT[@name='cloud']/@value","null",0,HTTPService.EncodeOptions.None);

// The recorded link and registration URLs embed db.databank placeholders, so even the fallback
// values follow the current record's hosts.
http.solveXPath("web.link.ForgotPassword",".//A[text()='Forgot Password']/@href","https://{{db.databank.login-host,signon.example}}:443/admin/faces/pages/forgotpwd.jspx?backUrl=https%3A%2F%2F{{db.databank.host,portal.example}}%3A443%2FhomePage%2FadfAuthentication",0,HTTPService.EncodeOptions.None);

http.solveXPath("web.input.registrationUrl",".//INPUT[@name='registrationUrl']/@value","https://{{db.databank.login-host,signon.example}}:443/oim/faces/pages/USelf.jspx?OP_TYPE=SELF_REGISTRATION&T_ID=Self-Register%20User&E_TYPE=USELF&backUrl=https%3A%2F%2F{{db.databank.host,portal.example}}%3A443%2FhomePage%2FadfAuthentication",0,HTTPService.EncodeOptions.None);

http.solveXPath("web.input.trackRegistrationUrl",".//INPUT[@name='trackRegistrationUrl']/@value","https://{{db.databank.login-host,signon.example}}:443/oim/faces/pages/USelf.jspx?E_TYPE=USELF&OP_TYPE=UNAUTH_TRACK_REQUEST&backUrl=https%3A%2F%2F{{db.databank.host,portal.example}}%3A443%2FhomePage%2FadfAuthentication",0,HTTPService.EncodeOptions.None);

      
   // The login host's images are fetched after the XPath solves have already read the form page,
   // and nothing is extracted from them. The max-age=0 header asks caches to revalidate, as a
   // browser reload does.
   http.get(1541
   ,"https://{{db.databank.login-host,signon.example}}/fusion_apps/global/images/m_bg_global.png"
  
,null,http.headers(
   http.header("Cache-Control","max-age=0",Header.HeaderAction.Modify)
)

,true,null,"GB18030");

    
      
   http.get(1529
   ,"https://{{db.databank.login-host,signon.example}}/fusion_apps/global/images/background_blue_whitegradient_.png"
  
,null,http.headers(
   http.header("Cache-Control","max-age=0",Header.HeaderAction.Modify)
)

,true,null,"GB18030");

    
      
   http.get(1545
   ,"https://{{db.databank.login-host,signon.example}}/fusion_apps/global/images/leftmidmedium.png"
  
,null,http.headers(
   http.header("Cache-Control","max-age=0",Header.HeaderAction.Modify)
)

,true,null,"GB18030");

    
      
   http.get(1533
   ,"https://{{db.databank.login-host,signon.example}}/fusion_apps/global/images/rightmedium.png"
  
,null,http.headers(
   http.header("Cache-Control","max-age=0",Header.HeaderAction.Modify)
)

,true,null,"GB18030");

    
      
   http.get(1537
   ,"https://{{db.databank.login-host,signon.example}}/fusion_apps/global/images/leftmedium.png"
  
,null,http.headers(
   http.header("Cache-Control","max-age=0",Header.HeaderAction.Modify)
)

,true,null,"GB18030");

    
      
   http.get(1549
   ,"https://{{db.databank.login-host,signon.example}}/fusion_apps/global/images/topmidmedium.png"
  
,null,http.headers(
   http.header("Cache-Control","max-age=0",Header.HeaderAction.Modify)
)

,true,null,"GB18030");

    
      
   http.get(1553
   ,"https://{{db.databank.login-host,signon.example}}/fusion_apps/global/images/rightmidmedium.png"
  
,null,http.headers(
   http.header("Cache-Control","max-age=0",Header.HeaderAction.Modify)
)

,true,null,"GB18030");

    
      
   http.get(1557
   ,"https://{{db.databank.login-host,signon.example}}/fusion_apps/global/images/bottommidmedium.png"
  
,null,http.headers(
   http.header("Cache-Control","max-age=0",Header.HeaderAction.Modify)
)

,true,null,"GB18030");

    


      
 // The target path comes from the solved form action and is appended to the login host. userid and
 // password have no fallback, so every databank record must supply them. The response is scanned
 // below for the next _afrLoop token.
 http.post(1561
   ,"https://{{db.databank.login-host,signon.example}}{{web.formaction.loginForm,/oam/server/auth_cred_submit}}"
,null,http.postdata(
   http.param("userid","{{db.databank.username}}")
,
   http.param("password","{{db.databank.password}}")
,
   http.param("request_id","{{web.input.requestid,3111544579468949529}}")
,
   http.param("oam_mt","{{web.input.oammt,null}}")
,
   http.param("ovm","{{web.input.ovm,null}}")
,
   http.param("cloud","{{web.input.cloud,null}}")
,
   http.param("forgotPasswordUrl","{{web.link.ForgotPassword,https://{{db.databank.login-host,signon.example}}:443/admin/faces/pages/forgotpwd.jspx?backUrl=https%3A%2F%2F{{db.databank.host,portal.example}}%3A443%2FhomePage%2FadfAuthentication}}")
,
   http.param("registrationUrl","{{web.input.registrationUrl,https://{{db.databank.login-host,signon.example}}:443/oim/faces/pages/USelf.jspx?OP_TYPE=SELF_REGISTRATION&T_ID=Self-Register%20User&E_TYPE=USELF&backUrl=https%3A%2F%2F{{db.databank.host,portal.example}}%3A443%2FhomePage%2FadfAuthentication}}")
,
   http.param("trackRegistrationUrl","{{web.input.trackRegistrationUrl,https://{{db.databank.login-host,signon.example}}:443/oim/faces/pages/USelf.jspx?E_TYPE=USELF&OP_TYPE=UNAUTH_TRACK_REQUEST&backUrl=https%3A%2F%2F{{db.databank.host,portal.example}}%3A443%2FhomePage%2FadfAuthentication}}")
,
   http.param("Languages","en-us")

)
,null,true,"UTF8","UTF8");

    
// Same pair of patterns as after the first page, now into _afrLoop_3, which the first request of
// step 2 reads.
http.solve("_afrLoop_3","_afrLoop=(\\d#{10,#})","",true,HTTPService.Source.Html,1,HTTPService.EncodeOptions.None);

http.solve("_afrLoop_3","\"_afrLoop\", \"(.+?)\"","",true,HTTPService.Source.Html,0,HTTPService.EncodeOptions.None);

      }
    } endStep();

    // Step 2 loads the welcome page with the new token and checks it, sends one poll event, then
    // posts the sign-out action and calls logout.
    beginStep("[2] Welcome",0);{

      {

        


      
   // _adf.ctrl-state is sent here as a fixed literal, not a placeholder. The solve below reads a
   // current one from this response for the poll post.
   http.get(1571
   ,"https://{{db.databank.host,portal.example}}/homePage/faces/AtkHomePageWelcome"
  ,http.querystring(
   http.param("_afrLoop","{{_afrLoop_3,194782714144316}}")
,
   http.param("_afrWindowMode","2")
,
   http.param("_afrWindowId","null")
,
   http.param("_adf.no-new-window-redirect","true")
,
   http.param("_adf.ctrl-state","2badgqne3_4")

)
,null,true,"UTF8","UTF8");

    
// The push iframe's src is a path on the portal host, fetched two requests below.
http.solveXPath("web.framesrc.afrPushIframe",".//IFRAME[@name='afr::PushIframe']/@src","/homePage/afr/blank.html",0,HTTPService.EncodeOptions.None);

// Escaped dots make the hidden field name match literally. The value goes to
// javax.faces.ViewState1, which only the poll post reads.
http.solve("javax.faces.ViewState1","<input type=\"hidden\" name=\"javax\\.faces\\.ViewState\" value=\"(.+?)\"","",true,HTTPService.Source.Html,0,HTTPService.EncodeOptions.None);

// The lazy group stops at the first quote, ampersand or apostrophe. For example,
// "_adf.ctrl-state=abc_4&x" yields abc_4, which becomes the poll post's query parameter.
http.solve("_adf.ctrl-state","_adf\\.ctrl-state=(.+?)[\"&\']","",true,HTTPService.Source.Html,0,HTTPService.EncodeOptions.None);

// The Trinidad form name is echoed in both the poll and the sign-out posts.
http.solveXPath("web.input.orgapachemyfacestrinidadfa",".//INPUT[@name='org.apache.myfaces.trinidad.faces.FORM']/@value","pt1:_UISform1",0,HTTPService.EncodeOptions.None);

// The title check searches raw HTML, while the next two checks search displayed content. All three
// pass only when their text is present.
http.assertText("WorkingTest","Welcome - Oracle Applications",HTTPService.Source.Html,TextPresence.PassIfPresent,MatchOption.Exact);

http.assertText("Navigator","Navigator",HTTPService.Source.DisplayContent,TextPresence.PassIfPresent,MatchOption.Exact);

http.assertText("Home","Home",HTTPService.Source.DisplayContent,TextPresence.PassIfPresent,MatchOption.Exact);

// These two fail the check when the displayed content contains "Error" or "Err" under
// ExactEntireString matching, unlike the Exact option used by the checks above.
http.assertText("Error","Error",HTTPService.Source.DisplayContent,TextPresence.FailIfPresent,MatchOption.ExactEntireString);

http.assertText("Err","Err",HTTPService.Source.DisplayContent,TextPresence.FailIfPresent,MatchOption.ExactEntireString);

    
      
   // The path comes from the solved iframe src, falling back to the recorded blank page.
   http.get(1575
   ,"https://{{db.databank.host,portal.example}}{{web.framesrc.afrPushIframe,/homePage/afr/blank.html}}"
  
,null,null,true,"UTF8","ASCII");

    
      
   // The body is not parsed, and the next solves run only after the poll post, so this fetch
   // cannot disturb them.
   http.get(1579
   ,"https://{{db.databank.host,portal.example}}/homePage/images/applcore/uishell/dropdown_12_g_ena.png"
  
,null,null,true,null,"GB18030");

    


      
 // Here the single-argument param form carries name and value already percent-encoded. Compare
 // "What%27s+on+your+mind%3F" with the plain text sent for the same field in the sign-out post.
 // The Adf-Rich-Message and form content-type headers mark this as a partial request. The activity
 // payload is sent exactly as recorded.
 http.post(1583
   ,"https://{{db.databank.host,portal.example}}/homePage/faces/AtkHomePageWelcome"
  ,http.querystring(
   http.param("_adf.ctrl-state","{{_adf.ctrl-state,2badgqne3_4}}")

)
,http.postdata(
   http.param("pt1:_GSsc::lazy=t")
,
   http.param("pt1:_GSsf=")
,
   http.param("pt1:r4:0:searchForm:text=")
,
   http.param("pt1:r2:0:r2:0:ot1=What%27s+on+your+mind%3F")
,
   http.param("pt1:r2:0:r2:itMsg=")
,
   http.param("pt1:r2:0:r2:itLink=")
,
   http.param("pt1:r2:0:r1:0:activ1:0:socTime=DAYS7")
,
   http.param("org.apache.myfaces.trinidad.faces.FORM","{{web.input.orgapachemyfacestrinidadfa,pt1:_UISform1}}")
,
   http.param("javax.faces.ViewState","{{javax.faces.ViewState1,!-10zlob22h1}}")
,
   http.param("event","pt1:r3:0:p1")
,
   http.param("oracle.adf.view.rich.monitoring.UserActivityInfo","<m xmlns=\"http://oracle.com/richClient/comm\"><k v=\"previous\"><m><k v=\"_contextId\"><s>004lWpCFSL_5Me73VJYRR80006vM0001uP</s></k><k v=\"_clientStartTime\"><s>1343660326712</s></k><k v=\"_clientEndTime\"><s>1343660326712</s></k></m></k><k v=\"primary\"><m><k v=\"_clientStartTime\"><s>1343660329745</s></k><k v=\"_eventInfo\"><m><k v=\"eventType\"><s>poll</s></k><k v=\"componentClientId\"><s>pt1:r3:0:p1</s></k><k v=\"componentType\"><s>oracle.adf.RichPoll</s></k><k v=\"componentDisplayName\"/><k v=\"regionViewId\"><a n=\"1\"><s>/taskList-task-flow-definition/taskListPoll</s></a></k><k v=\"regionViewName\"><a n=\"1\"><s>pt1:r3</s></a></k></m></k></m></k></m>")
,
   http.param("event.pt1:r3:0:p1=%3Cm+xmlns%3D%22http%3A%2F%2Foracle.com%2FrichClient%2Fcomm%22%3E%3Ck+v%3D%22suppressMessageClear%22%3E%3Cs%3Etrue%3C%2Fs%3E%3C%2Fk%3E%3Ck+v%3D%22type%22%3E%3Cs%3Epoll%3C%2Fs%3E%3C%2Fk%3E%3C%2Fm%3E")
,
   http.param("oracle.adf.view.rich.PROCESS","pt1:r3:0:p1")

)
,http.headers(
   http.header("Content-Type","application/x-www-form-urlencoded; charset=UTF-8",Header.HeaderAction.Modify)
,
   http.header("Adf-Rich-Message","true",Header.HeaderAction.Modify)
,
   http.header("Cache-Control","no-cache",Header.HeaderAction.Modify)

)
,true,"UTF8","UTF8");

    
// The partial response supplies the action URL used by the sign-out post. XMLDecode turns &amp;
// back into &, so the URL can be used as a path. The view state is solved again because the poll
// may have replaced it.
http.solve("ADFContentAction","<content action=\"(.+?)\">","",true,HTTPService.Source.Html,0,HTTPService.EncodeOptions.XMLDecode);

// Stored under a separate name, so ViewState1 keeps the welcome page's value while the sign-out
// post reads this one.
http.solve("javax.faces.ViewState1_1","<input type=\"hidden\" name=\"javax\\.faces\\.ViewState\" value=\"(.+?)\"","",true,HTTPService.Source.Html,0,HTTPService.EncodeOptions.None);

      
   // These static fetches come after both solves on the poll response, so they leave
   // ADFContentAction and the view state untouched.
   http.get(1587
   ,"https://{{db.databank.host,portal.example}}/homePage/images/refresh.png"
  
,null,null,true,"UTF8","GB18030");

    
      
   http.get(1591
   ,"https://{{db.databank.host,portal.example}}/homePage/images/shuttle_move_dis.png"
  
,null,null,true,"UTF8","GB18030");

    
      
   http.get(1595
   ,"https://{{db.databank.host,portal.example}}/homePage/images/shuttle_remove_dis.png"
  
,null,null,true,"UTF8","GB18030");

    
      
   http.get(1599
   ,"https://{{db.databank.host,portal.example}}/homePage/images/drilldown.png"
  
,null,null,true,"UTF8","GB18030");

    
      
   http.get(1603
   ,"https://{{db.databank.host,portal.example}}/homePage/images/go.png"
  
,null,null,true,"UTF8","GB18030");

    
      
   // Like the poll, this sends Adf-Rich-Message, though the body is a script file and nothing is
   // read from it.
   http.get(1607
   ,"https://{{db.databank.host,portal.example}}/homePage/jsLibs/home.js"
  
,null,http.headers(
   http.header("Adf-Rich-Message","true",Header.HeaderAction.Modify)

)
,true,"UTF8","ASCII");

    


      
 // The URL path is the solved ADFContentAction; its fallback repeats the recorded page path with
 // its recorded ctrl-state. The event names pt1:_UISlg1, so the server runs that command link's
 // action. This time fields use the two-argument form with plain values.
 http.post(1611
   ,"https://{{db.databank.host,portal.example}}{{ADFContentAction,/homePage/faces/AtkHomePageWelcome?_adf.ctrl-state=2badgqne3_4}}"
,null,http.postdata(
   http.param("pt1:_GSsc::lazy","t")
,
   http.param("pt1:_GSsf","")
,
   http.param("pt1:r4:0:searchForm:text","")
,
   http.param("pt1:r3:1:tldc:statusFilter","1")
,
   http.param("pt1:r3:1:tldc:keywordFilter","")
,
   http.param("pt1:r2:0:r2:0:ot1","What's on your mind?")
,
   http.param("pt1:r2:0:r2:itMsg","")
,
   http.param("pt1:r2:0:r2:itLink","")
,
   http.param("pt1:r2:0:r1:0:activ1:0:socTime","DAYS7")
,
   http.param("org.apache.myfaces.trinidad.faces.FORM","{{web.input.orgapachemyfacestrinidadfa,pt1:_UISform1}}")
,
   http.param("javax.faces.ViewState","{{javax.faces.ViewState1_1,!-10zlob22h1}}")
,
   http.param("event","pt1:_UISlg1")
,
   http.param("oracle.adf.view.rich.monitoring.UserActivityInfo","<m xmlns=\"http://oracle.com/richClient/comm\"><k v=\"previous\"><m><k v=\"_contextId\"><s>004lWpCgqvQ5Me73VJYRR80006vM0001uw</s></k><k v=\"_clientStartTime\"><s>1343660329745</s></k><k v=\"_clientEndTime\"><s>1343660334024</s></k></m></k><k v=\"primary\"><m><k v=\"_clientStartTime\"><s>1343660337984</s></k><k v=\"_eventInfo\"><m><k v=\"eventType\"><s>action</s></k><k v=\"componentClientId\"><s>pt1:_UISlg1</s></k><k v=\"componentType\"><s>oracle.adf.RichCommandLink</s></k><k v=\"componentDisplayName\"/><k v=\"regionViewId\"><a n=\"0\"/></k><k v=\"regionViewName\"><a n=\"0\"/></k></m></k></m></k></m>")
,
   http.param("event.pt1:_UISlg1","<m xmlns=\"http://oracle.com/richClient/comm\"><k v=\"type\"><s>action</s></k></m>")

)
,null,true,"UTF8","ASCII");

    
      
   // The logout call on the login host carries end_url, which points back to the portal welcome
   // page. Its response feeds _afrLoop_5 for step 3.
   http.get(1617
   ,"https://{{db.databank.login-host,signon.example}}/oam/server/logout"
  ,http.querystring(
   http.param("end_url","https://{{db.databank.host,portal.example}}:443/homePage/faces/AtkHomePageWelcome")

)
,null,true,"ASCII","UTF8");

    
// Same two-pattern pair as before; step 3's first request reads the result.
http.solve("_afrLoop_5","_afrLoop=(\\d#{10,#})","",true,HTTPService.Source.Html,1,HTTPService.EncodeOptions.None);

http.solve("_afrLoop_5","\"_afrLoop\", \"(.+?)\"","",true,HTTPService.Source.Html,0,HTTPService.EncodeOptions.None);

      }
    } endStep();

    // Step 3 reloads the welcome page after logout and fetches the login host's images again. No
    // credentials are posted, so the iteration ends once the last image returns.
    beginStep("[3] Sign In",0);{

      {

        


      
   // _afrWindowId is the recorded literal here, while _afrLoop comes from the logout response.
   http.get(1623
   ,"https://{{db.databank.host,portal.example}}/homePage/faces/AtkHomePageWelcome"
  ,http.querystring(
   http.param("_afrLoop","{{_afrLoop_5,194799884481745}}")
,
   http.param("_afrWindowMode","0")
,
   http.param("_afrWindowId","2badgqne3_1")

)
,null,true,"UTF8","UTF8");

    
      
   // Unlike step 1, these image requests send no Cache-Control header. Their order also differs
   // from step 1, but none of their bodies are read.
   http.get(1631
   ,"https://{{db.databank.login-host,signon.example}}/fusion_apps/global/images/background_blue_whitegradient_.png"
  
,null,null,true,null,"GB18030");

    
      
   http.get(1659
   ,"https://{{db.databank.login-host,signon.example}}/fusion_apps/global/images/m_bg_global.png"
  
,null,null,true,null,"GB18030");

    
      
   http.get(1655
   ,"https://{{db.databank.login-host,signon.example}}/fusion_apps/global/images/leftmedium.png"
  
,null,null,true,null,"GB18030");

    
      
   http.get(1639
   ,"https://{{db.databank.login-host,signon.example}}/fusion_apps/global/images/topmidmedium.png"
  
,null,null,true,null,"GB18030");

    
      
   http.get(1635
   ,"https://{{db.databank.login-host,signon.example}}/fusion_apps/global/images/rightmedium.png"
  
,null,null,true,null,"GB18030");

    
      
   http.get(1643
   ,"https://{{db.databank.login-host,signon.example}}/fusion_apps/global/images/leftmidmedium.png"
  
,null,null,true,null,"GB18030");

    
      
   http.get(1647
   ,"https://{{db.databank.login-host,signon.example}}/fusion_apps/global/images/rightmidmedium.png"
  
,null,null,true,null,"GB18030");

    
      
   http.get(1651
   ,"https://{{db.databank.login-host,signon.example}}/fusion_apps/global/images/bottommidmedium.png"
  
,null,null,true,null,"GB18030");

    


      }
    } endStep();

  }

  /**
   * Holds no per-user cleanup, since initialize only sets request headers.
   */
  public void finish() throws Exception
  {
  }
}
