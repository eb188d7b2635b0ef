/*
 * Currency formats in the default locale each time toString is called, so one object prints
 * "$1,234.50" under US and the euro form under Germany. A negative or NaN amount prints as "", and
 * intValue truncates 1234.5 to 1234. Units prints a whole value without decimals, and longValue
 * truncates toward zero, so -2.9 gives -2.
 */
package com.mt.genx.util;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

import com.mt.genx.util.numberpkg.Units;

public class CurrencyTest
{
  @Test
  public void labelledNumbers()
  {
    // The default locale is shared by the whole JVM, so it is put back in finally.
    Locale locale = Locale.getDefault();
    Locale.setDefault(Locale.US);
    try
    {
      Currency price = new Currency(1234.5, "USD");
      assertEquals("$1,234.50", price.toString());
      assertEquals("", new Currency(-1).toString());
      assertEquals("", new Currency(Double.NaN).toString());
      assertEquals(1234, price.intValue());
      Locale.setDefault(Locale.GERMANY);
      assertEquals("1.234,50\u00a0\u20ac", price.toString());
    }
    finally
    {
      Locale.setDefault(locale);
    }

    Units whole = new Units(3, Units.MM);
    Units fraction = new Units(-2.9, Units.INCHES);
    assertEquals("3", whole.toString());
    assertEquals("-2.9", fraction.toString());
    assertEquals(-2, fraction.longValue());
  }
}
