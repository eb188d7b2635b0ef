package com.mt.genx.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
	Holds the Map of departments (Integer keys) to Alert objects.
	This class handles updating the alerts from a command message.
	The map is serialized to a file, so the current alert status
	is saved between runs, and it can generate a string
	containing all alerts.

 */


public class AlertStatus {
    public static final String ALERT_MESSAGE = "AX";
    public static final int departmentCount = 12; // 12 departments
    /**
     * A department list of 12 fields of 4 characters must be exactly 48 characters long unless it
     * starts with ALL.
     */
    public static final int departmentStringLength = 4; // each department in command is exactly 4 bytes

    public static final String defaultFileName = Platform.isWindows() ? "C:\\program files\\mettler toledo\\service\\alertstatus" : "/home/mettlertoledo/service/alertstatus";
    public static final File defaultAlertFile = new File(defaultFileName);

    public static final String NULLDEPARTMENT = "    ";
    /**
     * Integer.MAX_VALUE is used as a map key that no 4-digit department number can reach. Compare
     * it with equals, not ==.
     */
    public static final Integer ALL = new Integer(Integer.MAX_VALUE); // Represents all departments
    /**
     * Starts false and becomes true only after a successful load or parse. error() sets it back to
     * false.
     */
    private boolean status = false;  // true if STATUS_NORMAL, false otherwise.
    private String  errMessage = null;
    private Map alertMap = null;
    private File alertFile = null;
    private String fileName = null;

    /**
     * Parses the command and merges it into the default alert file. A parse or write failure leaves
     * status false and the reason in getError().
     */
    public AlertStatus(String command) {
        try {
            this.fileName = defaultFileName;
            this.alertFile = defaultAlertFile;
            this.alertMap = parseCommand(command);
            if (!updateFile(alertMap)) {
                return;
            }
        } catch (Exception e) {
            error("Alerts:Failed to parse command: " + e.toString());
            return;
        }
        
        this.status = true;
    }

    /**
     * A missing file leaves alertMap null and status true. An unreadable file is renamed by
     * getAlerts and leaves status false.
     */
    public AlertStatus(File file) {
        try {
            this.fileName = file.getAbsolutePath();
            this.alertFile = file;
            this.alertMap = getAlerts(file);
            this.status = true;
        } catch (Exception e) {
            error("AlertStatus() : " + e.toString());
        }
    }

    public AlertStatus() {
        this(defaultAlertFile);
    }

    /**
     * Merges the given alerts with those stored in the file and rewrites the file. Entries in
     * alerts win, and the passed map itself is extended. Returns false only when writing fails.
     */
    public boolean updateFile(Map alerts) {
        Map fileAlerts = null;
        Alert alert = null;
        Alert all = null;
        Integer key = null;
        File alertStatusFile = null;
        FileOutputStream fileOut = null;
        ObjectOutputStream out = null;

        try {
            // A read failure is only logged, and the merge goes on with the given alerts alone.
            fileAlerts = getAlerts(alertFile);
            // An ALL alert in the new map outranks one stored in the file.
            if( alerts.containsKey( ALL ) ) {
                all = (Alert)alerts.get(ALL);
            } else if( fileAlerts != null && fileAlerts.containsKey( ALL ) ) {
                all = (Alert)fileAlerts.get(ALL);
            }
        } catch (Exception e) {
            debug("update file exception: " + e.toString());
        }

        // Now copy any alerts from the file that are still valid,
        // if they are not already in this command.
        if (fileAlerts != null) {
            Iterator iter = fileAlerts.keySet().iterator();

            while (iter.hasNext()) {
                key = (Integer)iter.next();
                alert = (Alert)fileAlerts.get(key);

                if( alerts.containsKey( key) ) {
                    continue;
                }

                // If there is an ALL alert, the department is not ALL
                // and the ALL alert is not older than this one, discard alert
                if( all != null 
                        && !key.equals(ALL)
                        && all.getStartTime().compareTo( alert.getStartTime() ) >= 0 )
                {
                    continue;
                }

                // Now add this to the list of current or future alerts
                alerts.put(key, alert);
            }
        }
        
        this.alertMap = alerts;

        // Now replace the underlying file with the current contents of the map
        alertStatusFile = this.alertFile;

        try {
            // Rename the existing alert status file so we can save 
            if (alertStatusFile.exists()) {
                try {
                    // renameTo reports failure by returning false, so a failed rename leaves the
                    // old file, which the write below overwrites.
                    alertStatusFile.renameTo( new File(fileName +".sv") );
                } catch (Exception e) {
                    // Failures are caught when writing below.
                }
                
                // Create the new version of the file
                alertStatusFile = new File(fileName);
            }

            // Now write the map to the now new file using ObjectOutputStream
            fileOut = new FileOutputStream(alertStatusFile);
            out = new ObjectOutputStream(fileOut);
            out.writeObject(alerts);
            out.close();
            return true;
        } catch (Exception ioe) {
            try {
                // out is null when the stream could not be opened. Anything thrown while closing
                // is ignored.
                out.close();
            } catch (Exception e) {
                ;
            }

            // Delete the new file if possible, as it is corrupt
            try {
                alertStatusFile.delete();
            } catch (Exception e) {
                ;
            }

            // Return with error status
            error("Alerts.updateFile error: " + ioe.toString());
            return false;
        }
    }

    /**
     * Returns whichever of the department alert and the ALL alert started later, with a tie going
     * to the department. Whether it is still active is not checked.
     */
    public Alert getAlert(Integer department) {
        Alert alert = null;
        Alert all = null;

        if (this.alertMap == null)
            return null;

        try {
            alert = (Alert)this.alertMap.get(department);
        } catch (Exception e) {
            ;
        }

        try {
            all = (Alert)this.alertMap.get(ALL);
        } catch (Exception e) {
            ;
        }

        // See if the current department alert is still in effect
        // by getting the start time of that alert, and if it is later
        // than the start time for ALL, we will use that alert,
        // otherwise we will use the ALL alert.
        if (all == null) {
            return alert;
        } else if (alert == null) {
            return all;
        } else if (alert.getStartTime().compareTo(all.getStartTime()) >= 0) {
            return alert;
        } else {
            return all;
        }
    }
     
    /**
     * Returns null when the file does not exist. A file that cannot be read as a Map is renamed to
     * name.sv, and an exception is thrown either way.
     */
    public Map getAlerts(File alertStatusFile) throws Exception {
        Map alertMap = null;
        String svFileName = alertStatusFile.getAbsoluteFile() + ".sv";
        FileInputStream fileIn = null;
        ObjectInputStream in = null;

        if (alertStatusFile.exists()) {
            // After we first read the Map, close the input stream
            try {
                fileIn = new FileInputStream(alertStatusFile);
                in = new ObjectInputStream(fileIn);
                alertMap = (Map)in.readObject();
                in.close();
            } catch (Exception e) {
                try {
                    in.close();
                } catch (Exception e2) {
                    ;
                }
                
                try {
                    fileIn.close();
                } catch (Exception e3) {
                    ;
                }

                // When we encounter an error reading the alert status file,
                // we rename it in case it is a bad file and we want to save
                // it for further investigation.

                if (!alertStatusFile.renameTo(new File(svFileName)) ) {
                    throw new Exception("alertfile Error: " + e.toString() 
                        + "\n\tCan not rename alertstatus file to " + svFileName );
                } else {
                    throw new Exception("alertfile Error: " + e.toString() 
                        + "\n\tRenamed file to " + svFileName );
                }
            }
        }

        return alertMap;
    }
		
    /**
     * Fixed layout: 2-char type "AX", 1-char indicator, 4-char minutes, 12-char text, then
     * departments. For example, "AX1" + "0030" + 12 chars of text + "ALL".
     */
    private Map parseCommand(String command) throws Exception {
        Map alerts = new HashMap();
        int departmentLength;
        String cmd = null;
        String indicatorString = null;
        String minuteString = null;
        String text = null;
        String departments = null;
        // Starts with the raw command, so error messages show the input followed by each parsed
        // field.
        StringBuffer expanded = new StringBuffer(command);
        boolean indicator;

        departmentLength = departmentCount * departmentStringLength;
            
        try {
            int st = 0;
            int en = 2;

            cmd = command.substring(st,en);
            expanded.append( "command[" + cmd + "]" );

            st = en; en = st+1;
            indicatorString = command.substring(st,en);
            expanded.append( " indicator[" + indicatorString + "]" );

            st = en; en = en + 4;
            minuteString=command.substring(st,en);
            expanded.append( " minutes[" + minuteString + "]" );

            st = en; en = en + 12;
            text=command.substring(st,en);
            expanded.append( " text[" + text + "]" );

            st = en;
            departments=command.substring(st);
            expanded.append( " departments[" +departments+ "]" );
            expanded.append( departments );
        } catch( IndexOutOfBoundsException ioobe ) {
            // Any command shorter than 19 characters (2+1+4+12) fails here.
            throw new Exception("parse error: " + expanded + " " + ioobe.toString());
        }

        if ( cmd.equals( AlertStatus.ALERT_MESSAGE ) ) {
        } else {
            throw new Exception("invalid command type: " + expanded);
        }

        if (indicatorString.equals("0")) {
            indicator = false;
        } else if (indicatorString.equals("1")) {
            indicator = true;
        } else {
            throw new Exception("Invalid indicator: " + expanded);
        }

        Integer duration = null;
        
        // Check if all spaces
        boolean zeroTimeField = false;
        try {
            // Allow spaces or zeros
            while (minuteString.length() > 0) {
                char first = minuteString.charAt(0);
                if ((first == ' ') || (first == '0')) {
                    if (minuteString.length() == 1) {
                        zeroTimeField = true;
                        break;
                    }
                    
                    minuteString = minuteString.substring( 1 );
                } else {
                    break;
                }
            }

            if (zeroTimeField)
                duration = new Integer(0);
            else
                duration = Integer.decode( minuteString );
        } catch( NumberFormatException nfe ) {
            throw new Exception("Invalid duration: " + expanded);
        }

        // Only the first three characters are checked, so anything after ALL is ignored.
        if ((departments.substring(0,3)).equals("ALL")) {
            //  If 3 letter mnemonic is ALL, this is ALL departments
            Alert alert = new Alert(ALL, indicator, duration, text);
            alerts.put( ALL, alert );
        } else {
            Integer departmentNumber = null;

            if( departments.length() != departmentLength ) {
                throw new Exception( "Alert Message invalid department list: " + expanded );
            }

            int i = 0;
                
            try {
                for( i=0; i < departmentCount; i++ ) {
                    // Field i covers characters 4i to 4i+3; field 2 is characters 8 to 11.
                    String department=departments.substring(i*departmentStringLength,((i+1)*departmentStringLength));
                    // Skip any null departments as they allow us to align the actual department 
                    // locations in the command string with the corresponding department number.
                    if( department.equals(NULLDEPARTMENT) ) {
                        continue;
                    }
                    
                    // Spaces become zeros before decimal parsing, so "   7" gives 7 but " 7  "
                    // gives 700. A repeated number keeps the later field.
                    department = department.replace(' ', '0');
                    departmentNumber = Integer.valueOf(department);
                    Alert alert = new Alert(departmentNumber, indicator, duration, text);
                    alerts.put( departmentNumber, alert );
                }
            } catch( NumberFormatException nfe ) {
                // i is the zero-based field index.
                throw new Exception("Invalid department list format for department " + i + expanded);
            }
        }

        return alerts;
    }

    public String toString() {
        if( alertMap == null )
            return "No alerts";

        StringBuffer buf = new StringBuffer();
        Alert alert = null;
        Integer key = null;
        Iterator iter = alertMap.keySet().iterator();
            
        while (iter.hasNext()) {
            key = (Integer)iter.next();
            alert = (Alert)alertMap.get(key);
            buf.append(alert.toString() + "\n");
        }

        return buf.toString();
    }

    public boolean getStatus() { return this.status; }
    public String getError() { return this.errMessage; }

    protected void debug(String message) {
        System.out.println(message);
    }

    protected void error(String message) {
        this.status = false;
        // Messages accumulate, separated by newlines, until the object is discarded.
        errMessage = (errMessage == null) ? message : errMessage + "\n" + message;
        debug( errMessage );
    }

    /**
     * With no arguments this prints the default file. With one argument it prints that file. With
     * "-c cmd [file]" it applies a command, and with "dept|all bool minutes text [file]" it adds
     * one alert.
     */
    public static void main( String [] args ) {
        AlertStatus alerts = null;
        String command = null;
        String Usage = "Usage: AlertStatus [-h | fileName | -c cmd [filename] | [department|all true|false duration text [filename]]";

        final int argcEMPTY = 0;
        final int argcFILE = 1;
        final int argcC = 2;
        final int argcCF = 3;
        final int argcUPDATE = 4;
        final int argcUPDATEF = 5;

        if( args.length == argcEMPTY ) {
            alerts = new AlertStatus();
            System.out.println( alerts.toString() );
        } else if( args[0].compareToIgnoreCase("-h") == 0 ) {
            System.out.println( Usage );
        } else if( args.length == argcFILE ) {
            File file = new File(args[0]);
            alerts = new AlertStatus( file );
            System.out.println( alerts.toString() );
        } else if( (args[0].compareToIgnoreCase("-c") == 0)
                && ((args.length == argcC) || (args.length == argcCF)) )
        {
            command = args[1];
            Map alertMap = null;

            if( args.length == argcCF ) {
                File file = new File(args[2]);
                alerts = new AlertStatus( file );
            } else {
                alerts = new AlertStatus();
            }
 
            try {
                alertMap = alerts.parseCommand(command);
            } catch( Exception e ) {
                System.out.println( "Failed to parse command: " + e.toString() );
                return;
            }

            if( !alerts.updateFile(alertMap) ) {
                System.out.println( "Failed to update file" );
            }

            System.out.println( alerts.toString() );
        } else if( args.length >= argcUPDATE ) {
            Integer dept = null, duration = null;
            Boolean indicator = null;
            String alertText = null;

            if( args[0].compareToIgnoreCase("all") == 0 ) {
                dept = ALL;
            } else {
                try {
                    dept = new Integer(args[0]);
                } catch( NumberFormatException nfe ) {
                    System.out.println( "Department is not an integer\n\t"+ Usage );
                    return;
                }
            }

            // new Boolean(String) is true only for "true", ignoring case; anything else gives
            // false.
            indicator = new Boolean( args[1] );

            try {
                duration = new Integer(args[2]);    
            } catch( NumberFormatException nfe ) {
                System.out.println( "Duration is not an integer\n\t" + Usage );
                return;
            }

            // Always true here, since this branch requires at least four arguments.
            if( args.length >= argcUPDATE ) {
                alertText = args[3];
            }

            Alert newAlert = new Alert( dept, indicator.booleanValue(), duration, alertText );
            Map newAlerts = new HashMap();
            newAlerts.put(dept, newAlert);

            if( args.length == argcUPDATEF ) {
                File file = new File( args[4] );
                alerts = new AlertStatus( file );
            } else {
                alerts = new AlertStatus();
            }

            alerts.updateFile(newAlerts);
            System.out.println( alerts.toString() );
        } else {
            System.out.println( Usage );
            return;
        }
    }
}
