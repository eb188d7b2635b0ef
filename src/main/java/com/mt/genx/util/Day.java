package com.mt.genx.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A class representing a date.<br>
 * Contains a private Calendar variable which represents the date. 
 */
public class Day extends Date
{
  /**
   * getDate recognises only these constants, and any other pattern falls back to MM/dd/yyyy.
   */
  public static final String PATTERN_YY_MM_DD = "yy/MM/dd";
  public static final String PATTERN_MM_DD_YYYY = "MM/dd/yyyy";
  public static final String PATTERN_YYYY_MM_DD = "yyyy-MM-dd";
  /**
   * The embedded newline makes the output span two lines.
   */
  public static final String PATTERN_MM_DD_YY_HH_NN = "MM/dd/yy\n  hh:mm a";

  private Calendar cal = null;
  /**
   * Name: Default Constructor
   * Requires:
   * Description: Sets date to TODAY
   */
  public Day()
  {
    // Keeps the current time of day; only the date moves.
    this( 0 );
  }

    /**
     * Creates a day object representing the current day plus or
     * minus the specified delta
     * @param dayDelta  positive or negative value for delta days
     **/
    public Day(int dayDelta) {
        // The clone gives this Day its own calendar.
        this.cal = (Calendar)Calendar.getInstance(Locale.getDefault()).clone();
        this.cal.add(Calendar.DATE, dayDelta);
        setTime( cal.getTime().getTime() );
    }

    /**
     * Creates this day object, with the day represented by
     *  the specified Calendar cal.
     * @param cal the day represented by the cal parameter
     *            is the day that this Day object represents
     **/
    public Day(Calendar cal)
    {
      // The caller's Calendar is kept, not copied. Later changes to it affect
      // getJulianDayForThisDay and getDaysBetweenTodayAndAnotherDay, but not the Date value set
      // below.
      this.cal = cal;
      setTime( cal.getTime().getTime() );
    }

    /**
     * Static, so one call changes the format for every Day.
     */
    private static String dateFormat = null;
    public static void setDateFormat(String newfmt) {
        dateFormat = newfmt;
    }
    
    /**
     * Name; toString
     * Require:
     * Description: formats and contains a string representation of date
     **/
    public String toString()
    {
        //Get the current locale
        Locale cl = CurrentLocale.getInstance().getLocale();
        // The custom pattern uses the default-locale formatter, while an invalid pattern falls
        // back to the SHORT style for the current locale.
        if ( dateFormat != null ) {
            try {
                 SimpleDateFormat format = (SimpleDateFormat)SimpleDateFormat.getDateInstance();
                format.applyLocalizedPattern(dateFormat);
                return format.format(this);
            } catch ( Exception ex ) {
                DateFormat format = SimpleDateFormat.getDateInstance(DateFormat.SHORT,cl);
                return format.format(this);
            }
        } else {
            DateFormat format = SimpleDateFormat.getDateInstance(DateFormat.SHORT,cl);
            return format.format(this);
        }
    }

    /**
     * pattern must not be null.
     */
    public String getDate(String pattern) {
        SimpleDateFormat format = (SimpleDateFormat)
                                    SimpleDateFormat.getDateInstance();
        if (pattern.equals(PATTERN_YY_MM_DD)) {
	    format.applyLocalizedPattern(PATTERN_YY_MM_DD);
	} else if (pattern.equals(PATTERN_YYYY_MM_DD)) {
	    format.applyLocalizedPattern(PATTERN_YYYY_MM_DD);
        } else if (pattern.equals(PATTERN_MM_DD_YY_HH_NN)) {
            format.applyLocalizedPattern(PATTERN_MM_DD_YY_HH_NN);
        } else {
	    format.applyLocalizedPattern(PATTERN_MM_DD_YYYY);
	}

        return (format.format(this));
    }

  /**
   * Gets the julian day for this day object 
   **/
  public String getJulianDayForThisDay()
  {
    final int MAXDIGITS = 3;
    if( cal != null )
    {
      String myYear = new Integer( cal.get(Calendar.YEAR) ).toString();
      String myDayOfYear = new Integer( cal.get(Calendar.DAY_OF_YEAR) ).toString();
      // Only the last digit of the year is kept, so years ten apart give the same prefix.
      myYear = myYear.substring( myYear.length() - 1, myYear.length() );
      myDayOfYear = ScaleAppMath.insertZeros( myDayOfYear, MAXDIGITS );
      return myYear + myDayOfYear;
    }
    return null;
  }

  /**
   * Get the number of Days between today and this day object.
   * The value returned could possibly be negative, depending on
   * if the date value being compared is before today or after today.
   */
  public long getDaysBetweenTodayAndAnotherDay()
  {
    if( cal != null )
    {
      Calendar calToday = (Calendar)Calendar.getInstance(Locale.getDefault()).clone();
      long time1 = calToday.getTime().getTime();
      long time2 = cal.getTime().getTime();
      try
      {
        // 86400000 ms per day. Both times keep their time of day, so 36 hours apart is 1.5 days
        // before divide rounds it. A ComputationException gives 0.
        return (long) ScaleAppMath.divide( (time2 - time1), 60.0 * 60 * 24 * 1000, 0, 0);
      }
      catch( ComputationException ex )
      {
        Logger.getInstance().log( ex );
        return 0;
      }
    }
    return 0;
  }
    
} // end of Day class
