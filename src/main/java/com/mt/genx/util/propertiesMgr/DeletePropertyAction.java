/*
 * Deletes the first property line whose key matches the action line's key, skipping lines that do
 * not parse as properties.
 */
package com.mt.genx.util.propertiesMgr;

import java.util.Iterator;

public class DeletePropertyAction implements Action {
	private Property newProperty;
	public DeletePropertyAction(String line) {
		newProperty = new Property(line);
	}
	public boolean apply(FileModel fileModel) {
		Iterator<String> i = fileModel.lineIterator();
		Property prop;
		while(i.hasNext()) {
			try {
				String line = i.next();
				prop = new Property(line);
				if(newProperty.getKey().equals(prop.getKey())) {
					fileModel.removeLine(line);
					// Returns at once, so the live iterator is never advanced after the removal.
					return true;
				}
			}catch(IllegalArgumentException iae) {
				
			}
		}
		return false;
	}
}
