package com.ralnoro.atkx.visual;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.text.AttributeSet;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.StyledDocument;
import javax.swing.text.html.HTML;

/**
 *  AtkJHTMLLinkListener fires hyperlink entered and exited events
 *  as the mouse moves over links in HTML text.
 *
 */

public class AtkJHTMLLinkListener extends MouseMotionAdapter
	{
	/**
	 * The URL of the last ENTERED event; null while the mouse is off any link.
	 */
	private URL _lastURL = null;

	/**
	 * Called when the mouse cursor moves.
	 * 
	 * @param e The <code>MouseEvent</code> that occured.
	 */
	public void mouseMoved(MouseEvent e)
		{
		Component c = (Component)e.getSource();
		if (c instanceof JEditorPane)
			{
         Point pt = e.getPoint();
         JEditorPane editor = (JEditorPane)c;
         // Only read-only panes get link events.
         if (!editor.isEditable())
	         {
            try
    	         {             
                // viewToModel gives -1 for points outside the text; any exception here is dropped,
                // so mouse motion never propagates one.
                int pos = editor.viewToModel(pt);
		          if(pos >= 0) activateLink(pos, editor);
                }
				catch(Exception ex) {}
	         }
         }
		}

	/**
	 * Fires an entered event when the position is on a new link,
	 * or an exited event when it leaves the last link.
	 */
	protected final void activateLink(int pos, JEditorPane html)
		{
      Document doc = html.getDocument();
      if (doc instanceof StyledDocument)
	      {
	      StyledDocument sdoc = (StyledDocument)doc;
	      Element e = sdoc.getCharacterElement(pos);
	      AttributeSet attributes = e.getAttributes();
	      AttributeSet anchor = (AttributeSet)attributes.getAttribute(HTML.Tag.A);
	      String href = (anchor == null ? null : (String)anchor.getAttribute(HTML.Attribute.HREF));
	      if (href != null)
            {
            URL newURL;
            // href is resolved against the current page, so a relative href like b.html lands in
            // the page's directory; a malformed result fires nothing.
            try { newURL = new URL(html.getPage(), href); }
            catch (MalformedURLException m) { newURL = null; }

	         // Moving within the same link fires ENTERED only once.
	         if ((newURL!=null) && !newURL.equals(_lastURL))
		         {
	            _lastURL = newURL;
		         HyperlinkEvent linkEvent = new HyperlinkEvent(
		         	html,
		            HyperlinkEvent.EventType.ENTERED,
		            _lastURL);
	            html.fireHyperlinkUpdate(linkEvent);
		         }
	         }
	      else if(_lastURL != null)
	         {
	         HyperlinkEvent linkEvent = new HyperlinkEvent(
	         		html,
	               HyperlinkEvent.EventType.EXITED,
	               _lastURL);
	         // Cleared before firing, so EXITED fires once per link left.
	         _lastURL = null;
	         html.fireHyperlinkUpdate(linkEvent);
            }
         }
      }
	}
