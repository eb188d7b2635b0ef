/*
 * HtmlByPluViewer.main takes a properties file and a log path, then shows the defaultURL page.
 * Entering a path in txIn loads that file. Refresh reloads the default page and then the typed
 * one, and a missing file shows text that starts with "Error:". The test drives the viewer's
 * static txIn, htmlText and refreshBtn only through invokeAndWait, so each step finishes on the
 * event thread before the next check. The log file is checked last for entries from every step.
 */
package com.mt.genx.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.swing.SwingUtilities;
import javax.swing.text.Document;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Needs a display: the README's test command runs it under xvfb-run.
 */
public class HtmlByPluViewerTest
{
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  /**
   * System properties are copied and restored because main puts the file's properties there.
   * Clearing defaultURL later is what changes the Refresh behaviour.
   */
  private Properties saved = (Properties) System.getProperties().clone();

  @After
  public void restore()
  {
    // Each test's windows are disposed so that none is left for the next test.
    for (Frame frame : Frame.getFrames())
    {
      frame.dispose();
    }
    System.setProperties(saved);
  }

  @Test
  public void showsDefaultTypedAndMissingPages() throws Exception
  {
    File home = page("home.html", "Default page");
    File plu = page("plu.html", "PLU 4081");
    File log = new File(tmp.getRoot(), "viewer.log");
    File props = tmp.newFile("viewer.properties");
    // The properties file also sets Logger.fileName, but the entries checked at the end are read
    // from the file given as main's second argument.
    Files.write(props.toPath(), ("defaultURL=" + home.toURI() + "\nLogger.fileName="
        + new File(tmp.getRoot(), "unused.log") + "\n").getBytes());

    HtmlByPluViewer.main(new String[] {props.getPath(), log.getPath()});
    assertTrue(shownText().contains("Default page"));

    final List<Object> pages = new ArrayList<Object>();
    SwingUtilities.invokeAndWait(() -> {
      HtmlByPluViewer.txIn.setText(plu.getPath());
      HtmlByPluViewer.txIn.postActionEvent();
    });
    assertTrue(shownText().contains("PLU 4081"));

    SwingUtilities.invokeAndWait(() -> {
      // The listener is added just before Refresh, so it records only the pages Refresh loads:
      // home.html first, then plu.html.
      HtmlByPluViewer.htmlText.addPropertyChangeListener("page", e -> pages.add(e.getNewValue()));
      HtmlByPluViewer.refreshBtn.doClick();
    });
    assertEquals(2, pages.size());
    assertTrue(pages.get(0).toString().endsWith("/home.html"));
    assertTrue(pages.get(1).toString().endsWith("/plu.html"));
    assertTrue(shownText().contains("PLU 4081"));

    SwingUtilities.invokeAndWait(() -> {
      HtmlByPluViewer.txIn.setText(new File(tmp.getRoot(), "missing.html").getPath());
      HtmlByPluViewer.txIn.postActionEvent();
    });
    assertTrue(shownText().trim().startsWith("Error:"));
    assertTrue(shownText().contains("missing.html"));

    // With no default page, Refresh still shows the typed one, here the page shown before the error.
    System.clearProperty("defaultURL");
    SwingUtilities.invokeAndWait(() -> {
      HtmlByPluViewer.txIn.setText(plu.getPath());
      HtmlByPluViewer.refreshBtn.doClick();
    });
    assertTrue(shownText().contains("PLU 4081"));

    // The log must hold a version entry, a loading and a refresh entry, and the
    // FileNotFoundException from the missing page.
    String entries = new String(Files.readAllBytes(log.toPath()));
    assertTrue(entries.contains(">HtmlByPluViewer:1.0.0</entry>"));
    assertTrue(entries.contains("Document Loading"));
    assertTrue(entries.contains("Refresh Document"));
    assertTrue(entries.contains("IOException: java.io.FileNotFoundException"));
  }

  private File page(String name, String heading) throws Exception
  {
    File file = tmp.newFile(name);
    Files.write(file.toPath(), ("<html><body><h1>" + heading + "</h1></body></html>").getBytes());
    return file;
  }

  private String shownText() throws Exception
  {
    final String[] text = new String[1];
    // The text is read on the event thread; the one-element array carries it out of the lambda,
    // and the checked exception from getText is wrapped.
    SwingUtilities.invokeAndWait(() -> {
      try
      {
        Document doc = HtmlByPluViewer.htmlText.getDocument();
        text[0] = doc.getText(0, doc.getLength());
      }
      catch (Exception ex)
      {
        throw new IllegalStateException(ex);
      }
    });
    return text[0];
  }
}
