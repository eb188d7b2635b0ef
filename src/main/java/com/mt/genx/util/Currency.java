package com.mt.genx.util;

import java.text.NumberFormat;
import java.util.Locale;

/**
* This class describes the Currency abstraction.
*/
public class Currency extends Number implements Labelled {

	private double value;
	private String label = null;
	private char separator;
	

	/**
	* Constructor, without a label.
	*/
	public Currency(double currencyValue) {
		this.value = currencyValue;
		// The separator is always '.' and toString does not use it.
		this.separator = '.';
	}

	/**
	* Constructor, using a specified currency label on the value.
	*/
	public Currency(double currencyValue, String label) {
		this.value = currencyValue;
		this.label = label;
		this.separator = '.';
	}

	/**
	* Return formatted currency for this instance.
	*/
	public String toString() {
		// NaN and negative amounts format as an empty string, so a negative value is never shown.
		if( Double.isNaN(value) || value < 0 ) {
			return "";
		} else {
			// This uses the JVM default locale, not CurrentLocale.
			return NumberFormat.getCurrencyInstance(Locale.getDefault()).format( this.value );
		}
	}

	public char getSeparator() {
		return this.separator;
	}

	public String getLabel() { return this.label; }

	
	/**
	* Set the label of this currency.
	*/
	public void setLabel(String newLabel) {
		this.label = newLabel;
	}

	/**
	 * The casts truncate toward zero, so 12.99 gives 12.
	 */
	public long longValue() { return (long) value; }
	public int intValue() { return (int) value; }
	public double doubleValue() { return value; }
	public float floatValue() { return (float) value; }

	public static int getCurrencyDecimalPlaces() {
		return 2;
	}

	
} // end of Currency class
