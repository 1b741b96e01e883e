// Stand-in for the script host's HTTP service: the members script.java calls, sending real
// HTTPS requests and applying its variables, solve rules and text checks to the last response.
package oracle.oats.scripting.modules.http.api;

import java.io.StringReader;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;
import oracle.oats.scripting.modules.basic.api.MatchOption;
import oracle.oats.scripting.modules.basic.api.TextPresence;
import org.cyberneko.html.parsers.DOMParser;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class HTTPService
{
  public enum Source
  {
    Html, DisplayContent
  }

  public enum EncodeOptions
  {
    None, XMLDecode
  }

  private final Map<String, String> variables;
  private final Map<String, String> sentHeaders = new LinkedHashMap<>();
  private final HttpClient client = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1)
    .followRedirects(HttpClient.Redirect.NORMAL).cookieHandler(new CookieManager(null, CookiePolicy.ACCEPT_ALL)).build();
  private String body = "";

  public HTTPService(Map<String, String> variables)
  {
    this.variables = variables;
  }

  public void setUserAgent(String agent)
  {
    sentHeaders.put("User-Agent", agent);
  }

  public void setAcceptLanguage(String language)
  {
    sentHeaders.put("Accept-Language", language);
  }

  public String[] param(String encodedPair)
  {
    return new String[] {encodedPair};
  }

  public String[] param(String name, String value)
  {
    return new String[] {name, value};
  }

  public String[][] querystring(String[]... params)
  {
    return params;
  }

  public String[][] postdata(String[]... params)
  {
    return params;
  }

  public Header header(String name, String value, Header.HeaderAction action)
  {
    return new Header(name, value);
  }

  public Header[] headers(Header... headers)
  {
    return headers;
  }

  public void get(int id, String url, String[][] querystring, Header[] headers, boolean followRedirects,
    String requestCharset, String responseCharset) throws Exception
  {
    // The id and followRedirects arguments are ignored here. The client always follows redirects
    // (though not from HTTPS to HTTP, under Redirect.NORMAL), whereas the script host follows them
    // only when followRedirects is true.
    send("GET", url, querystring, null, headers, requestCharset, responseCharset);
  }

  public void post(int id, String url, String[][] querystring, String[][] postdata, Header[] headers,
    boolean followRedirects, String requestCharset, String responseCharset) throws Exception
  {
    send("POST", url, querystring, postdata, headers, requestCharset, responseCharset);
  }

  private void send(String method, String url, String[][] querystring, String[][] postdata, Header[] headers,
    String requestCharset, String responseCharset) throws Exception
  {
    Charset charset = requestCharset == null ? StandardCharsets.UTF_8 : Charset.forName(requestCharset);
    String target = resolve(url);
    if (querystring != null)
      target += (target.contains("?") ? "&" : "?") + encode(querystring, charset);
    HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(target));
    sentHeaders.forEach(request::setHeader);
    if (postdata != null)
      request.setHeader("Content-Type", "application/x-www-form-urlencoded");
    for (Header header : headers == null ? new Header[0] : headers)
      request.setHeader(header.name, resolve(header.value));
    request.method(method, postdata == null ? HttpRequest.BodyPublishers.noBody()
      : HttpRequest.BodyPublishers.ofString(encode(postdata, charset), charset));
    HttpResponse<byte[]> response = client.send(request.build(), HttpResponse.BodyHandlers.ofByteArray());
    System.out.println(method + " " + target + " " + response.statusCode());
    String type = response.headers().firstValue("Content-Type").orElse("");
    body = new String(response.body(), responseCharset != null ? Charset.forName(responseCharset)
      : type.contains("charset=") ? Charset.forName(type.substring(type.indexOf("charset=") + 8)) : StandardCharsets.UTF_8);
    if (response.statusCode() >= 400)
      throw new Exception(method + " " + target + " answered " + response.statusCode());
  }

  private String encode(String[][] params, Charset charset)
  {
    StringJoiner encoded = new StringJoiner("&");
    for (String[] param : params)
      encoded.add(param.length == 1 ? resolve(param[0])
        : URLEncoder.encode(resolve(param[0]), charset) + "=" + URLEncoder.encode(resolve(param[1]), charset));
    return encoded.toString();
  }

  private String resolve(String text)
  {
    StringBuilder resolved = new StringBuilder();
    int at = 0;
    while (at < text.length())
    {
      if (text.startsWith("#{", at) || text.startsWith("#}", at))
      {
        resolved.append(text.charAt(at + 1));
        at += 2;
      }
      else if (text.startsWith("{{", at))
      {
        int end = at + 2;
        for (int depth = 1; depth > 0; )
        {
          if (end >= text.length())
            throw new IllegalArgumentException("unclosed {{ in " + text);
          int step = text.startsWith("{{", end) ? 1 : text.startsWith("}}", end) ? -1 : 0;
          depth += step;
          end += step == 0 ? 1 : 2;
        }
        String inner = text.substring(at + 2, end - 2);
        int comma = inner.indexOf(',');
        String value = variables.get(comma < 0 ? inner : inner.substring(0, comma));
        if (value == null && comma < 0)
          throw new IllegalStateException("no value for {{" + inner + "}}");
        resolved.append(value != null ? value : resolve(inner.substring(comma + 1)));
        at = end;
      }
      else
        resolved.append(text.charAt(at++));
    }
    return resolved.toString();
  }

  public void solve(String variable, String pattern, String message, boolean optional, Source source, int index,
    EncodeOptions encode) throws Exception
  {
    Matcher matcher = Pattern.compile(resolve(pattern)).matcher(String.join("\n", texts(source)));
    // message and optional are ignored here. When the pattern has fewer than index + 1 matches,
    // the variable is left unchanged and no error is raised, whereas the script host fails a solve
    // that is not optional.
    for (int occurrence = 0; matcher.find(); occurrence++)
    {
      if (occurrence == index)
      {
        variables.put(variable, decode(matcher.group(1), encode));
        return;
      }
    }
  }

  public void solveXPath(String variable, String xpath, String fallback, int index, EncodeOptions encode)
    throws Exception
  {
    NodeList nodes = (NodeList) XPathFactory.newInstance().newXPath().evaluate(resolve(xpath), page(),
      XPathConstants.NODESET);
    variables.put(variable, nodes.getLength() > index ? decode(nodes.item(index).getTextContent(), encode)
      : resolve(fallback));
  }

  public void assertText(String name, String text, Source source, TextPresence presence, MatchOption match)
    throws Exception
  {
    String wanted = resolve(text);
    boolean found = texts(source).stream()
      .anyMatch(shown -> match == MatchOption.Exact ? shown.contains(wanted) : shown.equals(wanted));
    if (found != (presence == TextPresence.PassIfPresent))
      throw new Exception("check " + name + " failed: \"" + wanted + "\" is " + (found ? "present" : "not present"));
  }

  private static String decode(String value, EncodeOptions encode)
  {
    if (encode == EncodeOptions.None)
      return value;
    return value.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'")
      .replace("&amp;", "&");
  }

  private Document page() throws Exception
  {
    DOMParser parser = new DOMParser();
    parser.parse(new InputSource(new StringReader(body)));
    return parser.getDocument();
  }

  private List<String> texts(Source source) throws Exception
  {
    List<String> texts = new ArrayList<>();
    if (source == Source.Html)
      texts.add(body);
    else
      collectDisplayed(page(), texts);
    return texts;
  }

  private static void collectDisplayed(Node node, List<String> texts)
  {
    if (node.getNodeType() == Node.TEXT_NODE && !node.getNodeValue().isBlank())
      texts.add(node.getNodeValue().trim());
    if (!node.getNodeName().equals("SCRIPT") && !node.getNodeName().equals("STYLE"))
    {
      for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling())
        collectDisplayed(child, texts);
    }
  }
}
