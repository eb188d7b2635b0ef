/*
 * Drives a StateMachine subclass with five Step states through start, triggers, security vetoes,
 * refused entries and redirects. Each Step records its entry and exit calls in seen, and the tests
 * compare that history to the expected order. The log file is set through a system property before
 * any test and cleared after them all, so the tests can also check the lines the machine logs.
 * JUnit makes a new instance for each test, so seen starts empty every time.
 */
package com.mt.genx.util.states;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.mt.genx.util.Logger;
import com.mt.genx.util.security.PermissionNotGrantedException;
import com.mt.genx.util.security.StateSecurityManager;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class StateMachineTest {
  @ClassRule
  public static TemporaryFolder tmp = new TemporaryFolder();

  /**
   * The tests share this file, so its contents build up across them and checks use contains only.
   */
  private static File log;
  /** What the states saw, in order: "entry NAME trigger data from" and "exit NAME". */
  private List<String> seen = new ArrayList<String>();

  /** Goes to the state named by the trigger; "refuse" and "redirect" make entry() refuse or redirect. */
  class Step implements State {
    private String name;
    private String behaviour;

    Step(String name, String behaviour) {
      this.name = name;
      this.behaviour = behaviour;
    }

    public void entry(Object trigger, Object data, State preState) {
      // Refusing before recording means a refused state never appears in seen.
      if ("refuse".equals(behaviour)) {
        throw new IllegalStateException("closed");
      }
      seen.add("entry " + name + " " + trigger + " " + data + " "
               + (preState == null ? null : preState.getName()));
      if ("redirect".equals(behaviour)) {
        // A redirect records the entry first, then sends the machine to idle with the data
        // "redirected".
        throw new RedirectStateException("busy", new StateTransition("idle", "redirected"));
      }
    }

    public StateTransition onTrigger(Object trigger, Object data) {
      // "stay" yields no transition. Any other trigger names the target state and passes the data
      // on.
      return trigger.equals("stay") ? null : new StateTransition(trigger.toString(), data);
    }

    public void exit() {
      seen.add("exit " + name);
    }

    public String getName() {
      return name;
    }
  }

  class Scale extends StateMachine {
    Scale(StateSecurityManager mgr) {
      super(mgr);
    }

    protected void initStates(Map aMap) {
      aMap.put("idle", new Step("idle", null));
      aMap.put("weighing", new Step("weighing", null));
      aMap.put("printing", new Step("printing", null));
      aMap.put("locked", new Step("locked", "refuse"));
      aMap.put("busy", new Step("busy", "redirect"));
    }
  }

  @BeforeClass
  public static void useLogFile() {
    log = new File(tmp.getRoot(), "states.log");
    System.setProperty(Logger.FILE_NAME_PROPERTY, log.getPath());
  }

  @AfterClass
  public static void restore() {
    System.clearProperty(Logger.FILE_NAME_PROPERTY);
  }

  @Test
  public void startAndTriggersMoveBetweenStates() throws Exception {
    Scale scale = new Scale(null);
    // This trigger comes before start and has no effect, and the second start below is ignored
    // too. So seen begins with idle's entry and then the move to weighing.
    scale.trigger("weighing", null);
    scale.start("idle");
    scale.start("printing");
    scale.trigger("weighing", "2.5 kg");
    scale.trigger("stay", null);
    scale.trigger(new StateTransition("printing", "label"), null);

    assertEquals("printing", scale.getCurrentState().getName());
    assertEquals(List.of("entry idle null null null", "exit idle",
        "entry weighing weighing 2.5 kg idle", "exit weighing"), seen.subList(0, 4));
    // A StateTransition passed as the trigger is used as is, and the object itself shows up as the
    // trigger. Its default toString carries a hash, so only the prefix and suffix are checked.
    assertTrue(seen.get(4).startsWith("entry printing com.mt.genx.util.states.StateTransition@"));
    assertTrue(seen.get(4).endsWith(" label weighing"));
    String entries = new String(Files.readAllBytes(log.toPath()));
    assertTrue(entries.contains("current state = idle, next state = weighing"));
    assertTrue(entries.contains("current state = weighing, next state = printing"));
  }

  @Test
  public void securityManagerVetoKeepsTheState() throws Exception {
    final List<State> asked = new ArrayList<State>();
    Scale scale = new Scale(new StateSecurityManager() {
      public void checkStatePermission(State state) throws PermissionNotGrantedException {
        asked.add(state);
        throw new PermissionNotGrantedException("supervisor only");
      }
    });
    // The veto on weighing propagates to the caller before idle is exited; seen holds no "exit
    // idle".
    scale.start("idle");
    try {
      scale.trigger("weighing", null);
      fail("veto ignored");
    } catch (PermissionNotGrantedException ex) {
      assertEquals("supervisor only", ex.getMessage());
    }
    assertEquals("idle", scale.getCurrentState().getName());
    assertEquals("weighing", asked.get(0).getName());
    assertEquals(List.of("entry idle null null null"), seen);
  }

  @Test
  public void refusedStartLeavesNoStateAndCanBeRetried() throws Exception {
    Scale scale = new Scale(null);
    try {
      // The refusal leaves no current state, the trigger that follows is then ignored, and a later
      // start works.
      scale.start("locked");
      fail("refusal ignored");
    } catch (IllegalStateException ex) {
      assertNull(scale.getCurrentState());
    }
    scale.trigger("weighing", null);
    scale.start("idle");
    assertEquals(List.of("entry idle null null null"), seen);
  }

  @Test
  public void refusalRedirectAndUnknownState() throws Exception {
    Scale scale = new Scale(null);
    scale.start("idle");
    State idle = scale.getCurrentState();

    // The refusal does not reach the caller. Idle is exited, locked refuses, and the same idle
    // object stays current without a fresh entry. That is why "exit idle" appears twice below.
    scale.trigger("locked", null);
    assertSame(idle, scale.getCurrentState());

    scale.trigger("weighing", null);
    // Busy is entered with data "x" and redirects. Its exit runs, then idle is entered with
    // trigger "busy", data "redirected", previous state busy.
    scale.trigger("busy", "x");
    assertEquals("idle", scale.getCurrentState().getName());
    assertEquals(List.of("entry idle null null null", "exit idle", "exit idle",
        "entry weighing weighing null idle", "exit weighing", "entry busy busy x weighing",
        "exit busy", "entry idle busy redirected busy"), seen);

    try {
      // An unknown name throws StateDoesNotExistException, keeps the current state and logs "state
      // does not exist:nowhere".
      scale.trigger("nowhere", null);
      fail("unknown state accepted");
    } catch (StateDoesNotExistException ex) {
      assertEquals("idle", scale.getCurrentState().getName());
    }
    assertTrue(new String(Files.readAllBytes(log.toPath())).contains("state does not exist:nowhere"));
  }
}
