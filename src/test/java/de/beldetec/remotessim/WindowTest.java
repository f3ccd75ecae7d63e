/*
 * Checks the main window's own jobs: the first start, the About and Help pages, switching look and
 * feel, and quitting. Most tests drive the window in this JVM through GuiTest's helpers. Quitting
 * ends the whole process, so those tests start the program in a separate JVM through runProgram.
 * In that JVM, this class's main clicks the named menu items and exits with 3 if the program has
 * not ended after 10 seconds.
 */
package de.beldetec.remotessim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalButtonUI;
import javax.swing.plaf.synth.SynthButtonUI;

import org.junit.Test;

/**
 * The window's own jobs: start, Help, look and feel, Quit.
 */
public class WindowTest extends GuiTest {

	@Test
	public void firstStartCreatesItsFilesAndSecondStartReadsThem() throws Exception {
		// main builds the window itself, so waitFor polls until it is showing.
		RemoteGUI.main(new String[0]);
		RemoteGUI gui = waitFor(RemoteGUI.class);
		assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
		assertEquals("RemoteGUI - run commands on remote Unix boxes", gui.getTitle());
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		// The window is expected to be centred across the screen: on a 1920-pixel screen an
		// 800-pixel window gives x = 560.
		assertEquals((screen.width - gui.getWidth()) / 2, gui.getX());
		Properties prop = new Properties();
		try (FileInputStream in = new FileInputStream("remotessim.props")) {
			prop.load(in);
		}
		// The first start writes a properties file with counter 0, meaning no servers.
		assertEquals("0", prop.getProperty("counter"));
		for (String script : new String[] { "CollectLogs", "ldap-repl-state", "search-host-manager" })
			assertTrue(new File("remotessim/scripts/" + script + ".sh").length() > 0);
		assertTrue(new File("remotessim/output").isDirectory());
		// A second start in the same folder reads that file and lists no servers.
		assertEquals(0, ((javax.swing.JComboBox<?>) field(start(), "comboBox_selectSSIM")).getItemCount());
	}

	@Test
	public void aboutAndHelpShowTheirPages() throws Exception {
		RemoteGUI gui = start();
		// Each row is the menu item, the page it should open and whether the dialog is modal.
		String[][] opened = { { "About", "about.html", "true" }, { "Help", "help.html", "false" } };
		for (String[] o : opened) {
			// invokeLater is used because About opens a modal dialog, which would block
			// invokeAndWait.
			EventQueue.invokeLater(button(gui.getJMenuBar(), o[0])::doClick);
			assertPage(waitFor(Help.class), o[1], Boolean.parseBoolean(o[2]));
		}
		// The content pane has a Help button of its own that opens the same non-modal page.
		EventQueue.invokeLater(button(gui.getContentPane(), "Help")::doClick);
		assertPage(waitFor(Help.class), "help.html", false);
	}

	private static void assertPage(Help help, String page, boolean modal) throws Exception {
		// Help puts a JScrollPane first in its content pane, with the JEditorPane as its view.
		JEditorPane pane = (JEditorPane) ((JScrollPane) help.getContentPane().getComponent(0))
				.getViewport().getView();
		// Pages are loaded from the package's own resource folder.
		assertTrue(pane.getPage().toString().endsWith("/de/beldetec/remotessim/" + page));
		assertEquals(modal, help.isModal());
		onEdt(help::dispose);
	}

	@Test
	public void lookAndFeelEntriesSwitchTheWindowAtOnce() throws Exception {
		RemoteGUI gui = start();
		onEdt(button(gui.getJMenuBar(), "Nimbus")::doClick);
		// The Run button's UI delegate is expected to change at once: Synth for Nimbus, Metal
		// after Metal is chosen.
		assertTrue(button(gui.getContentPane(), "Run").getUI() instanceof SynthButtonUI);
		onEdt(button(gui.getJMenuBar(), "Metal")::doClick);
		assertEquals("Metal", UIManager.getLookAndFeel().getName());
		assertTrue(button(gui.getContentPane(), "Run").getUI() instanceof MetalButtonUI);
	}

	@Test
	public void quitAndClosingTheWindowEndTheProgram() throws Exception {
		// Both the Quit item and closing the window must end the program by itself with status 0.
		for (String how : new String[] { "Quit", "close" })
			assertEquals(0, runProgram(how));
	}

	/** Starts the program in a JVM of its own, which runs main below. */
	static int runProgram(String... clicks) throws Exception {
		// The command is the java binary, -cp, this classpath and this class, with the clicks
		// after them; the 4 extra slots hold the first four.
		String[] cmd = new String[clicks.length + 4];
		cmd[0] = System.getProperty("java.home") + "/bin/java";
		cmd[1] = "-cp";
		cmd[2] = System.getProperty("java.class.path");
		cmd[3] = WindowTest.class.getName();
		System.arraycopy(clicks, 0, cmd, 4, clicks.length);
		// inheritIO shows the child's output in the test log.
		Process p = new ProcessBuilder(cmd).inheritIO().start();
		// The child exits on its own after at most about 10 seconds, so this 60-second wait only
		// fails if it hangs.
		assertTrue(p.waitFor(60, TimeUnit.SECONDS));
		// 0 means the program ended by itself; 3 means main's fallback ended it.
		return p.exitValue();
	}

	/**
	 * Starts the program, then clicks the menu items named ("close" closes the
	 * window); ends with 3 if the program does not end by itself.
	 */
	public static void main(String[] clicks) throws Exception {
		RemoteGUI.main(clicks);
		RemoteGUI gui = waitFor(RemoteGUI.class);
		for (String click : clicks) {
			if (click.equals("close"))
				onEdt(() -> gui.dispatchEvent(new WindowEvent(gui, WindowEvent.WINDOW_CLOSING)));
			else
				onEdt(button(gui.getJMenuBar(), click)::doClick);
		}
		// If the program is still running here, exit status 3 tells runProgram it did not end by
		// itself.
		Thread.sleep(10000);
		System.exit(3);
	}
}
