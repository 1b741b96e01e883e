// Stand-in for the script host's text check match option.
package oracle.oats.scripting.modules.basic.api;

public enum MatchOption
{
  Exact, ExactEntireString
}
