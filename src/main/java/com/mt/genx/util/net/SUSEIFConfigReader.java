package com.mt.genx.util.net;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

public class SUSEIFConfigReader implements IFConfigReader{
	public static final String COMMAND = "/sbin/ifconfig";
	
	private Map<String,NetInterface> interfaceDetails;
	
	public SUSEIFConfigReader() throws Exception {
		Runtime runtime = Runtime.getRuntime();
		// Runs ifconfig without arguments, reads all its output, then waits for it to exit, so
		// output larger than the pipe holds cannot block it. Failure to start or an interrupt
		// propagates.
		Process proc = runtime.exec(COMMAND);
		try (InputStream in = proc.getInputStream()) {
			parse(in);
		}
		proc.waitFor();
	}
	
	private void parse(InputStream in) throws IOException {
		// TreeMap orders interfaces by name; a later block with the same name replaces the earlier
		// one.
		interfaceDetails = new TreeMap<String,NetInterface>();
		StringBuffer buffer = new StringBuffer();
		BufferedReader reader = new BufferedReader(new InputStreamReader(in));
		String line = reader.readLine();
		while (line != null){
			line = line.trim();
			// A blank line ends one interface's block. Lines are trimmed and joined with newlines.
			if(line.length() < 1) {
				SUSENetInterface inter = new SUSENetInterface(buffer);
				interfaceDetails.put(inter.getName(),inter);
				buffer = new StringBuffer();
			} else {
			buffer.append("\n"+line);	
			}
			line = reader.readLine();	
		}
	}
	
	public Collection getInterfaces() {
		return interfaceDetails.values();
	}


}
