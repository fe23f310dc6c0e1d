package com.ralnoro.atk.visual;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

/**
 * AtkGridBag adds components to a container laid out by a GridBagLayout.
 */

public final class AtkGridBag
	{
	private AtkGridBag()
		{
		}

	/**
	 * Adds the component to the container at a cell of its grid, filling
	 * the cell both ways; the container is given a GridBagLayout first
	 * when it has another layout.
	 */
	public static void addTo(Container container, Component component,
									 int gridx, int gridy, int gridwidth, int gridheight,
									 double weightx, double weighty)
		{
		if (!(container.getLayout() instanceof GridBagLayout))
			container.setLayout(new GridBagLayout());
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.gridx = gridx;
		constraints.gridy = gridy;
		constraints.gridwidth = gridwidth;
		constraints.gridheight = gridheight;
		constraints.weightx = weightx;
		constraints.weighty = weighty;
		constraints.fill = GridBagConstraints.BOTH;
		container.add(component, constraints);
		}
	}
