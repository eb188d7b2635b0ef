package com.mt.genx.util.propertiesMgr;

import java.util.Iterator;

public class ChangePropertyAction implements Action {
	private Property newProperty;
	public ChangePropertyAction(String line) {
		newProperty = new Property(line);
	}
	/**
	 * Only the first line with the same lower-cased key changes. It keeps its own key, as written,
	 * and takes the action's value, with the comment stripped. Non-property lines are skipped.
	 */
	public boolean apply(FileModel fileModel) {
		Iterator<String> i = fileModel.lineIterator();
		Property prop;
		while(i.hasNext()) {
			try {
				String line = i.next();
				prop = new Property(line);
				if(newProperty.getKey().equals(prop.getKey())) {
					fileModel.replaceLine(line,line.substring(0, line.indexOf('=') + 1) + newProperty.getValue());
					return true;
				}
			}catch(IllegalArgumentException iae) {
				
			}
		}
		return false;
	}
}
