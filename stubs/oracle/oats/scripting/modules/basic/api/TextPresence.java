// Stand-in for the script host's text check presence option.
package oracle.oats.scripting.modules.basic.api;

public enum TextPresence
{
  PassIfPresent, FailIfPresent
}
