/*
 * Holds one process-wide Properties set: initialize loads developer.properties from the working
 * directory into it, setProperty changes it in memory, and save writes it back to the same path.
 * Call initialize first, because save reuses the path that initialize sets; otherwise save prints
 * the error and returns false. Errors are printed, never thrown.
 */
package com.mt.genx.util;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

public class ScaleAppProperties {

	private static final String PROPERTY_FILE = "developer.properties";
	private static String prop_filename;
	private static FileInputStream f_in = null;
	private static FileOutputStream f_out = null;
	private static Properties properties = new Properties();
	
	public static void initialize() {
		try {
			prop_filename = System.getProperty("user.dir")
					+ System.getProperty("file.separator") + PROPERTY_FILE ;
			f_in = new FileInputStream(prop_filename);
			try {
				properties.load(f_in); 
			} finally {
				f_in.close();
			}
		} catch (Exception eee) {
			System.out.println("Cannot Open file "
					+ prop_filename + ", error=" + eee.getMessage());
		}
	}
	
	/**
	 * Returns false, after printing why, when the file could not be written.
	 */
	public static boolean save() {
		try {
			f_out = new FileOutputStream(prop_filename);
			try {
				properties.store(f_out, "Developer Properties");
			} finally {
				f_out.close();
			}
			return true;
		}catch (Throwable thr_exp) {
			System.out.println("Cannot Save changes to file"
					+ prop_filename + ", error=" + thr_exp.getMessage());
		}
		return false;
	}
	
	public static void setProperty(String key, String value) {
		if (key != null && value != null) {
			// A null key or value is skipped quietly, since Properties rejects nulls with
			// NullPointerException.
			properties.put(key, value);
		}
		
	}
}
