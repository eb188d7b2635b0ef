package com.mt.genx.util.net;

import java.util.Collection;

/**
 * The SUSE reader runs ifconfig once, in its constructor.
 */
public interface IFConfigReader {	
	/**
	 * Obtain all interfaces found in the system that can be found using the ifconfig command  
	 * @return Object containing all NetInterfaces that were found by the result of the ifconfig command
	 */
	public Collection<NetInterface> getInterfaces();
}
