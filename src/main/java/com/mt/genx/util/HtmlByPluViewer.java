package com.mt.genx.util;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.Document;
import javax.swing.text.html.HTMLEditorKit;

public class HtmlByPluViewer extends JFrame
{

  static public void main(String[] args)
  {

    if (args.length == 0)
    {
      System.out.println(
          "At least one parameter is required: Scale properties file name");
      System.exit(1);
    }

    //
    // Retrieve the properties data.
    //

    try (FileInputStream in = new FileInputStream(args[0]))
    {
      // The file's entries are merged into the system properties, which are passed to createLogger
      // and read by the defaultURL lookup. A missing file only prints a message.
      System.getProperties().load(in);
    }
    catch (Exception e)
    {
      System.out.println("File Not Found: " + args[0]);
    }

    // 
    // If there is a 2nd parameter on the command line then override the 
    // logger file name.
    //

    if (args.length > 1)
    {
      // Set after the file is loaded, so the command-line name overrides one from the file.
      System.setProperty("Logger.fileName", args[1]);
    }

    try
    {
      //
      // Create the Logger.
      //

      Logger.createLogger(System.getProperties());
    }
    catch (Exception e)
    {
      System.out.println("Could Not Create the Logger");
    }

    Logger.getInstance().log(Log.LEVEL_INFORMATION, Log.CATEGORY_ENGINEER, HtmlByPluViewer.AppName + ":" + HtmlByPluViewer.AppVersion);

    //Get a top-level container object to place components in.
    JFrame top = new HtmlByPluViewer();
    top.setTitle("Acme Scales Html-By-Plu Viewer");

    //Set size of the container.
    top.setSize(640, 500);
    //Display the container.
    top.show();
  }

  public HtmlByPluViewer()
  {
    htmlText.setEditable(false); //users need not edit
    // HTML pages load on the calling thread, so setPage throws IOException for a missing page.
    htmlText.setEditorKitForContentType("text/html", new HTMLEditorKit()
    {
      public Document createDefaultDocument()
      {
        AbstractDocument doc = (AbstractDocument) super.createDefaultDocument();
        doc.setAsynchronousLoadPriority(-1);
        return doc;
      }
    });
    htmlText.setContentType("text/html"); //HTML text

    JPanel p = new JPanel(new BorderLayout()); //North panel
    p.add(new JLabel("Enter Complete Url: "), BorderLayout.WEST);
    p.add(new JLabel("Example Url ==>   C:\\Tomcat\\webapps\\ROOT\\plu\\0_4081.html "), BorderLayout.NORTH);
    p.add(refreshBtn, BorderLayout.SOUTH);

    txIn = new JTextField();
    //Display  default URL.
    try
    {
      // getDefaultScreen returns null when no default is configured. setPage then throws
      // IOException, and the message goes into the input field.
      htmlText.setPage(getDefaultScreen());
    }
    catch (IOException ioe)
    {
      txIn.setText("Default Sceen Not Found");
    }

    refreshBtn.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        try
        {

          // Every refresh shows the default page first, when one is set, so an empty field leaves
          // it displayed. If that load fails, the typed path is skipped and the error is shown.
          URL defaultScreen = getDefaultScreen();
          if (defaultScreen != null)
          {
            htmlText.setPage(defaultScreen);
          }
          URL url;
          String completeURLString = "file:///";
          completeURLString += txIn.getText();

          if (txIn.getText().length() > 0)
          {
            url = new URL(completeURLString); //get URL
            Logger.getInstance().log(Log.LEVEL_INFORMATION, Log.CATEGORY_ENGINEER, AppName + ":" + AppVersion + " Refresh Document");
            htmlText.setPage(url); //show page
            startLoadTime = System.currentTimeMillis();
          }
          else
          {
            Logger.getInstance().log(Log.LEVEL_INFORMATION, Log.CATEGORY_ENGINEER, AppName + ":" + AppVersion + " Refresh Document No File Found");
          }

        }
        catch (IOException urle)
        {
          Logger.getInstance().log(Log.LEVEL_INFORMATION, Log.CATEGORY_ENGINEER, AppName + "Refresh IOException: " + urle.toString());
          // display error in text area
          htmlText.setFont(new Font("Dialog", Font.BOLD, 19));
          htmlText.setText("Error: \n" + urle.getMessage() + '\n' + txIn.getText());
          // The error replaced the page's text, so the next load of that page must read it again.
          htmlText.getDocument().putProperty(Document.StreamDescriptionProperty, null);
        } //end catch   
      } //end actionPerformed    
    }); //end refreshBtn

    txIn.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        try
        {
          URL url;
          String completeURLString = "file:///";
          completeURLString += txIn.getText();

          url = new URL(completeURLString); //get URL
          Logger.getInstance().log(Log.LEVEL_INFORMATION, Log.CATEGORY_ENGINEER, AppName + ":" + AppVersion + " Document Loading");
          htmlText.setPage(url); //show page
          startLoadTime = System.currentTimeMillis();
        }
        catch (IOException urle)
        {
          Logger.getInstance().log(Log.LEVEL_INFORMATION, Log.CATEGORY_ENGINEER, AppName + "IOException: " + urle.toString());
          // display error in text area
          htmlText.setFont(new Font("Dialog", Font.BOLD, 19));
          htmlText.setText("Error: \n" + urle.getMessage() + '\n' + txIn.getText());
          // The error replaced the page's text, so the next load of that page must read it again.
          htmlText.getDocument().putProperty(Document.StreamDescriptionProperty, null);
        } //end catch
      } //end actionPerformed    
    }); //end txIn

    p.add(txIn, BorderLayout.CENTER); //input text field

    Container c = getContentPane();
    c.setLayout(new BorderLayout());
    c.add(p, BorderLayout.NORTH); //add input panel
    c.add(htmlText, BorderLayout.CENTER); //add text area

    this.addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent event)
      {
        // Closing the window ends the whole JVM.
        System.exit(0);
      }
    });

  } //end constructor

  public static JTextField txIn;
  public static String AppName = "HtmlByPluViewer";
  public static String AppVersion = "1.0.0";
  public static JEditorPane htmlText = new JEditorPane();
  long startLoadTime = 0;
  public static JButton refreshBtn = new JButton("Refresh");

  /**
   * Checks defaultURL, then DefaultURL. Returns null without logging when neither is set. An
   * unparsable value is logged as an error and also gives null.
   */
  private URL getDefaultScreen()
  {
    try
    {
      URL url = null;
      if (System.getProperties().containsKey("defaultURL"))
      {
        url = new URL(System.getProperties().getProperty("defaultURL"));
      }
      else if (System.getProperties().containsKey("DefaultURL"))
      {
        url = new URL(System.getProperties().getProperty("DefaultURL"));
      }

      return (url);
    }
    catch (Exception ex)
    {
      Logger.getInstance().log(Log.LEVEL_ERROR, Log.CATEGORY_ENGINEER,
          AppName + ":" + "Default URL Not Found.");
      return (null);
    }
  }
} //end class
