/*
 * Line-oriented view of a text file that actions edit in memory. Nothing reaches disk until save,
 * writeTo or writeToFile, and makeBackup writes a copy and returns its path.
 */
package com.mt.genx.util.propertiesMgr;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;

public interface FileModel {
    public boolean addLine(String line);

    public boolean applyAction(Action action);

    public Iterator<String> lineIterator();

    public String makeBackup() throws IOException;

    public void readFrom(InputStream inStream) throws IOException;

    public boolean removeLine(String line);

    public boolean replaceLine(String oldLine, String newLine);

    public void save() throws IOException;

    public void writeTo(OutputStream outStream) throws IOException;

    public void writeToFile(String path) throws IOException;
}
