package com.ralnoro.atk.model;

import java.util.Vector;

/**
 * AtkTable is a named table of column names and rows that a caller fills.
 */

public class AtkTable
	{
	private String _name;
	private Object[] _columns;
	private Vector _rows = new Vector();

	/**
	 * Creates an empty AtkTable.
	 *
	 * @param name the name that toString gives.
	 * @param columns the names of the columns.
	 */
	public AtkTable(String name, Object[] columns)
		{
		_name = name;
		_columns = columns;
		}

	/**
	 * Adds a row of values, one a column.
	 *
	 * @param values the row; a short row leaves its last cells empty.
	 */
	public void addRow(Object[] values)
		{
		_rows.addElement(values);
		}

	/**
	 * Returns the number of columns.
	 */
	public int getColumnCount()
		{
		return _columns.length;
		}

	/**
	 * Returns the name of a column.
	 */
	public Object getColumnName(int column)
		{
		return _columns[column];
		}

	/**
	 * Returns the number of rows.
	 */
	public int getRowCount()
		{
		return _rows.size();
		}

	/**
	 * Returns the value of a cell, or null where its row is short.
	 */
	public Object getValueAt(int row, int column)
		{
		Object[] values = (Object[])_rows.elementAt(row);
		return (column < values.length ? values[column] : null);
		}

	/**
	 * Returns the name of the table.
	 */
	public String toString()
		{
		return _name;
		}
	}
