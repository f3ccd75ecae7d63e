package de.beldetec.remotessim;

import java.awt.EventQueue;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextArea;

import org.apache.sshd.server.SshServer;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

import remotebox.RemoteBox;

/**
 * Helpers for the tests that run commands with RemoteGUI on the stand-in box
 * (db2admin password "db2pw", root password "rootpw").
 */
abstract class BoxTest extends GuiTest {

	static SshServer box;
	static String host; // the stand-in's host name, as hostname prints it
	RemoteGUI gui;

	@BeforeClass
	public static void startBox() throws Exception {
		box = RemoteBox.start("db2pw", "rootpw");
		host = Files.readString(Paths.get("/proc/sys/kernel/hostname")).trim();
	}

	@AfterClass
	public static void stopBox() throws Exception {
		box.stop();
	}

	@Before
	public void open() throws Exception {
		gui = start();
	}

	/** Types the server and passwords and chooses the script. */
	void fill(String host, String db2admin, String root, String script) throws Exception {
		onEdt(() -> {
			((JComboBox<?>) field(gui, "comboBox_selectSSIM")).setSelectedItem(host);
			((JComboBox<?>) field(gui, "comboBox_selectScript")).setSelectedItem(script);
			((JPasswordField) field(gui, "passwordField_db2admin")).setText(db2admin);
			((JPasswordField) field(gui, "passwordField_root")).setText(root);
		});
	}

	void run() throws Exception {
		onEdt(runButton()::doClick);
	}

	AbstractButton runButton() {
		return button(gui.getContentPane(), "Run");
	}

	/** Clicks Run, closes the message dialog that comes up and returns its text. */
	String runForDialog() throws Exception {
		EventQueue.invokeLater(runButton()::doClick);
		return closeDialog();
	}

	/** Closes the message dialog that comes up and returns its text. */
	String closeDialog() throws Exception {
		JDialog dialog = waitFor(JDialog.class);
		String message = ((JOptionPane) dialog.getContentPane().getComponent(0)).getMessage().toString();
		onEdt(dialog::dispose);
		return message;
	}

	String output() {
		return ((JTextArea) field(gui, "txtArea")).getText();
	}
}
