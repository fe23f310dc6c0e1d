package com.ralnoro.atkx.visual;

import com.ralnoro.atk.model.AtkData;
import com.ralnoro.atk.model.AtkDataKey;
import com.ralnoro.atk.model.AtkDataObject;
import com.ralnoro.atk.visual.AtkGridBag;

import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * AtkJHTMLPanel simply displays an html page below a navigation toolbar.
 *
 */

public class AtkJHTMLPanel extends JPanel
	{
	private AtkData _model;
   /**
    * _htmlComponent must stay declared above _navigationTools: field initializers run in textual
    * order, and the tools need the component.
    */
   private AtkJHTMLComponent _htmlComponent = new AtkJHTMLComponent();
	private JPanel _htmlPanel;
   private AtkJHTMLTools _navigationTools = new AtkJHTMLTools(_htmlComponent);

/**
 * Constructor for AtkJHTMLPanel.
 */
public AtkJHTMLPanel()
   {
   super();

   // getHtmlComponent returns the JPanel built in AtkJHTMLComponent's constructor, so this cast
   // holds.
   _htmlPanel = (JPanel)_htmlComponent.getHtmlComponent();
   _htmlPanel.setBorder(BorderFactory.createLoweredBevelBorder());
	AtkGridBag.addTo(this, _navigationTools.getNavigatorComponent(),
							0, 0, 1, 1, 1.0, 0.0);
	AtkGridBag.addTo(this, _htmlPanel,
							0, 1, 1, 1, 1.0, 1.0);
   }

	/**
	 * Returns the AtkJHTMLPanel's AtkData Model.
	 * @return String representing this AtkJHTMLPanel.
	 */
	public String toString()
		{
		return _model == null ? "" : _model.toString();
		}

	/**
	 * Get the AtkJHTMLPanel's model.
	 *
	 * @return Object containing the AtkData model.
	 * @see AtkDataPanel#getModel(Object)
	 */
	public AtkData getModel()
		{
		return _model;
		}

	/**
	 * Sets the AtkJHTMLPanel's model.
	 *
	 * @param model AtkData container of the HTML file.
	 * @see AtkDataPanel#setModel(Object)
	 */
	public void setModel(Object model)
		{
		// An AtkData model uses its URL value; a String or URL is wrapped in a new AtkDataObject;
		// any other model, null included, changes nothing.
		URL url = null;

      try
	      {
	      if (model instanceof AtkData)
	         {
			   _model = (AtkData)model;
			   url = (URL)_model.getValue(AtkDataKey.URL);
	      } else if (model instanceof String) {
	      	_model = new AtkDataObject();
	      	// A malformed string throws here, after _model was replaced, and shows "HTML file not
	      	// found" without loading a page.
	      	_model.setValue(AtkDataKey.URL, new URL(model.toString()));
	         url = new URL(model.toString());
	      } else if (model instanceof URL) {
	      	_model = new AtkDataObject();
	      	_model.setValue(AtkDataKey.URL, model);
	         url = new URL(model.toString());
	      }	
	
	      if (url!=null)
	         { _htmlComponent.setHtmlPage(url); }
	      }
	   catch (MalformedURLException mue)
		   {
			_htmlComponent.setHtmlMessage("HTML file not found");	
		   }
		}

}
