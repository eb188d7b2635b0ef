/*
 * Checks AlertStatus from both ends: main with "-c" and a fixed-width command, or with plain
 * fields, merges alerts into the file named last, and the File constructor reads them back.
 * updateFile merges a map of alerts into that file. The String constructor parses one command and
 * reports failure through getStatus and getError rather than by throwing. Each test writes only
 * inside its own temporary folder.
 */
package com.mt.genx.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AlertStatusTest
{
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void commandsAndAlertsAreKeptInTheFile() throws Exception
  {
    String file = new File(tmp.getRoot(), "alertstatus").getPath();
    // The first command is for ALL; its text field is the twelve characters "WET FLOOR   ",
    // trailing spaces kept.
    AlertStatus.main(new String[] {"-c", "AX10030WET FLOOR   ALL", file});
    // The department list is read in four-character fields, so "   1", "   2" and "0012" name
    // departments 1, 2 and 12, and blank fields name none. The digits after the indicator, 0015,
    // become the duration 15 that alert 12 reports below.
    AlertStatus.main(new String[] {"-c", "AX10015SLICER DOWN    1   2        0012                            ", file});
    // The plain form takes department, active flag, duration and text in that order, then the
    // file.
    AlertStatus.main(new String[] {"7", "true", "10", "Restock", file});

    // Reading the file again shows all three calls kept, so each later call merged into the file
    // rather than replacing it.
    AlertStatus stored = new AlertStatus(new File(file));
    assertTrue(stored.getStatus());
    assertEquals("SLICER DOWN ", stored.getAlert(new Integer(1)).getText());
    assertEquals(new Integer(15), stored.getAlert(new Integer(12)).getDuration());
    assertEquals("Restock", stored.getAlert(new Integer(7)).getText());
    assertTrue(stored.getAlert(new Integer(7)).isActive());
    // A blank field names no department, and a department without its own alert gets the ALL one.
    Alert all = stored.getAlert(new Integer(3));
    assertEquals(AlertStatus.ALL, all.getDepartment());
    assertEquals("WET FLOOR   ", all.getText());
  }

  @Test
  public void newerAllAlertReplacesStoredDepartmentAlerts() throws Exception
  {
    // An ALL alert written after a department alert must win for that department when the file is
    // read back.
    File file = new File(tmp.getRoot(), "alertstatus");
    AlertStatus alerts = new AlertStatus(file);
    Map first = new HashMap();
    first.put(new Integer(5), new Alert(new Integer(5), true, new Integer(10), "Cleanup"));
    assertTrue(alerts.updateFile(first));
    Map second = new HashMap();
    second.put(AlertStatus.ALL, new Alert(AlertStatus.ALL, false, new Integer(0), "All clear"));
    assertTrue(alerts.updateFile(second));

    AlertStatus stored = new AlertStatus(file);
    Alert alert = stored.getAlert(new Integer(5));
    assertEquals("All clear", alert.getText());
    assertFalse(alert.isActive());
    // updateFile also leaves a file whose name is the alert file's name with ".sv" appended.
    assertTrue(new File(file.getPath() + ".sv").exists());
  }

  @Test
  public void badCommandsLeaveAnError()
  {
    // The cases are a wrong command type, indicator 2, a department list that the parser rejects,
    // and a command cut short.
    String[] bad = {
        "XX10030WET FLOOR   ALL",
        "AX20030WET FLOOR   ALL",
        "AX10030WET FLOOR      1   2",
        "AX1003",
    };
    // Each reason is the text expected in the error for the command at the same index.
    String[] reason = {"invalid command type", "Invalid indicator", "invalid department list", "parse error"};
    for (int i = 0; i < bad.length; i++)
    {
      AlertStatus alerts = new AlertStatus(bad[i]);
      assertFalse(bad[i], alerts.getStatus());
      assertTrue(alerts.getError(), alerts.getError().contains(reason[i]));
      // A failed parse stores nothing, not even an ALL alert.
      assertNull(alerts.getAlert(AlertStatus.ALL));
    }
  }

  @Test
  public void unwritableDefaultFileLeavesAnError()
  {
    // The command is merged into the default file, whose folder a new machine lacks.
    assumeFalse(AlertStatus.defaultAlertFile.getParentFile().exists());
    AlertStatus alerts = new AlertStatus("AX10030WET FLOOR   ALL");
    assertFalse(alerts.getStatus());
    assertTrue(alerts.getError(), alerts.getError().contains("Alerts.updateFile error"));
  }
}
