package com.mt.genx.util.file;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * File Utilities.
 */
public class FileUtils {
    /**
     * Returns true if the String represents an actual file or a URL that bounces back to a file.
     */
    public static boolean fileOrURLExists(String inQuestion) {
        boolean isValid = false;
        if (inQuestion != null) {
            // The prefix check is case-sensitive, so "FILE:" is treated as a plain path. The URL
            // path is not decoded, so %20 stays as is. A malformed URL gives false.
            if (inQuestion.startsWith("file:")) {
                try {
                    URL url = new URL(inQuestion);
                    File f = new File(url.getFile());
                    if (f.exists()) {
                        isValid = true;
                    }
                } catch (MalformedURLException e) {
                }
            } else {
                // Relative paths resolve against the working directory, and directories count as
                // existing.
                File f = new File(inQuestion);
                if (f.exists()) {
                    isValid = true;
                }
            }
        }
        return isValid;
    }
}
