/*
 * Checks the Run button's command jobs against the RemoteBox SSH server on 127.0.0.1. Each test
 * fills in host, passwords and script, clicks Run and checks either the output area or the message
 * dialog. Jobs that end in a modal dialog use runForDialog, because a click sent with
 * invokeAndWait would block until the dialog closed.
 */
package de.beldetec.remotessim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import remotebox.RemoteBox;

/**
 * The Run button's command jobs against the stand-in box.
 */
public class RunTest extends BoxTest {

	@Test
	public void plainCommandsShowTheirOwnOutputOnce() throws Exception {
		// Run is the root pane's default button, so Enter starts it.
		assertEquals(runButton(), gui.getRootPane().getDefaultButton());
		fill("localhost", "db2pw", "", "diskspace");
		run();
		assertTrue(output().contains("Command: df -h\nFilesystem"));
		fill("localhost", "db2pw", "", "CheckIncidentCount");
		run();
		// Starting from the second job's own header, the check below proves the first job's df
		// output is not shown again.
		String second = output().substring(output().indexOf("Command: hostname"));
		assertTrue(second.startsWith("Command: hostname\n" + host + "\n\nOK\nSession with localhost"));
		assertFalse(second.contains("Filesystem"));
	}

	@Test
	public void failingCommandShowsItsErrorStatus() throws Exception {
		fill("localhost", "db2pw", "", "Agent-status");
		run();
		// The box's nonzero exit status is expected to be shown in the output.
		assertTrue(output().contains("There was an error, error status: 127\n"));
	}

	@Test
	public void rootCommandsGoThroughSu() throws Exception {
		fill("localhost", "db2pw", "rootpw", "SSIM-status");
		run();
		// The "~]#" prompt comes from the box's login shell once su - root has succeeded.
		assertTrue(output().contains("~]# status\r\n"));
		assertTrue(output().contains("Session with localhost for user root will be closed."));
		fill("localhost", "db2pw", "wrong", "SSIM-status");
		assertEquals("Wrong password for user\nroot", runForDialog());
		// This flushes the event queue, so text added after the dialog closed is already in the
		// output area.
		onEdt(() -> {});
		assertTrue(output().contains("su: Authentication failure"));
		assertTrue(output().endsWith("su refused the root password: wrong password for root."
				+ "\nError: that did not work.\nSession with localhost for user db2admin will be closed.\nDone."));
		box.stop();
		// With an empty root password the box's su prints no Password: prompt; a dialog is still
		// expected instead of an endless wait.
		box = RemoteBox.start("db2pw", ""); // su asks for no password: the window must not freeze
		fill("localhost", "db2pw", "", "SSIM-status");
		assertEquals("Wrong password for user\nroot", runForDialog());
		box.stop();
		// The box is a static field shared by the class, so it is restarted with the usual
		// passwords for the next tests.
		box = RemoteBox.start("db2pw", "rootpw");
	}

	@Test
	public void connectionErrorsAreShown() throws Exception {
		fill("localhost", "wrong", "", "diskspace");
		assertTrue(runForDialog().startsWith("Wrong password for user\ndb2admin\n"));
		for (String host : new String[] { "nosuchhost.invalid", "127.0.0.2" }) {
			fill(host, "db2pw", "", "diskspace");
			assertTrue(runForDialog().startsWith("Unknown host, or the host is not reachable:\n" + host));
		}
		onEdt(gui::dispose);
		gui = start();
		// A fresh window has no server selected, and running it is expected to print the JSch
		// exception and then Done.
		run();
		assertTrue(output().contains("\ncom.jcraft.jsch.JSchException"));
		assertTrue(output().endsWith("Done."));
	}
}
