package com.mt.genx.util.propertiesMgr;

public final class ActionHeader {
	/**
	 * Each line of the source file is added to the end of the target file
	 */
	public static final ActionHeader ADD_LINES = new ActionHeader("ADD LINES");
	/**
	 * Each line replaces the existing property with the same key in the target file.
	 */
	public static final ActionHeader CHANGE_PROPERTIES = new ActionHeader("CHANGE PROPERTIES");
	/**
	 * Each line in the source file is deleted from the target file.
	 */
	public static final ActionHeader DELETE_LINES = new ActionHeader("DELETE LINES"); 
	/**
	 * The values in the source file are assumed to be the properties of the target file. The keys of the properties in the source file are used to delete
	 * properties in the target file.
	 */
	public static final ActionHeader DELETE_PROPERTIES = new ActionHeader("DELETE PROPERTIES"); 
	
	private String name;
	
	/**
	 * Matches the trimmed, upper-cased line against toString, brackets included. "[add lines]"
	 * matches ADD_LINES, but "ADD LINES" does not. Unknown or null lines give null, which
	 * ActionFile treats as content.
	 */
	public static final ActionHeader getActionHeader(String line) {
		ActionHeader matchingHeader = null;
		if(line !=null) {
			line = line.trim().toUpperCase();
			if(line.equals(ADD_LINES.toString())) {
				matchingHeader = ADD_LINES;
			} else if(line.equals(CHANGE_PROPERTIES.toString())) {
				matchingHeader = CHANGE_PROPERTIES;
			} else if(line.equals(DELETE_LINES.toString())) {
				matchingHeader = DELETE_LINES;
			} else if(line.equals(DELETE_PROPERTIES.toString())) {
				matchingHeader = DELETE_PROPERTIES;
			}
		}
		return matchingHeader;
	}
	
	/**
	 * Headers compare by identity because equals is not overridden. A new ActionHeader("ADD
	 * LINES") never equals ADD_LINES.
	 */
	public ActionHeader(String name) {
		this.name = name;
	}
	
	@Override
	public String toString() {
		StringBuffer value = new StringBuffer();
		value.append("[");
		value.append(name);
		value.append("]");
		return value.toString();
	}
}
