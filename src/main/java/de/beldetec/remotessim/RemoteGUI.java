/*
 * Builds a Swing window that opens an SSH session with JSch to a chosen remote host as user
 * db2admin, runs a command picked from a dropdown and appends what the host prints to a text area.
 * Host names, domains and three passwords per host live in five parallel lists with a shared
 * index, mirrored in a Properties file as space-separated values. initProps fills the lists,
 * fillLists copies them into the dropdowns, and addSetToProperties or setFieldsToProperties write
 * edits back. A run takes one of three paths chosen by flags from selectScriptActionPerformed:
 * plain exec via runExec, an interactive su via changetoRoot, or a script upload via scpTo
 * followed by su steps and a zip download via scpFrom. The handlers, including the blocking SSH
 * calls, run on the Swing event thread.
 */
package de.beldetec.remotessim;

import com.jcraft.jsch.Channel;
import com.jcraft.jsch.ChannelExec;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.border.LineBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.border.TitledBorder;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * This class provides a small GUI to run commands from a Java commandline via
 * ssh to remote Unix boxes. It is usefull to run small commands or collect
 * information about a remote system.
 *
 * This GUI provides a selectable host field, 3 fields for passwords, a dropdown
 * menu to select a command, an outputbox to display results and a progressbar.
 *
 * By default the user is db2admin. If you need to choose as root store the root
 * password in the additional password fields for root.
 */
public class RemoteGUI extends JFrame {

	/**
	 * Loaded in the constructor before initialize, which looks up labels, tooltips and messages
	 * here by key.
	 */
	private ResourceBundle bundle;
	/**
	 * One chooser is shared by the property Open/Save menu items and the zip download dialog. It
	 * is created in initialize, and plafButtonActionPerformed needs it to be non-null.
	 */
	private JFileChooser fc;
	/**
	 * Field initializers run before the constructor body assigns bundle, so this line loads the
	 * bundle itself. The zip filter is also set on the chooser used for property files.
	 */
	private FileNameExtensionFilter filter = new FileNameExtensionFilter(
			ResourceBundle.getBundle("de/beldetec/remotessim/Bundle").getString(
					"RemoteGUI.filter_zipfiles"), "zip");
	/**
	 * The root and cn=root fields start disabled; selectScriptActionPerformed enables them only
	 * for scripts that need them.
	 */
	private JPasswordField passwordField_db2admin;
	private JPasswordField passwordField_root;
	private JPasswordField passwordField_cnroot;
	/**
	 * When ticked, copies the db2admin password into the root and cn=root fields; see
	 * checkboxClickedEvent.
	 */
	private JCheckBox checkBox;
	/**
	 * Both exit options are read only by exitActionPerformed, when the window closes or Quit is
	 * chosen.
	 */
	private JCheckBoxMenuItem checkBoxMenuItemsaveonexit;
	private JCheckBoxMenuItem checkBoxMenuItemdeleteonexit;
	/**
	 * createPlafButtons appends one radio button per look and feel here, so initialize must create
	 * this menu first.
	 */
	private JMenu mnOptions;
	/**
	 * Output log that is only appended to during a run and never cleared.
	 */
	private JTextArea txtArea;
	/**
	 * Status line. Green means success, orange means work in progress and red means a failed step.
	 */
	private JLabel lblText;
	@SuppressWarnings("rawtypes")
	private JComboBox<String> comboBox_selectSSIM;
	/**
	 * Its item order mirrors comboBox_selectSSIM, so one index selects the matching domain.
	 */
	private JComboBox<String> comboBox_selectDomain;
	@SuppressWarnings("rawtypes")
	private JComboBox comboBox_selectScript;
	/**
	 * A run sets it to 50, 60, 75 and finally 100, out of the default range of 0 to 100.
	 */
	private JProgressBar progressBar;
	/**
	 * Groups the look-and-feel radio buttons so only one is selected at a time.
	 */
	private ButtonGroup plafButtonGroup = new ButtonGroup();
	/**
	 * Reassigned on each loop pass in createPlafButtons, so afterwards it refers to the last
	 * button created.
	 */
	private JRadioButton plafButton;
	private JButton btnRun;

	/**
	 * A relative name, so it resolves against the working directory. The Open and Save menu items
	 * replace it.
	 */
	private String propsfilename = "remotessim.props"; // the default property filename
	/**
	 * Set from the output of the remote hostname command and used to name the downloaded zip.
	 */
	private String hostname = ""; // hostname the remote box reports
	private String user = "db2admin"; // user name
	/**
	 * Both passwords are copied from their fields at the start of every run.
	 */
	private String password = ""; // password at database side
	private String passroot = ""; // password at root side
	private String host = ""; // SSIM hostname
	/**
	 * Set by selectScriptActionPerformed. For upload scripts it holds the base name without ".sh".
	 */
	private String command = "whoami"; // default command
	private String message = ""; // buffer for messages
	/**
	 * Holds the last chunk read by runExec or changetoRoot. When runExec sees a non-zero exit it
	 * holds the exit status as text instead.
	 */
	private String result = ""; // buffer for results
	/**
	 * The full output of the most recent runExec call.
	 */
	private String resultmulti = "";
	/**
	 * hostnamelist, domainslist, db2adminlist, rootlist and cnrootlist are parallel: index i in
	 * each belongs to the same host, and their size is kept equal to counter.
	 */
	private ArrayList<String> hostnamelist; // machines to connect to
	private ArrayList<String> domainslist;
	private ArrayList<String> db2adminlist;
	private ArrayList<String> rootlist;
	private ArrayList<String> cnrootlist;
	/**
	 * The in-memory copy of the property file. Edits reach disk only through storeProperties or
	 * initProps.
	 */
	private Properties prop = new Properties();
	/**
	 * asroot sends the command through su, cnroot adds the domain and cn=root password as script
	 * arguments, and scripttransfer selects the upload path.
	 */
	private boolean asroot = false;
	private boolean cnroot = false;
	private boolean scripttransfer = false;
	/**
	 * True until the constructor's initProps call. selectSSIMActionPerformed reloads the
	 * properties if it finds it still true.
	 */
	private boolean newprops = true;
	/**
	 * Number of stored host sets, read from the "counter" property and incremented by
	 * addSetToProperties.
	 */
	private int counter = 0;
	/**
	 * A single JSch instance creates the sessions for all runs.
	 */
	private JSch jsch = new JSch();

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {

		// If no installed look and feel has this name, the loop finishes without a match and the
		// default look and feel stays active.
		String lookAndFeel = "Nimbus";

		try {
			for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
				if (lookAndFeel.equals(info.getName())) {
					UIManager.setLookAndFeel(info.getClassName());
					break;
				}
			}
		} catch (ClassNotFoundException ex) {
			// Each failure is only logged; the window still opens with the default look and feel.
			Logger.getLogger(RemoteGUI.class.getName()).log(Level.SEVERE, null, ex);
		} catch (InstantiationException ex) {
			Logger.getLogger(RemoteGUI.class.getName()).log(Level.SEVERE, null, ex);
		} catch (IllegalAccessException ex) {
			Logger.getLogger(RemoteGUI.class.getName()).log(Level.SEVERE, null, ex);
		} catch (UnsupportedLookAndFeelException ex) {
			Logger.getLogger(RemoteGUI.class.getName()).log(Level.SEVERE, null, ex);
		}

		// Builds and shows the frame on the Swing event dispatch thread.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				RemoteGUI frame = new RemoteGUI();
				frame.setVisible(true);
			}

		});
	}

	/**
	 * Constructor to create the main screen
	 */
	public RemoteGUI() {
		// Must come before initialize, which reads every label from this bundle.
		bundle = ResourceBundle.getBundle("de/beldetec/remotessim/Bundle");
		// Loads the lists before initialize creates the combo boxes; fillLists then copies them
		// across once the boxes exist.
		initProps();
		// Clearing the flag here stops selectSSIMActionPerformed, which fires when fillLists adds
		// the first host, from reloading the file.
		newprops = false; // only to make sure that properties are loaded
		initialize();
		// add loaded hostnames to the dropdown menu
		fillLists();
		// Add all installed look and feels to the menu
		createPlafButtons();
		// place window in the middle of the screen
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Returns the 800x550 size set by setBounds in initialize. On a 1920x1080 screen the
		// window is placed at (560, 265).
		Dimension frameSize = getSize();
		this.setLocation(new Point((screenSize.width - frameSize.width) / 2,
				(screenSize.height - frameSize.height) / 2));
		// enable pressing Return to click on Button Run !
		getRootPane().setDefaultButton(btnRun);
	}

	/**
	 * Method to add the loaded hostnames and their domains to the dropdown menus
	 */
	private void fillLists() {
		// Both boxes are cleared first so that loading another file replaces the entries instead
		// of appending to them. Clearing can fire the host listener with index -1, which it
		// ignores.
		comboBox_selectSSIM.removeAllItems();
		comboBox_selectDomain.removeAllItems();
		// Reads the first counter entries of each list, so the lists must hold at least that many.
		for (int i = 0; i < counter; i++) {
			// the domain first, since adding the first hostname selects it
			comboBox_selectDomain.addItem(domainslist.get(i));
			// Console trace of the full lists on each pass.
			System.out.println("huhu" + domainslist.toString());
			comboBox_selectSSIM.addItem(hostnamelist.get(i));
			System.out.println("huhu" + hostnamelist.toString());
		}
	}

	/**
	 * Method to initialize the properties
	 */
	private boolean initProps() {
		// The lists and counter are rebuilt on every call. prop itself is not cleared, so load
		// overwrites only the keys present in the file.
		File propfile = new File(propsfilename);
		String linecn = "";
		counter = 0;
		hostnamelist = new ArrayList<String>();
		domainslist = new ArrayList<String>();
		db2adminlist = new ArrayList<String>();
		rootlist = new ArrayList<String>();
		cnrootlist = new ArrayList<String>();
		if (propfile.exists()) { // test if properties file exists
			try (FileInputStream in = new FileInputStream(propsfilename)) {
				prop.load(in);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Properties.getProperty returns null for a missing key, and new Integer throws
			// NumberFormatException on null or non-numeric text.
			counter = new Integer(prop.getProperty("counter"));
			// Read and store the host list
			if (counter > 0) {
				// Each pass splits all five values on whitespace and takes token i. For hostnames
				// "a b" with counter 2, the first pass adds "a" and the second adds "b". Entries
				// must therefore contain no whitespace.
				for (int i = 0; i < counter; i++) {
					String linehn = prop.getProperty("hostnames");
					// The split drops trailing empty tokens here, so hostnames, domains and
					// db2admin need a non-empty token for each host.
					String[] list = linehn.split("\\s");
					hostnamelist.add(list[i]);
					String linedm = prop.getProperty("domains");
					list = linedm.split("\\s");
					domainslist.add(list[i]);
					String linedb = prop.getProperty("db2admin");
					list = linedb.split("\\s");
					db2adminlist.add(list[i]);
					String liner = prop.getProperty("root");
					// The limit of -1 keeps trailing empty tokens, so empty passwords survive. "x
					// " splits to "x", "" and "".
					list = liner.split("\\s", -1);
					rootlist.add(list[i]);
					linecn = prop.getProperty("cnroot");
					list = linecn.split("\\s", -1);
					cnrootlist.add(list[i]);
				}
			}
		} else {
			/*
			 * since it does not exit, we need to create the properties file with the
			 * default parameters for the first time.
			 */
			prop.setProperty("remotessimdir", System.getProperty("user.dir")
					+ System.getProperty("file.separator") + "remotessim"
					+ System.getProperty("file.separator"));
			// With counter 0 the "<empty>" placeholders are never read, since the loop above runs
			// only for counter greater than 0.
			prop.setProperty("counter", "0");
			prop.setProperty("hostnames", "<empty>");
			prop.setProperty("domains", "<empty>");
			prop.setProperty("db2admin", "<empty>");
			prop.setProperty("root", "<empty>");
			prop.setProperty("cnroot", "<empty>");
			prop.setProperty("lastscript", "0");
			prop.setProperty("saveonexit", "true");
			prop.setProperty("deleteonexit", "false");
			prop.setProperty("choosenlf", "Nimbus");

			// Save the new properties
			try (FileOutputStream out = new FileOutputStream(propsfilename)) {
				// The defaults are written to disk before the directories are created.
				prop.store(out, null);
				// we need to create additionally the directory structure
				File scripts = new File("remotessim" + System.getProperty("file.separator")
						+ "scripts");
				File output = new File("remotessim" + System.getProperty("file.separator")
						+ "output");
				scripts.mkdirs();
				output.mkdirs();
				// Copies the bundled scripts from the classpath into the scripts folder, where
				// scpTo reads them before uploading.
				copyFile("de/beldetec/remotessim/scripts/CollectLogs.sh", prop.getProperty("remotessimdir")
						+ "scripts" + System.getProperty("file.separator") + "CollectLogs.sh");
				copyFile("de/beldetec/remotessim/scripts/ldap-repl-state.sh", prop.getProperty("remotessimdir")
						+ "scripts" + System.getProperty("file.separator") + "ldap-repl-state.sh");
				copyFile("de/beldetec/remotessim/scripts/search-host-manager.sh",
						prop.getProperty("remotessimdir") + "scripts"
								+ System.getProperty("file.separator") + "search-host-manager.sh");
				// Reached only if the file was written; a failed write leaves the flag unchanged.
				newprops = false;
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		// Returns false after a successful first-time write; otherwise the value the flag held on
		// entry.
		return newprops;
	}

	/**
	 * Method to add all installed look and feels to the menue
	 */
	private void createPlafButtons() {
		for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
			// Preselects the radio button whose name matches the look and feel now in use.
			boolean active = UIManager.getLookAndFeel().getName().equals(info.getName());
			plafButton = new JRadioButton(info.getName(), active);
			// The action command is the look-and-feel name, which plafButtonActionPerformed
			// compares against installed names.
			plafButton.setActionCommand(plafButton.getText());
			plafButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					plafButtonActionPerformed(evt);
				}
			});
			plafButtonGroup.add(plafButton);
			mnOptions.add(plafButton);
		}
	}

	/**
	 * Method to update the look and feel of the application and its child
	 * dialogs.
	 */
	private void plafButtonActionPerformed(ActionEvent evt) {
		try {
			for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
				// Finds the installed look and feel whose name matches the clicked button.
				if (evt.getActionCommand().equals(info.getName())) {
					UIManager.setLookAndFeel(info.getClassName());
					SwingUtilities.updateComponentTreeUI(this);
					// The chooser is not part of the frame's component tree while hidden, so it
					// needs its own update.
					SwingUtilities.updateComponentTreeUI(fc);
					break;
				}
			}
		} catch (UnsupportedLookAndFeelException e) {
			System.err.println(e.toString());
		} catch (ClassNotFoundException e) {
			System.err.println(e.toString());
		} catch (InstantiationException e) {
			System.err.println(e.toString());
		} catch (IllegalAccessException e) {
			System.err.println(e.toString());
		}
	}

	/**
	 * Method to present info about this tool.
	 */
	private void aboutMenuItemActionPerformed(ActionEvent evt) {
		String title = bundle.getString("RemoteGUI.title_about");
		// Both dialogs take their title and content URL from bundle keys. getResource returns null
		// if the named resource is not on the classpath.
		URL helpURL = getClass().getResource(bundle.getString("RemoteGUI.url_about"));
		new Help(this, title, helpURL, true).setVisible(true);
	}

	/**
	 * Method to show the help for this tool.
	 */
	private void helpMenuItemActionPerformed(ActionEvent evt) {
		String title = bundle.getString("RemoteGUI.title_help");
		URL helpURL = getClass().getResource(bundle.getString("RemoteGUI.url_help"));
		// Built like the About dialog, but passes false where aboutMenuItemActionPerformed passes
		// true.
		new Help(this, title, helpURL, false).setVisible(true);
	}

	/**
	 * Method to update the domais and password fields according to selected
	 * SSIM
	 */
	private void selectSSIMActionPerformed(ActionEvent e) {
		// Returns -1 when the user has typed a host that is not in the list.
		int selected = comboBox_selectSSIM.getSelectedIndex();
		// Reloads the properties if this listener fires before the constructor has loaded them.
		if (newprops) {
			System.out.println("noch nicht initialisiert !");
			initProps();
			newprops = false;
		}
		// For a typed host (-1) the fields keep whatever the user entered.
		if (newprops || selected < 0) {
			return;
		}
		// Now we change hostname and domain according to dropdown menu
		comboBox_selectDomain.setSelectedIndex(selected);
		System.out.println("size of hostnamelist: " + hostnamelist.size());
		System.out.println("entries: " + hostnamelist.toString());
		System.out.println("size of domainlist: " + domainslist.size());
		System.out.println("entries: " + domainslist.toString());
		System.out.println("entries in comboBox_selectSSIM: "
				+ comboBox_selectSSIM.getComponentCount());
		System.out.println("entries in comboBox_selectDomains: "
				+ comboBox_selectDomain.getComponentCount());
		System.out.println("selected index: " + selected);
		System.out.println("selected SSIM: " + comboBox_selectSSIM.getSelectedItem());
		System.out.println("selected Domain: " + comboBox_selectDomain.getSelectedItem());
		// Fills the three password fields from the stored set at the same index in the parallel
		// lists.
		passwordField_db2admin.setText(db2adminlist.get(selected));
		passwordField_root.setText(rootlist.get(selected));
		passwordField_cnroot.setText(cnrootlist.get(selected));
		// The console shows asterisks, not the passwords themselves.
		System.out.println("db2admin password = ****");
		System.out.println("root password = ****");
		System.out.println("cn=root password = ****");
	}

	/**
	 * Method to update the passwords according to selected domain
	 */
	private void selectDomainActionPerformed(ActionEvent evt) {
		// Selecting the same index again changes nothing. The domain is read from the box later,
		// when a run or a save happens.
		int selected = comboBox_selectDomain.getSelectedIndex();
		comboBox_selectDomain.setSelectedIndex(selected);
	}

	/**
	 * Method to set the action according to selected script
	 */
	@SuppressWarnings("unchecked")
	private void selectScriptActionPerformed(ActionEvent evt) {
		/* check on which string the user clicked */
		int selected = comboBox_selectScript.getSelectedIndex();
		// The case numbers follow the item order in the model set in initialize. Index 9 ("test")
		// falls through to default and keeps the previous flags and command.
		switch (selected) {
			case 0: // SSIM-status
				// asroot without scripttransfer sends the command through changetoRoot.
				asroot = true;
				cnroot = false;
				scripttransfer = false;
				command = "status";
				break;
			// Runs a status query through a jar under /opt on the remote host.
			case 1: // Agent-status
				// run agentcmd -status
				asroot = false;
				cnroot = false;
				scripttransfer = false;
				command = "/opt/Symantec/sesa/Agent/jre/bin/java -jar "
						+ "/opt/Symantec/sesa/Agent/agentcmd.jar -status";
				break;
			case 2: // ssim-history
				asroot = false;
				cnroot = false;
				scripttransfer = false;
				command = "cat /etc/ssim-history";
				break;
			case 3: // diskspace
				asroot = false;
				cnroot = false;
				scripttransfer = false;
				command = "df -h";
				break;
			case 4: // mount
				asroot = false;
				cnroot = false;
				scripttransfer = false;
				command = "mount";
				break;
			case 5: // CollectLogs.sh
				/*
				 * Transfer script to server, change ownership and run it.
				 * Collect results at the end
				 */
				asroot = true;
				cnroot = false;
				scripttransfer = true;
				command = "CollectLogs";
				break;
			case 6: // CheckReplicationStatus
				// The only case that sets cnroot. The script then receives the selected domain and
				// the cn=root password as arguments.
				asroot = true;
				cnroot = true;
				scripttransfer = true;
				command = "ldap-repl-state";
				break;
			case 7: // CountAgents
				asroot = true;
				cnroot = false;
				scripttransfer = false;
				command = "ifconfig wlan0";
				break;
			case 8: // CheckIncidentCount
				asroot = false;
				cnroot = false;
				scripttransfer = false;
				command = "hostname";
				break;
			default:
				break;
		}
		// activate/deactivate password fields according to the script
		passwordField_root.setEnabled(asroot);
		passwordField_cnroot.setEnabled(cnroot);
		comboBox_selectDomain.setEnabled(cnroot);
	}

	/**
	 * Method to manage the checkbox for root passwords
	 */
	private void checkboxClickedEvent(MouseEvent evt) {
		// mousePressed fires before the click toggles the box, so an unselected state here means
		// the box is about to become ticked. Toggling the box with the keyboard does not reach
		// this handler.
		if (!checkBox.isSelected()) { // the box is being ticked
			passwordField_root.setText(new String(passwordField_db2admin.getPassword()));
			passwordField_cnroot.setText(new String(passwordField_db2admin.getPassword()));
		} else {
			passwordField_root.setText("");
			passwordField_cnroot.setText("");
		}
	}

	/**
	 * Method to execute the according action
	 */
	private void runButtonActionPerformed(ActionEvent evt) {
		// For an editable combo box this returns the typed text even when it is not in the list.
		host = (String) comboBox_selectSSIM.getSelectedItem();
		// get passwords from the password fields
		char[] passwordArray = passwordField_db2admin.getPassword();
		password = new String(passwordArray);
		passwordArray = passwordField_root.getPassword();
		passroot = new String(passwordArray);
		// Supplies the db2admin password to JSch when the session authenticates.
		SSIMUserInfo ui = new SSIMUserInfo();
		ui.setPassword(password);
		// ok tracks the last step of the run, while noerrors records only whether the session was
		// created and connected. Later steps check noerrors.
		boolean ok = true; // we assume no error occurred
		boolean noerrors = true;
		Session session = null;
		try {
			// Always connects to port 22 as db2admin.
			session = jsch.getSession(user, host, 22);
		} catch (JSchException e) {
			message = e.toString();
			txtArea.append("\n" + message);
			noerrors = false;
		}
		if (session != null) {
			session.setUserInfo(ui);
			try {
				session.connect();
			} catch (JSchException e) {
				message = e.toString();
				txtArea.append("\n" + message);
				// Picks a dialog by matching text inside the exception message.
				if (message.contains("Too many authentication failures")) {
					message = bundle.getString("Exec.text_wrongpassord") + "\n"
							+ user + "\n" + e.toString();
					JOptionPane.showMessageDialog(this, message,
							bundle.getString("Exec.title_wrongpassword"),
							JOptionPane.ERROR_MESSAGE);
				}
				// These substrings are the names of the java.net exceptions for a name that cannot
				// be resolved, no route to the host, or a refused connection.
				if (message.contains("UnknownHostException")
						|| message.contains("NoRouteToHostException")
						|| message.contains("ConnectException")) {
					message = bundle.getString("Exec.text_unknownhost") + "\n"
							+ host + "\n" + bundle.getString("Exec.text_checkhostname") + "\n"
							+ e.toString();
					JOptionPane.showMessageDialog(this, message,
							bundle.getString("Exec.title_unknownhost"),
							JOptionPane.ERROR_MESSAGE);
				}
				noerrors = false;
			}
		}
		// Set to 50 even when the connection failed.
		progressBar.setValue(50);
		// Print some information to the output area
		if (noerrors) {
			message = bundle.getString("Exec.text_connectedwith") + host
					+ bundle.getString("Exec.text_asuser") + user;
			lblText.setForeground(Color.GREEN);
			lblText.setText(message);
			txtArea.append("\n" + message);
		}
		message = bundle.getString("Exec.text_command") + command;
		txtArea.append("\n" + message);
		// The upload path: copy the script, chown it to root, run it as root, then offer to
		// download its zip.
		if (scripttransfer && noerrors) { // transfer only if scripttransfer is true
			try {
				ok = scpTo(session, command + ".sh");
			} catch (JSchException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// A failed upload is reported, but the following steps still run.
			if (ok == false) {
				message = bundle.getString("Exec.text_errordidnotworked");
				txtArea.append("\n" + message);
				lblText.setForeground(Color.RED);
				lblText.setText(message);
			}
			// Start the script in the user session and get the results
			message = bundle.getString("Exec.text_executing");
			lblText.setForeground(Color.ORANGE);
			lblText.setText(message);
			txtArea.append("\n" + message);
			progressBar.setValue(60);
			try {
				// Both steps go through su, because the uploaded file belongs to db2admin. For
				// command "CollectLogs" the shell receives "chown root:root /tmp/CollectLogs.sh".
				ok = changetoRoot(session, passroot, "chown root:root /tmp/" + command
						+ ".sh");
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSchException e) {
				e.printStackTrace();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			if (ok == false) {
				message = bundle.getString("Exec.text_errordidnotworked");
				txtArea.append("\n" + message);
				lblText.setForeground(Color.RED);
				lblText.setText(message);
				message = bundle.getString("Exec.text_wrongpassord") + "\n"
						+ "root";
				JOptionPane.showMessageDialog(this, message,
						bundle.getString("Exec.title_wrongpassword"),
						JOptionPane.ERROR_MESSAGE);
			}

			try {
				// With cnroot set and domain "dom1", the shell receives "/tmp/ldap-repl-state.sh
				// dom1 " followed by the cn=root password. Otherwise it receives just the script
				// path.
				ok = changetoRoot(session, passroot, "/tmp/" + command + ".sh" + (cnroot ? " "
						+ comboBox_selectDomain.getSelectedItem() + " "
						+ new String(passwordField_cnroot.getPassword()) : ""));
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSchException e) {
				e.printStackTrace();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			if (ok == false) {
				message = bundle.getString("Exec.text_errordidnotworked");
				txtArea.append("\n" + message);
				lblText.setForeground(Color.RED);
				lblText.setText(message);
				message = bundle.getString("Exec.text_wrongpassord") + "\n"
						+ "root";
				JOptionPane.showMessageDialog(this, message,
						bundle.getString("Exec.title_wrongpassword"),
						JOptionPane.ERROR_MESSAGE);
			}

			message = bundle.getString("Exec.text_finished");
			lblText.setForeground(Color.GREEN);
			lblText.setText(message);
			txtArea.append("\n-->" + message);
			progressBar.setValue(75);
			// Get hostname from remote system
			try {
				// runExec leaves the last output chunk in result, which the next line turns into
				// the zip name.
				ok = runExec(session, "hostname");
			} catch (JSchException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Offer to copy the results to file
			hostname = new File(result.trim()).getName();
			String fromfile = "/tmp/" + hostname + ".zip";
			File toFile = new File(prop.getProperty("remotessimdir") + "output"
					+ System.getProperty("file.separator") + hostname + ".zip");
			fc.setSelectedFile(toFile);
			// The user can change the target path; cancelling skips the download.
			int returnVal = fc.showSaveDialog(this);
			if (returnVal == JFileChooser.APPROVE_OPTION) {
				String selectedFileName = fc.getSelectedFile().getPath();
				try {
					// scpFrom disconnects the whole session when it finishes.
					ok = scpFrom(session, fromfile, selectedFileName);
				} catch (JSchException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				if (ok == false) {
					message = bundle.getString("Exec.text_errordidnotworked");
					txtArea.append("\n" + message);
					lblText.setForeground(Color.RED);
					lblText.setText(message);
				}
			}
			progressBar.setValue(100);
		} else if (asroot && noerrors) { /* run only if entering root password is needed */
											/* and only if no error occurred while before */
			try {
				// The whole command runs in a root shell opened through su.
				ok = changetoRoot(session, passroot, command);
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSchException e) {
				message = e.toString();
				txtArea.append("\n" + message);
				if (message.contains("Too many authentication failures")) {
					message = bundle.getString("Exec.text_wrongpassord") + "\n"
							+ user + "\n" + e.toString();
					JOptionPane.showMessageDialog(this, message,
							bundle.getString("Exec.title_wrongpassword"),
							JOptionPane.ERROR_MESSAGE);
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			// changetoRoot returns false on a wrong password, a closed stream or a missing prompt.
			// Each of these shows the wrong-password dialog for root.
			if (ok == false) {
				message = bundle.getString("Exec.text_errordidnotworked");
				txtArea.append("\n" + message);
				lblText.setForeground(Color.RED);
				lblText.setText(message);
				message = bundle.getString("Exec.text_wrongpassord") + "\n"
						+ "root";
				JOptionPane.showMessageDialog(this, message,
						bundle.getString("Exec.title_wrongpassword"),
						JOptionPane.ERROR_MESSAGE);
			}
		} else if (noerrors) {// run only if immediately (no entering root password needed!)
								// and only if no error occurred while before
			try {
				// Runs the command directly as db2admin through an exec channel.
				ok = runExec(session, command);
			} catch (JSchException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (ok == false) {
				// On failure, result holds the exit status as text.
				message = bundle.getString("Exec.text_therewaserrorstatus") + result;
				txtArea.append("\n" + message);
			} else {
				// On success, resultmulti holds the complete output.
				message = resultmulti;
				txtArea.append("\n" + message);
				message = bundle.getString("Exec.text_ok");
				txtArea.append("\n" + message);
			}
		}
		message = bundle.getString("Exec.text_sessionwith") + host
				+ bundle.getString("Exec.text_user")
				+ user + bundle.getString("Exec.text_willbeclosed");
		txtArea.append("\n" + message);
		lblText.setForeground(Color.GREEN);
		lblText.setText(message);
		progressBar.setValue(100);
		// session is connected only when noerrors is true.
		if (noerrors) {
			session.disconnect();
		}
		// A host typed into the box whose connection succeeded is stored with the current field
		// values, so it shows up in the list for the next run.
		if (noerrors && comboBox_selectSSIM.getSelectedIndex() == -1) // only if this was a new server
			addSetToProperties((String) comboBox_selectSSIM.getSelectedItem());
		message = bundle.getString("Exec.text_realend");
		txtArea.append("\n" + message);
	}

	/**
	 * Method to add a new set to the properties file
	 */
	private void addSetToProperties(String newSSIM) {
		// Console trace. The passwords are printed as asterisks.
		System.out.println("newSSIM = " + newSSIM);
		System.out.println("selected index = " + comboBox_selectSSIM.getSelectedIndex());
		System.out.println("Anzahl SSIMs = " + comboBox_selectSSIM.getItemCount());
		System.out.println("Anzahl Domains = " + comboBox_selectDomain.getItemCount());
		System.out.println("db2admin password = ****");
		System.out.println("root password = ****");
		System.out.println("cn=root password = ****");
		// Appends placeholder entries to all five lists so they stay the same length.
		// setFieldsToProperties then overwrites them with the field values.
		hostnamelist.add(newSSIM);
		domainslist.add("");
		db2adminlist.add("");
		rootlist.add("");
		cnrootlist.add("");
		// counter is incremented first, so counter - 1 is the new index. With two stored hosts,
		// counter becomes 3 and the new set lands at index 2.
		counter++;
		setFieldsToProperties(counter - 1);
		// The domain is added first: if the host box was empty, adding its first item selects it
		// and fires selectSSIMActionPerformed, which then needs domain index 0 to exist.
		comboBox_selectDomain.addItem(domainslist.get(counter - 1));
		comboBox_selectSSIM.addItem(newSSIM);
	}

	/**
	 * Method to store the domain and the passwords of the fields as the set of
	 * the server at index, in the lists and in the properties
	 */
	private void setFieldsToProperties(int index) {
		// "<empty>" is stored when no domain is selected, so the joined value still has a token
		// for this host when it is split again.
		domainslist.set(index, comboBox_selectDomain.getSelectedIndex() < 0 ? "<empty>"
				: (String) comboBox_selectDomain.getSelectedItem());
		db2adminlist.set(index, new String(passwordField_db2admin.getPassword()));
		rootlist.set(index, new String(passwordField_root.getPassword()));
		cnrootlist.set(index, new String(passwordField_cnroot.getPassword()));
		// Rewrites all five properties from the lists joined by single spaces. Lists "a" and "b"
		// become "a b", which initProps splits back token by token. Nothing is written to disk
		// here.
		prop.setProperty("counter", "" + counter);
		prop.setProperty("hostnames", String.join(" ", hostnamelist));
		prop.setProperty("domains", String.join(" ", domainslist));
		prop.setProperty("db2admin", String.join(" ", db2adminlist));
		prop.setProperty("root", String.join(" ", rootlist));
		prop.setProperty("cnroot", String.join(" ", cnrootlist));
	}

	/**
	 * Method to store the fields as the saved set of the chosen server
	 */
	private void modifyButtonActionPerformed(ActionEvent evt) {
		// An index of -1 means the typed host is new and gets appended; otherwise its stored set
		// is overwritten.
		int selected = comboBox_selectSSIM.getSelectedIndex();
		if (selected < 0) {
			addSetToProperties((String) comboBox_selectSSIM.getSelectedItem());
		} else {
			setFieldsToProperties(selected);
		}
	}

	/**
	 * Method to load another properties file
	 */
	private void openMenuItemActionPerformed(ActionEvent evt) {
		if (fc.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
			// Later saves and exits use this file as well.
			propsfilename = fc.getSelectedFile().getPath();
			// If the chosen file does not exist, initProps writes the default properties to it.
			initProps();
			fillLists();
		}
	}

	/**
	 * Method to save the properties in another file
	 */
	private void saveMenuItemActionPerformed(ActionEvent evt) {
		if (fc.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
			// The chosen file becomes the current property file, and storeProperties writes prop
			// to it.
			propsfilename = fc.getSelectedFile().getPath();
			storeProperties();
		}
	}

	/**
	 * Method to save and/or delete the properties file at the exit of the tool
	 */
	private void exitActionPerformed() {
		// If both options are ticked, the file is first written and then deleted.
		if (checkBoxMenuItemsaveonexit.isSelected()) {
			storeProperties();
		}
		if (checkBoxMenuItemdeleteonexit.isSelected()) {
			new File(propsfilename).delete();
		}
	}

	/**
	 * Method to store the properties in the properties file
	 */
	private void storeProperties() {
		// Overwrites the whole file with every key currently in prop.
		try (FileOutputStream out = new FileOutputStream(propsfilename)) {
			prop.store(out, null);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs the current command via the given SSH session and stores the result
	 * in string result.
	 */
	private boolean runExec(Session mysession, String cmd) throws JSchException,
			IOException {
		// Stays false unless the channel closes with exit status 0.
		boolean ergebnis = false;
		// Only resultmulti is reset here; result keeps its old value until new output arrives.
		resultmulti = "";
		// Create and connect the (first) channel
		Channel channel = mysession.openChannel("exec");
		// set the command to execute
		((ChannelExec) channel).setCommand(cmd);
		// No standard input is sent to the remote command.
		channel.setInputStream(null);
		((ChannelExec) channel).setErrStream(System.err);
		// The stream is obtained before connect, so output that arrives right after the command
		// starts is not lost.
		InputStream in = channel.getInputStream();
		channel.connect();
		// read the results
		byte[] tmp = new byte[1024];
		while (true) {
			// Drains the bytes already buffered, up to 1024 per read. result keeps only the latest
			// chunk, while resultmulti collects all of them.
			while (in.available() > 0) {
				int i = in.read(tmp, 0, tmp.length);
				if (i < 0)
					break;
				result = new String(tmp, 0, i);
				resultmulti = resultmulti + result;
			}
			// wait for ending executed command
			if (channel.isClosed()) {
				// A non-zero status replaces result with its number; exit status 2 makes result
				// "2".
				if (channel.getExitStatus() != 0) {
					result = "" + channel.getExitStatus();
					ergebnis = false; // execution failed
				} else {
					ergebnis = true; // execution OK
				}
				channel.disconnect();
				break;
			}
			try {
				Thread.sleep(1000);
			} catch (Exception ee) {
			}
		}
		return ergebnis;
	}

	/**
	 * Logs the user in as root on the Server given with host and executes the
	 * command cmd.
	 */
	private boolean changetoRoot(Session mysession, String passwortroot, String cmd)
			throws IOException, JSchException, InterruptedException {
		Channel channel;

		// A shell channel is interactive, so su can prompt for the password and read the answer
		// from standard input.
		channel = mysession.openChannel("shell");
		boolean ergebnis = false;

		// Bytes written to commandIO come out of sessionInput, which is the shell's standard
		// input.
		PipedOutputStream commandIO = new PipedOutputStream();
		InputStream sessionInput = new PipedInputStream(commandIO);
		channel.setInputStream(sessionInput);
		InputStream sessionOutput = channel.getInputStream();
		// The extended stream carries the shell's standard error.
		InputStream sessionError = channel.getExtInputStream();
		channel.connect();
		// Starts a login shell for root; su then prompts for the password.
		String commando = "su - root\n";
		commandIO.write(commando.getBytes());
		commandIO.flush();
		message = "\n" + bundle.getString("Exec.text_connectedwith") + host
				+ bundle.getString("Exec.text_asroot");
		txtArea.append("\n" + message);
		lblText.setForeground(Color.ORANGE);
		lblText.setText(message);
		byte[] tmp = new byte[1024];
		String stdOut = "";
		String stdErr = "";
		int i = 0;
		// Allows ten passes of one second each, about ten seconds in total, for the password
		// prompt to appear.
		int waited = 0; // seconds waited for the password prompt of su
		while (waited++ < 10) {
			if (sessionError.available() > 0) {
				i = sessionError.read(tmp, 0, tmp.length);
				if (i < 0) {
					// closed unexpected
					message = bundle.getString("Exec.text_inputstreamclosedunexpected");
					txtArea.append("\n" + message);
					lblText.setForeground(Color.RED);
					lblText.setText(message);
					return ergebnis;
				}
				stdErr = stdErr + new String(tmp, 0, i);
			}
			if (sessionOutput.available() > 0) {
				i = sessionOutput.read(tmp, 0, tmp.length);
				if (i < 0) {
					// closed unexpected
					message = bundle.getString("Exec.text_inputstreamclosedunexpected");
					txtArea.append("\n" + message);
					lblText.setForeground(Color.RED);
					lblText.setText(message);
					return ergebnis;
				}
				stdOut = stdOut + new String(tmp, 0, i);
			}
			// Matching "assword" catches both "Password" and "password". The check runs on all
			// standard output collected so far.
			if (stdOut.contains("assword")) {
				// feed password in
				commando = passwortroot + "\n";
				commandIO.write(commando.getBytes());
				commandIO.flush();
				// feed command to be executed
				commando = cmd + "\n";
				commandIO.write(commando.getBytes());
				commandIO.flush();
				// Starts from the last chunk read, in case it already ends with the root prompt.
				message = new String(tmp, 0, i);
				while (true) {
					// Output ending in "~]# " counts as a root prompt in the home directory and
					// marks success. The channel is then closed and true is returned.
					if (message.endsWith("~]# ")) {
						commandIO.close();
						sessionInput.close();
						channel.disconnect();
						message = bundle.getString("Exec.text_sessionwith")
								+ host
								+ bundle.getString("Exec.text_user")
								+ "root"
								+ bundle.getString("Exec.text_willbeclosed");
						txtArea.append("\n" + message);
						lblText.setForeground(Color.GREEN);
						lblText.setText(message);
						ergebnis = true;
						return ergebnis;
					}
					// This inner loop has no pass limit. It ends only on one of the two prompts or
					// at the end of the stream, and each read blocks until data arrives.
					Thread.sleep(1000);
					i = sessionOutput.read(tmp, 0, tmp.length);
					if (i < 0) // closed unexpected
						return ergebnis;
					message = new String(tmp, 0, i);
					txtArea.append(message);
					// The raw shell output is shown as it arrives, and result keeps the latest
					// chunk.
					result = message;
					// in case of wrong password, command prompt
					// "[db2admin@...]$ " is returned.
					if (message.endsWith("~]$ ")) {
						commandIO.close();
						sessionInput.close();
						channel.disconnect();
						message = bundle.getString("Exec.text_wrongpassword");
						txtArea.append("\n" + message);
						lblText.setForeground(Color.RED);
						lblText.setText(message);
						return ergebnis;
					}
				}
			}
			Thread.sleep(1000);
		}
		// su asked for no password in the expected form
		commandIO.close();
		sessionInput.close();
		channel.disconnect();
		return ergebnis;
	}

	/**
	 * Transfers the scriptfile scriptname via the Session mysession to the
	 * server.
	 */
	private boolean scpTo(Session mysession, String scriptname)
			throws JSchException, IOException {
		boolean success = true;
		// The script is read from the local scripts folder that initProps filled on first start.
		File myFile = new File(prop.getProperty("remotessimdir") + "scripts"
				+ System.getProperty("file.separator") + scriptname);
		long filesize = myFile.length();
		String rfile = "/tmp/" + scriptname;
		// "scp -t" runs the remote scp in sink mode, which receives a file and writes it to the
		// given path.
		String commando = "scp -t " + rfile;
		Channel channel = mysession.openChannel("exec");
		((ChannelExec) channel).setCommand(commando);
		OutputStream out = channel.getOutputStream();
		InputStream in = channel.getInputStream();
		channel.connect();
		// The remote scp sends a zero byte when it is ready. Any other value ends the transfer
		// with false.
		if (checkAck(in) != 0) {
			success = false;
			channel.disconnect();
			return success;
		}
		InputStream myfis = new FileInputStream(myFile);
		// send "C0544 filesize filename", where filename is the name
		// of the file
		commando = "C0544 " + filesize + " ";
		commando += scriptname;
		commando += "\n";
		out.write(commando.getBytes());
		out.flush();
		if (checkAck(in) != 0) {
			success = false;
			myfis.close();
			channel.disconnect();
			return success;
		}
		// send a content of scriptname
		byte[] buf = new byte[1024];
		while (true) {
			// Copies the file in 1024-byte blocks until the end of the file.
			int len = myfis.read(buf, 0, buf.length);
			if (len <= 0)
				break;
			out.write(buf, 0, len);
		}
		myfis.close();
		myfis = null;
		// send '\0'
		buf[0] = 0;
		out.write(buf, 0, 1);
		out.flush();
		if (checkAck(in) != 0) {
			success = false;
			channel.disconnect();
			return success;
		}
		// Closing the output ends the remote scp's input.
		out.close();
		channel.disconnect();
		return success;
	}

	/**
	 * Transfers the file fromfile via SCP to the local file lfile.
	 */
	private boolean scpFrom(Session mysession, String fromfile, String lfile)
			throws JSchException, IOException {
		boolean success = true;
		FileOutputStream fos = null;
		// exec 'scp -f fromfile' remotely
		String commando = "scp -f " + fromfile;
		Channel channel = mysession.openChannel("exec");
		((ChannelExec) channel).setCommand(commando);
		// get I/O streams for remote scp
		OutputStream out = channel.getOutputStream();
		InputStream in = channel.getInputStream();
		channel.connect();
		byte[] buf = new byte[1024];
		// send '\0'
		buf[0] = 0;
		// The zero byte tells the remote scp to start sending.
		out.write(buf, 0, 1);
		out.flush();
		while (true) {
			int c = checkAck(in);
			// Each file starts with a 'C' header. Anything else, such as -1 at the end of the
			// stream, ends the loop.
			if (c != 'C') {
				break;
			}
			// read '0644 '
			in.read(buf, 0, 5);
			long filesize = 0L;
			// Parses the decimal size digit by digit up to the space. "1536 " gives 1, 15, 153 and
			// then 1536.
			while (true) {
				if (in.read(buf, 0, 1) < 0) { // error
					break;
				}
				if (buf[0] == ' ')
					break;
				filesize = filesize * 10L + (buf[0] - '0');
			}
			String file = null;
			// Reads the name byte by byte up to the newline. The name is not used, because the
			// target path comes from lfile.
			for (int i = 0;; i++) {
				in.read(buf, i, 1);
				if (buf[i] == (byte) 0x0a) {
					file = new String(buf, 0, i);
					break;
				}
			}
			// send '\0'
			buf[0] = 0;
			out.write(buf, 0, 1);
			out.flush();
			// read a content of lfile
			fos = new FileOutputStream(lfile);
			int len;
			while (true) {
				// Each read asks for at most the bytes still owed, so the acknowledgement that
				// follows the data is not consumed. A 2500-byte file is read as 1024, 1024 and 452
				// bytes.
				if (buf.length < filesize)
					len = buf.length;
				else
					len = (int) filesize;
				len = in.read(buf, 0, len);
				if (len < 0) {
					break;
				}
				fos.write(buf, 0, len);
				filesize -= len;
				if (filesize == 0L)
					break;
			}
			fos.close();
			fos = null;
			// The remote side sends a status byte after the data; a non-zero value ends the
			// transfer with false.
			if (checkAck(in) != 0) {
				success = false;
				return success;
			}
			// send '\0'
			buf[0] = 0;
			out.write(buf, 0, 1);
			out.flush();
		}
		// Disconnects the whole session, not just this channel.
		mysession.disconnect();
		return success;
	}

	/**
	 * Internal acknowledge method required for transfering via SCP.
	 */
	static int checkAck(InputStream in) throws IOException {
		// Returns 0 and -1 at once. Codes 1 and 2 are followed by a message line, which is printed
		// to the console. Any other byte, such as 'C', goes back to the caller unchanged.
		int b = in.read();
		// b may be 0 for success,
		// 1 for error,
		// 2 for fatal error,
		// -1
		if (b == 0)
			return b;
		if (b == -1)
			return b;

		if (b == 1 || b == 2) {
			StringBuffer sb = new StringBuffer();
			int c;
			// Reads the message up to and including the newline.
			do {
				c = in.read();
				sb.append((char) c);
			} while (c != '\n');
			if (b == 1) { // error
				System.out.print(sb.toString());
			}
			if (b == 2) { // fatal error
				System.out.print(sb.toString());
			}
		}
		return b;
	}

	/**
	 * Method to copy data from one input stream to another output stream.
	 */
	static void copy(InputStream in, OutputStream out) throws IOException {
		// Copies in blocks of up to 65535 bytes until read returns -1. Neither stream is closed
		// here.
		byte[] buffer = new byte[65535];
		int len;
		while ((len = in.read(buffer)) != -1) {
			out.write(buffer, 0, len);
		}
	}

	/**
	 * Method to copy a classpath resource to a file on the local filesystem.
	 */

	static void copyFile(String src, String dest) {
		InputStream fis = null;
		FileOutputStream fos = null;
		try {

			// The class loader takes a path without a leading slash and returns null if the
			// resource is not on the classpath.
			fis = RemoteGUI.class.getClassLoader().getResourceAsStream(src);
			fos = new FileOutputStream(dest);

			copy(fis, fos);

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Both streams are closed whether or not the copy succeeded.
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Initialize the contents of the window.
	 */
	@SuppressWarnings("rawtypes")
	private void initialize() {
		// Created here so the menu handlers and createPlafButtons, which run after initialize, can
		// use it.
		this.fc = new JFileChooser();
		this.fc.setFileFilter(this.filter); // set the filefilter
		setFont(UIManager.getFont("InternalFrame.titleFont"));
		setTitle(bundle.getString("RemoteGUI.title"));
		setIconImage(new ImageIcon(getClass().getResource(
				"/de/beldetec/remotessim/images/stock_score-lower.png")).getImage());
		// This size is what the constructor reads back to center the window.
		setBounds(100, 100, 800, 550);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// JFrame tells its window listeners before it applies EXIT_ON_CLOSE, so the properties are
		// saved or deleted before the process ends.
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				exitActionPerformed();
			}
		});

		JMenuBar menuBar_1 = new JMenuBar();
		setJMenuBar(menuBar_1);
		JMenu mnFile = new JMenu(bundle.getString("RemoteGUI.menu_file"));
		mnFile.setMnemonic('f');
		menuBar_1.add(mnFile);
		// Menu Item to load file
		JMenuItem mntmLoad = new JMenuItem(bundle.getString("RemoteGUI.menuitem_open"));
		mntmLoad.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				openMenuItemActionPerformed(e);
			}
		});
		// Ctrl+O opens a property file.
		mntmLoad.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.CTRL_MASK));
		mntmLoad.setIcon(new ImageIcon(RemoteGUI.class
				.getResource("/de/beldetec/remotessim/images/fileopen.png")));
		mnFile.add(mntmLoad);
		// Menu Item to save File as
		JMenuItem mntmSave = new JMenuItem(bundle.getString("RemoteGUI.menuitem_safe"));
		mntmSave.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				saveMenuItemActionPerformed(e);
			}
		});
		mntmSave.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK));
		mntmSave.setIcon(new ImageIcon(RemoteGUI.class
				.getResource("/de/beldetec/remotessim/images/filesaveas.png")));
		mnFile.add(mntmSave);
		JSeparator separator_1 = new JSeparator();
		mnFile.add(separator_1);
		// Menu Item to exit this tool
		JMenuItem mntmExit = new JMenuItem(bundle.getString("RemoteGUI.menuitem_quit"));
		// Choosing Quit does not trigger windowClosing, so this handler calls exitActionPerformed
		// itself before ending the process.
		mntmExit.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				exitActionPerformed();
				setVisible(false);
				dispose();
				System.exit(0);
			}
		});
		mntmExit.setIcon(new ImageIcon(RemoteGUI.class
				.getResource("/de/beldetec/remotessim/images/application-exit.png")));
		mntmExit.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Q, InputEvent.CTRL_MASK));
		mnFile.add(mntmExit);

		mnOptions = new JMenu(bundle.getString("RemoteGUI.menu_options"));
		mnOptions.setMnemonic('o');
		menuBar_1.add(mnOptions);

		// Menu Item to save properties at exit of the tool
		checkBoxMenuItemsaveonexit = new JCheckBoxMenuItem(bundle
				.getString("RemoteGUI.menuitem_saveatexit"));
		// Starts ticked regardless of the saveonexit value stored in the file.
		checkBoxMenuItemsaveonexit.setSelected(true);
		checkBoxMenuItemsaveonexit.setIcon(new ImageIcon(RemoteGUI.class
				.getResource("/de/beldetec/remotessim/images/save_all.png")));
		mnOptions.add(checkBoxMenuItemsaveonexit);

		// Menu Item to delete properties at exit of the tool
		checkBoxMenuItemdeleteonexit = new JCheckBoxMenuItem(bundle
				.getString("RemoteGUI.menuitem_deleteatexit"));
		checkBoxMenuItemdeleteonexit.setSelected(false);
		checkBoxMenuItemdeleteonexit.setIcon(new ImageIcon(RemoteGUI.class
				.getResource("/de/beldetec/remotessim/images/eraser.png")));
		mnOptions.add(checkBoxMenuItemdeleteonexit);

		// createPlafButtons adds the look-and-feel buttons after this separator.
		JSeparator separator_2 = new JSeparator();
		mnOptions.add(separator_2);

		JMenu mnHelp = new JMenu(bundle.getString("RemoteGUI.menu_help"));
		mnHelp.setMnemonic('h');
		menuBar_1.add(mnHelp);

		JMenuItem mntmAbout = new JMenuItem(bundle.getString("RemoteGUI.menuitem_about"));
		mntmAbout.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				aboutMenuItemActionPerformed(e);
			}
		});
		mntmAbout.setIcon(new ImageIcon(RemoteGUI.class
				.getResource("/de/beldetec/remotessim/images/knewstuff.png")));
		mnHelp.add(mntmAbout);

		JSeparator separator = new JSeparator();
		mnHelp.add(separator);

		JMenuItem mntmHelp = new JMenuItem(bundle.getString("RemoteGUI.menuitem_help"));
		mntmHelp.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				helpMenuItemActionPerformed(e);
			}
		});
		mntmHelp.setIcon(new ImageIcon(RemoteGUI.class
				.getResource("/de/beldetec/remotessim/images/help-browser.png")));
		mntmHelp.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0));
		mnHelp.add(mntmHelp);
		// Two rows: the split pane, then the status panel below it.
		GridBagLayout gridBagLayout = new GridBagLayout();
		gridBagLayout.columnWidths = new int[] { 371, 0 };
		gridBagLayout.rowHeights = new int[] { 341, 60, 0 };
		gridBagLayout.columnWeights = new double[] { 1.0, Double.MIN_VALUE };
		gridBagLayout.rowWeights = new double[] { 1.0, 1.0, Double.MIN_VALUE };
		getContentPane().setLayout(gridBagLayout);

		final JSplitPane splitPane = new JSplitPane();
		// The left panel gets 30 percent of any extra width, and the divider starts 200 pixels
		// from the left.
		splitPane.setResizeWeight(0.3);
		splitPane.setDividerLocation(200);
		GridBagConstraints gbc_splitPane = new GridBagConstraints();
		gbc_splitPane.weighty = 1.0;
		gbc_splitPane.anchor = GridBagConstraints.NORTHWEST;
		gbc_splitPane.weightx = 1.0;
		gbc_splitPane.insets = new Insets(0, 0, 5, 0);
		gbc_splitPane.fill = GridBagConstraints.BOTH;
		gbc_splitPane.gridx = 0;
		gbc_splitPane.gridy = 0;
		getContentPane().add(splitPane, gbc_splitPane);

		JPanel leftPanel = new JPanel();
		leftPanel.setBorder(new TitledBorder(null, bundle
				.getString("RemoteGUI.label_input"), TitledBorder.LEADING,
				TitledBorder.TOP, null, null));
		splitPane.setLeftComponent(leftPanel);
		GridBagLayout gbl_leftPanel = new GridBagLayout();
		gbl_leftPanel.columnWidths = new int[] { 200 };
		// Fifteen entries: fourteen rows for gridy 0 to 13, plus the closing entry whose weight is
		// Double.MIN_VALUE.
		gbl_leftPanel.rowHeights = new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
		gbl_leftPanel.columnWeights = new double[] { 1.0 };
		gbl_leftPanel.rowWeights = new double[] { 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
				0.0, 0.0, 0.0, 0.0, 0.0, 0.0, Double.MIN_VALUE };
		leftPanel.setLayout(gbl_leftPanel);

		JLabel lblConnectTo = new JLabel(bundle.getString("RemoteGUI.label_connectto"));
		GridBagConstraints gbc_lblConnectTo = new GridBagConstraints();
		gbc_lblConnectTo.anchor = GridBagConstraints.SOUTHWEST;
		gbc_lblConnectTo.insets = new Insets(10, 0, 5, 0);
		gbc_lblConnectTo.gridx = 0;
		gbc_lblConnectTo.gridy = 0;
		leftPanel.add(lblConnectTo, gbc_lblConnectTo);

		comboBox_selectSSIM = new JComboBox<String>();
		comboBox_selectSSIM.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				selectSSIMActionPerformed(e);
			}
		});
		comboBox_selectSSIM.setToolTipText(bundle.getString("RemoteGUI.label_selectssim"));
		// Editable so that the user can type a host that is not yet stored.
		comboBox_selectSSIM.setEditable(true);
		GridBagConstraints gbc_comboBox_selectSSIM = new GridBagConstraints();
		gbc_comboBox_selectSSIM.fill = GridBagConstraints.HORIZONTAL;
		gbc_comboBox_selectSSIM.anchor = GridBagConstraints.NORTHWEST;
		gbc_comboBox_selectSSIM.insets = new Insets(0, 0, 5, 0);
		gbc_comboBox_selectSSIM.gridx = 0;
		gbc_comboBox_selectSSIM.gridy = 1;
		leftPanel.add(comboBox_selectSSIM, gbc_comboBox_selectSSIM);

		JLabel lblSsimDomain = new JLabel(bundle.getString("RemoteGUI.label_domain"));
		GridBagConstraints gbc_lblSsimDomain = new GridBagConstraints();
		gbc_lblSsimDomain.insets = new Insets(0, 0, 5, 0);
		gbc_lblSsimDomain.anchor = GridBagConstraints.SOUTHWEST;
		gbc_lblSsimDomain.gridx = 0;
		gbc_lblSsimDomain.gridy = 2;
		leftPanel.add(lblSsimDomain, gbc_lblSsimDomain);

		comboBox_selectDomain = new JComboBox<String>();
		comboBox_selectDomain.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				selectDomainActionPerformed(e);
			}
		});
		// Stays disabled until a script that sets cnroot is chosen.
		comboBox_selectDomain.setEnabled(false);
		comboBox_selectDomain.setToolTipText(bundle.getString("RemoteGUI.tooltip_domain"));
		GridBagConstraints gbc_comboBox_selectDomain = new GridBagConstraints();
		gbc_comboBox_selectDomain.insets = new Insets(0, 0, 5, 0);
		gbc_comboBox_selectDomain.fill = GridBagConstraints.HORIZONTAL;
		gbc_comboBox_selectDomain.gridx = 0;
		gbc_comboBox_selectDomain.gridy = 3;
		leftPanel.add(comboBox_selectDomain, gbc_comboBox_selectDomain);

		JLabel lblPasswordDbadmin = new JLabel(bundle
				.getString("RemoteGUI.label_db2admin"));
		GridBagConstraints gbc_lblPasswordDbadmin = new GridBagConstraints();
		gbc_lblPasswordDbadmin.anchor = GridBagConstraints.SOUTHWEST;
		gbc_lblPasswordDbadmin.insets = new Insets(0, 0, 5, 0);
		gbc_lblPasswordDbadmin.gridx = 0;
		gbc_lblPasswordDbadmin.gridy = 4;
		leftPanel.add(lblPasswordDbadmin, gbc_lblPasswordDbadmin);

		passwordField_db2admin = new JPasswordField();
		passwordField_db2admin.setToolTipText(bundle
				.getString("RemoteGUI.tooltip_db2admin"));
		GridBagConstraints gbc_passwordField_db2admin = new GridBagConstraints();
		gbc_passwordField_db2admin.insets = new Insets(0, 0, 5, 0);
		gbc_passwordField_db2admin.fill = GridBagConstraints.HORIZONTAL;
		gbc_passwordField_db2admin.weightx = 1.0;
		gbc_passwordField_db2admin.anchor = GridBagConstraints.NORTHWEST;
		gbc_passwordField_db2admin.gridx = 0;
		gbc_passwordField_db2admin.gridy = 5;
		leftPanel.add(passwordField_db2admin, gbc_passwordField_db2admin);

		checkBox = new JCheckBox(bundle.getString("RemoteGUI.label_samepassword"));
		// A mouse listener runs before the box toggles, which is the state checkboxClickedEvent
		// depends on.
		checkBox.addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				checkboxClickedEvent(e);
			}
		});
		checkBox.setToolTipText(bundle.getString("RemoteGUI.tooltip_samepassword"));
		GridBagConstraints gbc_checkBox = new GridBagConstraints();
		gbc_checkBox.anchor = GridBagConstraints.SOUTHWEST;
		gbc_checkBox.insets = new Insets(0, 0, 5, 0);
		gbc_checkBox.gridx = 0;
		gbc_checkBox.gridy = 6;
		leftPanel.add(checkBox, gbc_checkBox);

		JLabel lblPasswordRoot = new JLabel(bundle.getString("RemoteGUI.label_root"));
		GridBagConstraints gbc_lblPasswordRoot = new GridBagConstraints();
		gbc_lblPasswordRoot.insets = new Insets(0, 0, 5, 0);
		gbc_lblPasswordRoot.anchor = GridBagConstraints.SOUTHWEST;
		gbc_lblPasswordRoot.gridx = 0;
		gbc_lblPasswordRoot.gridy = 7;
		leftPanel.add(lblPasswordRoot, gbc_lblPasswordRoot);

		passwordField_root = new JPasswordField();
		passwordField_root.setEnabled(false);
		passwordField_root.setToolTipText(bundle.getString("RemoteGUI.tooltip_root"));
		GridBagConstraints gbc_passwordField_root = new GridBagConstraints();
		gbc_passwordField_root.fill = GridBagConstraints.HORIZONTAL;
		gbc_passwordField_root.weightx = 1.0;
		gbc_passwordField_root.anchor = GridBagConstraints.NORTHWEST;
		gbc_passwordField_root.insets = new Insets(0, 0, 5, 0);
		gbc_passwordField_root.gridx = 0;
		gbc_passwordField_root.gridy = 8;
		leftPanel.add(passwordField_root, gbc_passwordField_root);

		JLabel lblPasswordCnroot = new JLabel(bundle.getString("RemoteGUI.label_cnroot"));
		GridBagConstraints gbc_lblPasswordCnroot = new GridBagConstraints();
		gbc_lblPasswordCnroot.insets = new Insets(0, 0, 5, 0);
		gbc_lblPasswordCnroot.anchor = GridBagConstraints.WEST;
		gbc_lblPasswordCnroot.gridx = 0;
		gbc_lblPasswordCnroot.gridy = 9;
		leftPanel.add(lblPasswordCnroot, gbc_lblPasswordCnroot);

		passwordField_cnroot = new JPasswordField();
		passwordField_cnroot.setToolTipText(bundle.getString("RemoteGUI.tooltip_cnroot"));
		passwordField_cnroot.setEnabled(false);
		GridBagConstraints gbc_passwordField_cnroot = new GridBagConstraints();
		gbc_passwordField_cnroot.fill = GridBagConstraints.HORIZONTAL;
		gbc_passwordField_cnroot.anchor = GridBagConstraints.NORTHWEST;
		gbc_passwordField_cnroot.insets = new Insets(0, 0, 5, 0);
		gbc_passwordField_cnroot.gridx = 0;
		gbc_passwordField_cnroot.gridy = 10;
		leftPanel.add(passwordField_cnroot, gbc_passwordField_cnroot);

		JLabel lblScript = new JLabel(bundle.getString("RemoteGUI.label_script"));
		GridBagConstraints gbc_lblScript = new GridBagConstraints();
		gbc_lblScript.insets = new Insets(0, 0, 5, 0);
		gbc_lblScript.anchor = GridBagConstraints.SOUTHWEST;
		gbc_lblScript.gridx = 0;
		gbc_lblScript.gridy = 11;
		leftPanel.add(lblScript, gbc_lblScript);

		comboBox_selectScript = new JComboBox();
		// Shows nine rows at once, so the ten items need a scroll bar.
		comboBox_selectScript.setMaximumRowCount(9);
		comboBox_selectScript.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				selectScriptActionPerformed(e);
			}
		});
		comboBox_selectScript.setToolTipText(bundle.getString("RemoteGUI.tooltip_script"));
		// The order of these names must match the case numbers in selectScriptActionPerformed.
		comboBox_selectScript.setModel(new DefaultComboBoxModel(new String[] {
				"SSIM-status", "Agent-status", "ssim-history", "diskspace", "mount",
				"CollectLogs", "CheckReplicationStatus", "CountAgents",
				"CheckIncidentCount", "test" }));
		// Setting the index fires selectScriptActionPerformed, so the starting command becomes
		// "cat /etc/ssim-history" with every flag false, replacing "whoami".
		comboBox_selectScript.setSelectedIndex(2);
		GridBagConstraints gbc_comboBox_selectScript = new GridBagConstraints();
		gbc_comboBox_selectScript.anchor = GridBagConstraints.NORTHWEST;
		gbc_comboBox_selectScript.insets = new Insets(0, 0, 5, 0);
		gbc_comboBox_selectScript.fill = GridBagConstraints.HORIZONTAL;
		gbc_comboBox_selectScript.gridx = 0;
		gbc_comboBox_selectScript.gridy = 12;
		leftPanel.add(comboBox_selectScript, gbc_comboBox_selectScript);

		JPanel buttonPannel = new JPanel();
		buttonPannel.setBorder(new TitledBorder(new LineBorder(new Color(184, 207, 229)),
				bundle.getString("RemoteGUI.title_action"), TitledBorder.LEADING,
				TitledBorder.TOP, null, null));
		GridBagConstraints gbc_buttonPannel = new GridBagConstraints();
		gbc_buttonPannel.weighty = 1.0;
		gbc_buttonPannel.anchor = GridBagConstraints.SOUTHWEST;
		gbc_buttonPannel.fill = GridBagConstraints.HORIZONTAL;
		gbc_buttonPannel.gridx = 0;
		gbc_buttonPannel.gridy = 13;
		leftPanel.add(buttonPannel, gbc_buttonPannel);
		GridBagLayout gbl_buttonPannel = new GridBagLayout();
		gbl_buttonPannel.columnWidths = new int[] { 59, 63, 0, 0 };
		gbl_buttonPannel.rowHeights = new int[] { 25, 0 };
		gbl_buttonPannel.columnWeights = new double[] { 0.0, 0.0, 0.0, Double.MIN_VALUE };
		gbl_buttonPannel.rowWeights = new double[] { 0.0, Double.MIN_VALUE };
		buttonPannel.setLayout(gbl_buttonPannel);

		// Read the given script file and execut it on the given remote box
		btnRun = new JButton(bundle.getString("RemoteGUI.button_run"));
		btnRun.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				runButtonActionPerformed(e);
			}
		});
		btnRun.setToolTipText(bundle.getString("RemoteGUI.tooltip_run"));
		btnRun.setMnemonic('r');
		GridBagConstraints gbc_btnRun = new GridBagConstraints();
		gbc_btnRun.anchor = GridBagConstraints.WEST;
		gbc_btnRun.insets = new Insets(5, 5, 5, 5);
		gbc_btnRun.gridx = 0;
		gbc_btnRun.gridy = 0;
		buttonPannel.add(btnRun, gbc_btnRun);

		JButton btnModify = new JButton(bundle.getString("RemoteGUI.button_modify"));
		btnModify.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				modifyButtonActionPerformed(e);
			}
		});
		btnModify.setToolTipText(bundle.getString("RemoteGUI.tooltip_modify"));
		btnModify.setMnemonic('m');
		GridBagConstraints gbc_btnModify = new GridBagConstraints();
		gbc_btnModify.anchor = GridBagConstraints.WEST;
		gbc_btnModify.insets = new Insets(5, 5, 5, 5);
		gbc_btnModify.gridx = 1;
		gbc_btnModify.gridy = 0;
		buttonPannel.add(btnModify, gbc_btnModify);

		// Opens the same help dialog as the Help menu item.
		JButton btnHelp = new JButton(bundle.getString("RemoteGUI.button_help"));
		btnHelp.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				helpMenuItemActionPerformed(e);
			}
		});
		btnHelp.setToolTipText(bundle.getString("RemoteGUI.tooltip_help"));
		btnHelp.setMnemonic('h');
		GridBagConstraints gbc_btnHelp = new GridBagConstraints();
		gbc_btnHelp.insets = new Insets(5, 5, 5, 5);
		gbc_btnHelp.anchor = GridBagConstraints.WEST;
		gbc_btnHelp.gridx = 2;
		gbc_btnHelp.gridy = 0;
		buttonPannel.add(btnHelp, gbc_btnHelp);

		JPanel rightPanel = new JPanel();
		rightPanel
				.setBorder(new TitledBorder(null, bundle
						.getString("RemoteGUI.title_output"),
						TitledBorder.LEFT, TitledBorder.TOP,
						null, null));
		splitPane.setRightComponent(rightPanel);
		GridBagLayout gbl_rightPanel = new GridBagLayout();
		gbl_rightPanel.columnWidths = new int[] { 200 };
		gbl_rightPanel.rowHeights = new int[] { 0, 0 };
		gbl_rightPanel.columnWeights = new double[] { 1.0 };
		gbl_rightPanel.rowWeights = new double[] { 1.0, Double.MIN_VALUE };
		rightPanel.setLayout(gbl_rightPanel);

		JScrollPane scrollPane_1 = new JScrollPane();
		GridBagConstraints gbc_scrollPane = new GridBagConstraints();
		gbc_scrollPane.fill = GridBagConstraints.BOTH;
		gbc_scrollPane.gridx = 0;
		gbc_scrollPane.gridy = 0;
		rightPanel.add(scrollPane_1, gbc_scrollPane);

		// A read-only log shown as green text on black, with the starting text taken from the
		// bundle.
		txtArea = new JTextArea();
		txtArea.setWrapStyleWord(true);
		txtArea.setTabSize(4);
		scrollPane_1.setViewportView(txtArea);
		txtArea.setText(bundle.getString("RemoteGUI.text_output"));
		txtArea.setForeground(Color.GREEN);
		txtArea.setBackground(Color.BLACK);
		txtArea.setEditable(false);

		JPanel statusPanel = new JPanel();
		statusPanel.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED, null, null, null, null));
		GridBagConstraints gbc_statusPanel = new GridBagConstraints();
		gbc_statusPanel.weighty = 1.0;
		gbc_statusPanel.anchor = GridBagConstraints.NORTH;
		gbc_statusPanel.weightx = 1.0;
		gbc_statusPanel.fill = GridBagConstraints.BOTH;
		gbc_statusPanel.gridx = 0;
		gbc_statusPanel.gridy = 1;
		getContentPane().add(statusPanel, gbc_statusPanel);
		GridBagLayout gbl_statusPanel = new GridBagLayout();
		gbl_statusPanel.columnWidths = new int[] { 64, 338, 0 };
		gbl_statusPanel.rowHeights = new int[] { 34, 0, 0 };
		gbl_statusPanel.columnWeights = new double[] { 0.0, 1.0, Double.MIN_VALUE };
		gbl_statusPanel.rowWeights = new double[] { 0.0, 0.0, Double.MIN_VALUE };
		statusPanel.setLayout(gbl_statusPanel);

		JLabel lblStatus = new JLabel(bundle.getString("RemoteGUI.label_status"));
		lblStatus.setFont(new Font("DejaVu Sans", Font.BOLD, 12));
		GridBagConstraints gbc_lblStatus = new GridBagConstraints();
		gbc_lblStatus.anchor = GridBagConstraints.WEST;
		gbc_lblStatus.insets = new Insets(5, 5, 5, 5);
		gbc_lblStatus.gridx = 0;
		gbc_lblStatus.gridy = 0;
		statusPanel.add(lblStatus, gbc_lblStatus);

		// Starts blue; runs switch it between green, orange and red.
		lblText = new JLabel(bundle.getString("RemoteGUI.text_status"));
		lblText.setHorizontalAlignment(SwingConstants.LEFT);
		lblText.setForeground(Color.BLUE);
		GridBagConstraints gbc_lblText = new GridBagConstraints();
		gbc_lblText.insets = new Insets(5, 5, 5, 5);
		gbc_lblText.anchor = GridBagConstraints.BELOW_BASELINE;
		gbc_lblText.weightx = 1.0;
		gbc_lblText.fill = GridBagConstraints.HORIZONTAL;
		gbc_lblText.gridx = 1;
		gbc_lblText.gridy = 0;
		statusPanel.add(lblText, gbc_lblText);

		JLabel lblProgress = new JLabel(bundle.getString("RemoteGUI.label_progress"));
		lblProgress.setFont(new Font("DejaVu Sans", Font.BOLD, 12));
		GridBagConstraints gbc_lblProgress = new GridBagConstraints();
		gbc_lblProgress.anchor = GridBagConstraints.NORTHWEST;
		gbc_lblProgress.insets = new Insets(5, 5, 5, 5);
		gbc_lblProgress.gridx = 0;
		gbc_lblProgress.gridy = 1;
		statusPanel.add(lblProgress, gbc_lblProgress);

		// The default range of 0 to 100 makes the values set during a run percentages.
		progressBar = new JProgressBar();
		progressBar.setFont(new Font("DejaVu Sans", Font.PLAIN, 12));
		progressBar.setBackground(Color.WHITE);
		progressBar.setToolTipText(bundle.getString("RemoteGUI.tooltip_progress"));
		progressBar.setForeground(Color.GREEN);
		GridBagConstraints gbc_progressBar = new GridBagConstraints();
		gbc_progressBar.weightx = 1.0;
		gbc_progressBar.insets = new Insets(5, 5, 5, 5);
		gbc_progressBar.anchor = GridBagConstraints.BELOW_BASELINE;
		gbc_progressBar.fill = GridBagConstraints.HORIZONTAL;
		gbc_progressBar.gridx = 1;
		gbc_progressBar.gridy = 1;
		statusPanel.add(progressBar, gbc_progressBar);
	}
}
