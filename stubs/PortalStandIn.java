// Stand-in for the web portal and its sign-on host that script.java talks to: two HTTPS servers on
// this machine, each on its own port, serving only what the script's requests need. Loop tokens,
// request ids, view states and ctrl-states are new each time and checked when they come back.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class PortalStandIn
{
  private static final String WELCOME = "/homePage/faces/AtkHomePageWelcome";
  private static final char[] STORE_PASSWORD = "changeit".toCharArray();

  public final List<String> events = new ArrayList<>();
  public final Set<String> agents = new HashSet<>();
  private final Map<String, String> users;
  /**
   * Sessions stay in this map for the object's whole life. None of them expires, and sign-out only
   * clears the user, unlike server sessions, which time out.
   */
  private final Map<String, Session> sessions = new HashMap<>();
  private final SecureRandom random = new SecureRandom();
  private final String signOnUrl;
  private final byte[] png;
  private final HttpsServer portal;
  private final HttpsServer signOn;

  private static class Session
  {
    String id, user, requestId, viewState, ctrlState;
    final Set<String> loops = new HashSet<>();
  }

  public static void main(String[] args) throws Exception
  {
    Map<String, String> users = new HashMap<>();
    for (int i = 2; i < args.length; i++)
      users.put(args[i].substring(0, args[i].indexOf(':')), args[i].substring(args[i].indexOf(':') + 1));
    new PortalStandIn(Integer.parseInt(args[0]), Integer.parseInt(args[1]), users);
    System.out.println("portal on port " + args[0] + ", sign-on host on port " + args[1] + ", users " + users.keySet());
  }

  public PortalStandIn(int portalPort, int signOnPort, Map<String, String> users) throws Exception
  {
    this.users = users;
    signOnUrl = "https://localhost:" + signOnPort;
    ByteArrayOutputStream image = new ByteArrayOutputStream();
    // Every image path on either host is answered with this one blank 1x1 PNG, not with the images
    // the real hosts serve.
    ImageIO.write(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB), "png", image);
    png = image.toByteArray();
    File store = new File("target/standin.p12");
    if (!store.exists())
    {
      store.getParentFile().mkdirs();
      new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keystore", store.getPath(),
        "-storepass", new String(STORE_PASSWORD), "-keyalg", "RSA", "-dname", "CN=localhost", "-ext", "san=dns:localhost",
        "-validity", "3650").inheritIO().start().waitFor();
    }
    KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    keys.init(KeyStore.getInstance(store, STORE_PASSWORD), STORE_PASSWORD);
    SSLContext tls = SSLContext.getInstance("TLS");
    tls.init(keys.getKeyManagers(), null, null);
    portal = listen(portalPort, tls, true);
    signOn = listen(signOnPort, tls, false);
  }

  public void stop()
  {
    portal.stop(0);
    signOn.stop(0);
  }

  private HttpsServer listen(int port, SSLContext tls, boolean isPortal) throws IOException
  {
    HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.setHttpsConfigurator(new HttpsConfigurator(tls));
    server.createContext("/", exchange -> handle(exchange, isPortal));
    server.start();
    return server;
  }

  private synchronized void handle(HttpExchange exchange, boolean isPortal) throws IOException
  {
    agents.add(exchange.getRequestHeaders().getFirst("User-Agent") + "|" + exchange.getRequestHeaders().getFirst("Accept-Language"));
    String path = exchange.getRequestURI().getPath();
    boolean post = exchange.getRequestMethod().equals("POST");
    Map<String, String> params = params(exchange.getRequestURI().getRawQuery());
    params.putAll(params(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
    // Only the welcome page, blank.html, home.js (the single statement var home;), the image paths
    // and the two sign-on paths are answered. Any other path gets 404, whereas the real hosts
    // serve far more.
    if (isPortal && path.equals(WELCOME))
    {
      Session session = sessions.get(cookie(exchange, "JSESSIONID"));
      if (session == null)
      {
        session = newSession();
        exchange.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + session.id + "; Path=/");
      }
      boolean current = session.user != null && session.ctrlState != null
        && session.ctrlState.equals(params.get("_adf.ctrl-state")) && session.viewState.equals(params.get("javax.faces.ViewState"));
      if (!post)
        send(exchange, 200, !session.loops.remove(params.get("_afrLoop")) ? loopPage(session)
          : session.user == null ? signOnForm(session, "") : welcomePage(session));
      else if (current && "pt1:r3:0:p1".equals(params.get("event")))
        send(exchange, 200, pollResponse(session));
      else if (current && "pt1:_UISlg1".equals(params.get("event")))
      {
        events.add("sign-out " + session.user);
        session.user = null;
        send(exchange, 200, "<html><body>Signed out</body></html>");
      }
      else
        send(exchange, 403, "refused");
    }
    else if (isPortal && (path.equals("/homePage/afr/blank.html") || path.equals("/homePage/jsLibs/home.js")))
      send(exchange, 200, path.endsWith(".js") ? "var home;" : "<html><body></body></html>");
    else if (path.endsWith(".png") && path.startsWith(isPortal ? "/homePage/images/" : "/fusion_apps/global/images/"))
      send(exchange, 200, png);
    else if (!isPortal && post && path.equals("/oam/server/auth_cred_submit"))
    {
      Session session = sessions.values().stream()
        .filter(candidate -> candidate.requestId != null && candidate.requestId.equals(params.get("request_id")))
        .findFirst().orElse(null);
      String user = params.get("userid");
      if (session == null)
        send(exchange, 403, "refused");
      else if (users.containsKey(user) && users.get(user).equals(params.get("password")))
      {
        session.user = user;
        session.requestId = null;
        events.add("sign-in " + user);
        exchange.getResponseHeaders().add("Set-Cookie", "OAM_ID=" + session.id + "; Path=/");
        send(exchange, 200, loopPage(session));
      }
      else
        send(exchange, 200, signOnForm(session, "<p>The username or password is wrong.</p>"));
    }
    else if (!isPortal && !post && path.equals("/oam/server/logout") && sessions.containsKey(cookie(exchange, "OAM_ID")))
    {
      Session session = sessions.get(cookie(exchange, "OAM_ID"));
      session.user = null;
      send(exchange, 200, loopPage(session));
    }
    else
      send(exchange, 404, "not found");
  }

  private Session newSession()
  {
    Session session = new Session();
    session.id = token();
    sessions.put(session.id, session);
    return session;
  }

  private String token()
  {
    return Long.toString(random.nextLong() & Long.MAX_VALUE);
  }

  private String loopPage(Session session)
  {
    String loop = token();
    session.loops.add(loop);
    return "<html><body><script>loop(\"_afrLoop\", \"" + loop + "\");</script></body></html>";
  }

  private String signOnForm(Session session, String message)
  {
    events.add("form");
    session.requestId = token();
    String self = signOnUrl + "/oim/faces/pages/USelf.jspx?OP_TYPE=";
    return "<html><head><title>Sign In</title></head><body>" + message
      + "<form name=\"loginForm\" method=\"post\" action=\"/oam/server/auth_cred_submit\">"
      + "<input name=\"userid\"><input type=\"password\" name=\"password\">" + hidden("request_id", session.requestId)
      + hidden("oam_mt", "false") + hidden("ovm", "false") + hidden("cloud", "false")
      + hidden("registrationUrl", self + "SELF_REGISTRATION") + hidden("trackRegistrationUrl", self + "UNAUTH_TRACK_REQUEST")
      + "<a href=\"" + signOnUrl + "/admin/faces/pages/forgotpwd.jspx\">Forgot Password</a></form></body></html>";
  }

  private String welcomePage(Session session)
  {
    session.viewState = token();
    session.ctrlState = token();
    return "<html><head><title>Welcome - Oracle Applications</title></head><body><form name=\"pt1:_UISform1\">"
      + hidden("org.apache.myfaces.trinidad.faces.FORM", "pt1:_UISform1") + hidden("javax.faces.ViewState", session.viewState)
      + "</form><a href=\"" + WELCOME + "?_adf.ctrl-state=" + session.ctrlState + "\">Home</a><span>Navigator</span>"
      + "<iframe name=\"afr::PushIframe\" src=\"/homePage/afr/blank.html\"></iframe></body></html>";
  }

  private String pollResponse(Session session)
  {
    session.viewState = token();
    session.ctrlState = token();
    return "<?xml version=\"1.0\"?><partial-response><changes><update id=\"pt1:_UISform1\"><![CDATA["
      + hidden("javax.faces.ViewState", session.viewState) + "]]></update></changes><content action=\"" + WELCOME
      + "?_afrPage=0&amp;_adf.ctrl-state=" + session.ctrlState + "\"></content></partial-response>";
  }

  private static String hidden(String name, String value)
  {
    return "<input type=\"hidden\" name=\"" + name + "\" value=\"" + value + "\">";
  }

  private static Map<String, String> params(String encoded)
  {
    Map<String, String> params = new HashMap<>();
    for (String pair : encoded == null || encoded.isEmpty() ? new String[0] : encoded.split("&"))
      params.put(URLDecoder.decode(pair.split("=", 2)[0], StandardCharsets.UTF_8),
        URLDecoder.decode(pair.contains("=") ? pair.split("=", 2)[1] : "", StandardCharsets.UTF_8));
    return params;
  }

  private static String cookie(HttpExchange exchange, String name)
  {
    for (String header : exchange.getRequestHeaders().getOrDefault("Cookie", List.of()))
    {
      for (String cookie : header.split(";"))
      {
        if (cookie.trim().startsWith(name + "="))
          return cookie.trim().substring(name.length() + 1);
      }
    }
    return null;
  }

  private static void send(HttpExchange exchange, int status, String body) throws IOException
  {
    send(exchange, status, body.getBytes(StandardCharsets.UTF_8));
  }

  private static void send(HttpExchange exchange, int status, byte[] body) throws IOException
  {
    exchange.sendResponseHeaders(status, body.length);
    exchange.getResponseBody().write(body);
    exchange.close();
  }
}
