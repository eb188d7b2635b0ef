/*
 * FieldTrace keeps its flags in static fields, so Initialize on any instance changes state shared
 * by the whole class. Each "FieldTrace*" property is parsed as an integer. GarbageCollectionThread
 * starts paused. It resumes once noPkgCounter shows at least five idle seconds, stopRepeatingGC
 * pauses it again and clears the counter, and after oneTimeGC returns gcInProgress is false.
 */
package com.mt.genx.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Properties;

import org.junit.Test;

public class FieldTraceTest
{
  @Test
  public void flagsFromProperties()
  {
    FieldTrace trace = new FieldTrace();
    // IO is set before Initialize to show that a flag with no property keeps its value.
    FieldTrace.IO = true;
    Properties props = new Properties();
    props.setProperty("FieldTraceGC", "1");
    props.setProperty("FieldTracePkg", "1");
    // Metrics is given 2 to show that only 1 turns a flag on.
    props.setProperty("FieldTraceMetrics", "2");
    trace.Initialize(props);

    PrintStream out = System.out;
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    // printTraces writes to System.out, so the output is captured here and the stream is restored
    // in finally.
    System.setOut(new PrintStream(buffer, true));
    try
    {
      trace.printTraces();
    }
    finally
    {
      System.setOut(out);
    }
    // A missing property leaves its flag as it was; any number but 1 turns it off.
    assertEquals("Field Trace flags: Init = false, IO = true, GC = true, Metrics = false, Pkg = true,"
        + " Loadcell = false, Detailed Loadcell = false", buffer.toString().trim());

    // A value that is not a number throws NumberFormatException, and IO keeps its earlier value.
    props.setProperty("FieldTraceIO", "yes");
    try
    {
      trace.Initialize(props);
      fail("not a number");
    }
    catch (NumberFormatException ex)
    {
      assertTrue(FieldTrace.IO);
    }
  }

  @Test
  public void garbageCollectionPausesAndResumes() throws Exception
  {
    GarbageCollectionThread gc = new GarbageCollectionThread("gc");
    // The thread is a daemon so that its loop does not keep the test JVM running.
    gc.setDaemon(true);
    gc.startGCThread();
    assertTrue(gc.gcStopped);

    // The loop polls for up to ten seconds for the five-second resume.
    long deadline = System.currentTimeMillis() + 10000;
    while (gc.gcStopped && System.currentTimeMillis() < deadline)
    {
      Thread.sleep(100);
    }
    assertFalse("resumed after five idle seconds", gc.gcStopped);
    assertTrue(gc.noPkgCounter >= 5);

    gc.stopRepeatingGC("test");
    assertTrue(gc.gcStopped);
    assertEquals(0, gc.noPkgCounter);
    // After the counter is reset, 2.5 seconds is too short to reach five idle seconds, so the
    // thread must still be paused.
    Thread.sleep(2500);
    assertTrue(gc.gcStopped);

    gc.oneTimeGC("test");
    assertFalse(gc.gcInProgress);
  }
}
