/*
 * Starts PortalStandIn's two HTTPS servers with a user map, runs the script through ScriptRunner,
 * and checks each iteration's outcome against the events the servers logged. Each test stops the
 * servers in finally, so ports 8443 and 9443 are free for the next test.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.jupiter.api.Test;

class ScriptJobsTest
{
  private static final String BROWSER = "Mozilla/5.0 (Windows NT 6.1; WOW64; rv:10.0.6) Gecko/20100101 Firefox/10.0.6|en-us,en;q=0.5";

  @Test
  void eachRecordSignsInPollsAndSignsOutAndTheDatabankWrapsAround() throws Exception
  {
    PortalStandIn standIn = new PortalStandIn(8443, 9443, Map.of("alice", "Secret-1", "bob", "Secret-2"));
    try
    {
      assertEquals(List.of("passed", "passed", "passed"), ScriptRunner.run(3));
      // The third iteration signs in alice again, which shows the databank went back to its first
      // record. Each iteration logs a form before its sign-in and another after its sign-out,
      // because the portal shows the sign-on form whenever the session has no user.
      assertEquals(List.of("form", "sign-in alice", "sign-out alice", "form", "form", "sign-in bob", "sign-out bob", "form",
        "form", "sign-in alice", "sign-out alice", "form"), standIn.events);
      assertEquals(Set.of(BROWSER), standIn.agents);
    }
    finally
    {
      standIn.stop();
    }
  }

  @Test
  void aRefusedPasswordFailsThatIterationAtTheTitleCheckAndTheNextStillRuns() throws Exception
  {
    PortalStandIn standIn = new PortalStandIn(8443, 9443, Map.of("alice", "another", "bob", "Secret-2"));
    try
    {
      List<String> outcomes = ScriptRunner.run(2);
      // A refused password gets the sign-on form back with status 200, so the post succeeds and
      // the failure shows only at the Welcome title check. The first two form events both belong
      // to that iteration.
      assertTrue(outcomes.get(0).startsWith("failed at step [2] Welcome: java.lang.Exception: check WorkingTest failed"),
        outcomes.get(0));
      assertEquals("passed", outcomes.get(1));
      assertEquals(List.of("form", "form", "form", "sign-in bob", "sign-out bob", "form"), standIn.events);
    }
    finally
    {
      standIn.stop();
    }
  }
}
