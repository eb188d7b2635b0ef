/*
 * Runs the properties transformer from its command-line entry point down to the file on disk. Each
 * test writes a target file and an action file into a temporary folder, runs the transformer, and
 * compares either the resulting lines or the exception thrown. The action file is split into
 * bracketed sections, and the lowercase "[delete lines]" header shows that headers match
 * regardless of case.
 */
package com.mt.genx.util.propertiesMgr;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileTransformerTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void appliesAllFourSectionsInPlace() throws Exception {
		File target = write("app.properties", "# scale", "Port=8080 # http", "timeout=30",
				"debug=true", "old.line", "old.line");
		// Traced: "Port=8080 # http" becomes "Port=9090", so the key keeps its case and the
		// trailing comment is dropped. "debug=true" goes, since "DEBUG=ignored" needs only the
		// key. One of the two "old.line" entries stays. "language=en" is appended at the end, and
		// the blank line after it is not.
		File actions = write("actions.txt", "[ADD LINES]", "language=en", "",
				"[delete lines]", "old.line", "[CHANGE PROPERTIES]", "port=9090",
				"[DELETE PROPERTIES]", "DEBUG=ignored");

		FileTransformer.main(new String[] {target.getPath(), actions.getPath()});

		// Keys match ignoring case, and a changed line keeps its own key; only the first equal line
		// is deleted.
		assertEquals(Arrays.asList("# scale", "Port=9090", "timeout=30", "old.line", "language=en"),
				Files.readAllLines(target.toPath()));
	}

	@Test
	public void wrongArgumentCountPrintsUsage() throws Exception {
		// Keep the real stream so the finally block can put it back; otherwise later tests would
		// print into this buffer.
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		try {
			FileTransformer.main(new String[] {"only-one"});
		} finally {
			System.setOut(out);
		}
		assertEquals("Usage: targetFile actionFile", buffer.toString().trim());
	}

	@Test
	public void badActionFilesAreRefused() throws Exception {
		File target = write("app.properties", "port=8080");
		// A line before any section header is expected to raise IllegalStateException. A change
		// entry without "=" is expected to raise IllegalArgumentException.
		String[][] bad = {{"port=9090"}, {"[CHANGE PROPERTIES]", "no separator"}};
		Class<?>[] errors = {IllegalStateException.class, IllegalArgumentException.class};
		for (int i = 0; i < bad.length; i++) {
			File actions = write("bad" + i + ".txt", bad[i]);
			try {
				new FileTransformer(target.getPath(), actions.getPath());
				throw new AssertionError("accepted " + Arrays.toString(bad[i]));
			} catch (RuntimeException ex) {
				assertEquals(errors[i], ex.getClass());
			}
		}
		// Both refusals leave the target holding its single original line.
		assertEquals(Arrays.asList("port=8080"), Files.readAllLines(target.toPath()));
		try {
			// Writes to /dev/full fail for lack of space, so writeToFile must throw an IOException
			// saying "Write failed" rather than return normally.
			new BasicFileModel(target.getPath()).writeToFile("/dev/full");
			throw new AssertionError("a failed write was reported as done");
		} catch (IOException ex) {
			assertEquals("Write failed", ex.getMessage());
		}
	}

	private File write(String name, String... lines) throws Exception {
		File file = new File(tmp.getRoot(), name);
		// Files.write ends every line, the last one included, with a line separator.
		Files.write(file.toPath(), Arrays.asList(lines));
		return file;
	}
}
