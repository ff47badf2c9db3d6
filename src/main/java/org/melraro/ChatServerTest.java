/*
 * Starts ChatServer in a background thread of the test JVM and exercises it over TCP port 9999
 * with plain sockets. Setup first kills any processes holding the port through lsof-based shell
 * commands, then polls until something listens there. The tests run in name order: a single
 * connect-and-close, then ten simultaneous connections, then one client whose line is echoed back
 * with a "> " prefix, and finally two clients where a line from the second reaches both. Each test
 * has a one-second timeout, so a server that never replies fails the test instead of hanging it.
 */
package org.melraro;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.TestUtils;
import org.apache.log4j.Logger;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Name ordering makes test1 through test4 run in that sequence, so the simpler connection checks
 * fail first if the server cannot accept at all.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ChatServerTest {
    private static Logger logger = Logger.getLogger(ChatServerTest.class);
    private static Thread server;

    @BeforeClass
    public static void beforeClass() {
        TestUtils.checkOS();
        // Killing established connections and then any listener on 9999 frees the port, so
        // ChatServer.main can bind it and the tests do not talk to a stale server.
        killClients();
        killServer();
        logger.debug("Clients and server killed");
        // Running ChatServer.main on a separate thread lets setup continue to the port check while
        // the server runs; any exception it throws goes to handleErrorAndFail.
        server = new Thread() {
            @Override
            public void run() {
                try {
                    ChatServer.main(null);
                } catch (Exception e) {
                    TestUtils.handleErrorAndFail(e);
                }
            }
        };
        server.start();
        logger.debug("Server started");
        // lsof reports the PID of the process listening on 9999; since the server runs in a thread
        // of this JVM, a positive PID only shows that something listens on the port.
        // The lookup is repeated until the server thread has bound the port.
        String status = "";
        // At most 100 lsof lookups are made, with no pause between them; the loop ends as soon as
        // one prints a PID.
        for (int i = 0; i < 100 && status.isEmpty(); i++) {
            status = TestUtils.executeCmd("lsof -i tcp:9999|grep LISTEN|awk '{print $2}'");
        }
        Assert.assertTrue("Failed to get server process id. Check if it starts and listens on port:9999",
                Integer.parseInt(status.replace(TestUtils.lf, "")) > 0);
        logger.debug("Server process id:" + status);
    }


    @AfterClass
    public static void afterClass() {
        // Only connections are killed here; the server thread started in beforeClass is left
        // running.
        killClients();
        logger.debug("Clients and server killed");
    }

    @Test(timeout = 1000)
    public void test1SingleConnection() {
        try {
            // Passes as long as the server accepts the connection; nothing is sent or read.
            Socket client1 = new Socket("localhost", ChatServer.PORT);
            client1.close();
        } catch (Exception e) {
            TestUtils.handleErrorAndFail(e);
        }
    }

    @Test(timeout = 1000)
    public void test2ManyConnections() {
        List<Socket> clients = new ArrayList<>();
        try {
            for (int i = 0; i < 10; i++) {
                // Ten sockets are opened before any is closed, so the server must hold that many
                // connections at once; the short sleeps give it time to register the opens and the
                // closes.
                clients.add(new Socket("localhost", ChatServer.PORT));
            }
            Thread.sleep(10);
            for (Socket s : clients) {
                s.close();
            }
            Thread.sleep(10);
        } catch (Exception e) {
            TestUtils.handleErrorAndFail(e);
        }
    }

    @Test(timeout = 1000)
    public void test3Chat1Client() {
        logger.debug("TestServer started");
        Socket conn0 = null;
        BufferedReader input0 = null;
        PrintWriter output0 = null;
        String line = null;
        try {
            conn0 = new Socket("localhost", ChatServer.PORT);
            input0 = new BufferedReader(new InputStreamReader(conn0.getInputStream()));
            output0 = new PrintWriter(conn0.getOutputStream(), true);

            // The timestamp, 23 characters in the pattern yyyy-MM-dd HH:mm:ss.SSS, serves as a
            // message unlikely to repeat between runs, so an echo of a stale line would not match.
            String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date());
            output0.println(date);
            output0.flush();

            line = input0.readLine();
            logger.debug("Client0 received: " + line);
            // The server is expected to send the line back to its sender prefixed with "> ";
            // readLine blocks until then, bounded by the one-second test timeout.
            Assert.assertEquals("Client0 received different response: " + line + " as expected: >  " + date, line, "> " + date);
            // The test ends its session by sending quit before the socket is closed in finally.
            output0.println("quit");
            output0.flush();

            logger.info("testServer OK");
        } catch (Exception e) {
            logger.error("FAILED: message:" + e.getMessage() + " cause:" + e.getCause());
            e.printStackTrace();
            Assert.fail(e.getMessage());
        } finally {
            try {
                input0.close();
                output0.close();
                conn0.close();
            } catch (Exception e) {
                logger.error("FAILED: message:" + e.getMessage() + " cause:" + e.getCause());
                e.printStackTrace();
                Assert.fail(e.getMessage());
            }
        }
    }

    @Test(timeout = 1000)
    public void test4Chat2Clients() {
        logger.debug("TestServer started");
        Socket conn0 = null;
        Socket conn1 = null;
        BufferedReader input0 = null;
        BufferedReader input1 = null;
        PrintWriter output0 = null;
        PrintWriter output1 = null;
        String line = null;
        try {
            conn0 = new Socket("localhost", ChatServer.PORT);
            input0 = new BufferedReader(new InputStreamReader(conn0.getInputStream()));
            output0 = new PrintWriter(conn0.getOutputStream(), true);

            String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date());
            output0.println(date);
            output0.flush();

            line = input0.readLine();
            logger.debug("Client0 received: " + line);
            Assert.assertEquals("Client0 received different response: " + line + " as expected: >  " + date, line, "> " + date);

            // The short pause lets the server finish handling client0's exchange before client1
            // connects.
            Thread.sleep(10);

            // client1 joins after client0's message was already answered, so it should see only
            // the second timestamp.
            conn1 = new Socket("localhost", ChatServer.PORT);
            input1 = new BufferedReader(new InputStreamReader(conn1.getInputStream()));
            output1 = new PrintWriter(conn1.getOutputStream(), true);

            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date());
            output1.println(date);
            output1.flush();

            line = input1.readLine();
            Assert.assertEquals("Client1 received different response: " + line + " as expected: >  " + date, line, "> " + date);
            logger.debug("Client1 received: " + line);
            // client0 must also receive client1's line with the same prefix, showing that the
            // message is delivered to both connected clients.
            line = input0.readLine();
            Assert.assertEquals("Client0 received different response: " + line + " as expected: >  " + date, line, "> " + date);
            logger.debug("Client0 received: " + line);

            // client1 sends exit and client0 sends quit, so both closing words are sent in one
            // run.
            output1.println("exit");
            output1.flush();

            output0.println("quit");
            output0.flush();
            logger.info("testServer OK");
        } catch (Exception e) {
            logger.error("FAILED: message:" + e.getMessage() + " cause:" + e.getCause());
            e.printStackTrace();
            Assert.fail(e.getMessage());
        } finally {
            try {
                input0.close();
                output0.close();
                conn0.close();
            } catch (Exception e) {
                logger.error("FAILED: message:" + e.getMessage() + " cause:" + e.getCause());
                e.printStackTrace();
                Assert.fail(e.getMessage());
            }
            try {
                input1.close();
                output1.close();
                conn1.close();
            } catch (Exception e) {
                logger.error("FAILED: message:" + e.getMessage() + " cause:" + e.getCause());
                e.printStackTrace();
                Assert.fail(e.getMessage());
            }
        }
    }

    static void killClients() {
        // Kills, with signal 9, every process lsof shows with an established TCP connection on
        // port 9999.
        TestUtils.executeCmd("pids=$(lsof -i tcp:9999|grep ESTABLISHED|awk '{print $2}'); for i in $pids; do kill -9 $i; done");
    }

    static void killServer() {
        // The listener PID is killed only when lsof found one, so a free port leaves nothing to
        // do.
        TestUtils.executeCmd("sid=$(lsof -i tcp:9999|grep LISTEN|awk '{print $2}'); if [ -n \"$sid\" ]; then kill -9 $sid; fi");
    }
}
