package com.mt.genx.util.file;

/**
 * A simple Utility class for handling tasks associated with managing and
 * formatting file names for different operating systems.
 */
public class FileNameFormatter {
	private static final FileNameFormatter singleton = new FileNameFormatter();

	/**
	 * Returns the string that can be sent to command interpreter and still
	 * handle spaces correctly.
	 * 
	 * @param fileName
	 *            The name of the file to interact with.
	 * @return The name of the file wrapped in double quotes so that the command
	 *         interpreter can handle spaces properly.
	 */
	public String formatForLinux(String fileName) {
		// Example: my file.txt becomes "my file.txt", with the double quotes included in the
		// result. Inside double quotes a backslash before a space stays literal, so spaces are not
		// escaped as well.
		return wrapWithDoubleQuotes(fileName);
	}

	public String escapeSpaces(String fileName) {
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < fileName.length(); i++) {
			char c = fileName.charAt(i);
			// Only spaces are escaped; tabs, quotes and all other characters pass through
			// unchanged. A null name throws NullPointerException.
			if (c == ' ') {
				buffer.append("\\");
			}
			buffer.append(c);
		}
		return buffer.toString();
	}

	/**
	 * No escaping is done here; a null name becomes the text null between the quotes.
	 */
	public String wrapWithSingleQuotes(String fileName) {
		StringBuffer buffer = new StringBuffer();
		buffer.append("'");
		buffer.append(fileName);
		buffer.append("'");
		return buffer.toString();
	}

	public String wrapWithDoubleQuotes(String fileName) {
		StringBuffer buffer = new StringBuffer();
		buffer.append("\"");
		buffer.append(fileName);
		buffer.append("\"");
		return buffer.toString();
	}

	/**
	 * Obtain the default FileNameFormatter.
	 * 
	 * @return The default instance of the File Name Utility
	 */
	public static final FileNameFormatter defaultInstance() {
		return singleton;
	}
}
