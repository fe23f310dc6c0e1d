package com.ralnoro.atk.model;

/**
 * AtkDataKey names the values held in an <code>AtkData</code>.
 */

public final class AtkDataKey
	{
	/** An Icon. */
	public static final AtkDataKey ICON = new AtkDataKey("ICON");
	/** An InputStream. */
	public static final AtkDataKey INPUTSTREAM = new AtkDataKey("INPUTSTREAM");
	/** A Reader. */
	public static final AtkDataKey READER = new AtkDataKey("READER");
	/** An AtkTable. */
	public static final AtkDataKey TABLE = new AtkDataKey("TABLE");
	/** A String of text. */
	public static final AtkDataKey TEXT = new AtkDataKey("TEXT");
	/** A URL. */
	public static final AtkDataKey URL = new AtkDataKey("URL");

	private String _name;

	private AtkDataKey(String name)
		{
		_name = name;
		}

	/**
	 * Returns the name of the key.
	 */
	public String toString()
		{
		return _name;
		}
	}
