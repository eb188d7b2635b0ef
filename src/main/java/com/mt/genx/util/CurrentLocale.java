package com.mt.genx.util;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Properties;

/*
    This class is the single point of handling Locale objects. 
    It also contains methods to read/write the Properties file and
    handle setting/retrieving the two user-selectable locales.

    <p>
*/

public class CurrentLocale {

    // Property Names
    public static final String PRIMARY_LOCALE = "Locale.primary";
    public static final String ALTERNATE_LOCALE = "Locale.alternate";

    // Name of the property file
    public static final String PROPERTY_FILE =
	System.getProperty("user.dir") + System.getProperty("file.separator") + "locale.properties";

    private static CurrentLocale theCurrentLocale = null;

    // Default is English
    private Locale myPrimaryLocale;
    private Locale myAltLocale;
    private Locale myCurrentLocale;
    private HashMap<String,Locale> localeMap = new HashMap<String,Locale>();

    
    /**
     * Construct a Locale object. Primary and alternate locale strings
     * are stored in the locale.properties file.
     */
    protected CurrentLocale() {
	// Key is the String defined in the Locale.properties file,
	// Elements of Locale type are the corresponding locales
	Properties properties = getLanguageProperties();

	// The stored values are labels, looked up among the labels collected from the Locale.xx
	// entries. An unmatched label falls back to en_US or es.
	String primary = properties.getProperty( PRIMARY_LOCALE, "English (United States)" );
	String alternate = properties.getProperty( ALTERNATE_LOCALE, "Spanish" );
	// This must run before the lookups below, because it fills localeMap.
	getLocaleSelectionList( properties );

	myPrimaryLocale = localeMap.get( primary );
	if( myPrimaryLocale == null ) {
	    myPrimaryLocale = getLocale( "en_US" );
	}

	myAltLocale = localeMap.get( alternate );
	if( myAltLocale == null ) {
	    myAltLocale = getLocale( "es" );
	}

	// Now we tell the system our primary language so all new local languages will match.
	System.setProperty("Language", myPrimaryLocale.getLanguage());
	System.setProperty("Country", myPrimaryLocale.getCountry());
	// Set them again in lower case, as both spellings are read.
	System.setProperty("language", myPrimaryLocale.getLanguage());
	System.setProperty("country", myPrimaryLocale.getCountry());

	// Default the current locale to the primary one
	myCurrentLocale = myPrimaryLocale;
    } // end constructor

    /** 
     * @return the Primary Locale Key
     */
    public String getPrimaryLocaleKey() {
	// The display name is rendered in the JVM default locale, so it may not equal the label stored
	// in the file.
	return myPrimaryLocale.getDisplayName();
    }

    public String getAlternateLocaleKey() {
	return myAltLocale.getDisplayName();
    }

    public Locale getPrimaryLocale() {
	return myPrimaryLocale;
    }

    public Locale getAlternateLocale() {
	return myAltLocale;
    }
    
    /** 
     * Fill the remaining locales from the langauge properties
     */
    private void getLocaleSelectionList( Properties properties ) {
	Enumeration pList = properties.propertyNames();
	Object nextProp = null;
	
	while (pList.hasMoreElements()) {
	    nextProp = pList.nextElement();
	    
	    if (nextProp instanceof String) {
		String prop = (String)nextProp;
		
		// Get only properties that start with "Locale"
		if( prop.startsWith( "Locale." ) ) {
		    // Not the primary or alternate ones as well
		    if(prop.equals(PRIMARY_LOCALE)
		       || prop.equals(ALTERNATE_LOCALE) ) 
		    {
			continue;
		    }

		    // "Locale.fr_CA" splits into two parts and is used, while "Locale.fr.CA" splits into
		    // three and is skipped.
		    String [] parsedLocale = prop.split( "\\." );

		    if( parsedLocale.length != 2 ) {
			continue;
		    }
		    
		    Locale nextLocale = getLocale( parsedLocale[1] );
		    if( nextLocale == null ) {
			    continue;
		    }
		    
		    // The label is the key, so "Locale.fr_CA=French (Canada)" maps "French (Canada)" to
		    // fr_CA. Duplicate labels keep the last one read.
		    localeMap.put( properties.getProperty(prop), nextLocale ); 
		}
	    } // end if String
	}
    }
    /**
     * Accessor 
     */
    public static CurrentLocale getInstance() {
	if (theCurrentLocale == null) {
	    theCurrentLocale = new CurrentLocale();
	}
	
	return theCurrentLocale;
    }

    /**
     * @Return the EXISTING current locale 
     */
    public Locale getLocale() {
	return myCurrentLocale;
    } // end getLocale

    // handy lookup method to cut down on code duplication
    public static Locale getLocale( String name ) {
	// "en_US" gives language en and country US, and "es" gives a language only. A third part after
	// another underscore is dropped.
	String [] splitLocale = name.split( "_" );
	
	if( splitLocale.length == 1 ) {
	    return new Locale( splitLocale[0] );
	} else {
	    return new Locale( splitLocale[0], splitLocale[1] );
	}
    }
    
    
    public HashMap<String,Locale> getLocaleMap() {
	return localeMap;
    }

    /**
     * @return true if set to Primary, false if set to Alternate
     */
    public boolean usingPrimaryLocale() {
	// Whole locales are compared, so two regions of one language are told apart.
	if( myCurrentLocale.equals( myPrimaryLocale ) )  {
	    return true;
	}
	return false;
    } // end usingPrimaryLocale

    /**
     * Resets to Primary Locale
     */
    public void usePrimaryLanguage() {
        myCurrentLocale = myPrimaryLocale;
    }

    /**
     * Toggles selected language, not the actual stored default
     * language.
     */
    public void toggleLanguage(){
	if( usingPrimaryLocale() ) {                    
            myCurrentLocale = myAltLocale;
        } else {
            myCurrentLocale = myPrimaryLocale;
        }
    }
    /**
     * Updates the locale keys and saves it to the properties file.
     * Changes take effect the next time the locales are loaded.
     * @return false if the file could not be written
     */
    public boolean setLocaleKeys( String primaryKey, String alternateKey ) {
	// The file is read again so that other properties survive. This instance keeps its locales
	// until it is rebuilt.
	Properties props = getLanguageProperties();
	props.setProperty( PRIMARY_LOCALE, primaryKey );
	props.setProperty( ALTERNATE_LOCALE, alternateKey );
	return putLanguageProperties( props );
    }

    /**
     * Fetch and return the current properties file.
     * Properties file is assumed to be in the current
     * working directory.
     */
    public Properties getLanguageProperties() {
	Properties props = new Properties();

	// A missing or unreadable file yields empty properties, so the built-in defaults apply.
	try( FileInputStream f_in = new FileInputStream( PROPERTY_FILE ) ) {
	    // Load the properties from the file
	    props.load( f_in );

	    return props;
	} catch( Exception eee ) {
	    System.out.println( "Cannot Open file " + PROPERTY_FILE + ", error=" + eee.getMessage() );
	}
	
	return new Properties();
    }
	
    /** 
     * Store changes to properties file
     * @return false if the file could not be written
     */
    public boolean putLanguageProperties( Properties props ) {
	// write the properties to the file.  Any changes to the file occur here.
	try( FileOutputStream f_out = new FileOutputStream( PROPERTY_FILE ) ) {
	    // store rewrites the whole file, and comments in the old file are lost.
	    props.store( f_out, "Locale Properties" );
	    return true;
	} catch (Throwable thr_exp) {
	    System.out.println( "Cannot Save changes to file" + PROPERTY_FILE + ", error=" + thr_exp.getMessage() );
	}
	return false;
    }
}
