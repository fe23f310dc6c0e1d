package com.ralnoro.atk.model;

import javax.swing.table.AbstractTableModel;

/**
 * AtkJTableModel shows an <code>AtkTable</code> to a JTable; a null table
 * has no rows and no columns.
 */

public class AtkJTableModel extends AbstractTableModel
	{
	private AtkTable _table;

	/**
	 * Creates the AtkJTableModel.
	 *
	 * @param table the table shown, or null.
	 */
	public AtkJTableModel(AtkTable table)
		{
		_table = table;
		}

	/**
	 * Returns the number of rows.
	 */
	public int getRowCount()
		{
		return (_table == null ? 0 : _table.getRowCount());
		}

	/**
	 * Returns the number of columns.
	 */
	public int getColumnCount()
		{
		return (_table == null ? 0 : _table.getColumnCount());
		}

	/**
	 * Returns the name of a column.
	 */
	public String getColumnName(int column)
		{
		return String.valueOf(_table.getColumnName(column));
		}

	/**
	 * Returns the value of a cell.
	 */
	public Object getValueAt(int row, int column)
		{
		return _table.getValueAt(row, column);
		}
	}
