package com.mt.genx.util;

/**
 * toString returns the shown text, so Swing lists and combo boxes display it while value() carries
 * the data.
 */
public class NameValueListEntry
{
  /**
   * Creates an entry showing displayedText and holding value.
   *
   * @param displayedText
   * @param value
   */
  public NameValueListEntry(String displayedText, Object value)
  {
    __displayedText = displayedText;
    __value = value;
  }

  /**
   * {@inheritDoc}
   */
  public String toString()
  {
    return __displayedText;
  }

  /**
   * Returns the value.
   */
  public Object value()
  {
    return __value;
  }

  String __displayedText;
  Object __value;
}
