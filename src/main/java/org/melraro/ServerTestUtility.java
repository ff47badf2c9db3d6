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
     * Fields that were never set cause a NullPointerException, which is caught and printed, so the
     * later closes are skipped.
     */
    public void stopServer() {
        try {
            input.close();
            output.close();
            server.close();
        } catch (IOException | NullPointerException e) {
            System.out.println(e.getMessage());
        }
    }
}
