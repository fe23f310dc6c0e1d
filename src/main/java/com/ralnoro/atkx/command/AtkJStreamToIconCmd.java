package com.ralnoro.atkx.command;

import com.ralnoro.atk.command.AtkCommandException;
import com.ralnoro.atk.command.AtkDataCmd;
import com.ralnoro.atk.model.AtkData;
import com.ralnoro.atk.model.AtkDataKey;
import com.ralnoro.atk.model.AtkDataObject;

import java.io.InputStream;

import javax.swing.ImageIcon;

/**
 *  AtkJStreamToIconCmd converts an <code>InputStream</code> to
 *  an <code>ImageIcon</code>.
 *
 */

public class AtkJStreamToIconCmd extends AtkDataCmd
	{
	// Loads from Stream
	private transient InputStream _stream;

	/**
	 * Create the AtkJStreamToIconCmd
	 */
	public AtkJStreamToIconCmd()
		{
      setDescription("AtkJStreamToIconCmd");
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
		Object stream = _data.getValue(AtkDataKey.INPUTSTREAM);
		// A missing INPUTSTREAM value fails init with the CmdSourceKeyEx message, so run never
		// sees a null stream.
		if (stream == null)
			{
			Object[] args =
				{
				_data,
				"AtkDataKey.INPUTSTREAM" 
				};
			throw new AtkCommandException(AtkRB.formatString("CmdSourceKeyEx", args));
			}
		// A value of another type fails with CmdSourceClassEx, which also names the expected
		// class.
		if (!(stream instanceof InputStream))
			{
			Object[] args =
				{
				_data,
				"AtkDataKey.INPUTSTREAM",
				"InputStream" 
				};
			throw new AtkCommandException(AtkRB.formatString("CmdSourceClassEx", args));
			}
		_stream = (InputStream)stream;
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

			// Read the rest of the stream into an ImageIcon
		   byte[] bytes = _stream.readAllBytes();
			ImageIcon icon = new ImageIcon(bytes);
			results.setValue(AtkDataKey.ICON, icon);

			setResults(results);
			// Status 4 is set only after ICON is stored; any exception above sets status 16 with
			// the exception instead, and no results are set.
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
