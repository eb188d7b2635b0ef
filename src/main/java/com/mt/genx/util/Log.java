package com.mt.genx.util;

/**
 * Levels count down as entries grow more serious, from information (50) to always (5). Categories
 * count up from operator (10) to engineer (40). Each log method takes the level first, then the
 * category.
 */
public interface Log
{
  /**
   * Informational messages.
   */
  static final public int LEVEL_INFORMATION = 50;

  /**
   * This is used for things that are likely cause trouble without operator
   * intervention.
   */
  static final public int LEVEL_WARNING = 40;

  /**
   * This is used when some action fails.
   */
  static final public int LEVEL_EXCEPTION = 30;

  /**
   * This is for those that are beyond belief.  These are cases where it is
   * believed that a true software bug has occurred.
   */
  static final public int LEVEL_ERROR = 20;

  static final public int LEVEL_FATAL = 10;

  static final public int LEVEL_ALWAYS = 5;

  /**
   * This sort of information can be seen by operators.
   */
  static final public int CATEGORY_OPERATOR = 10;

  static final public int CATEGORY_SUPERVISOR = 20;

  static final public int CATEGORY_TECHNICIAN = 30;

  /**
   * For engineering use.  Log entries that are made because work must be done
   * on some component of the scale code.
   */
  static final public int CATEGORY_ENGINEER = 40;

  public void log(int priority, int category, String message);

  public void log(int priority, int category, Throwable t, String message);

  /**
   * This is a high-level wrapper only to make the developer's life easier.
   */
  public void log(Throwable t);

  public void log(int priority, int category, String message, boolean immediateFlush);

  /**
   * This is used to capture performance metric information to the log file.
   * One of the intentions is to use this entry to produce a timing file.
   */
  public void captureTimingMsg(String message);

}
