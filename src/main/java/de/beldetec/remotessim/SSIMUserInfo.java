package de.beldetec.remotessim;

import com.jcraft.jsch.UserInfo;

/**
 * This class hands the password of the user to JSch when it logs in to a
 * remote box.
 */
public class SSIMUserInfo implements UserInfo {

	private String password = ""; // password of the user who logs in

	/**
	 * Method to set the password for the login
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	public String getPassword() {
		return password;
	}

	public boolean promptPassword(String message) {
		return true;
	}

	/**
	 * No known_hosts are kept, so the host key of a box is accepted.
	 */
	public boolean promptYesNo(String message) {
		return true;
	}

	public String getPassphrase() {
		return null;
	}

	public boolean promptPassphrase(String message) {
		return false;
	}

	public void showMessage(String message) {
		System.out.println(message);
	}
}
