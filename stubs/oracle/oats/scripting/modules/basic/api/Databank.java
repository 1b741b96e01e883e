// Stand-in for the script host's databank: <alias>.csv in the working directory, its first row
// naming the columns; each record sets the variables db.<alias>.<column>.
package oracle.oats.scripting.modules.basic.api;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Databank
{
  private final String alias;
  private final Map<String, String> variables;
  private final List<String[]> rows = new ArrayList<>();
  private int record;

  Databank(String alias, Map<String, String> variables) throws IOException
  {
    this.alias = alias;
    this.variables = variables;
    for (String line : Files.readAllLines(Path.of(alias + ".csv")))
    {
      if (!line.isBlank())
        rows.add(line.split(",", -1));
    }
  }

  public void getNextDatabankRecord()
  {
    record = record % (rows.size() - 1) + 1;
    for (int column = 0; column < rows.get(0).length; column++)
      variables.put("db." + alias + "." + rows.get(0)[column], rows.get(record)[column]);
  }
}
