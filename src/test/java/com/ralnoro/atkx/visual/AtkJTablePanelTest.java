/*
 * Checks AtkJTablePanel, which takes an AtkTable, an AtkData holding one under AtkDataKey.TABLE,
 * or another object that leaves the table empty. The JTable is reached as the view of the scroll
 * pane that is the panel's first child. The second test adds the panel to a frame after setting
 * its model and visible rows, and then checks the column widths and viewport height derived from
 * them.
 */
package com.ralnoro.atkx.visual;

import static org.junit.Assert.assertEquals;

import com.ralnoro.atk.model.AtkData;
import com.ralnoro.atk.model.AtkDataKey;
import com.ralnoro.atk.model.AtkDataObject;
import com.ralnoro.atk.model.AtkTable;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableColumn;

import org.junit.Test;

/**
 * A table shown in an AtkJTablePanel.
 */

public class AtkJTablePanelTest
	{
	private AtkTable table()
		{
		// The second header is longer than its cells, column 0's widest cell is in row 1, and the
		// last row is one value short, so each sizing rule and the short-row case have data.
		AtkTable table = new AtkTable("people", new Object[] { "name", "a much longer header", "age" });
		table.addRow(new Object[] { "Ann", "x", "31" });
		table.addRow(new Object[] { "Bartholomew Longname", "y", "7" });
		table.addRow(new Object[] { "Cy", "z" });
		return table;
		}

	private JTable jtable(AtkJTablePanel panel)
		{
		return (JTable)((JScrollPane)panel.getComponent(0)).getViewport().getView();
		}

	@Test
	public void showsBareTableOrTableOfData()
		{
		AtkJTablePanel panel = new AtkJTablePanel();
		JTable jtable = jtable(panel);
		AtkTable table = table();
		panel.setModel(table);
		// A bare table is expected to be wrapped in data named after the table, holding it under
		// TABLE.
		assertEquals("people", panel.getModel().toString());
		assertEquals(table, panel.getModel().getValue(AtkDataKey.TABLE));
		assertEquals(3, jtable.getColumnCount());
		assertEquals(3, jtable.getRowCount());
		assertEquals("a much longer header", jtable.getColumnName(1));
		assertEquals("Bartholomew Longname", jtable.getValueAt(1, 0));
		// Row 2 has two values, so its third cell reads as null.
		assertEquals(null, jtable.getValueAt(2, 2));

		AtkData data = new AtkDataObject();
		data.setValue(AtkDataKey.TABLE, table);
		panel.setModel(data);
		assertEquals(data, panel.getModel());
		assertEquals("31", jtable.getValueAt(0, 2));

		// An object that is neither an AtkTable nor data holding one shows no rows and no columns.
		panel.setModel("no table");
		assertEquals(0, jtable.getColumnCount());
		assertEquals(0, jtable.getRowCount());
		}

	@Test
	public void addNotifySizesColumnsAndViewport()
		{
		AtkJTablePanel panel = new AtkJTablePanel();
		JTable jtable = jtable(panel);
		panel.setModel(table());
		// Two visible rows should make the viewport two rows high once the panel is added.
		panel.setVisibleRows(2);
		JFrame frame = new JFrame();
		try
			{
			frame.getContentPane().add(panel);
			// pack lays out the frame, after which the widths and viewport size are read.
			frame.pack();
			TableColumn header = jtable.getColumnModel().getColumn(1);
			int headerWidth = jtable.getTableHeader().getDefaultRenderer().getTableCellRendererComponent(
				jtable, header.getHeaderValue(), false, false, -1, 1).getPreferredSize().width;
			// The margin is 10 pixels: column 1 is its header's width plus 10, since "a much
			// longer header" is wider than x, y or z.
			assertEquals(headerWidth + 10, header.getWidth());
			int cellWidth = jtable.prepareRenderer(jtable.getCellRenderer(1, 0), 1, 0).getPreferredSize().width;
			// Column 0 is sized by its widest cell, "Bartholomew Longname" in row 1, plus the same
			// margin.
			assertEquals(cellWidth + 10, jtable.getColumnModel().getColumn(0).getWidth());
			// With two visible rows the viewport is twice the row height, e.g. 32 pixels for
			// 16-pixel rows.
			assertEquals(2 * jtable.getRowHeight(),
							 ((JScrollPane)panel.getComponent(0)).getViewport().getExtentSize().height);
			}
		finally
			{
			frame.dispose();
			}
		}
	}
