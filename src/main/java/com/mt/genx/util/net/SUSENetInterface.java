/*
 * Builds an interface record from a text block: the first whitespace token is the name and the
 * fifth is the hardware address.
 */
package com.mt.genx.util.net;

import java.util.StringTokenizer;

public class SUSENetInterface implements NetInterface {
	private String name;
	private String hardwareAddress;
	
	public SUSENetInterface(StringBuffer sequence) {
		StringTokenizer tok = new StringTokenizer(sequence.toString()); 
		name = tok.nextToken();
		tok.nextToken();
		tok.nextToken();
		tok.nextToken();
		// Fewer than five tokens throws NoSuchElementException.
		hardwareAddress = tok.nextToken();
	}
	
	public String getName(){
		return name;
	}
	
	public String getHardwareAddress() {
		return hardwareAddress;
	}
}
