package de.beldetec.remotessim;

import java.io.IOException;
import java.net.URL;

import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

/**
 * This class provides a dialog to show a HTML page of this tool, e.g. the
 * about or the help page.
 */
public class Help extends JDialog {

	/**
	 * Constructor to create the dialog showing the page helpURL over its owner.
	 */
	public Help(JFrame owner, String title, URL helpURL, boolean modal) {
		super(owner, title, modal);
		JEditorPane editorPane = new JEditorPane();
		editorPane.setEditable(false);
		try {
			editorPane.setPage(helpURL);
		} catch (IOException e) {
			editorPane.setText(e.toString());
		}
		getContentPane().add(new JScrollPane(editorPane));
		setSize(600, 450);
		setLocationRelativeTo(owner);
	}
}
