package com.mt.genx.util;

/**
 * Loops forever. While gcStopped is false it alternates System.gc() with one-second sleeps. While
 * it is true it idles in one-second steps, counting them.
 */
public class GarbageCollectionThread extends Thread 
{
	public volatile boolean gcStopped = true;
	public volatile boolean gcInProgress = false;
	/**
	 * Shared by all instances and used only to read FieldTrace's static flags.
	 */
	private static FieldTrace fieldTrace = null; 
	volatile int noPkgCounter = 0;
	
	public GarbageCollectionThread(String name)
	{
		super(name);
		
		if (fieldTrace == null )
			fieldTrace = new FieldTrace();
	}
	
	public void startGCThread()
	{
		// The thread starts paused, so the first collection comes about five seconds after start,
		// later if stopRepeatingGC is called meanwhile.
		gcStopped = true;
		start();
		if (fieldTrace.GC)
			System.out.println("startGCThread: Start GC From Thread = " + (Thread.currentThread()).getName() );
	}
	
	public synchronized void stopRepeatingGC(String whoInvoked)
	{
		//Call if you do not want to initiate another garbage
		//collection cycle when current one completes.  GC
		//may continue to run, but a new cycle will not be
		//started.  Repeating GC resumes on its own after five
		//seconds without another call.
		noPkgCounter = 0;
		if (gcStopped)
		{
			if (fieldTrace.GC)
				System.out.println(whoInvoked + ": GC already stopped.");
			return;
		}
		if (fieldTrace.GC)
			System.out.println(whoInvoked + ": stop GC.");
		gcStopped = true;
	}

	public void oneTimeGC(String whoInvoked)
	{
	//Runs one blocking garbage collection; skipped if one is already in progress.
		if (gcInProgress)
		{	
			System.out.println("ERROR: oneTimeGC called when GC already running.");
			return;
		}

		if (fieldTrace.GC)
			System.out.println("Begin GC (by "+whoInvoked+")");
		gcInProgress = true;
		System.gc();
		gcInProgress = false;
		if (fieldTrace.GC)
			System.out.println("End GC");
	}

	public void run()
	{	
		if (fieldTrace.GC)	
			System.out.println("GarbageCollectionThread: Starting thread: "+(Thread.currentThread()).getName());
		for ( ; ; )
		{
			if (gcStopped == true)
			{
				try
				{
					if (fieldTrace.GC)
						System.out.println("GC: Sleep for 1 second, last package was "+noPkgCounter+ " seconds ago");
					Thread.currentThread().sleep(1000);
				}catch(Exception e){}
				
				// Only stopRepeatingGC resets this count, holding the same lock, so neither its reset
				// nor its stop is lost. Reaching 5 switches the loop back to collecting.
				synchronized (this)
				{
					noPkgCounter++;
					if (noPkgCounter >= 5)	
					{
						gcStopped = false;
						if (fieldTrace.GC)
							System.out.println("run(): Resume GC, "+noPkgCounter+" seconds since last package entered system");
					}
				}
				continue;
			}
			oneTimeGC("run()");
			try
			{
				if (fieldTrace.GC)
					System.out.println("GC: Sleep for 1 second between garbage collections");
				Thread.currentThread().sleep(1000);
			}catch(Exception e){}
		}					
	}
}
