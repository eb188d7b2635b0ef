/*
 * Parses an action file into an ordered list of actions. Each trimmed line is either a header,
 * which sets the type for the lines after it, or a body line that becomes one action of the
 * current type. Actions keep file order.
 */
package com.mt.genx.util.propertiesMgr;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;

public class ActionFile {
	private String actionFilePath;
	private Collection<Action> actions;
	private ActionHeader currentActionHeader = null;
	
	public ActionFile(String actionFilePath) throws IOException {
		this.actionFilePath = actionFilePath;
		try (BufferedReader in = new BufferedReader(new FileReader(this.actionFilePath))) {
			actions = new LinkedList<Action>();
			for (String line = in.readLine(); line != null; line = in.readLine()) {
				line = line.trim();
				ActionHeader newActionHeader = ActionHeader.getActionHeader(line);
				// Headers match without regard to case against the bracketed names, so a line
				// reading [add lines] switches to ADD_LINES.
				if(newActionHeader != null) {
					currentActionHeader = newActionHeader;
				} else {
					// Blank lines are skipped first, so one before the first header is allowed.
					if(line.trim().length() < 1) continue;
					// A non-blank line before any header aborts the whole parse.
					if(currentActionHeader == null) throw new IllegalStateException("No Action Type defined!");
					if(currentActionHeader.equals(ActionHeader.ADD_LINES)) {
						actions.add(new AddLineAction(line));
					} else if(currentActionHeader.equals(ActionHeader.DELETE_LINES)) {
						actions.add(new DeleteLineAction(line));
					} else if(currentActionHeader.equals(ActionHeader.CHANGE_PROPERTIES)) {
						// Property-based actions parse their line here, so a line without a valid
						// key=value throws IllegalArgumentException out of this constructor.
						actions.add(new ChangePropertyAction(line));
					} else if(currentActionHeader.equals(ActionHeader.DELETE_PROPERTIES)) {
						actions.add(new DeletePropertyAction(line));
					}
				}
			}
		}
	}
	
	public Collection<Action> getActions() {
		return Collections.unmodifiableCollection(actions);
	}
}
