package com.mt.genx.util;

import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Properties;

import org.log4j.Layout;
import org.log4j.LoggingEvent;
import org.log4j.Priority;

/**
 * The one Log of a program. Each call appends one entry, formatted by XMLLayout, to the file named
 * by the property Logger.fileName, or genx.log when it is unset. Every entry is written and flushed
 * as it is logged, so none is lost when the program ends.
 */
public class Logger implements Log
{
  public static final String FILE_NAME_PROPERTY = "Logger.fileName";

  public static final String DEFAULT_FILE_NAME = "genx.log";

  private static Logger theLogger = null;

  private String fileName;

  private Layout layout = new XMLLayout();

  private Logger(String fileName)
  {
    this.fileName = fileName;
  }

  /**
   * Makes the one logger, writing to the file that the properties name.
   */
  public static synchronized void createLogger(Properties properties)
  {
    theLogger = new Logger(properties.getProperty(FILE_NAME_PROPERTY, DEFAULT_FILE_NAME));
  }

  /**
   * Returns the logger, first creating it from the system properties when createLogger was never
   * called.
   */
  public static synchronized Logger getInstance()
  {
    if (theLogger == null)
    {
      createLogger(System.getProperties());
    }
    return theLogger;
  }

  public void log(int priority, int category, String message)
  {
    log(priority, category, null, message);
  }

  public synchronized void log(int priority, int category, Throwable t, String message)
  {
    LoggingEvent event = new LoggingEvent(categoryName(category),
        new Priority(priorityName(priority)), message, t);
    try (Writer out = new FileWriter(fileName, true))
    {
      out.write(layout.format(event));
    }
    catch (IOException ex)
    {
      System.err.println("Logger: cannot write to " + fileName + ": " + ex.getMessage());
    }
  }

  public void log(Throwable t)
  {
    log(LEVEL_EXCEPTION, CATEGORY_ENGINEER, t, t.getMessage());
  }

  /**
   * Every entry is flushed at once, so immediateFlush asks for nothing more.
   */
  public void log(int priority, int category, String message, boolean immediateFlush)
  {
    log(priority, category, message);
  }

  public void captureTimingMsg(String message)
  {
    log(LEVEL_INFORMATION, CATEGORY_ENGINEER, message);
  }

  /**
   * The name of a CATEGORY_ value; any other value is named by its number.
   */
  private static String categoryName(int category)
  {
    switch (category)
    {
      case CATEGORY_OPERATOR: return "Operator";
      case CATEGORY_SUPERVISOR: return "Supervisor";
      case CATEGORY_TECHNICIAN: return "Technician";
      case CATEGORY_ENGINEER: return "Engineer";
      default: return String.valueOf(category);
    }
  }

  /**
   * The name of a LEVEL_ value; any other value is named by its number.
   */
  private static String priorityName(int priority)
  {
    switch (priority)
    {
      case LEVEL_INFORMATION: return "INFORMATION";
      case LEVEL_WARNING: return "WARNING";
      case LEVEL_EXCEPTION: return "EXCEPTION";
      case LEVEL_ERROR: return "ERROR";
      case LEVEL_FATAL: return "FATAL";
      case LEVEL_ALWAYS: return "ALWAYS";
      default: return String.valueOf(priority);
    }
  }
}
