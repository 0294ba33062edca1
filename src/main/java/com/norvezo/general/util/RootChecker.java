/*
 * Reports a device as rooted if an su binary exists in one of several system directories, or if
 * running "which su" prints anything. One instance is created lazily through a holder class.
 * execCommand runs a command and collects its standard output as lines.
 */
package com.norvezo.general.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

public class RootChecker {

	private RootChecker() {
	}

	/**
	 * The JVM initializes this nested class only on the first getInstance call, so the instance is
	 * created once, on first access.
	 */
	private static class Holder {
		private static RootChecker instance = new RootChecker();
	}

	public static RootChecker getInstance() {
		return Holder.instance;
	}

	public boolean isRooted() {
		// The file check runs first. A process is started only when no su file is found.
		return hasSuBinary() || hasWhichSu();
	}

	private boolean hasSuBinary() {
		String[] paths = {
			"/system/bin/", "/system/xbin/", "/system/sbin/", "/sbin/", "/vendor/bin/"
		};
		
		try {
			for (String path : paths) {
				// For example, "/system/xbin/" plus "su" checks "/system/xbin/su".
				boolean isExists = new File(path + "su").exists();
				if (isExists) {
					return true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return false;
	}

	private boolean hasWhichSu() {
		String[] commands = {
			"/system/xbin/which", "su"
		};
		// which prints the path of su when it finds one; no output lines means there is none, and
		// a failure to start the process gives null.
		ArrayList<String> found = execCommand(commands);
		return found != null && !found.isEmpty();
	}


	/**
	 * Returns null if the process cannot start. Otherwise it returns the lines read from standard
	 * output; if a read fails, only the lines read before the failure.
	 */
	public static ArrayList<String> execCommand(String[] commands) //执行Linux命令
	{
		ArrayList<String> results = new ArrayList<>();
		Process process;
		try {
			process = Runtime.getRuntime().exec(commands);
		} catch (Exception e) {
			
			return null;
		}
		new BufferedWriter(new OutputStreamWriter(process.getOutputStream()));
		BufferedReader buf= new BufferedReader(new InputStreamReader(process.getInputStream()));
		String line;
		try {
			// Reads until the process closes its standard output, which normally means it has
			// finished.
			while ((line = buf.readLine()) != null) {
				results.add(line);
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				buf.close();
				process.getOutputStream().close();
				process.getErrorStream().close();
			} catch (Exception localExecption) {
			}
			// Ends the process after its streams are closed, even if it is still running.
			process.destroy();
		}
		return results;
	}
}
