package com.mt.genx.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.StringTokenizer;

/**
 * Description: Utilities added to allow rounding of scale calculations to
 * the same functionality on scales
 */
public class ScaleAppMath
{
  /** Indicates to round 5 last digit up. */
  public static final int ROUND_FIVE_UP = 0;
  /** Indicates to round 5 last digit down. */
  public static final int ROUND_FIVE_DOWN = 1;
  /** Indicates to round using IEEE rounding. */
  public static final int ROUND_IEEE = 2;
  /** Indicates to truncate the last digit down. */
  public static final int TRUNCATE_DOWN = 3;
  /** Indicates to truncate the last digit up. */
  public static final int TRUNCATE_UP = 4;
 
  /**
   * This method is used to multiply two double numbers.
   * @param number1
   * @param number2
   * @param decimalPlaces to retain
   * @param roundingMode to apply
   * @return double number to the number of decimals
   */
  public static double multiply(double number1, double number2, int decimalPlaces
		                      , int roundingMode)
  {
	//the product goes through its string form before it is handed to BigDecimal
    if (Double.isNaN(number1) || Double.isNaN(number2))
    {
      return Double.NaN;
    }
    // Infinities are not filtered. Their string "Infinity" makes the BigDecimal constructor throw
    // NumberFormatException, which multiply lets escape and divide turns into
    // ComputationException.
    String number3String = "" + (number1 * number2);
    // Example: 1.15 * 100 prints as 114.99999999999999. Trimming gives 115.000000000000, so even
    // TRUNCATE_DOWN to 0 places returns 115, not 114.
    number3String = trimForAccuracy(number3String, decimalPlaces + 2);
    BigDecimal number3BigDecimal = new BigDecimal(number3String);
    BigDecimal result = number3BigDecimal;
    // A roundingMode outside 0..4 falls back to half-up.
    int bigDecimalRoundingMode = BigDecimal.ROUND_HALF_UP;
    // Example, 2.345 at 2 places: FIVE_UP 2.35, FIVE_DOWN 2.34, IEEE 2.34, TRUNCATE_DOWN 2.34,
    // TRUNCATE_UP 2.35. The truncations are floor and ceiling, so -2.345 under TRUNCATE_DOWN gives
    // -2.35.
    switch (roundingMode)
    {
      case ROUND_FIVE_UP: bigDecimalRoundingMode = BigDecimal.ROUND_HALF_UP; break;
      case ROUND_FIVE_DOWN: bigDecimalRoundingMode = BigDecimal.ROUND_HALF_DOWN; break;
      case ROUND_IEEE: bigDecimalRoundingMode = BigDecimal.ROUND_HALF_EVEN; break;
      case TRUNCATE_DOWN: bigDecimalRoundingMode = BigDecimal.ROUND_FLOOR; break;
      case TRUNCATE_UP: bigDecimalRoundingMode = BigDecimal.ROUND_CEILING; break;
      default: break;
    }
    result = result.setScale(decimalPlaces, bigDecimalRoundingMode);
    return result.doubleValue();
  }  

  /**
   * Used to divide two double numbers and handle the results 
   * to the number of decimal places and the rounding mode.
   * @param number1
   * @param number2
   * @param decimalPlaces to retain
   * @param roundingMode to apply
   * @return double number to the number of decimals
   */
  public static double divide(double number1, double number2, int decimalPlaces
		                      , int roundingMode) throws ComputationException
  {
    try
    {
      if (Double.isNaN(number1) || Double.isNaN(number2))
      {
        return Double.NaN;
      }
      // Each operand is trimmed by the same rule as a product.
      String number1String = "" + number1;
      number1String = trimForAccuracy(number1String, decimalPlaces + 2);
      BigDecimal number1BigDecimal = new BigDecimal(number1String);
      String number2String = "" + number2;
      number2String = trimForAccuracy(number2String, decimalPlaces + 2);
      BigDecimal number2BigDecimal = new BigDecimal(number2String);
      int bigDecimalRoundingMode = BigDecimal.ROUND_HALF_UP;
      switch (roundingMode)
      {
        case ROUND_FIVE_UP: bigDecimalRoundingMode = BigDecimal.ROUND_HALF_UP; break;
        case ROUND_FIVE_DOWN: bigDecimalRoundingMode = BigDecimal.ROUND_HALF_DOWN; break;
        case ROUND_IEEE: bigDecimalRoundingMode = BigDecimal.ROUND_HALF_EVEN; break;
        case TRUNCATE_DOWN: bigDecimalRoundingMode = BigDecimal.ROUND_FLOOR; break;
        case TRUNCATE_UP: bigDecimalRoundingMode = BigDecimal.ROUND_CEILING; break;
        default: break;
      }
      // Rounded once, straight to decimalPlaces digits. A zero divisor raises ArithmeticException,
      // reported as ComputationException.
      BigDecimal result = number1BigDecimal.divide(number2BigDecimal, 
                                                   decimalPlaces, bigDecimalRoundingMode);
      return result.doubleValue();
    }
    catch (NumberFormatException nfe)
    {
      throw new ComputationException("ComputationException: "
                                     + nfe.getMessage());      
    }
    catch (IllegalArgumentException iae)
    {
      throw new ComputationException("ComputationException: "
                                     + iae.getMessage());
    }
    catch (ArithmeticException ae)
    {
      throw new ComputationException("ComputationException: "
                                     + ae.getMessage());
    }
  }  
  
  /**
   * Formats a decimal number with exactly the number of decimal places supplied.
   * @param number -- decimal to round
   * @param decimalPlaces -- defines decimal place constraint
   * @return string of the formatted number
   */
  public static String formatNumber(double number, int decimalPlaces)
  {
    // Values from 0.009999 to 0.01 print as 0.01 or 0.010 for two or three places. Any other place
    // count goes through DecimalFormat.
    if ((number >= 0.009999) && (number <= 0.01))
    {
      if (decimalPlaces==2)
      {
        return "0.01";
      }
      else if (decimalPlaces==3)
      {
        return "0.010";
      }
    }
    // Uses the default locale, half-even rounding and thousands grouping. For example, 1234.5 at 2
    // places prints 1,234.50 in an English locale.
    NumberFormat format = new DecimalFormat();
    format.setMaximumFractionDigits(decimalPlaces);
    format.setMinimumFractionDigits(decimalPlaces);
    return format.format(number);
  }

  /**
   * Specifies the total number of digits (not counting the field separator
   * or decimal point).
   * Returns an empty string when the originalNum is null.
   * This does NOT truncate numbers, but does add 0's
   * @param originalNum to zero pad
   * @param maxDigits max number of significant digits
   * @return String representing the zero padded number
   */
  public static String insertZeros(String originalNum, int maxDigits)
  {
    String formattedNum = "";

    if (originalNum == null)
    {
      return "";
    }
    int originalLength = originalNum.length();
    // Example: ("42", 5) gives "00042". Input of maxDigits or more characters comes back
    // unchanged.
    if (originalLength < maxDigits)
    {
      // Add zeros to front of the incoming value.
      for (int j = 0; j < (maxDigits - originalLength); j++)
      {
        formattedNum += '0';
      }
      formattedNum += originalNum;
    }
    else
    {
      // The original number needs no additional formatting
      formattedNum = originalNum;
    }
    return formattedNum;
  }
  
  /**
   * Specifies the total number of digits (not counting the field separator
   * or decimal point).
   * @param num to zero pad
   * @param maxDigits max number of significant digits
   * @return String representing the zero padded number
   */
  public static String insertZeros(long num, int maxDigits)
   {
     String originalNum = num + "";
     return insertZeros(originalNum,maxDigits);
   }
  
  /**
   * This method will remove a separator from input data.  The length check
   * is also performed here.
   * @param maxDigits to process in string
   * @param inputData to strip separator from
   * @param separator to locate and strip out
   * @return String stripped and formatted string
   */
  public static String removeSeparatorAndFormat(int maxDigits, String
                                                 inputData, String separator)
  {
    String returnValue = null;
    StringBuffer data = new StringBuffer();

    // Returns null when either argument is null or when the joined digits exceed maxDigits.
    if (inputData != null && separator != null)
    {
      // Each character of separator is a delimiter, so ",." strips commas and periods alike.
      // Example: (6, "12,345", ",") gives "012345".
      StringTokenizer st = new StringTokenizer(inputData, separator);
      while (st.hasMoreTokens())
      {
        data.append(st.nextToken());
      }

      if (data.length() <= maxDigits)
      {
        // Parsing drops leading zeros, and padding restores them. Input of only separators,
        // non-digits, or a value beyond int range throws NumberFormatException.
        Integer dataInteger = new Integer(data.toString());
        returnValue = ScaleAppMath.insertZeros(dataInteger.intValue(),
          maxDigits);
      }
    }

    return returnValue;
  }

  /**
   * Used by multiplication and division routines to avoid triming repeating
   * decimals past the precision of a double.  
   * adds a operation (divide by 1.0) that triggers a resolution in the precision
   * to avoid the errors from double values that exceeds the precision.
   * Examples would be (2/3), 0.4827586206896551724, 0.1428571428571428571
   * 0.14285714285714285714285714285714 <---- a multiplication result
   */
  private static String trimForAccuracy(String numString, int precision)
  {
    // Trims only when the text has more than precision + 1 digits after the point. It then rounds
    // half-up to two fewer digits than it had, not to precision. Example: "0.30000000000000004"
    // (17 digits) becomes "0.300000000000000" (15).
    int index = numString.indexOf('.');
    if (precision < numString.length()-(index+2))
    {
      BigDecimal numBigDecimal = 
      new BigDecimal(numString);
      BigDecimal one = new BigDecimal("1.0");
      BigDecimal result = numBigDecimal.divide(one, 
                                               numString.length()-(index+3), //reserve space for a decimal 
                                                BigDecimal.ROUND_HALF_UP);
      return result.toString();
    }
    else
    {
      return numString;
    }
  }

  }
