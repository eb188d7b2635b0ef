/*
 * Command-line tool that loads the target file, parses the action file, applies each action in
 * file order to the in-memory lines, then writes them back over the target with no backup.
 */
package com.mt.genx.util.propertiesMgr;

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;

public class FileTransformer {
    public static void main(String[] args) throws IOException {
        // Any argument count other than two prints usage and leaves all files untouched.
        if (args.length != 2) {
            printUsageMessage();
            return;
        }
        FileTransformer transformer = new FileTransformer(args[0], args[1]);
        transformer.transform();
        transformer.save();
    }

    public static void printUsageMessage() {
        System.out.println("Usage: targetFile actionFile");
    }

    private ActionFile actionFile;

    private FileModel targetFile;

    public FileTransformer(String targetFile, String actionFile)
            throws IOException {
        this.targetFile = new BasicFileModel(targetFile);
        this.actionFile = new ActionFile(actionFile);
    }

    public void save() throws IOException {
        targetFile.save();
    }

    public void transform() {
        Collection<Action> actions = actionFile.getActions();
        Iterator<Action> i = actions.iterator();
        while (i.hasNext()) {
            // Each action's result is ignored, so an action that matches nothing changes nothing
            // and gives no sign of it.
            targetFile.applyAction(i.next());
        }
    }
}
