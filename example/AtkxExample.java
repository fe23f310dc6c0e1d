import com.ralnoro.atk.command.AtkCommandException;
import com.ralnoro.atk.command.AtkDataCmd;
import com.ralnoro.atk.model.AtkData;
import com.ralnoro.atk.model.AtkDataKey;
import com.ralnoro.atk.model.AtkDataObject;
import com.ralnoro.atk.model.AtkTable;
import com.ralnoro.atkx.command.AtkJStreamToIconCmd;
import com.ralnoro.atkx.command.AtkReaderToTextCmd;
import com.ralnoro.atkx.visual.AtkJHTMLPanel;
import com.ralnoro.atkx.visual.AtkJImagePanel;
import com.ralnoro.atkx.visual.AtkJTablePanel;
import com.ralnoro.atkx.visual.AtkJTextPanel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

/**
 * AtkxExample shows a CSV file as text and as a table, a picture and an
 * HTML page, each in a tab of one window.
 */

public class AtkxExample
	{
	/**
	 * Runs the command on the data; returns its results, or null after
	 * printing why it failed.
	 */
	static AtkData runCmd(AtkDataCmd cmd, AtkData data)
		{
		cmd.setData(data);
		try { cmd.init(); }
		catch (AtkCommandException ex)
			{
			System.err.println(ex.getMessage());
			return null;
			}
		cmd.run();
		if (cmd.getStatus() == 16)
			{
			System.err.println(cmd + ": " + cmd.getException());
			return null;
			}
		return cmd.getResults();
		}

	/**
	 * Makes a table of CSV text: the first line the column names, each
	 * further line a row split at commas.
	 */
	static AtkTable toTable(String name, String text)
		{
		String[] lines = text.split("\n");
		AtkTable table = new AtkTable(name, lines[0].split(","));
		for (int i = 1; i < lines.length; i++)
			table.addRow(lines[i].split(","));
		return table;
		}

	/**
	 * Opens the window: DATA.csv PICTURE.png PAGE.html.
	 */
	public static void main(String[] args)
		throws Exception
		{
		if (args.length < 3)
			{
			System.err.println("usage: AtkxExample DATA.csv PICTURE.png PAGE.html");
			System.exit(1);
			}

		AtkData data = new AtkDataObject(args[0], null);
		data.setValue(AtkDataKey.READER, new FileReader(args[0]));
		final AtkData text = runCmd(new AtkReaderToTextCmd(), data);

		AtkData picture = new AtkDataObject(args[1], null);
		picture.setValue(AtkDataKey.INPUTSTREAM, new FileInputStream(args[1]));
		final AtkData image = runCmd(new AtkJStreamToIconCmd(), picture);

		final String name = args[0];
		final Object page = new File(args[2]).toURI().toURL();
		SwingUtilities.invokeLater(new Runnable()
			{
			public void run()
				{
				JTabbedPane tabs = new JTabbedPane();
				AtkJTextPanel textPanel = new AtkJTextPanel();
				AtkJTablePanel tablePanel = new AtkJTablePanel();
				if (text != null)
					{
					textPanel.setModel(text);
					tablePanel.setModel(toTable(name, (String)text.getValue(AtkDataKey.TEXT)));
					}
				tabs.addTab("Text", textPanel);
				tabs.addTab("Table", tablePanel);
				AtkJImagePanel imagePanel = new AtkJImagePanel();
				imagePanel.setModel(image);
				tabs.addTab("Image", imagePanel);
				AtkJHTMLPanel htmlPanel = new AtkJHTMLPanel();
				htmlPanel.setModel(page);
				tabs.addTab("HTML", htmlPanel);

				JFrame frame = new JFrame("atkx example");
				frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
				frame.getContentPane().add(tabs);
				frame.setSize(640, 480);
				frame.setVisible(true);
				}
			});
		}
	}
