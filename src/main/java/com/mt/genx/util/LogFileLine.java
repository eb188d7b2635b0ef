/*
 * Turns one XML log line of the form <entry attributes>text</entry> into a map from attribute
 * names to values, plus a "message" key built from the element text. This class is its own SAX
 * handler, so parsing fills the map through startElement and characters. The other constructor
 * fills the same keys directly. The accessors return "" for any key that is absent.
 */
package com.mt.genx.util;

import java.io.StringReader;
import java.text.ParseException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.apache.xerces.parsers.SAXParser;
import org.log4j.Priority;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class LogFileLine extends DefaultHandler
{
  Map myMap = new HashMap(5);
  /**
   * Shared by every instance. Each parse installs the instance being built as the content handler
   * before parsing.
   */
  private static SAXParser parser = new SAXParser();

  /** {@inheritDoc} */ 
  public void startElement(String uri, String localName, String qName, Attributes attr) throws SAXException 
  {
    // Only attributes of the entry element are copied. A repeated attribute name overwrites the
    // earlier value.
    if (qName.equals("entry"))
    {
      for (int i = 0; i < attr.getLength(); i++)
      {
        myMap.put(attr.getQName(i), attr.getValue(i));
      }
    }
  }

  /** {@inheritDoc} */ 
  public void characters(char ch[], int start, int length) throws SAXException {
    // SAX may deliver one text run in several chunks, so each chunk is appended to any message
    // already stored.
    Object message = myMap.get("message");
    if (message == null)
    {
      message = new String(ch, start, length);
    }
    else
    {
      message = message + new String(ch, start, length);
    }
    myMap.put("message", message);
  }

  /**
   * Creates an instance of LogFileLine.
   *
   * @param priority log priority of the entry
   * @param message text of the entry
   */
  public LogFileLine(Priority priority, String message)
  {
    myMap.put("priority", priority.toString());
    myMap.put("message", message);
    myMap.put("datetime",  Calendar.getInstance().getTime().toString());
    myMap.put("category",  "ERROR");
  }  
  /**
   * Creates an instance of LogFileLine by parsing one XML log entry.
   *
   * @param line the log entry
   * @throws ParseException if the entry cannot be parsed
   */
  public LogFileLine(String line) throws ParseException
  {
    try 
    {
      line = line.trim();
      if (poorlyFormedEntry(line))
      {
        // The replacement line passes the bracket check itself and is stamped with the current
        // time, so a bad line still produces a readable entry.
        line = "<entry category=\"Engineer\" priority=\"ALERT\" datetime=\"" + Calendar.getInstance().getTime().toString() + "\">"
          + "This log entry cannot be displayed.  Check genx.log for log entry detail."
          + "</entry>";
      }
      InputSource src = new InputSource(new StringReader(line));
      parser.setContentHandler(this);
      parser.parse(src);
      parser.setDocumentHandler( null );
    }
    catch (Exception ex) 
    {
      // Any failure, including SAX errors, is rethrown as ParseException with an offset of -1.
      throw new ParseException(ex.getMessage(),-1);
    }
  }

  private boolean poorlyFormedEntry(String entry)
  {
    // Counts '<' and '>'. For example, <entry a="1">text</entry> has two of each and passes.
    // <entry/> has one of each, and a message containing '<' has three, so both count as poorly
    // formed.
    int leftocc = 0;
    int rightocc = 0;
    for(int i = 0; i < entry.length(); i++)
    {
      char testChar = entry.charAt(i);
      if (testChar == '<') 
      {
        leftocc++;
      }
      else if (testChar == '>')
      {
        rightocc++;
      }
    }
    if (leftocc != 2 || rightocc != 2 
        || !entry.startsWith("<entry") 
        || !entry.endsWith("</entry>"))
    {
      return (true);
    }
    
    return (false);
  }

  public String getDateTime()
  {
    Object data = myMap.get("datetime");
    if (data == null)
    {
      return "";
    }
    else
    {
      return data.toString();
    }
  }

  public String getMessage()
  {
    Object message = myMap.get("message");
    if (message == null)
    {
      return "";
    }
    else
    {
      // The message is stored untrimmed and is trimmed only when read.
      return message.toString().trim();
    }
  }

  public String getCategory()
  {
    Object category = myMap.get("category");
    if (category == null)
    {
      return "";
    }
    else
    {
      return category.toString();
    }
  }

  public String getLevel()
  {
    Object level = myMap.get("priority");
    if (level == null)
    {
      return "";
    }
    else
    {
      return level.toString();
    }
  }
  
  /** {@inheritDoc}
   */
  public String toString() {
    return myMap.toString();
  }

}
