/*
 * Each test writes locale.properties, in which "Locale.<tag>" keys give a label to a locale and
 * the primary and alternate keys pick locales by label. It then builds a CurrentLocale and checks
 * which locales it chose, how toggleLanguage moves between them, and what setLocaleKeys writes
 * back. The first test uses getInstance; the others call new CurrentLocale() so that they reread
 * their own file.
 */
package com.mt.genx.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Locale;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * CurrentLocale reads locale.properties from the working directory, fixed when the class loads.
 */
public class CurrentLocaleTest
{
  @ClassRule
  public static TemporaryFolder tmp = new TemporaryFolder();

  /**
   * The copy is taken when the class loads, before user.dir changes, because user.dir and the
   * Language and country properties set by CurrentLocale are shared by the whole process.
   */
  private static Properties saved = (Properties) System.getProperties().clone();

  private static File file;

  @BeforeClass
  public static void workInTemporaryFolder()
  {
    // This runs in BeforeClass so that it comes before any test first touches CurrentLocale.
    System.setProperty("user.dir", tmp.getRoot().getPath());
    file = new File(tmp.getRoot(), "locale.properties");
  }

  @AfterClass
  public static void restore()
  {
    System.setProperties(saved);
  }

  @Test
  public void localesFromLabelsToggleAndSave() throws Exception
  {
    // The tag fr_CA makes Locale.CANADA_FRENCH, and de makes Locale.GERMAN. Locale.primary names
    // its locale by label, not by tag.
    Files.write(file.toPath(), Arrays.asList("Locale.fr_CA=French (Canada)", "Locale.de=German",
        "Locale.primary=French (Canada)", "Locale.alternate=German"));
    CurrentLocale locale = CurrentLocale.getInstance();
    assertEquals(Locale.CANADA_FRENCH, locale.getPrimaryLocale());
    assertEquals(Locale.GERMAN, locale.getAlternateLocale());
    // Creating the instance also sets the system properties Language and country from the primary
    // locale.
    assertEquals("fr", System.getProperty("Language"));
    assertEquals("CA", System.getProperty("country"));

    assertTrue(locale.usingPrimaryLocale());
    locale.toggleLanguage();
    assertEquals(Locale.GERMAN, locale.getLocale());
    locale.toggleLanguage();
    assertEquals(Locale.CANADA_FRENCH, locale.getLocale());
    // The third toggle switches back to the alternate, and usePrimaryLanguage must return to the
    // primary from there.
    locale.toggleLanguage();
    locale.usePrimaryLanguage();
    assertEquals(Locale.CANADA_FRENCH, locale.getLocale());

    // Both arguments are labels. They are written to the primary and alternate keys, and the
    // existing Locale.de entry stays in the file.
    locale.setLocaleKeys("German", "French (Canada)");
    Properties stored = new Properties();
    try (FileInputStream in = new FileInputStream(file))
    {
      stored.load(in);
    }
    assertEquals("German", stored.getProperty(CurrentLocale.PRIMARY_LOCALE));
    assertEquals("French (Canada)", stored.getProperty(CurrentLocale.ALTERNATE_LOCALE));
    assertEquals("German", stored.getProperty("Locale.de"));
    // The running instance keeps its locales; a new one reads the saved keys.
    assertEquals(Locale.CANADA_FRENCH, locale.getLocale());
    assertEquals(Locale.GERMAN, new CurrentLocale().getPrimaryLocale());
  }

  @Test
  public void unknownLabelsFallBackToEnglishAndSpanish() throws Exception
  {
    // "fr.CA" uses a dot, which is not read as a tag, so the map stays empty. The locales then
    // fall back to en_US and Spanish.
    Files.write(file.toPath(), Arrays.asList("Locale.fr.CA=French", "Locale.primary=French"));
    CurrentLocale locale = new CurrentLocale();
    assertEquals(Locale.US, locale.getPrimaryLocale());
    assertEquals(new Locale("es"), locale.getAlternateLocale());
    assertTrue(locale.getLocaleMap().isEmpty());
    locale.toggleLanguage();
    assertFalse(locale.usingPrimaryLocale());
  }

  @Test
  public void twoRegionsOfOneLanguageToggleBack() throws Exception
  {
    // Both locales share the language en, so the toggle has to tell them apart by country.
    Files.write(file.toPath(), Arrays.asList("Locale.en_US=US", "Locale.en_GB=UK",
        "Locale.primary=US", "Locale.alternate=UK"));
    CurrentLocale locale = new CurrentLocale();
    locale.toggleLanguage();
    assertEquals(Locale.UK, locale.getLocale());
    assertFalse(locale.usingPrimaryLocale());
    locale.toggleLanguage();
    assertEquals(Locale.US, locale.getLocale());
  }
}
