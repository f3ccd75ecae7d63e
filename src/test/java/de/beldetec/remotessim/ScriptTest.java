/*
 * Checks the script jobs, CollectLogs and CheckReplicationStatus, which run a script as root in
 * the box's /tmp and then offer a zip in a save dialog. Because that dialog is modal, Run is
 * clicked with invokeLater, and answerSaveDialog waits for the chooser, checks the proposed file
 * and approves or cancels it. Cancelling is expected to leave no zip behind. A wrong root password
 * is expected to give one message dialog for each su attempt before the save dialog.
 */
package de.beldetec.remotessim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipFile;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JPasswordField;

import org.junit.Test;

/**
 * The script jobs, CollectLogs and CheckReplicationStatus, against the stand-in
 * box.
 */
public class ScriptTest extends BoxTest {

	/** Waits for the save dialog, checks what it proposes and approves or cancels it. */
	private void answerSaveDialog(boolean approve) throws Exception {
		waitFor(JDialog.class);
		JFileChooser fc = field(gui, "fc");
		// The proposed file is the host name plus .zip in remotessim/output, under the working
		// folder.
		assertEquals(new File("remotessim/output/" + host + ".zip").getAbsoluteFile(), fc.getSelectedFile());
		onEdt(approve ? fc::approveSelection : fc::cancelSelection);
		// This flushes the events that follow the chooser closing, so the output area holds the
		// whole job.
		onEdt(() -> {});
	}

	@Test
	public void collectLogsFetchesTheZipAndRunsAgain() throws Exception {
		File zip = new File("remotessim/output/" + host + ".zip");
		fill("localhost", "db2pw", "rootpw", "CollectLogs");
		EventQueue.invokeLater(runButton()::doClick);
		answerSaveDialog(true);
		List<String> entries = new ArrayList<String>();
		try (ZipFile z = new ZipFile(zip)) {
			z.stream().forEach(e -> entries.add(e.getName()));
		}
		// Inside the zip, the entries sit in a folder named after the host.
		assertTrue(entries.containsAll(List.of(host + "/df.txt", host + "/mount.txt")));
		assertTrue(output().contains("~]# /tmp/CollectLogs.sh\r\n/tmp/" + host + ".zip\r\n"));
		// The zip is deleted before the second run, so the check below can show that cancelling
		// writes nothing.
		zip.delete();
		EventQueue.invokeLater(runButton()::doClick);
		answerSaveDialog(false);
		// lastIndexOf isolates the second run's part of the output.
		String second = output().substring(output().lastIndexOf("Command: "));
		assertTrue(second.startsWith("Command: CollectLogs\n"));
		assertTrue(second.contains("~]# /tmp/CollectLogs.sh\r\n/tmp/" + host + ".zip\r\n"));
		assertFalse(zip.exists());
	}

	@Test
	public void checkReplicationStatusHandsDomainAndPasswordToItsScript() throws Exception {
		// A saved domain is needed, because the job is expected to pass it to its script.
		saveProps("counter", "1", "hostnames", "localhost", "domains", "example.com");
		gui = start();
		fill("localhost", "db2pw", "rootpw", "CheckReplicationStatus");
		onEdt(() -> ((JPasswordField) field(gui, "passwordField_cnroot")).setText("secret"));
		EventQueue.invokeLater(runButton()::doClick);
		answerSaveDialog(false);
		// The script gets the domain and the cnroot password as its arguments, and turns
		// example.com into dc=example,dc=com.
		assertTrue(output().contains("~]# /tmp/ldap-repl-state.sh example.com secret\r\n"
				+ "Checking the replication state of dc=example,dc=com\r\n"));
		// The copied script keeps its execute mode, because the box's scp listener applies the
		// sent permissions.
		assertTrue(new File("/tmp/ldap-repl-state.sh").canExecute());
	}

	@Test
	public void wrongRootPasswordIsShownWithoutHanging() throws Exception {
		fill("localhost", "db2pw", "wrong", "CollectLogs");
		EventQueue.invokeLater(runButton()::doClick);
		// Two wrong-password dialogs are expected, one for each su attempt of this job, and then
		// the save dialog still comes.
		for (int i = 0; i < 2; i++)
			assertEquals("Wrong password for user\nroot", closeDialog());
		answerSaveDialog(false);
		assertEquals(2, Collections.frequency(List.of(output().split("\n")),
				"su refused the root password: wrong password for root."));
	}
}
