/*
 * Builds a toolbar of Back, Forward and Cancel buttons for an AtkJHTMLComponent. Back and Forward
 * call prev and next on the shared browser, which keeps the history. Cancel closes the enclosing
 * window. setCurrentState enables or disables the first two buttons from a position in that
 * history.
 */
package com.ralnoro.atkx.visual;

import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * AtkJHTMLTools add navigator buttons to an HTML Dialog.
 *
 * @see AtkJHTMLPanel
 */

public class AtkJHTMLTools 
	{
	private Container _container;
	private Component _back;
	private Component _forward;
   private AtkJHTMLComponent _browser;

	public final Component getNavigatorComponent() 
      { return _container; }

   public AtkJHTMLTools(AtkJHTMLComponent browser)
      { 
      _browser = browser;
	   _container = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel container = new JPanel(new GridLayout(1, 3, 2, 2));

		JButton button = new JButton("Back");
		container.add(button);
		button.addActionListener(new ActionListener() { public void
			actionPerformed(ActionEvent e)
				{ _browser.prev(); } });
		_back = button;

		button = new JButton("Forward");
		container.add(button);
		button.addActionListener(new ActionListener() { public void
			actionPerformed(ActionEvent e)
				{ _browser.next(); } });
		container.add(button);
		_forward = button;
		
		button = new JButton("Cancel");
		button.addActionListener(new ActionListener() { public void
			actionPerformed(ActionEvent e)
				{
				// Climbs to the nearest enclosing Window and sends it WINDOW_CLOSING, so the
				// window's own close handling runs; outside any Window nothing happens.
				Container parent = getNavigatorComponent().getParent();
				while ((parent != null) && (!(parent instanceof Window)))
					parent = parent.getParent();
				if ((parent != null) && (parent instanceof Window))
					{
					WindowEvent we = new WindowEvent((Window)parent,
											   		WindowEvent.WINDOW_CLOSING);
					parent.dispatchEvent(we);
					}
				}
			});
		container.add(button);
		_container.add(container);
         	
      }
   
   public void setCurrentState(int current, int size)
	   {
		// Forward needs an entry after current, Back an entry before it: current 0 of size 3
		// enables Forward only.
		_forward.setEnabled((size-current) > 1);
		_back.setEnabled(current > 0);
	   }
	}
