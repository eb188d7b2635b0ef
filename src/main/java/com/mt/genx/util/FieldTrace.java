/*
 * Holds process-wide trace switches in static booleans, set from a Properties object by Initialize
 * and reported by printTraces. Because the flags are static, calling Initialize on any instance
 * changes them for every reader, and each stays false until a property turns it on.
 */
package com.mt.genx.util;

import java.util.Properties;

public class FieldTrace 
{
	public static boolean Init = false;
	public static boolean IO = false;
	public static boolean GC = false;
	public static boolean Pkg = false;
	public static boolean Loadcell = false;
	public static boolean Metrics = false;
    public static boolean DetailedLoadcell = false;
    
	public void Initialize(Properties prop)
	{
		int tempInt = 0;
		
		//
		// Get trace properties.  A flag is left unchanged if its property
		// cannot be found; otherwise it is on only if the value is the number one.
		//
		
		String s = prop.getProperty("FieldTracePkg");
		if (s != null)
		{
			// parseInt throws NumberFormatException for a non-integer value such as "on". The
			// exception leaves Initialize, so flags read before it keep their new values and later
			// ones are not read. Values such as "2" or "0" both turn the flag off.
			tempInt = (Integer.parseInt(s));
			if (tempInt == 1)
				Pkg = true;
			else
				Pkg = false;
		}
		
		tempInt = 0;	
		s = prop.getProperty("FieldTraceIO");
		if (s != null)
		{
		tempInt = (Integer.parseInt(s));
			if (tempInt == 1)
				IO = true;
			else
				IO = false;	
		}
		
		tempInt = 0;	
		s = prop.getProperty("FieldTraceInit");
		if (s != null)
		{
		tempInt = (Integer.parseInt(s));
			if (tempInt == 1)
				Init = true;
			else
				Init = false;	
		}
		
		tempInt = 0;	
		s = prop.getProperty("FieldTraceLoadcell");
		if (s != null)
		{
		tempInt = (Integer.parseInt(s));
			if (tempInt == 1)
				Loadcell = true;
			else
				Loadcell = false;	
		}
		
		tempInt = 0;	
		s = prop.getProperty("FieldTraceMetrics");
		if (s != null)
		{
		tempInt = (Integer.parseInt(s));
			if (tempInt == 1)
				Metrics = true;
			else
				Metrics = false;	
		}
		
		tempInt = 0;	
		s = prop.getProperty("FieldTraceGC");
		if (s != null)
		{
		tempInt = (Integer.parseInt(s));
			if (tempInt == 1)
				GC = true;
			else
				GC = false;	
		}
		
		tempInt = 0;
		s = prop.getProperty("FieldTraceDetailedLoadcell");
		if (s != null)
		{
		tempInt = (Integer.parseInt(s));
			if (tempInt == 1)
				DetailedLoadcell = true;
			else
				DetailedLoadcell = false;
		}	 
	}
	/**
	 * Writes all seven flags on one line to standard output, which lets a caller confirm what
	 * Initialize read.
	 */
	public void printTraces()
	{
		System.out.println("Field Trace flags: Init = "+Init+", IO = "+IO+", GC = "+GC+
						", Metrics = "+Metrics+", Pkg = "+Pkg+", Loadcell = "+Loadcell+
						", Detailed Loadcell = "+DetailedLoadcell);	
	}
}
