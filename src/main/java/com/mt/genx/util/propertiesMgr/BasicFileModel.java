/*
 * Holds a text file's lines in memory for actions to edit; they are read from the given path at
 * construction, and save writes them back over that same path. Edit methods synchronize on the
 * model, but lineIterator and readFrom do not, and the iterator walks the current live list.
 */
package com.mt.genx.util.propertiesMgr;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.text.NumberFormat;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

public class BasicFileModel implements FileModel {
	private int backupCount = 0;
	private Collection<String> data;
	private String propertyFilePath;
	public BasicFileModel(String propertyFilePath) throws IOException {
		this.propertyFilePath = propertyFilePath;
		try (InputStream in = new FileInputStream(propertyFilePath)) {
			readFrom(in);
		}
	}

	public synchronized boolean addLine(String line) {
		return data.add(line);
	}
	
	public synchronized boolean applyAction(Action action) {
		return action.apply(this);
	}
	
	public Iterator<String> lineIterator() {
		return data.iterator();
	}


	public String makeBackup() throws IOException {
		backupCount++;
		StringBuffer fileName = new StringBuffer();
		fileName.append(propertyFilePath);
		fileName.append(".bak");
		NumberFormat nf = NumberFormat.getIntegerInstance();
		nf.setMinimumIntegerDigits(3);
		nf.setMaximumIntegerDigits(3);
		// Three-digit counter per instance, starting at 001, so the first backup is named
		// path.bak001. Past 999 only the low three digits remain, so the thousandth backup is
		// named path.bak000.
		fileName.append(nf.format(backupCount));
		String fileNameString = fileName.toString();
		writeToFile(fileNameString);
		return fileNameString;
	}

	public void readFrom(InputStream inStream) throws IOException {
		BufferedReader in = new BufferedReader(new InputStreamReader(inStream));
		Collection<String> lines = new LinkedList<String>(); 
		String line = in.readLine();
		while(line != null) {
			lines.add(line);
			line = in.readLine();
		}
		data = lines;
	}

	public synchronized boolean removeLine(String line) {
		// Removes only the first equal line.
		return data.remove(line);
	}

	public synchronized boolean replaceLine(String oldLine, String newLine) {
		// Every equal line is replaced, not just the first: [a, b, a] with a replaced by c gives
		// [c, b, c] and true. The list is swapped for a new one, so earlier iterators still see
		// the old lines.
		Collection<String> newData = new LinkedList<String>();
		boolean matchFound = false;
		Iterator<String> i = data.iterator();
		while(i.hasNext()) {
			String currentLine = i.next();
			if(currentLine.equals(oldLine)) {
				newData.add(newLine);
				matchFound = true;
			} else {
				newData.add(currentLine);
			}
		}
		data = newData;
		return matchFound;
	}

	public synchronized void save() throws IOException {
		writeToFile(this.propertyFilePath);
	}

	public void writeTo(OutputStream outStream) throws IOException {
		PrintWriter out = new PrintWriter(outStream);
		Iterator<String> i = data.iterator();
		while(i.hasNext()) {
			out.write(i.next());
			// Lines end in \n on every platform, and the stream is closed below, so callers must
			// not reuse it.
			out.write("\n");
		}
		out.flush();
		out.close();
		// PrintWriter keeps write errors to itself; report them, or a failed save looks done.
		if (out.checkError()) {
			throw new IOException("Write failed");
		}
	}

	public synchronized void writeToFile(String path) throws IOException {
		writeTo(new FileOutputStream(path));
	}
}
