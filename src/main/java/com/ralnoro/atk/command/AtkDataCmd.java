package com.ralnoro.atk.command;

import com.ralnoro.atk.model.AtkData;

/**
 * AtkDataCmd is an <code>AtkCommand</code> that works on an
 * <code>AtkData</code> and gives its results as another one.
 */

public abstract class AtkDataCmd extends AtkCommand
	{
	/**
	 * The data the command works on.
	 */
	protected AtkData _data;
	private AtkData _results;

	/**
	 * Sets the data the command works on.
	 *
	 * @param data the input data.
	 */
	public void setData(AtkData data)
		{
		_data = data;
		}

	/**
	 * Sets the results of the command.
	 *
	 * @param results the output data.
	 */
	public void setResults(AtkData results)
		{
		_results = results;
		}

	/**
	 * Returns the results of the command, or null before it has any.
	 */
	public AtkData getResults()
		{
		return _results;
		}
	}
