package com.mt.genx.util.numberpkg;

import com.mt.genx.util.Labelled;

/**
 * Stores a label with a value. Note that the value does not effect the label and no coversions will occur when modifying the value.
 *
 */
public class Units extends Number implements Labelled {
	public static final String DIV = "div";
	public static final String DIV_SEC = "div/sec";
	public static final String MM = "mm";
	public static final String INCHES = "inches";
	
	public static final boolean DOUBLE = true;
	public static final boolean INTEGER = false;
	
	double dValue;
	String label;
	/**
	 * Set by the constructor used; true means double. Only toString depends on it: Units(3, MM)
	 * prints 3, while Units(3.0, MM) prints 3.0.
	 */
	boolean primitiveType;
	
	public Units(double value, String label) {
		this.label = label;
		dValue = value;
		primitiveType = DOUBLE;
	}
	
	public Units(int value, String label) {
		this.label = label;
		// Every int fits exactly in a double.
		dValue = value;
		primitiveType = INTEGER;
	}
	
	public String getLabel() {
		return label;
	}

	public void setLabel(String newLabel) {
		this.label = newLabel;
	}

	/**@see java.lang.Number#longValue()
	 */
	@Override
	public long longValue() {
		// The cast truncates toward zero, e.g. 2.9 gives 2 and -2.9 gives -2.
		return (long)dValue;
	}
	
	/**@see java.lang.Number#intValue()
	 */
	@Override
	public int intValue() {
		return (int)dValue;
	}		
	
	/**@see java.lang.Number#doubleValue()
	 */
	@Override
	public double doubleValue() {
		return dValue;
	}
	
	/**@see java.lang.Number#floatValue()
	 */
	@Override
	public float floatValue() {
		return (float)dValue;
	}
	
	@Override
	public String toString() {
		// The label is not part of the text.
		if(primitiveType) {
			return new Double(dValue).toString();
		} else {
			return new Integer((int)dValue).toString();
		}
		
	}
}
