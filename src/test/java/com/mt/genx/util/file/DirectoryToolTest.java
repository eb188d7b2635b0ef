/*
 * DirectoryTool.main copies the folder named first into the folder named second. The copy keeps
 * nested and empty folders, and file bytes stay unchanged. deleteDirectory removes only the copy,
 * and copyDirectory throws IOException when the source does not exist.
 */
package com.mt.genx.util.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DirectoryToolTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void copiesANestedTreeAndDeletesIt() throws Exception {
		File src = tmp.newFolder("src");
		new File(src, "a/b").mkdirs();
		new File(src, "empty").mkdir();
		Files.write(new File(src, "top.txt").toPath(), "hello".getBytes());
		// The bytes 0, 255 and 10 would not come through unchanged if the copy went through text.
		Files.write(new File(src, "a/b/deep.bin").toPath(), new byte[] {0, (byte) 255, 10});
		File dst = new File(tmp.getRoot(), "copy");

		DirectoryTool.main(new String[] {src.getPath(), dst.getPath()});

		assertEquals("hello", new String(Files.readAllBytes(new File(dst, "top.txt").toPath())));
		byte[] deep = Files.readAllBytes(new File(dst, "a/b/deep.bin").toPath());
		assertEquals(3, deep.length);
		assertEquals((byte) 255, deep[1]);
		// An empty folder must be copied as well.
		assertTrue(new File(dst, "empty").isDirectory());

		DirectoryTool.deleteDirectory(dst);
		assertFalse(dst.exists());
		// Deleting the copy leaves the source tree in place.
		assertTrue(new File(src, "a/b/deep.bin").exists());
	}

	@Test(expected = java.io.IOException.class)
	public void missingSourceIsAnError() throws Exception {
		DirectoryTool.copyDirectory(new File(tmp.getRoot(), "none"), new File(tmp.getRoot(), "copy"));
	}
}
