// Stand-in for the script host's runner: creates `script`, gives its @ScriptService fields their
// services, calls initialize(), run() once per iteration and finish(), and reports the outcomes.
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import oracle.oats.scripting.modules.basic.api.ScriptService;
import oracle.oats.scripting.modules.http.api.HTTPService;

public class ScriptRunner
{
  public static void main(String[] args) throws Exception
  {
    List<String> outcomes = run(args.length > 0 ? Integer.parseInt(args[0]) : 1);
    System.exit(outcomes.stream().allMatch("passed"::equals) ? 0 : 1);
  }

  public static List<String> run(int iterations) throws Exception
  {
    script script = new script();
    for (Field field : script.class.getDeclaredFields())
    {
      if (field.isAnnotationPresent(ScriptService.class))
      {
        field.setAccessible(true);
        field.set(script, field.getType() == HTTPService.class ? new HTTPService(script.variables)
          : field.getType().getDeclaredConstructor().newInstance());
      }
    }
    script.initialize();
    List<String> outcomes = new ArrayList<>();
    for (int iteration = 1; iteration <= iterations; iteration++)
    {
      try
      {
        script.run();
        outcomes.add("passed");
      }
      catch (Exception e)
      {
        outcomes.add("failed at step " + script.step + ": " + e);
      }
      System.out.println("iteration " + iteration + ": " + outcomes.get(iteration - 1));
    }
    script.finish();
    return outcomes;
  }
}
