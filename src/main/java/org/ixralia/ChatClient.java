package org.ixralia;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;

/**
 * A chat client: connects to the chat server on localhost, port 9999, prints what the server
 * sends and sends each line typed; "exit" or "quit" leaves.
 */
public class ChatClient {
	public static final int PORT = 9999;

	public static void main(String[] args) {
		// Closing the socket when leaving makes the receiver's readLine throw, which ends that
		// thread.
		try (Socket socket = new Socket("localhost", PORT)) {
			BufferedReader input = new BufferedReader(new InputStreamReader(socket.getInputStream()));
			// Auto-flush sends each line as soon as it is printed.
			PrintWriter output = new PrintWriter(socket.getOutputStream(), true);
			Thread receiver = new Thread(() -> {
				try {
					String line;
					while ((line = input.readLine()) != null) {
						System.out.println(line);
					}
					System.out.println("Disconnected from the chat server");
				} catch (IOException e) {
					// the socket was closed on leaving
				}
				// Exits when the server closes the connection, which also ends the blocked console
				// read.
				System.exit(0);
			});
			// A daemon thread, so it does not keep the JVM alive after main returns.
			receiver.setDaemon(true);
			receiver.start();
			BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
			String line;
			while ((line = console.readLine()) != null) {
				// The exit word is sent before leaving, so the server ends this client's session.
				output.println(line);
				if (line.equals("exit") || line.equals("quit")) {
					break;
				}
			}
		} catch (IOException e) {
			System.err.println("Cannot reach the chat server on localhost:" + PORT + ": " + e.getMessage());
		}
	}
}
