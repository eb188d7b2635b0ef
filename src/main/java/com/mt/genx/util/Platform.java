/*
 * Answers operating-system questions from system properties and builds install directory paths
 * once, when the class loads.
 */
package com.mt.genx.util;

import java.io.File;

public class Platform
{
    public static boolean isWindows()
    {
        // The match is case-sensitive. On other systems, both isWindows and isLinux return false.
        return System.getProperty("os.name").indexOf("Windows") >= 0;
    }
    public static boolean isLinux()
    {
        return System.getProperty("os.name").indexOf("Linux") >= 0;
    } 
    public static boolean isHttpProxySet()
    {
    	// Boolean.getBoolean is true only when the system property proxySet equals "true",
    	// ignoring case.
    	return Boolean.getBoolean("proxySet");
    }
    
    /**
     * The root is chosen once at class initialization. Every other path extends it with
     * File.separator; for example, on Linux INTEGRATION_PATH is
     * /home/acmescales/service/integration.
     */
    public static final String APPLICATION_PATH = new String(isWindows()? "C:\\Program Files\\Acme Scales" : "/home/acmescales");
    
    public static final String SERVICE_PATH = new String(APPLICATION_PATH + File.separator + "service");
    public static final String INTEGRATION_PATH = new String(SERVICE_PATH 
    		+ File.separator + "integration");
    public static final String TOOLS_PATH = new String(SERVICE_PATH 
    		+ File.separator + "tools");
    public static final String AUTO_CONFIG_PATH = new String(APPLICATION_PATH 
    		+ File.separator + (isWindows()? "Auto Configuration" : "autoconfig"));
    
    public static final File SERVICE_DIR = new File(SERVICE_PATH);
    public static final File INTEGRATION_DIR = new File(INTEGRATION_PATH);
    public static final File TOOLS_DIR = new File(TOOLS_PATH);
}
