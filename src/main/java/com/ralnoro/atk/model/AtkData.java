package com.ralnoro.atk.model;

/**
 * AtkData holds values under <code>AtkDataKey</code>s.
 */

public interface AtkData extends Cloneable
	{
	/**
	 * Returns the value under the key, or null.
	 */
	public Object getValue(AtkDataKey key);

	/**
	 * Puts the value under the key.
	 */
	public void setValue(AtkDataKey key, Object value);

	/**
	 * Returns a copy whose values can change without changing this one.
	 */
	public Object clone();
	}
