/*
 * Offers static resource-string lookup and formatting through one shared instance whose resources
 * getResources loads once, at class initialization.
 */
package com.ralnoro.atkx.command;

import com.ralnoro.atk.util.AtkRBBase;

public final class AtkRB extends AtkRBBase
	{
	private static final AtkRB _rb = new AtkRB();
	static { getResources(_rb); }

	public static String getString(String key)
		{ return getString(_rb, key); }
	public static String formatString(String key, Object[] args)
		{ return formatString(_rb, key, args); }
	}
