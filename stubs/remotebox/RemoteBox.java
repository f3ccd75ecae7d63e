/*
 * Stand-in for a remote Unix box, to try and test RemoteGUI on this machine:
 * a small SSH server (Apache MINA SSHD) on 127.0.0.1 port 22. db2admin logs in
 * by password; 3 failed password requests end the connection with "Too many
 * authentication failures". exec runs the command with /bin/sh -c, scp copies
 * files to and from this machine, and the shell plays the box's login shell
 * with su - root, which asks for no password when ROOTPASSWORD is "". "root"
 * is only the prompt and the password check: every command runs for real as
 * the stand-in's own OS user.
 *
 * Start: RemoteBox DB2ADMINPASSWORD ROOTPASSWORD
 */
package remotebox;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.PosixFilePermission;
import java.util.Set;

import org.apache.sshd.common.keyprovider.KeyPairProvider;
import org.apache.sshd.common.session.Session;
import org.apache.sshd.core.CoreModuleProperties;
import org.apache.sshd.scp.common.ScpTransferEventListener;
import org.apache.sshd.scp.server.ScpCommandFactory;
import org.apache.sshd.server.Environment;
import org.apache.sshd.server.ExitCallback;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.channel.ChannelSession;
import org.apache.sshd.server.command.Command;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.server.shell.ProcessShellFactory;

public class RemoteBox {

	/**
	 * Starts the box's SSH server.
	 */
	public static SshServer start(String db2adminPassword, String rootPassword) throws IOException {
		SshServer sshd = SshServer.setUpDefaultServer();
		sshd.setHost("127.0.0.1");
		sshd.setPort(22);
		KeyPairProvider hostKey = new SimpleGeneratorHostKeyProvider();
		sshd.setKeyPairProvider(hostKey);
		sshd.setPasswordAuthenticator((user, password, session) -> "db2admin".equals(user)
				&& db2adminPassword.equals(password));
		CoreModuleProperties.MAX_AUTH_REQUESTS.set(sshd, 3);
		sshd.setCommandFactory(new ScpCommandFactory.Builder()
				.withDelegate((channel, command) -> new ProcessShellFactory(command, "/bin/sh", "-c",
						command).createShell(channel))
				.addEventListener(new ScpTransferEventListener() {
					// as OpenSSH does, a received file keeps the mode it was sent with
					public void endFileEvent(Session session, FileOperation op, Path file, long length,
							Set<PosixFilePermission> perms, Throwable thrown) throws IOException {
						if (op == FileOperation.RECEIVE && thrown == null)
							Files.setPosixFilePermissions(file, perms);
					}
				}).build());
		sshd.setShellFactory(channel -> new LoginShell(rootPassword));
		sshd.start();
		return sshd;
	}

	public static void main(String[] args) throws Exception {
		start(args[0], args[1]);
		System.out.println("Remote box stand-in listening on 127.0.0.1 port 22");
		Thread.currentThread().join();
	}

	/**
	 * The box's login shell: echoes each line, runs it and shows the prompt;
	 * su - root asks for the root password, exit leaves root or the shell.
	 */
	static class LoginShell implements Command, Runnable {
		private final String rootPassword;
		private InputStream in;
		private OutputStream out;
		private ExitCallback exitCallback;

		LoginShell(String rootPassword) {
			this.rootPassword = rootPassword;
		}

		public void setInputStream(InputStream in) {
			this.in = in;
		}

		public void setOutputStream(OutputStream out) {
			this.out = out;
		}

		public void setErrorStream(OutputStream err) {
		}

		public void setExitCallback(ExitCallback callback) {
			exitCallback = callback;
		}

		public void start(ChannelSession channel, Environment env) {
			new Thread(this).start();
		}

		public void destroy(ChannelSession channel) {
		}

		public void run() {
			try {
				String host = Files.readString(Paths.get("/proc/sys/kernel/hostname")).trim()
						.split("\\.")[0];
				BufferedReader reader = new BufferedReader(new InputStreamReader(in));
				boolean root = false;
				String line;
				write("[db2admin@" + host + " ~]$ ");
				while ((line = reader.readLine()) != null) {
					write(line + "\r\n");
					if (line.trim().equals("su - root")) {
						root = true; // as su does, a root without password is not asked for one
						if (!rootPassword.isEmpty()) {
							write("Password: ");
							root = rootPassword.equals(reader.readLine());
							write(root ? "\r\n" : "\r\nsu: Authentication failure\r\n");
						}
					} else if (line.trim().equals("exit")) {
						if (!root)
							break;
						root = false;
					} else {
						Process p = new ProcessBuilder("/bin/sh", "-c", line).redirectErrorStream(true)
								.start();
						p.getOutputStream().close();
						write(new String(p.getInputStream().readAllBytes()).replace("\n", "\r\n"));
						p.waitFor();
					}
					write(root ? "[root@" + host + " ~]# " : "[db2admin@" + host + " ~]$ ");
				}
				exitCallback.onExit(0);
			} catch (Exception e) {
				exitCallback.onExit(1, e.toString());
			}
		}

		private void write(String text) throws IOException {
			out.write(text.getBytes());
			out.flush();
		}
	}
}
