/*
 * Exercises the HTML viewer classes against pages written into a temporary folder before each
 * test; c.html is linked but never written. Page loading does not finish inside the call that
 * starts it, so each check goes through waitFor, which polls the Swing event queue until the
 * editor pane shows the expected URL and text. The tests cover what AtkJHTMLPanel.setModel
 * accepts, link following and history in AtkJHTMLComponent, hover events from
 * AtkJHTMLLinkListener, and the Back, Forward and Cancel buttons. One shared JFrame is disposed
 * after every test.
 */
package com.ralnoro.atkx.visual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnoro.atk.model.AtkData;
import com.ralnoro.atk.model.AtkDataKey;
import com.ralnoro.atk.model.AtkDataObject;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileWriter;
import java.net.URL;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * An HTML page shown, browsed and navigated, on
 * a.html linking to b.html, and b.html linking to c.html.
 */

public class AtkJHTMLTest
	{
	/**
	 * TemporaryFolder gives each test a fresh directory and deletes it afterwards; the relative
	 * hrefs resolve to files in it.
	 */
	@Rule
	public TemporaryFolder _folder = new TemporaryFolder();

	private URL _a;
	private URL _b;
	private JFrame _frame = new JFrame();

	/**
	 * Writes a small page whose body text the tests later search for and returns its file: URL.
	 */
	private URL page(String name, String body)
		throws Exception
		{
		File file = _folder.newFile(name);
		FileWriter out = new FileWriter(file);
		out.write("<html><body><h1>Page</h1><p>" + body + "</p></body></html>");
		out.close();
		return file.toURI().toURL();
		}

	@Before
	public void makePages()
		throws Exception
		{
		_a = page("a.html", "go <a href=\"b.html\">to b</a> now");
		_b = page("b.html", "<a href=\"c.html\">to c</a>");
		}

	@After
	public void closeFrame()
		{
		_frame.dispose();
		}

	/**
	 * Depth-first search for the first component of the type; when text is given the match is cast
	 * to AbstractButton and must carry that label, so text must be null for any other type.
	 */
	private Component find(Container container, Class type, String text)
		{
		for (int i = 0; i < container.getComponentCount(); i++)
			{
			Component c = container.getComponent(i);
			if (type.isInstance(c)
				 && (text == null || text.equals(((AbstractButton)c).getText())))
				return c;
			if (c instanceof Container)
				{
				Component found = find((Container)c, type, text);
				if (found != null) return found;
				}
			}
		return null;
		}

	private String text(JEditorPane pane)
		throws Exception
		{
		return pane.getDocument().getText(0, pane.getDocument().getLength());
		}

	/** Waits until the pane shows the page, fully loaded. */
	private void waitFor(JEditorPane pane, URL url, String text)
		throws Exception
		{
		// Up to 100 tries 50 ms apart, about five seconds, before the test fails.
		for (int i = 0; i < 100; i++)
			{
			// The empty invokeAndWait lets events already queued on the Swing thread run before
			// the pane is read.
			SwingUtilities.invokeAndWait(new Runnable() { public void run() {} });
			// Requiring both the URL and the text means a pane still showing the previous page's
			// document does not count as loaded.
			if (url.equals(pane.getPage()) && text(pane).contains(text)) return;
			Thread.sleep(50);
			}
		fail("not loaded: " + url);
		}

	@Test
	public void panelLoadsUrlStringUrlOrData()
		throws Exception
		{
		AtkJHTMLPanel panel = new AtkJHTMLPanel();
		JEditorPane pane = (JEditorPane)find(panel, JEditorPane.class, null);
		// A string that is not a URL is expected to leave an error message in the pane at once,
		// with no wait.
		panel.setModel("no such url");
		assertTrue(text(pane).contains("HTML file not found"));

		// The model may be a URL string, a URL, or an AtkData holding a URL under AtkDataKey.URL;
		// each must load the page.
		panel.setModel(_a.toExternalForm());
		waitFor(pane, _a, "to b");
		panel.setModel(_b);
		waitFor(pane, _b, "to c");
		AtkData data = new AtkDataObject();
		data.setValue(AtkDataKey.URL, _a);
		panel.setModel(data);
		waitFor(pane, _a, "to b");
		}

	@Test
	public void linksAndHistory()
		throws Exception
		{
		AtkJHTMLComponent html = new AtkJHTMLComponent(_a.toExternalForm());
		JEditorPane pane = html.getEditorPane();
		_frame.getContentPane().add(html.getHtmlComponent());
		waitFor(pane, _a, "to b");
		// _status, _history and _current are read directly, which needs this test to sit in the
		// same package as AtkJHTMLComponent.
		assertEquals("Loaded " + _a.toExternalForm() + ".", html._status.getText());

		// An ACTIVATED event, the kind a click on a link fires, is sent straight to the pane's
		// listeners to follow the link to b.html.
		pane.fireHyperlinkUpdate(new HyperlinkEvent(pane, HyperlinkEvent.EventType.ACTIVATED, _b));
		waitFor(pane, _b, "to c");
		html.prev();
		waitFor(pane, _a, "to b");
		html.next();
		waitFor(pane, _b, "to c");
		// After a, b, back and forward the history is a then b; loading a again is expected to
		// move to its existing entry, index 0, and not add a third.
		html.setHtmlPage(_a.toExternalForm());
		waitFor(pane, _a, "to b");
		assertEquals(2, html._history.size());
		assertEquals(0, html._current);

		// setHtmlMessage puts text in the pane without loading a URL, so it is checked with no
		// wait.
		html.setHtmlMessage("a message");
		assertTrue(text(pane).contains("a message"));
		}

	@Test
	public void mouseOverLinkFiresEnteredOnceThenExited()
		throws Exception
		{
		// A bare JEditorPane is used, so the only hyperlink events recorded are those the listener
		// under test fires on it.
		final JEditorPane pane = new JEditorPane();
		pane.setEditable(false);
		_frame.getContentPane().add(new JScrollPane(pane));
		_frame.setSize(400, 300);
		// The frame is shown so the pane is laid out and modelToView can return positions.
		_frame.setVisible(true);
		pane.setPage(_a);
		waitFor(pane, _a, "to b");
		final Vector events = new Vector();
		pane.addHyperlinkListener(new HyperlinkListener()
			{
			public void hyperlinkUpdate(HyperlinkEvent e) { events.addElement(e); }
			});

		int link = text(pane).indexOf("to b");
		AtkJHTMLLinkListener listener = new AtkJHTMLLinkListener();
		// Two offsets inside "to b" and one inside "now": the first should fire ENTERED, the
		// second, on the same link, nothing, and the third EXITED, giving exactly two events.
		int[] positions = { link + 1, link + 2, text(pane).indexOf("now") + 1 };
		for (int i = 0; i < positions.length; i++)
			{
			// Each offset becomes a point one pixel right of its character's left edge and halfway
			// down its line, so the point falls on that character.
			Rectangle r = pane.modelToView(positions[i]);
			listener.mouseMoved(new MouseEvent(pane, MouseEvent.MOUSE_MOVED, 0, 0,
										r.x + 1, r.y + r.height / 2, 0, false));
			}

		assertEquals(2, events.size());
		HyperlinkEvent entered = (HyperlinkEvent)events.elementAt(0);
		assertEquals(HyperlinkEvent.EventType.ENTERED, entered.getEventType());
		// The ENTERED event carries the href resolved against a.html, which is the file URL of
		// b.html.
		assertEquals(_b, entered.getURL());
		assertEquals(HyperlinkEvent.EventType.EXITED,
						 ((HyperlinkEvent)events.elementAt(1)).getEventType());
		}

	@Test
	public void navigatorBarMovesThroughHistoryAndCancelClosesWindow()
		throws Exception
		{
		AtkJHTMLPanel panel = new AtkJHTMLPanel();
		JEditorPane pane = (JEditorPane)find(panel, JEditorPane.class, null);
		_frame.getContentPane().add(panel);
		final Vector closing = new Vector();
		_frame.addWindowListener(new WindowAdapter()
			{
			public void windowClosing(WindowEvent e) { closing.addElement(e); }
			});
		_frame.setSize(400, 300);
		_frame.setVisible(true);
		// Loading a then b through the panel gives a history of two, so Back and Forward each have
		// a page to go to.
		panel.setModel(_a);
		waitFor(pane, _a, "to b");
		panel.setModel(_b);
		waitFor(pane, _b, "to c");

		// The buttons are found by their labels, which ties the test to the text the navigator
		// shows.
		AbstractButton back = (AbstractButton)find(panel, AbstractButton.class, "Back");
		AbstractButton forward = (AbstractButton)find(panel, AbstractButton.class, "Forward");
		back.doClick();
		waitFor(pane, _a, "to b");
		forward.doClick();
		waitFor(pane, _b, "to c");

		((AbstractButton)find(panel, AbstractButton.class, "Cancel")).doClick();
		// Cancel is expected to send exactly one windowClosing event to the frame holding the
		// panel.
		assertEquals(1, closing.size());

		// A navigator built on a fresh component that is never shown lets the button states be
		// checked alone.
		AtkJHTMLTools tools = new AtkJHTMLTools(new AtkJHTMLComponent());
		back = (AbstractButton)find((Container)tools.getNavigatorComponent(), AbstractButton.class, "Back");
		forward = (AbstractButton)find((Container)tools.getNavigatorComponent(), AbstractButton.class, "Forward");
		// setCurrentState takes a position and a history size: at 0 of 3 only Forward is enabled,
		// at 2 of 3, the last entry, only Back.
		tools.setCurrentState(0, 3);
		assertFalse(back.isEnabled());
		assertTrue(forward.isEnabled());
		tools.setCurrentState(2, 3);
		assertTrue(back.isEnabled());
		assertFalse(forward.isEnabled());
		}
	}
