// Stand-in for the script host's request header, as http.header(...) builds it.
package oracle.oats.scripting.modules.http.api;

public class Header
{
  public enum HeaderAction
  {
    Modify
  }

  final String name;
  final String value;

  Header(String name, String value)
  {
    this.name = name;
    this.value = value;
  }
}
