package com.ralnoro.atk.util;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * AtkJFCOp holds operations on Swing components.
 */

public final class AtkJFCOp
	{
	/**
	 * Counts that stand for all of the columns or rows.
	 */
	public static final int ALL_COLUMNS = -1;
	public static final int ALL_ROWS = -1;

	private AtkJFCOp()
		{
		}

	/**
	 * Makes each column as wide as its widest header or cell, plus the margin.
	 *
	 * @param table the table to size.
	 * @param margin the pixels added to each column.
	 */
	public static void sizeColumnsToFit(JTable table, int margin)
		{
		for (int col = 0; col < table.getColumnCount(); col++)
			{
			TableColumn column = table.getColumnModel().getColumn(col);
			TableCellRenderer renderer = column.getHeaderRenderer();
			if (renderer == null)
				renderer = table.getTableHeader().getDefaultRenderer();
			Component c = renderer.getTableCellRendererComponent(table,
									column.getHeaderValue(), false, false, -1, col);
			int width = c.getPreferredSize().width;
			for (int row = 0; row < table.getRowCount(); row++)
				{
				c = table.prepareRenderer(table.getCellRenderer(row, col), row, col);
				width = Math.max(width, c.getPreferredSize().width);
				}
			column.setPreferredWidth(width + margin);
			}
		}

	/**
	 * Sizes the viewport of the table to show a number of rows and columns.
	 *
	 * @param table the table to size.
	 * @param rows the rows shown, or ALL_ROWS.
	 * @param columns the columns shown, or ALL_COLUMNS.
	 */
	public static void setPreferredScrollableViewportSize(JTable table, int rows, int columns)
		{
		if (rows == ALL_ROWS)
			rows = table.getRowCount();
		if (columns == ALL_COLUMNS || columns > table.getColumnCount())
			columns = table.getColumnCount();
		int width = 0;
		for (int col = 0; col < columns; col++)
			width += table.getColumnModel().getColumn(col).getPreferredWidth();
		table.setPreferredScrollableViewportSize(
			new Dimension(width, rows * table.getRowHeight()));
		}
	}
