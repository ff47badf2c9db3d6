/*
 * Runs forever on port 9999, serving each accepted client on its own thread. Each thread adds its
 * client's writer to the shared clients list and sends every line it reads to all writers there,
 * the sender included. The writer is removed when the client sends "quit" or "exit", closes, or
 * errors.
 */
package org.melraro;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A chat server on port 9999: every line a client sends goes, prefixed with "> ", to every
 * connected client. A client leaves with "quit" or "exit", or by closing its socket.
 */
public class ChatServer {
    public static final int PORT = 9999;
    /**
     * Iteration works on a snapshot, so one thread can broadcast while others add or remove
     * writers without ConcurrentModificationException.
     */
    private static final List<PrintWriter> clients = new CopyOnWriteArrayList<>();

    public static void main(String[] args) throws IOException {
        try (ServerSocket server = new ServerSocket(PORT)) {
            System.out.println("Chat server listening on port " + PORT);
            while (true) {
                Socket client = server.accept();
                // A new thread per client keeps the accept loop free for the next connection.
                new Thread(() -> serve(client)).start();
            }
        }
    }

    private static void serve(Socket client) {
        PrintWriter output = null;
        try (Socket socket = client;
                BufferedReader input = new BufferedReader(new InputStreamReader(socket.getInputStream()))) {
            // Autoflush makes each println reach the client at once.
            output = new PrintWriter(socket.getOutputStream(), true);
            clients.add(output);
            String line;
            // "quit" and "exit" end the loop before being broadcast, so other clients never see
            // them.
            while ((line = input.readLine()) != null && !line.equals("quit") && !line.equals("exit")) {
                for (PrintWriter receiver : clients) {
                    receiver.println("> " + line);
                }
            }
        } catch (IOException e) {
            System.err.println("Client dropped: " + e.getMessage());
        } finally {
            // Runs on every exit path; if the writer was never made, removing null finds nothing.
            clients.remove(output);
        }
    }
}
