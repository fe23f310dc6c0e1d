package com.ralnoro.atkx.visual;

import com.ralnoro.atk.model.AtkData;
import com.ralnoro.atk.model.AtkDataKey;
import com.ralnoro.atk.model.AtkDataObject;
import com.ralnoro.atk.visual.AtkGridBag;

import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * AtkJTextPanel simply puts text in a JTextArea.
 *
 */

public class AtkJTextPanel extends JPanel
	{
   /**
    * -1 marks a count that addNotify leaves unset on the text area.
    */
   public static int ALL_COLUMNS = -1;
   public static int ALL_ROWS = -1;

	private AtkData _model;
	private JTextArea _text;
   private int _visibleColumns;
   private int _visibleRows = ALL_ROWS;

	/**
	 * Constructor for AtkJTextPanel.
	 */
	public AtkJTextPanel()
		{
		super();

		// Create the text area
      _visibleColumns = ALL_COLUMNS;
		_text = new JTextArea();

      // Use a fixed-width font in the panel's style and size
    	Font curFont = getFont();
      // Keeps the panel's default style and size but switches to a fixed-width family; AWT
      // substitutes a default font if Courier is missing.
      _text.setFont(new Font("Courier", curFont.getStyle(), curFont.getSize()));


		// Add the text area to a scroll pane
		JScrollPane scrollPane = new JScrollPane(_text);
		scrollPane.setBorder(BorderFactory.createLoweredBevelBorder());
		AtkGridBag.addTo(this, scrollPane, 
								0, 0, 1, 1, 1.0, 1.0);
		}

	/**
	 * Returns the AtkJTextPanel's AtkData Model.
	 * @return String representing this AtkJTextPanel.
	 */
	public String toString()
		{
		return _model == null ? "" : _model.toString();
		}

   /**
    * Applies the visible row and column counts to the text area.
    */
   public void addNotify()
      {
		// Counts are applied only in addNotify, so values set after the panel is shown wait for
		// the next addNotify.
		if (_visibleRows != ALL_ROWS) _text.setRows(_visibleRows);
		if (_visibleColumns != ALL_COLUMNS) _text.setColumns(_visibleColumns);

      // Call the superclass last
      super.addNotify();
      }

   
	/**
	 * Get the AtkJTextPanel's model.
	 *
	 * @return Object containing the AtkData model.
	 * @see AtkDataPanel#getModel(Object)
	 */
	public AtkData getModel()
		{
		return _model;
		}

	/**
	 * Sets the AtkJTextPanel's model.
	 *
	 * @param model AtkData container of the text.
	 * @see AtkDataPanel#setModel(Object)
	 */
	public void setModel(Object model)
		{
		// An AtkData model shows its TEXT value's toString; any other non-null model is stored as
		// text via toString in a new AtkDataObject. A null model clears the area but keeps the
		// previous _model.
		String textModel = null;

		// Load the model
		if (model instanceof AtkData)
			{
			_model = (AtkData)model;
			Object textData = _model.getValue(AtkDataKey.TEXT);
			if (textData != null)
	         textModel = textData.toString();
			}

		// Or create an unique AtkData object
		else if (model != null)
			{
         String textData = model.toString();
			_model = new AtkDataObject();
			_model.setValue(AtkDataKey.TEXT, textData);
			textModel = textData;
			}

		// Set the text on the JTextArea	
		_text.setText(textModel);
		}

   /** 
    * Set number of visible columns used by the preferred size of this component.
    * The default column is -1 which means the column count is left unchanged.
    */
   public void setVisibleColumns(int columns) 
      { _visibleColumns = columns; }

   /** 
    * Set number of visible rows used by the preferred size of this component.
    * The default row is -1 which means the row count is left unchanged.
    */
   public void setVisibleRows(int rows) 
      { _visibleRows = rows; }
	}
