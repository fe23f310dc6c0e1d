package com.ralnoro.atk.model;

import java.util.Hashtable;

/**
 * AtkDataType names the kind of an <code>AtkData</code>: there is one
 * type of each name.
 */

public final class AtkDataType
	{
	private static Hashtable _types = new Hashtable();

	private String _name;

	private AtkDataType(String name)
		{
		_name = name;
		}

	/**
	 * Returns the one type of that name, creating it the first time.
	 *
	 * @param name the name of the type.
	 */
	public static synchronized AtkDataType getType(String name)
		{
		AtkDataType type = (AtkDataType)_types.get(name);
		if (type == null)
			{
			type = new AtkDataType(name);
			_types.put(name, type);
			}
		return type;
		}

	/**
	 * Returns the name of the type.
	 */
	public String toString()
		{
		return _name;
		}
	}
