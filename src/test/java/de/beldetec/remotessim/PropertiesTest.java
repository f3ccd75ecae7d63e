/*
 * Checks how RemoteGUI keeps servers, domains and passwords in remotessim.props across starts.
 * Each test seeds the file with saveProps, starts a window, acts on it and then starts a second
 * window, which reads back what the first one wrote. close() sends the same closing event a user
 * would, so the window's save-on-close path runs. The three password fields are always read and
 * written in the order db2admin, root, cnroot.
 */
package de.beldetec.remotessim;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JPasswordField;

import org.junit.Test;

/**
 * Saved servers and the properties file; a second RemoteGUI stands for the
 * next start.
 */
public class PropertiesTest extends BoxTest {

	/** Closes the window as the user does, but leaves the test's JVM running. */
	private void close() throws Exception {
		onEdt(() -> {
			// The close operation is switched to dispose first, so the closing event does not end
			// this JVM.
			gui.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			gui.dispatchEvent(new WindowEvent(gui, WindowEvent.WINDOW_CLOSING));
		});
	}

	private String[] passwords() {
		String[] fields = { "passwordField_db2admin", "passwordField_root", "passwordField_cnroot" };
		// Filled in the order db2admin, root, cnroot, which is the order every expected array
		// below uses.
		String[] passwords = new String[3];
		for (int i = 0; i < 3; i++)
			passwords[i] = new String(((JPasswordField) field(gui, fields[i])).getPassword());
		return passwords;
	}

	private void setPasswords(String db2admin, String root, String cnroot) throws Exception {
		onEdt(() -> {
			((JPasswordField) field(gui, "passwordField_db2admin")).setText(db2admin);
			((JPasswordField) field(gui, "passwordField_root")).setText(root);
			((JPasswordField) field(gui, "passwordField_cnroot")).setText(cnroot);
		});
	}

	private JComboBox<?> combo(String name) {
		// The cast is unchecked: field returns whatever type the caller's variable asks for.
		return field(gui, name);
	}

	@Test
	public void newServersAreSavedAfterARunAndLoadBack() throws Exception {
		// Hostnames, domains and the password lists are space-separated and matched by position,
		// so alpha goes with a.com; counter gives the number of entries.
		saveProps("counter", "2", "hostnames", "alpha beta", "domains", "a.com b.com", "db2admin", "1 2",
				"root", "1 2", "cnroot", "1 2");
		gui = start();
		// Each row is host, domain, root password and cnroot password; the empty cnroot of the
		// second row checks that an empty value survives saving.
		String[][] servers = { { "localhost", "b.com", "rootpw", "cnpw" }, { "127.0.0.1", "a.com", "rootpw2", "" } };
		for (String[] server : servers) {
			// The empty root password from fill is overwritten at once by setPasswords.
			fill(server[0], "db2pw", "", "diskspace");
			onEdt(() -> combo("comboBox_selectDomain").setSelectedItem(server[1]));
			setPasswords("db2pw", server[2], server[3]);
			// run() returns only after the click handler has finished on the event thread, so each
			// new host is expected to be in the list before the next fill.
			run();
		}
		assertEquals(4, combo("comboBox_selectSSIM").getItemCount());
		close();
		gui = start();
		for (int i = 0; i < 2; i++) {
			// The new servers follow the two seeded ones, at indices 2 and 3; the index is copied
			// so the lambda gets an effectively final value.
			int index = i + 2;
			onEdt(() -> combo("comboBox_selectSSIM").setSelectedIndex(index));
			assertEquals(servers[i][0], combo("comboBox_selectSSIM").getSelectedItem());
			assertEquals(servers[i][1], combo("comboBox_selectDomain").getSelectedItem());
			// Choosing a saved server is expected to refill the domain and all three password
			// fields.
			assertArrayEquals(new String[] { "db2pw", servers[i][2], servers[i][3] }, passwords());
		}
	}

	@Test
	public void modifyStoresTheFieldsForTheChosenServer() throws Exception {
		// Only a db2admin value is seeded, so root and cnroot start out absent for the single
		// server.
		saveProps("counter", "1", "hostnames", "localhost", "domains", "example.com", "db2admin", "old");
		gui = start();
		setPasswords("new1", "new2", "new3");
		// Modify is expected to store the current fields for the selected server, which is
		// localhost, the only entry.
		onEdt(button(gui.getContentPane(), "Modify")::doClick);
		close();
		gui = start();
		assertArrayEquals(new String[] { "new1", "new2", "new3" }, passwords());
	}

	@Test
	public void saveAsAndOpenSwitchThePropertiesFile() throws Exception {
		saveProps("counter", "1", "hostnames", "localhost");
		gui = start();
		File other = new File("other.props").getAbsoluteFile();
		// Save as is expected to write the current settings to the new file and to make it the
		// window's properties file.
		chooseFile("Save as", other);
		assertEquals(other.getPath(), field(gui, "propsfilename"));
		assertTrue(Files.readString(other.toPath()).contains("hostnames=localhost"));
		// This rewrites remotessim.props while the window is using other.props, so the Open below
		// must load this new content.
		saveProps("counter", "2", "hostnames", "alpha beta", "domains", "a.com b.com", "db2admin", "1 2",
				"root", "1 2", "cnroot", "1 2");
		chooseFile("Open", new File("remotessim.props").getAbsoluteFile());
		assertEquals(2, combo("comboBox_selectSSIM").getItemCount());
		assertEquals("beta", combo("comboBox_selectSSIM").getItemAt(1));
		assertEquals("b.com", combo("comboBox_selectDomain").getItemAt(1));
		// Cancelling Open is expected to leave both the lists and the file name as they were.
		chooseFile("Open", null);
		assertEquals(2, combo("comboBox_selectSSIM").getItemCount());
		assertEquals(new File("remotessim.props").getAbsolutePath(), field(gui, "propsfilename"));
	}

	/** Picks the file in the chooser of the menu item, or cancels it where file is null. */
	private void chooseFile(String menuItem, File file) throws Exception {
		JFileChooser fc = field(gui, "fc");
		// invokeLater is used because the chooser dialog is modal: invokeAndWait would block until
		// it closed.
		EventQueue.invokeLater(button(gui.getJMenuBar(), menuItem)::doClick);
		// Waiting for the dialog makes sure approve or cancel reaches a chooser that is open.
		waitFor(JDialog.class);
		onEdt(() -> {
			if (file == null) {
				fc.cancelSelection();
			} else {
				fc.setSelectedFile(file);
				fc.approveSelection();
			}
		});
		// An empty invokeAndWait returns only after the events queued before it, including the
		// handler's work after the chooser closes, have run.
		onEdt(() -> {});
	}

	@Test
	public void saveAndDeleteAtExit() throws Exception {
		// This runs in a JVM of its own. It clicks Delete at exit and then Quit, and expects exit
		// status 0 and no properties file afterwards.
		assertEquals(0, WindowTest.runProgram("Delete at exit", "Quit"));
		assertFalse(new File("remotessim.props").exists());
		gui = start();
		// A snapshot of the file as this start wrote it.
		String saved = Files.readString(Paths.get("remotessim.props"));
		// After this click, the test expects neither Modify nor closing to change the file from
		// the snapshot.
		onEdt(button(gui.getJMenuBar(), "Save at exit")::doClick);
		fill("localhost", "db2pw", "", "diskspace");
		onEdt(button(gui.getContentPane(), "Modify")::doClick);
		close();
		assertEquals(saved, Files.readString(Paths.get("remotessim.props")));
	}

	@Test
	public void samePasswordBoxCopiesAndClears() throws Exception {
		// The window here comes from BoxTest's @Before.
		JCheckBox box = field(gui, "checkBox");
		setPasswords("same", "", "");
		for (String expected : new String[] { "same", "" }) {
			onEdt(() -> {
				// A real button-1 press and release at (5,5), rather than doClick, so listeners on
				// mouse events see a click just as a user makes one.
				for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED })
					box.dispatchEvent(new MouseEvent(box, id, 0, InputEvent.BUTTON1_DOWN_MASK, 5, 5, 1, false,
							MouseEvent.BUTTON1));
			});
			// The first pass expects the box ticked and the db2admin password copied to root and
			// cnroot; the second expects it unticked and both cleared.
			assertEquals(!expected.isEmpty(), box.isSelected());
			assertArrayEquals(new String[] { "same", expected, expected }, passwords());
		}
	}
}
