package com.mt.genx.util.file;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DirectoryTool {
	/**
	 * Deletes depth first, children before their directory, since File.delete does not remove a
	 * non-empty directory. A null or missing path does nothing; a path that cannot be deleted
	 * throws IOException.
	 */
	public static void deleteDirectory(File srcPath) throws IOException {
		// Only delete the path if it exists
		if (srcPath != null && srcPath.exists()) {
			// Delete each file in the source path.
			if (srcPath.isDirectory()) {
				// Get all the source files.
				String[] files = srcPath.list();
				// Recursively delete all the sub files.
				for (int i = 0; i < files.length; i++) {
					deleteDirectory(new File(srcPath, files[i]));
				}
			}
			// Delete the source path itself
			if (!srcPath.delete()) {
				throw new IOException("Cannot delete " + srcPath);
			}
		}
	}

	/**
	 * Copies an entire directory.
	 * 
	 * @param srcPath
	 *            The file for the location of the "src path"
	 * @param dstPath
	 *            The file for the location of the "destination path"
	 * @exception IOException
	 *                If a critical error occurs.
	 */
	public static void copyDirectory(File srcPath, File dstPath)
			throws IOException {
		if (srcPath == null || !srcPath.exists()) {
			throw new IOException("File or directory " + srcPath
					+ " does not exist.");
		}
		// If the "src path" is a directory,
		if (srcPath.isDirectory()) {
			// If the destination path does not exist, create it
			if (!dstPath.exists()) {
				// mkdir creates only the last level, so the parent of dstPath must already exist.
				// An existing directory is merged into.
				dstPath.mkdir();
			}

			// Get all the source files.
			String[] files = srcPath.list();

			// Recursively copy all the sub files.
			for (int i = 0; i < files.length; i++) {
				copyDirectory(new File(srcPath, files[i]), new File(dstPath,
						files[i]));
			} // end for (int i = 0; i < files.length; i++)
		} // end if (srcPath.isDirectory())
		else {
			// Copy a single file.
			try (InputStream in = new BufferedInputStream(new FileInputStream(
					srcPath));
				// An existing destination file is overwritten. Bytes are copied one at a time
				// through the buffers.
				OutputStream out = new BufferedOutputStream(new FileOutputStream(
					dstPath))) {

				int buf;

				while ((buf = in.read()) != -1) {
					out.write(buf);
				} // end while ((buf = in.read()) != -1)
			}
		} // end else
	}

	public static void main(String[] args) throws IOException {
		// Expects source then destination; fewer arguments throw ArrayIndexOutOfBoundsException.
		File src = new File(args[0]);
		File dst = new File(args[1]);

		copyDirectory(src, dst);
	}
}
