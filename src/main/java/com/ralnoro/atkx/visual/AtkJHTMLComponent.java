/*
 * Shows HTML pages in a read-only JEditorPane inside a scroll pane, with a status label below, and
 * keeps a history of visited URLs. Clicked links, setHtmlPage, next and prev all record the URL in
 * the history, switch to a wait cursor and queue an htmlLoader on the event thread. The loader
 * loads the page, then queues itself again to restore the cursor.
 */
package com.ralnoro.atkx.visual;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.net.URL;
import java.util.Vector;

import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.Document;

/**
 *  A AtkJHTMLComponent contains HTML displayed
 *  in a JEditorPane.
 *
 *
 */

public class AtkJHTMLComponent 
	{
	protected Component _html;
	protected Container _panel;
	/**
	 * Visited URLs in first-visit order; a URL already present is never added again, and nothing
	 * here ever removes entries.
	 */
	protected Vector _history = new Vector();
	protected int _current = -1;

	protected JLabel _status;


	/**
	 * Creates a AtkJHTMLComponent.
	 */
	public AtkJHTMLComponent()
		{
      _html = new JEditorPane(); 
      getEditorPane().setEditable(false);
      // The listener reads _status only when an event arrives, by which time the constructor has
      // assigned it further down.
      getEditorPane().addHyperlinkListener(new HyperlinkListener()
	 			{
				public void hyperlinkUpdate(HyperlinkEvent e)
					{
					if (e==null || e.getURL()==null) 
                  { 
                  _status.setText(" "); 
                  return; 
                  } 
					if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED)
						{ setHtmlPage(e.getURL());	}
					else if (e.getEventType() == HyperlinkEvent.EventType.ENTERED)
						{ _status.setText(e.getURL().toExternalForm()); }
					else
   					{ _status.setText(" "); }
					}
				}); 
      getEditorPane().addMouseMotionListener(new AtkJHTMLLinkListener());
		_panel = new JPanel(new BorderLayout());
		JScrollPane pane = new JScrollPane(getEditorPane());
		_status = new JLabel(" ");
		_panel.add("Center", pane);
		_panel.add("South", _status);
		}

protected JEditorPane getEditorPane()  
	{ 
    return (_html instanceof JEditorPane 
   			  ? (JEditorPane)_html
             : null); 
   }

	/**
	 * Creates a AtkJHTMLComponent.
	 */
	public AtkJHTMLComponent(String[] args)
		{
      // Uses only the first argument, so a non-null array must hold at least one element.
      this(args != null ? args[0] : null);
		}

	/**
	 * Creates a AtkJHTMLComponent.
	 */
	public AtkJHTMLComponent(String url)
		{
      this();
      if (url != null) setHtmlPage(url);
		}

   public final Component getHtmlComponent() 
	   { return _panel; }

   public int endHtmlComponent(AWTEvent e) { return 0; }

   public void setHtmlPage(String url) 
		{ 
      // A malformed string shows the exception message as the page text instead of loading
      // anything.
      try { setHtmlPage(new URL(url)); }
      catch (Exception e) 
         { getEditorPane().setText(e.getMessage()); }
		}

   public void setHtmlMessage(String s) 
      { getEditorPane().setText(s); }


   public void setHtmlPage(URL url) 
		{ 

      // Example: with history [A, B, C] and _current 0, opening D appends it and sets _current to
      // 3, while opening B leaves the list alone and sets _current to 1.
      int index = _history.indexOf(url);
      if (index==-1) { _history.addElement(url);
      					_current = (_history.size()-1); }
		else { _current = index; }

      final Component c = getHtmlComponent();
      final Cursor cursor = c.getCursor();
      c.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
      
      SwingUtilities.invokeLater(new htmlLoader(url, cursor, url.getRef()));
		}
 
   public void next() 
	   { 
      int size = _history.size(); 
      if (size > 0) 
	      {
         // Clamped to the last entry, so with size 3 and _current 2 the index stays 2 and Forward
         // reloads the current page.
         int index = (_current + 1); 
         index = Math.min(index, (size - 1));
         URL url = (URL)_history.elementAt(index); 
         if (url != null) 
		      { 
				_current = index;
            setHtmlPage(url); 
	         }
   	   }
      }

   public void prev() 
	   { 
      int size = _history.size(); 
      if (size > 0) 
         {
         int index = (_current - 1);
         index = Math.max(0, index); 
         URL url = (URL)_history.elementAt(index); 
         if (url != null) 
         	{ 
            _current = index;
            setHtmlPage(url); 
            } 
	      }
      }

	/**
	 * class htmlLoader starts the page load later on the event thread so that
	 * the cursor can update itself, then restores the cursor on a second pass.
	 *
	 */
   class htmlLoader implements Runnable
      {
		private URL _url;
      private Cursor _cursor;
      private String _anchor;

		htmlLoader(URL url, Cursor cursor, String anchor)
      	{ 
			_url = url; 
         _cursor = cursor; 
         _anchor = anchor;
         // Runs on the caller's thread, so the status reads Loading before the queued load starts.
         _status.setText("Loading " + _url.toExternalForm() + "..."); 
			} 
		
		public void run()
		   {
         // Second pass: restores the saved cursor and repaints the panel's parent, so the panel
         // must be inside a container by then.
         if (_url==null)
            {
				getHtmlComponent().setCursor(_cursor);
      		getHtmlComponent().getParent().repaint();
            }
         else
		      {
	         // Kept so a failed setPage can put the old document back; _url then becomes the page
	         // still shown, possibly null.
	         Document doc = getEditorPane().getDocument();
				try { getEditorPane().setPage(_url); }
            catch (Exception e) 
	         	{ getEditorPane().setDocument(doc);
                  _url = getEditorPane().getPage(); }
            finally
            	{ if (_url != null) { _status.setText("Loaded " + _url.toExternalForm() + "."); }  
               _url = null; if (_anchor!=null) { _anchor = null; }
					// Clearing _url before re-queuing makes the next run take the cursor-restoring
					// branch instead of loading again.
					SwingUtilities.invokeLater(this); }
            }
   	   }
      }

   }
