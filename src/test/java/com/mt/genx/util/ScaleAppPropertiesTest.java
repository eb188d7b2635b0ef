/*
 * ScaleAppProperties.initialize reads developer.properties from the folder in user.dir.
 * setProperty changes a value in memory, and save writes the values back to that same file. The
 * test checks that the old key survives, that the new key is added and that a null value leaves no
 * key behind.
 */
package com.mt.genx.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ScaleAppPropertiesTest
{
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void initializeSetAndSave() throws Exception
  {
    File file = new File(tmp.getRoot(), "developer.properties");
    Files.write(file.toPath(), Arrays.asList("# kept values", "scale.model=8442"));
    String userDir = System.getProperty("user.dir");
    // user.dir points at the temporary folder for both initialize and save, and is restored
    // afterwards because it is shared by the whole process.
    System.setProperty("user.dir", tmp.getRoot().getPath());
    try
    {
      ScaleAppProperties.initialize();
      ScaleAppProperties.setProperty("scale.port", "COM2");
      ScaleAppProperties.setProperty("scale.null", null);
      ScaleAppProperties.save();
    }
    finally
    {
      System.setProperty("user.dir", userDir);
    }

    Properties stored = new Properties();
    try (FileInputStream in = new FileInputStream(file))
    {
      stored.load(in);
    }
    assertEquals("8442", stored.getProperty("scale.model"));
    assertEquals("COM2", stored.getProperty("scale.port"));
    assertFalse(stored.containsKey("scale.null"));
    // The comment line is not a property, so only the two keys count.
    assertEquals(2, stored.size());
  }
}
