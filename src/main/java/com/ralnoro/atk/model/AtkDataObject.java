package com.ralnoro.atk.model;

import java.util.Hashtable;

/**
 * AtkDataObject is a named <code>AtkData</code> that keeps its values
 * in a Hashtable.
 */

public class AtkDataObject implements AtkData
	{
	private String _name;
	private AtkDataType _type;
	private Hashtable _values = new Hashtable();

	/**
	 * Creates an AtkDataObject without a name.
	 */
	public AtkDataObject()
		{
		this("", null);
		}

	/**
	 * Creates an AtkDataObject.
	 *
	 * @param name the name that toString gives.
	 * @param type the kind of data.
	 */
	public AtkDataObject(String name, AtkDataType type)
		{
		_name = name;
		_type = type;
		}

	/**
	 * Returns the value under the key, or null.
	 */
	public Object getValue(AtkDataKey key)
		{
		return _values.get(key);
		}

	/**
	 * Puts the value under the key.
	 */
	public void setValue(AtkDataKey key, Object value)
		{
		_values.put(key, value);
		}

	/**
	 * Returns a copy with its own table of the same values.
	 */
	public Object clone()
		{
		try
			{
			AtkDataObject copy = (AtkDataObject)super.clone();
			copy._values = (Hashtable)_values.clone();
			return copy;
			}
		catch (CloneNotSupportedException ex)
			{
			throw new InternalError(ex.toString());
			}
		}

	/**
	 * Returns the name of the data.
	 */
	public String toString()
		{
		return _name;
		}
	}
