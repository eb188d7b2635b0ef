package com.mt.genx.util;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import org.log4j.Layout;
import org.log4j.LoggingEvent;

/**
 * Renders each event as one entry element, then LINE_SEP. The date uses short date and long time
 * in the default locale. The message and stack trace are escaped as XML text.
 */
public class XMLLayout extends Layout {
    
    StringBuffer sbuf = new StringBuffer(128);
    DateFormat format =
        DateFormat.getDateTimeInstance(DateFormat.SHORT,
                        DateFormat.LONG,
                        Locale.getDefault());

    Date date = new Date();

    public void activateOptions() {}

    public String format(LoggingEvent event) {
        // sbuf and date are reused by every call, so one instance must not format concurrently.
        // Clearing here drops the previous result.
        sbuf.setLength(0);
        sbuf.append("<entry category=\"" + event.categoryName);
        sbuf.append("\" priority=\"" + event.priority.toString());
        date.setTime(event.timeStamp);
        sbuf.append("\" datetime=\"" + format.format(date) + "\">");
        sbuf.append(escape(String.valueOf(event.message)));
        
        if(event.throwable != null) {
            StringWriter w = new StringWriter();
            event.throwable.printStackTrace(new PrintWriter(w));
            sbuf.append(LINE_SEP);
            sbuf.append(escape(w.toString()));
        }
        
        sbuf.append("</entry>");
        sbuf.append(LINE_SEP);
        return sbuf.toString();
    }
    
    /**
     * Replaces the characters that would break the entry's text: {@code &}, {@code <} and {@code >}.
     */
    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    public String[] getOptionStrings() {
        return new String[0];
    }

    /**
     * False because format appends the stack trace itself, on a new line after the message.
     */
    public boolean ignoresThrowable() {
        return false;
    }

    public void setOption(String option, String value) {}
}
