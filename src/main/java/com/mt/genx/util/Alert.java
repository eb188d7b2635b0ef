package com.mt.genx.util;

import java.io.Serializable;
import java.util.Date;

/**
* Maintain information about alert status
* for a particular department.
*/

public class Alert
	implements Serializable
{
	/**
	 * Milliseconds per minute, used to turn the duration in minutes into a Date offset; for
	 * example, 5 minutes gives 300000 ms.
	 */
	public static final long MINUTES = 60 * 1000;

    private Integer duration;	// minutes
    private Integer department;
    private Date    startTime;
    private Date	endTime;
    private Boolean indicator;
    private String 	text;

    public Alert() {
	}

	/**
	 * duration must not be null, because it sets the end time; 10 minutes from a start time t
	 * gives t + 600000 ms.
	 */
	public Alert(Integer department, boolean status, Integer duration, String text) {
		this.department = department;
		this.indicator = new Boolean(status);
		this.duration = duration;
		this.text = text;

		// Set start time to approx when alert is set
		this.startTime = new Date();

		// Set end time based on duration
		this.endTime = new Date( startTime.getTime() + duration.longValue() * MINUTES );
	}

    public java.util.Date getStartTime() { return this.startTime; }
    public java.util.Date getEndTime() { return this.endTime; }
    public boolean getIndicator() { return this.indicator; }
    public Integer getDuration() { return this.duration; }
    public Integer getDepartment() { return this.department; }
    public String getText() { return this.text; }

    /**
     * A cleared alert is never active. A set alert is active only until its end time, so a zero
     * duration is inactive at once.
     */
    public boolean isActive() {
		// If alert status is false, then alert is cleared
		if( indicator.equals(Boolean.FALSE) ) {
			return false;
		}

		// Otherwise check date - if end time is in future,
		// alert is still active
		Date now = new Date();
		if (now.compareTo(endTime) < 0) {
			return true;
		} else {
			return false;
		}
	}

    public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append(
			"department[" + ( department.equals(AlertStatus.ALL) ? "ALL" : department.toString() ) + "]" + "\t"
			+ " text[" + text + "]"
			+ "\t" + "indicator[" + indicator + "]"
            + "\n\t" + " start time[" + startTime + "]"
            + "\t" + " end time[" + endTime + "]"
            + "\t" + " duration[" + duration + "]");
		return buf.toString();
	} // end of toString method
}
