/*
 * Checks what AtkJTextPanel shows for data holding text, for any other object and for null, and
 * that its visible rows and columns reach the JTextArea only at addNotify.
 */
package com.ralnoro.atkx.visual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.ralnoro.atk.model.AtkData;
import com.ralnoro.atk.model.AtkDataKey;
import com.ralnoro.atk.model.AtkDataObject;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.junit.Test;

/**
 * Text shown in an AtkJTextPanel.
 */

public class AtkJTextPanelTest
	{
	@Test
	public void showsTextOfDataOrOfAnyObject()
		{
		AtkJTextPanel panel = new AtkJTextPanel();
		JTextArea area = (JTextArea)((JScrollPane)panel.getComponent(0)).getViewport().getView();
		// The area is expected to use the Courier font.
		assertEquals("Courier", area.getFont().getName());

		AtkData data = new AtkDataObject();
		data.setValue(AtkDataKey.TEXT, "hello");
		panel.setModel(data);
		assertEquals("hello", area.getText());

		// An object that is not AtkData is shown by its toString, here "42", and wrapped in new
		// data holding that string under TEXT.
		panel.setModel(Integer.valueOf(42));
		assertEquals("42", area.getText());
		assertNotSame(data, panel.getModel());
		assertEquals("42", panel.getModel().getValue(AtkDataKey.TEXT));

		AtkData shown = panel.getModel();
		// null clears the area but keeps the model shown before.
		panel.setModel(null);
		assertEquals("", area.getText());
		assertSame(shown, panel.getModel());
		}

	@Test
	public void visibleRowsAndColumnsReachTheAreaAtAddNotify()
		{
		AtkJTextPanel panel = new AtkJTextPanel();
		JTextArea area = (JTextArea)((JScrollPane)panel.getComponent(0)).getViewport().getView();
		panel.setVisibleRows(3);
		panel.setVisibleColumns(20);
		// Until addNotify the area keeps zero rows; the panel holds the counts and hands them over
		// there.
		assertEquals(0, area.getRows());
		panel.addNotify();
		assertEquals(3, area.getRows());
		assertEquals(20, area.getColumns());
		}
	}
