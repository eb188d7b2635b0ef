package com.mt.genx.util;

/**
 * Interface that describes a class which contains some method for valiating an object of some type.  
 */
public interface Validator {

	/**
	 * Returns an error message if the given object is not valid in any form. Otherwise returns a null value.  If the validator cannot validate the
	 * value because it is of the wrong type, then the returned value should be an error indicating what types the validator works on.  Or you may 
	 * use a ClassCastException or other appropriate exception.
	 * @param valueName A name describing the value to be checked tha can be used by a user to see what is wrong. 
	 * @param value The value to be validated
	 * @return A Message describing ho the value is invalid or a null if it's valid.
	 */
	public Object validate(String valueName, Object value);

}
