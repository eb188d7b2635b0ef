package com.mt.genx.util.net;

public interface NetInterface {

	/*
	 * Specifies the name of the interface as given by the system.
	 */
	public String getName();
	/**
	 * Returns the address text exactly as the system tool printed it.
	 */
	public String getHardwareAddress();
}
