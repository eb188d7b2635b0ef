/*
 * Action that passes its stored line to the model's removeLine and returns that result.
 */
package com.mt.genx.util.propertiesMgr;

public class DeleteLineAction implements Action {
	private String line;
	public DeleteLineAction(String line) {
		this.line = line;
	}
	public boolean apply(FileModel fileModel) {
		return fileModel.removeLine(this.line);
	}

}
