/*
 * Checks which models AtkJImagePanel shows: an AtkData with an icon under AtkDataKey.ICON, a bare
 * icon, or anything else, which gives a placeholder text. The label is reached as the view of the
 * JScrollPane that is the panel's first child.
 */
package com.ralnoro.atkx.visual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.ralnoro.atk.model.AtkData;
import com.ralnoro.atk.model.AtkDataKey;
import com.ralnoro.atk.model.AtkDataObject;

import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JScrollPane;

import org.junit.Test;

/**
 * An image shown in an AtkJImagePanel.
 */

public class AtkJImagePanelTest
	{
	@Test
	public void showsIconOfDataOrBareIconElsePlaceholder()
		{
		AtkJImagePanel panel = new AtkJImagePanel();
		JLabel label = (JLabel)((JScrollPane)panel.getComponent(0)).getViewport().getView();
		ImageIcon icon = new ImageIcon(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB));

		AtkData data = new AtkDataObject();
		data.setValue(AtkDataKey.ICON, icon);
		panel.setModel(data);
		assertSame(icon, label.getIcon());
		// With an icon the label holds no text at all.
		assertNull(label.getText());

		panel.setModel("not an image");
		assertNull(label.getIcon());
		assertEquals("No data to display", label.getText());

		panel.setModel(icon);
		assertSame(icon, label.getIcon());
		// A bare icon is expected to be wrapped in new data with the icon under ICON, so getModel
		// still returns an AtkData.
		assertSame(icon, panel.getModel().getValue(AtkDataKey.ICON));
		}
	}
