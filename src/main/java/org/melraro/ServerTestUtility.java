package org.melraro;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.util.Scanner;

public abstract class ServerTestUtility extends Thread {
    protected Scanner input;
    protected PrintWriter output;
    protected ServerSocket server;

    /**
     * Fields that were never set are skipped, so the later closes still run.
     */
    public void stopServer() {
        try {
            if (input != null) input.close();
            if (output != null) output.close();
            if (server != null) server.close();
        } catch (IOException e) {
            System.out.println(e.getMessage());
        }
    }
}
