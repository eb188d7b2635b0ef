/*
 * Points the Logger singleton at a temporary file through Logger.fileName, then writes four
 * entries in each logging form. It reads each one back line by line with LogFileLine, checking its
 * category, level, message and time. A second test shows what LogFileLine gives for a line it
 * cannot parse, and what the constructor that takes a Priority sets.
 */
package com.mt.genx.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.log4j.Priority;

public class LoggerTest
{
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void entriesReadBackThroughLogFileLine() throws Exception
  {
    File log = new File(tmp.getRoot(), "app.log");
    // This must be set before the first getInstance, because the file name is read only when the
    // logger is created.
    System.setProperty(Logger.FILE_NAME_PROPERTY, log.getPath());
    try
    {
      Logger.getInstance().log(Log.LEVEL_WARNING, Log.CATEGORY_OPERATOR, "scale tilted");
      // The form with immediateFlush writes the same entry as the form without it.
      Logger.getInstance().log(Log.LEVEL_FATAL, Log.CATEGORY_TECHNICIAN, "load cell lost", true);
      // A throwable alone is logged at EXCEPTION priority in the Engineer category, with its
      // message as the text.
      Logger.getInstance().log(new IllegalStateException("bad tare"));
      Logger.getInstance().log(Log.LEVEL_INFORMATION, Log.CATEGORY_OPERATOR, "tare <0.5 kg> & zero");
    }
    finally
    {
      System.clearProperty(Logger.FILE_NAME_PROPERTY);
    }

    List<String> lines = Files.readAllLines(log.toPath());
    // The stack trace adds lines, so the file has more lines than entries.
    assertTrue(lines.size() > 3);
    LogFileLine first = new LogFileLine(lines.get(0));
    assertEquals("Operator", first.getCategory());
    assertEquals("WARNING", first.getLevel());
    assertEquals("scale tilted", first.getMessage());
    assertTrue(first.getDateTime().length() > 0);
    LogFileLine second = new LogFileLine(lines.get(1));
    assertEquals("Technician", second.getCategory());
    assertEquals("FATAL", second.getLevel());
    assertEquals("load cell lost", second.getMessage());
    // An entry with a throwable goes on with its stack trace on the following lines.
    assertTrue(lines.get(2).startsWith("<entry category=\"Engineer\" priority=\"EXCEPTION\""));
    assertTrue(lines.get(2).endsWith(">bad tare"));
    // The line after the entry's first line is the throwable's own toString.
    assertEquals("java.lang.IllegalStateException: bad tare", lines.get(3));
    // Markup in a message is escaped, so the entry still reads back.
    assertEquals("tare <0.5 kg> & zero", new LogFileLine(lines.get(lines.size() - 1)).getMessage());
  }

  @Test
  public void malformedLineGivesThePlaceholderEntry() throws Exception
  {
    // The line has no priority and an unescaped ">". It therefore reads as the placeholder:
    // Engineer, ALERT and fixed text.
    LogFileLine line = new LogFileLine("<entry category=\"Operator\">a > b</entry>");
    assertEquals("Engineer", line.getCategory());
    assertEquals("ALERT", line.getLevel());
    assertTrue(line.getMessage().startsWith("This log entry cannot be displayed."));

    // An entry built from a Priority and a message gets the category ERROR.
    LogFileLine built = new LogFileLine(new Priority("WARNING"), "door open");
    assertEquals("ERROR", built.getCategory());
    assertEquals("WARNING", built.getLevel());
    assertEquals("door open", built.getMessage());
  }
}
