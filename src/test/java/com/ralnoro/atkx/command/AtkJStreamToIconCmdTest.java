/*
 * Checks the command that turns an InputStream held under AtkDataKey.INPUTSTREAM into an ImageIcon
 * under AtkDataKey.ICON of its results. Each test keeps the order the commands need: setData, then
 * init, then run, then the status and results are read. The PNG input is written at run time from
 * a blank 7 by 5 image, so the tests compare only the icon's size, never its pixels.
 */
package com.ralnoro.atkx.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnoro.atk.command.AtkCommandException;
import com.ralnoro.atk.model.AtkData;
import com.ralnoro.atk.model.AtkDataKey;
import com.ralnoro.atk.model.AtkDataObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.SequenceInputStream;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

import org.junit.Test;

/**
 * An InputStream read into an ImageIcon.
 */

public class AtkJStreamToIconCmdTest
	{
	@Test
	public void readsPngIntoIcon()
		throws Exception
		{
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// Writing a fresh 7 by 5 image as PNG gives bytes whose decoded size is known, so a
		// matching icon width and height show the whole image was decoded.
		ImageIO.write(new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB), "png", png);
		AtkData data = new AtkDataObject();
		data.setValue(AtkDataKey.INPUTSTREAM, new ByteArrayInputStream(png.toByteArray()));
		AtkJStreamToIconCmd cmd = new AtkJStreamToIconCmd();
		cmd.setData(data);
		cmd.init();
		cmd.run();
		// Status 4 is the value the commands use when done; 16 would mean run failed.
		assertEquals(4, cmd.getStatus());
		ImageIcon icon = (ImageIcon)cmd.getResults().getValue(AtkDataKey.ICON);
		assertEquals(7, icon.getIconWidth());
		assertEquals(5, icon.getIconHeight());
		}

	@Test
	public void readsAStreamThatReportsOnlyPartOfItsBytes()
		throws Exception
		{
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB), "png", png);
		byte[] bytes = png.toByteArray();
		// available() reports only the bytes of the first part, as a network stream may.
		InputStream stream = new SequenceInputStream(
			new ByteArrayInputStream(bytes, 0, 10),
			new ByteArrayInputStream(bytes, 10, bytes.length - 10));
		// Ten bytes are only a small start of the PNG, so the rest must come from the second part
		// of the sequence.
		AtkData data = new AtkDataObject();
		data.setValue(AtkDataKey.INPUTSTREAM, stream);
		AtkJStreamToIconCmd cmd = new AtkJStreamToIconCmd();
		cmd.setData(data);
		cmd.init();
		cmd.run();
		ImageIcon icon = (ImageIcon)cmd.getResults().getValue(AtkDataKey.ICON);
		// A width of 7 can only come from decoding the image across both parts of the sequence.
		assertEquals(7, icon.getIconWidth());
		}

	@Test
	public void initFailsWithoutAStream()
		{
		// init is expected to reject the input before run, first for a missing value under
		// INPUTSTREAM.
		AtkData data = new AtkDataObject("in", null);
		AtkJStreamToIconCmd cmd = new AtkJStreamToIconCmd();
		cmd.setData(data);
		try { cmd.init(); fail(); }
		catch (AtkCommandException ex)
			{ assertTrue(ex.getMessage().endsWith("under AtkDataKey.INPUTSTREAM.")); }
		// A String is present but not an InputStream, so this init must fail on the type; the same
		// command is reused, which works because init can be called again after it threw.
		data.setValue(AtkDataKey.INPUTSTREAM, "bytes");
		try { cmd.init(); fail(); }
		catch (AtkCommandException ex)
			{ assertTrue(ex.getMessage().endsWith("is not an instance of InputStream.")); }
		}
	}
