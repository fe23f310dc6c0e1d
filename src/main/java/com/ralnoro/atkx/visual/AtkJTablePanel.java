package com.ralnoro.atkx.visual;

import com.ralnoro.atk.model.AtkData;
import com.ralnoro.atk.model.AtkDataKey;
import com.ralnoro.atk.model.AtkDataObject;
import com.ralnoro.atk.model.AtkDataType;
import com.ralnoro.atk.model.AtkJTableModel;
import com.ralnoro.atk.model.AtkTable;
import com.ralnoro.atk.util.AtkJFCOp;
import com.ralnoro.atk.visual.AtkGridBag;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * AtkJTablePanel simply displays a table in a scrollable JScrollPane.
 *
 */

public class AtkJTablePanel extends JPanel
	{
   /**
    * Copied from AtkJFCOp once, when this class loads.
    */
   public static int ALL_COLUMNS = AtkJFCOp.ALL_COLUMNS;
   public static int ALL_ROWS = AtkJFCOp.ALL_ROWS;

	private AtkData _model;
	private JTable _table;
   private int _visibleColumns;
   private int _visibleRows = ALL_ROWS;
	private JScrollPane _scrollPane;

	/**
	 * Constructor for AtkJTablePanel.
	 */
	public AtkJTablePanel()
		{
		super();

		// Create the Table
      _visibleColumns = ALL_COLUMNS;
		// Auto-resize is turned off below so column widths set in addNotify hold and wide tables
		// scroll horizontally.
		_table = new JTable();

      // Set the Table Attributes
      _table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      // Cells, rows and columns are all unselectable, so clicks select nothing.
      _table.setCellSelectionEnabled(false);
      _table.setRowSelectionAllowed(false);
      _table.setColumnSelectionAllowed(false);


		// Add the table to a scroll pane
		_scrollPane = new JScrollPane(_table);
		_scrollPane.setBorder(BorderFactory.createLoweredBevelBorder());
		AtkGridBag.addTo(this, _scrollPane, 
								0, 0, 1, 1, 1.0, 1.0);
		}

	/**
	 * Returns the AtkJTablePanel's AtkData Model.
	 * @return String representing this AtkJTablePanel.
	 */
	public String toString()
		{
		return _model == null ? "" : _model.toString();
		}

   /**
    * Sizes the columns to fit their contents and sets the preferred
    * viewport size from the visible rows and columns.
    */
   public void addNotify()
      {
      // Size the columns to their contents
      AtkJFCOp.sizeColumnsToFit(_table, 10);
      // Sizing runs before super.addNotify, each time the panel is added, using the model set by
      // then; a model set later is not resized until the next addNotify.
      AtkJFCOp.setPreferredScrollableViewportSize(_table, _visibleRows, _visibleColumns);

      // Call the superclass last
      super.addNotify();
      }

	/**
	 * Get the AtkJTablePanel's model.
	 *
	 * @return Object containing the AtkData model.
	 * @see AtkDataPanel#getModel(Object)
	 */
	public AtkData getModel()
		{
		return _model;
		}

	/**
	 * Sets the AtkJTablePanel's model.
	 *
	 * @param model AtkData container of the JTable.
	 * @see AtkDataPanel#setModel(Object)
	 */
	public void setModel(Object model)
		{
		// An AtkData model supplies its TABLE value, which must be an AtkTable; a bare AtkTable is
		// wrapped in a new AtkDataObject named by its toString with type "data". Any other model
		// keeps the previous _model and hands a null AtkTable to AtkJTableModel.
		AtkTable tableModel = null;

		// Load the model
		if (model instanceof AtkData)
			{
			_model = (AtkData)model;
			tableModel = (AtkTable)_model.getValue(AtkDataKey.TABLE);
			}

		// Or create an unique AtkData object
		else if (model instanceof AtkTable)
			{
			_model = new AtkDataObject(model.toString(), AtkDataType.getType("data"));
			_model.setValue(AtkDataKey.TABLE, model);
			tableModel = (AtkTable)model;
			}

		// Set the model on the table	
		_table.setModel(new AtkJTableModel(tableModel));
		}

   /** 
    * Set number of visible columns used by the preferred size of this component.
    * The default is ALL_COLUMNS.
    */
   public void setVisibleColumns(int columns) 
      { _visibleColumns = columns; }

   /** 
    * Set number of visible rows used by the preferred size of this component.
    * The default is ALL_ROWS.
    */
   public void setVisibleRows(int rows) 
      { _visibleRows = rows; }

	public void setRowHeaderView(Component view)
      { _scrollPane.setRowHeaderView(view); }
	}
