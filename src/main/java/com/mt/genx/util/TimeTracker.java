package com.mt.genx.util;

/**
 * An Object that stores the time at which an operation occurs so that multiple operations can be tracked at once
 */
public class TimeTracker {

	private static TimeTracker instance = null;
	/**
	 * Holds at most 256 entries between resets; one more add throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private long[] times = new long[256];
	private String[] descs = new String[256];
	private int num;
	private long lastTime; 
	private long thisTime;
	
	private TimeTracker(){
		
	}
	
	public static TimeTracker getInstance() {
		if(instance == null) {
			instance = new TimeTracker();
		}
		return instance;
	}
	
	public void reset() {
		num = 0;
	}
	
	public void add(String desc) {
		thisTime = System.currentTimeMillis();
		// The first entry keeps absolute clock millis; later ones keep the gap since the previous
		// add.
		if(num > 0) {
			times[num] = thisTime - lastTime;
		} else {
			times[num] = thisTime;
		}
		lastTime = thisTime;
		descs[num] = desc;
		num++;
	}
	
	public void add(){
		// Labels the entry with its index, e.g. "0".
		add(""+num);
	}
	
	public void print() {
		System.out.print("TimeTracker:");
		for(int i = 0; i < num; i++) {
			System.out.print(descs[i]+":"+times[i] + ",");
		}
		System.out.println();
	}
	
}
