/*
 * Action that passes its stored line to the model's addLine and returns that result.
 */
package com.mt.genx.util.propertiesMgr;

public class AddLineAction implements Action {
	private String line;
	public AddLineAction (String line) {
		this.line = line;
	}
	
	public boolean apply(FileModel fileModel) {
		return fileModel.addLine(this.line);
	}

}
