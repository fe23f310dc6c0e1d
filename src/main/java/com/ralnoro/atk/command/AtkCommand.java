package com.ralnoro.atk.command;

/**
 * AtkCommand is the base of the commands: a caller runs init, then run,
 * then reads the status and, when the command failed, its exception.
 * The commands use status 4 when done and 16 when failed.
 */

public abstract class AtkCommand implements Runnable
	{
	private String _description;
	private int _status;
	private Exception _exception;

	/**
	 * Sets the description of the command.
	 *
	 * @param description the name the command goes by.
	 */
	public void setDescription(String description)
		{
		_description = description;
		}

	/**
	 * Returns the description of the command.
	 */
	public String toString()
		{
		return _description;
		}

	/**
	 * Performs late-bound initializations that cannot be done at load time.
	 *
	 * @throws AtkCommandException when the command cannot run.
	 */
	public void init()
		throws AtkCommandException
		{
		}

	/**
	 * Sets the status of the command.
	 *
	 * @param status the new status.
	 */
	public void setStatus(int status)
		{
		setStatus(status, null);
		}

	/**
	 * Sets the status of the command and the exception that caused it.
	 *
	 * @param status the new status.
	 * @param exception the exception, or null.
	 */
	public void setStatus(int status, Exception exception)
		{
		_status = status;
		_exception = exception;
		}

	/**
	 * Returns the status of the command.
	 */
	public int getStatus()
		{
		return _status;
		}

	/**
	 * Returns the exception that the command failed with, or null.
	 */
	public Exception getException()
		{
		return _exception;
		}
	}
