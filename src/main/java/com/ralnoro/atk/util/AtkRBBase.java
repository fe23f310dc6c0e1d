package com.ralnoro.atk.util;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * AtkRBBase is the base of the resource classes: each subclass reads the
 * ResourceBundle named after itself.
 */

public abstract class AtkRBBase
	{
	private ResourceBundle _resources;

	/**
	 * Loads the ResourceBundle named after the class of rb.
	 *
	 * @param rb the resource class.
	 * @return the bundle.
	 */
	protected static ResourceBundle getResources(AtkRBBase rb)
		{
		rb._resources = ResourceBundle.getBundle(rb.getClass().getName());
		return rb._resources;
		}

	/**
	 * Returns the string under the key.
	 *
	 * @param rb the resource class.
	 * @param key the key of the string.
	 */
	protected static String getString(AtkRBBase rb, String key)
		{
		return rb._resources.getString(key);
		}

	/**
	 * Returns the string under the key with its {n} replaced by args.
	 *
	 * @param rb the resource class.
	 * @param key the key of the pattern.
	 * @param args the values of the pattern.
	 */
	protected static String formatString(AtkRBBase rb, String key, Object[] args)
		{
		return MessageFormat.format(getString(rb, key), args);
		}
	}
