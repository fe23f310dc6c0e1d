package com.ralnoro.atk.command;

/**
 * AtkCommandException is thrown when an <code>AtkCommand</code> cannot
 * initialize itself.
 */

public class AtkCommandException extends Exception
	{
	/**
	 * Creates the AtkCommandException with its message.
	 *
	 * @param message what went wrong.
	 */
	public AtkCommandException(String message)
		{
		super(message);
		}
	}
