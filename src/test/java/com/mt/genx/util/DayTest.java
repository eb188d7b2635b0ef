/*
 * Day holds a date, built either as an offset in days from today or from a given calendar. getDate
 * formats it with a pattern constant, and toString uses a date format that setDateFormat can
 * replace. The After method passes null to setDateFormat and restores the locale, because both
 * settings are shared by every test.
 */
package com.mt.genx.util;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;

public class DayTest
{
  private Locale locale = Locale.getDefault();

  @After
  public void restore()
  {
    Day.setDateFormat(null);
    Locale.setDefault(locale);
  }

  @Test
  public void daysFromTodayAgainstTheCalendar()
  {
    Locale.setDefault(Locale.US);
    Calendar expected = Calendar.getInstance();
    expected.add(Calendar.DATE, 3);
    Day day = new Day(3);

    assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(expected.getTime()),
        day.getDate(Day.PATTERN_YYYY_MM_DD));
    assertEquals(3, day.getDaysBetweenTodayAndAnotherDay());
    // A negative offset gives a negative count, so the count keeps its sign.
    assertEquals(-2, new Day(-2).getDaysBetweenTodayAndAnotherDay());
    // No locale.properties in the working directory: the current locale is en_US.
    assertEquals(new SimpleDateFormat("M/d/yy").format(expected.getTime()), day.toString());
    Day.setDateFormat("dd.MM.yyyy");
    assertEquals(new SimpleDateFormat("dd.MM.yyyy").format(expected.getTime()), day.toString());
  }

  @Test
  public void patternsAndJulianDay()
  {
    Locale.setDefault(Locale.US);
    Day day = new Day(new GregorianCalendar(2026, Calendar.FEBRUARY, 5, 14, 30));
    assertEquals("26/02/05", day.getDate(Day.PATTERN_YY_MM_DD));
    assertEquals("2026-02-05", day.getDate(Day.PATTERN_YYYY_MM_DD));
    // 14:30 appears in 12-hour form after a newline and two spaces.
    assertEquals("02/05/26\n  02:30 PM", day.getDate(Day.PATTERN_MM_DD_YY_HH_NN));
    assertEquals("02/05/2026", day.getDate(Day.PATTERN_MM_DD_YYYY));
    // A pattern that is not one of the constants gives here the same text as PATTERN_MM_DD_YYYY.
    assertEquals("02/05/2026", day.getDate("d.M.y"));
    // The result is the last digit of the year followed by the three-digit day of the year. 5
    // February is day 36, giving "6036". 2016 is a leap year, so 30 December is day 365, giving
    // "6365".
    assertEquals("6036", day.getJulianDayForThisDay());
    assertEquals("6365", new Day(new GregorianCalendar(2016, Calendar.DECEMBER, 30)).getJulianDayForThisDay());
  }
}
