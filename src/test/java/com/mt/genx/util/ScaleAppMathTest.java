/*
 * multiply and divide round the result to a given number of decimals, with a rounding mode picked
 * by number. formatNumber groups digits in the default locale, and insertZeros pads on the left to
 * a width. removeSeparatorAndFormat deletes every separator character before padding, and gives
 * null when the input is null or the digits will not fit.
 */
package com.mt.genx.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;

public class ScaleAppMathTest
{
  private Locale locale = Locale.getDefault();

  @After
  public void restore()
  {
    Locale.setDefault(locale);
  }

  @Test
  public void roundingModes() throws Exception
  {
    // At two decimals, 2.345, and 4.69 / 2, round to 2.35 in modes 0 and 4 and to 2.34 in modes 1
    // to 3.
    double[] expected = {2.35, 2.34, 2.34, 2.34, 2.35};
    for (int mode = 0; mode < expected.length; mode++)
    {
      assertEquals("mode " + mode, expected[mode], ScaleAppMath.multiply(2.345, 1, 2, mode), 0);
      assertEquals("mode " + mode, expected[mode], ScaleAppMath.divide(4.69, 2, 2, mode), 0);
    }
    // ROUND_IEEE takes 2.355 up to 2.36.
    assertEquals(2.36, ScaleAppMath.multiply(2.355, 1, 2, ScaleAppMath.ROUND_IEEE), 0);
    // TRUNCATE_DOWN moves a negative value away from zero: -2.345 becomes -2.35, not -2.34.
    assertEquals(-2.35, ScaleAppMath.multiply(-2.345, 1, 2, ScaleAppMath.TRUNCATE_DOWN), 0);
    // 1.15 * 100 is 114.99999999999999 as a double; it is trimmed before rounding.
    assertEquals(115, ScaleAppMath.multiply(1.15, 100, 0, ScaleAppMath.TRUNCATE_DOWN), 0);
    // NaN passes through instead of throwing.
    assertTrue(Double.isNaN(ScaleAppMath.divide(Double.NaN, 2, 2, ScaleAppMath.ROUND_FIVE_UP)));
  }

  @Test
  public void divideByZeroIsAComputationException()
  {
    try
    {
      // Dividing by zero throws ComputationException, whose message starts with its class name,
      // instead of giving Infinity.
      ScaleAppMath.divide(1, 0, 2, ScaleAppMath.ROUND_FIVE_UP);
      fail("no exception");
    }
    catch (ComputationException ex)
    {
      assertTrue(ex.getMessage().startsWith("ComputationException: "));
    }
  }

  @Test
  public void formatting()
  {
    Locale.setDefault(Locale.US);
    assertEquals("1,234.50", ScaleAppMath.formatNumber(1234.5, 2));
    // 0.00999 rounds to 0.010, keeping the trailing zero, and rounds to "0" at no decimals.
    assertEquals("0.010", ScaleAppMath.formatNumber(0.00999, 3));
    assertEquals("0", ScaleAppMath.formatNumber(0.00999, 0));
    assertEquals("00042", ScaleAppMath.insertZeros("42", 5));
    // A number longer than the width is returned without change, and null gives "".
    assertEquals("123456", ScaleAppMath.insertZeros(123456, 5));
    assertEquals("", ScaleAppMath.insertZeros(null, 5));
    // "12,345" becomes "12345" and is padded to "012345". With ",." as separators, both characters
    // are removed from "1.2,34", giving "1234" and then "001234". Five digits do not fit width 4,
    // so the result is null.
    assertEquals("012345", ScaleAppMath.removeSeparatorAndFormat(6, "12,345", ","));
    assertEquals("001234", ScaleAppMath.removeSeparatorAndFormat(6, "1.2,34", ",."));
    assertNull(ScaleAppMath.removeSeparatorAndFormat(4, "12,345", ","));
    assertNull(ScaleAppMath.removeSeparatorAndFormat(6, null, ","));
  }
}
