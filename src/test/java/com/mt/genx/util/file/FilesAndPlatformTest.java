/*
 * fileOrURLExists accepts a plain path or a file URI and is true for folders as well as files. It
 * is false for a missing path, an uppercase "FILE:" prefix or null. FileNameFormatter puts double
 * quotes around a name with spaces, and a real shell run confirms that the quoted name works. The
 * Platform checks expect a Linux host and fixed paths.
 */
package com.mt.genx.util.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.mt.genx.util.Platform;

public class FilesAndPlatformTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void fileOrURLExists() throws Exception {
		File file = tmp.newFile("plu.html");
		assertTrue(FileUtils.fileOrURLExists(file.getPath()));
		assertTrue(FileUtils.fileOrURLExists(file.toURI().toString()));
		assertTrue(FileUtils.fileOrURLExists(tmp.getRoot().getPath()));
		assertFalse(FileUtils.fileOrURLExists(new File(tmp.getRoot(), "none").getPath()));
		// The uppercase prefix is read neither as a URL nor as an existing path.
		assertFalse(FileUtils.fileOrURLExists("FILE:" + file.getPath()));
		assertFalse(FileUtils.fileOrURLExists(null));
	}

	@Test
	public void namesForAShell() throws Exception {
		FileNameFormatter formatter = FileNameFormatter.defaultInstance();
		File file = tmp.newFile("my price list.txt");
		String name = formatter.formatForLinux(file.getPath());
		assertEquals("\"" + file.getPath() + "\"", name);
		// sh runs test -f on the quoted name, which succeeds only if the shell takes it as one
		// argument that names the file.
		assertEquals(0, new ProcessBuilder("sh", "-c", "test -f " + name).start().waitFor());
		assertEquals("'a b'", formatter.wrapWithSingleQuotes("a b"));
	}

	@Test
	public void platformPaths() {
		assertTrue(Platform.isLinux());
		assertFalse(Platform.isWindows());
		assertEquals("/home/acmescales/service/tools", Platform.TOOLS_PATH);
		assertEquals("/home/acmescales/autoconfig", Platform.AUTO_CONFIG_PATH);
		assertEquals(new File("/home/acmescales/service/integration"), Platform.INTEGRATION_DIR);
	}
}
