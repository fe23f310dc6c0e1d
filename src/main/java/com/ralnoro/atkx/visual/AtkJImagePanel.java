package com.ralnoro.atkx.visual;

import com.ralnoro.atk.model.AtkData;
import com.ralnoro.atk.model.AtkDataKey;
import com.ralnoro.atk.model.AtkDataObject;
import com.ralnoro.atk.visual.AtkGridBag;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * AtkJImagePanel simply displays an image in a scrollable JScrollPane.
 *
 */

public class AtkJImagePanel extends JPanel
	{
	private AtkData _model;
	private JLabel _image = new JLabel();

	/**
	 * Constructor for AtkJImagePanel.
	 */
	public AtkJImagePanel()
		{
		super();

		// Add the image label to a scroll pane
		JScrollPane scrollPane = new JScrollPane(_image);
		scrollPane.setBorder(BorderFactory.createLoweredBevelBorder());
		
		AtkGridBag.addTo(this, scrollPane, 
								0, 0, 1, 1, 1.0, 1.0);
		}

	/**
	 * Returns the AtkJImagePanel's AtkData Model.
	 * @return String representing this AtkJImagePanel.
	 */
	public String toString()
		{
		return _model == null ? "" : _model.toString();
		}

	/**
	 * Get the AtkJImagePanel's model.
	 *
	 * @return Object containing the AtkData model.
	 * @see AtkDataPanel#getModel(Object)
	 */
	public AtkData getModel()
		{
		return _model;
		}

	/**
	 * Sets the AtkJImagePanel's model.
	 *
	 * @param model AtkData container of the image.
	 * @see AtkDataPanel#setModel(Object)
	 */
	public void setModel(Object model)
		{
		// An AtkData model shows its ICON value if that is an Icon; a bare Icon is wrapped in a
		// new AtkDataObject. Any other model, null included, keeps the previous _model but clears
		// the image.
		Icon imageModel = null;

		// Load the model
		if (model instanceof AtkData)
			{
			_model = (AtkData)model;
			Object imageData = _model.getValue(AtkDataKey.ICON);
			if (imageData != null && imageData instanceof Icon)
				imageModel = (Icon)imageData;
			}
	
		// Or create an unique AtkData object
		else if (model instanceof Icon)
			{
			_model = new AtkDataObject();
			_model.setValue(AtkDataKey.ICON, model);
			imageModel = (Icon)model;
			}
	
		// Set the icon and text on the JLabel	
		_image.setIcon(imageModel);
		// Without an icon the label shows a placeholder; with one the text is cleared so only the
		// image shows.
		if (imageModel == null)
			_image.setText("No data to display");
		else
			_image.setText(null);
		}

	}
