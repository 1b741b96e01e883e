// Stand-in for the script host's base class of an iterating script: its variables, databanks
// and steps.
package oracle.oats.scripting.modules.basic.api;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public abstract class IteratingVUserScript
{
  public final Map<String, String> variables = new HashMap<>();
  public String step;
  private final Map<String, Databank> databanks = new HashMap<>();

  public abstract void initialize() throws Exception;

  public abstract void run() throws Exception;

  public abstract void finish() throws Exception;

  public Databank getDatabank(String alias) throws IOException
  {
    if (!databanks.containsKey(alias))
      databanks.put(alias, new Databank(alias, variables));
    return databanks.get(alias);
  }

  public void beginStep(String name, int thinkTime)
  {
    // thinkTime is ignored in this stub, whereas the script host waits that long as the step's
    // think time.
    step = name;
  }

  public void endStep()
  {
    System.out.println("step " + step + ": passed");
    step = null;
  }
}
