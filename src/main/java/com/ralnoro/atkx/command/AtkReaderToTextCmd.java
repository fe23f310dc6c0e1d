package com.ralnoro.atkx.command;

import com.ralnoro.atk.command.AtkCommandException;
import com.ralnoro.atk.command.AtkDataCmd;
import com.ralnoro.atk.model.AtkData;
import com.ralnoro.atk.model.AtkDataKey;
import com.ralnoro.atk.model.AtkDataObject;

import java.io.BufferedReader;
import java.io.Reader;

/**
 *  AtkReaderToTextCmd is the <code>AtkCommand</code> that converts a
 *  <code>Reader</code> to a <code>String</code> of text.
 *
 */

public class AtkReaderToTextCmd extends AtkDataCmd
	{
	// Loads from Reader
	private transient Reader _reader;

	/**
	 * Creates the AtkReaderToTextCmd
	 */
	public AtkReaderToTextCmd()
		{
      setDescription("AtkReaderToTextCmd");
		}

	/**
	 * init
	 * Performs late-bound initializations that cannot be done at load time.
	 *
	 * @see AtkCommand#init()
	 */
	public void init()
		throws AtkCommandException
		{
		super.init();

		// Get all of the data structures out of the data and check them
		Object reader = _data.getValue(AtkDataKey.READER);
		// A missing READER value fails init with CmdSourceKeyEx, so run never sees a null reader.
		if (reader == null)
			{
			Object[] args =
				{
				_data,
				"AtkDataKey.READER" 
				};
			throw new AtkCommandException(AtkRB.formatString("CmdSourceKeyEx", args));
			}
		// A value of another type fails with CmdSourceClassEx, naming the expected class.
		if (!(reader instanceof Reader))
			{
			Object[] args =
				{
				_data,
				"AtkDataKey.READER",
				"Reader" 
				};
			throw new AtkCommandException(AtkRB.formatString("CmdSourceClassEx", args));
			}
		_reader = (Reader)reader;
		}

	/**
	 * run
	 * Runs the command after initialization.
	 *
	 * @see AtkCommand#run()
	 */
	public void run()
		{
		try
			{
			// Get the Output object
			AtkData results = (_data == null
									 ? new AtkDataObject()
									 : (AtkData)_data.clone());

			// Dump the Reader into a StringBuffer
			StringBuffer buf = new StringBuffer();
			String nextLine = null;
			BufferedReader reader = new BufferedReader(_reader);
			// readLine drops each line terminator and a newline is appended instead, so "a\r\nb"
			// becomes "a\nb\n"; an empty reader yields "".
			while((nextLine=reader.readLine()) != null) {
				buf.append(nextLine);
				buf.append("\n");
			}
			results.setValue(AtkDataKey.TEXT, buf.toString());

			setResults(results);
			// Status 4 follows storing TEXT; any exception sets status 16 instead.
			setStatus(4);
			return;
			}

		// Message Exceptions
		catch (Exception ex)
			{
			setStatus(16, ex);
			return;
			}
		}
	}
