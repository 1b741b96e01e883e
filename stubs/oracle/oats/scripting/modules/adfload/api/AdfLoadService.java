// Stand-in for the script host's ADF load service: the script declares it and calls nothing on it.
package oracle.oats.scripting.modules.adfload.api;

public class AdfLoadService
{
}
