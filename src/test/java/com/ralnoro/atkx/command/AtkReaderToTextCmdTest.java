/*
 * Checks the command that reads a Reader held under AtkDataKey.READER into a String under
 * AtkDataKey.TEXT. The helper run takes a command through setData, init and run in that order and
 * returns it, letting init's AtkCommandException reach the test. The tests cover a good read,
 * inputs that init rejects, and a Reader whose read throws.
 */
package com.ralnoro.atkx.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.ralnoro.atk.command.AtkCommandException;
import com.ralnoro.atk.model.AtkData;
import com.ralnoro.atk.model.AtkDataKey;
import com.ralnoro.atk.model.AtkDataObject;
import com.ralnoro.atk.model.AtkDataType;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

import org.junit.Test;

/**
 * A Reader read into text.
 */

public class AtkReaderToTextCmdTest
	{
	private AtkReaderToTextCmd run(AtkData data)
		throws AtkCommandException
		{
		AtkReaderToTextCmd cmd = new AtkReaderToTextCmd();
		cmd.setData(data);
		cmd.init();
		cmd.run();
		return cmd;
		}

	@Test
	public void readsLinesIntoTextOfAClone()
		throws Exception
		{
		AtkData data = new AtkDataObject("in", AtkDataType.getType("data"));
		Reader reader = new StringReader("a\r\nb");
		data.setValue(AtkDataKey.READER, reader);
		AtkReaderToTextCmd cmd = run(data);
		assertEquals(4, cmd.getStatus());
		// A CRLF between lines and no final newline still give each line a single \n ending:
		// "a\r\nb" becomes "a\nb\n".
		assertEquals("a\nb\n", cmd.getResults().getValue(AtkDataKey.TEXT));
		// The results keep the same Reader while the input gains no TEXT, which shows the text
		// went into a copy of the data and not into the caller's object.
		assertSame(reader, cmd.getResults().getValue(AtkDataKey.READER));
		assertNull(data.getValue(AtkDataKey.TEXT));
		}

	@Test
	public void initFailsWithoutAReader()
		{
		AtkData data = new AtkDataObject("in", null);
		// The messages name the data by its toString, here "in", and the key by its name.
		try { run(data); fail(); }
		catch (AtkCommandException ex)
			{ assertEquals("The data in holds no value under AtkDataKey.READER.", ex.getMessage()); }
		data.setValue(AtkDataKey.READER, "text");
		try { run(data); fail(); }
		catch (AtkCommandException ex)
			{ assertEquals("The value under AtkDataKey.READER in the data in is not an instance of Reader.", ex.getMessage()); }
		}

	@Test
	public void failedReadGivesStatus16()
		throws Exception
		{
		final IOException failure = new IOException("broken");
		AtkData data = new AtkDataObject();
		data.setValue(AtkDataKey.READER, new Reader()
			{
			// Every read throws the same IOException, so the test can check that run records that
			// very object with status 16 and leaves no results.
			public int read(char[] buf, int off, int len) throws IOException { throw failure; }
			public void close() {}
			});
		AtkReaderToTextCmd cmd = run(data);
		assertEquals(16, cmd.getStatus());
		assertSame(failure, cmd.getException());
		assertNull(cmd.getResults());
		}
	}
