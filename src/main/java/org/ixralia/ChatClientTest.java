/*
 * Runs the chat client as separate JVM processes from target/classes and drives them through their
 * standard input and output. Tests run in name order, so test1 comes first. It feeds two clients
 * random words and then exit or quit. test2ChatThroughServer then starts a server process and
 * waits until its port accepts connections. It checks that a client echoes a line prefixed with ">
 * " and then runs test1 again while that server is up.
 */
package org.ixralia;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import org.TestUtils;
import org.apache.log4j.Logger;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ChatClientTest {
	private static Logger logger = Logger.getLogger(ChatClientTest.class);

	static ByteArrayOutputStream outContent = new ByteArrayOutputStream();
	static ByteArrayOutputStream errContent = new ByteArrayOutputStream();
	static PrintStream prevOut = null;
	static InputStream prevIn = null;
	Process process = null;
	Process process1 = null;
	Scanner outputScanner = null;
	Scanner  output1Scanner = null;
	Scanner errorScanner = null;
	Scanner error1Scanner = null;
	PrintWriter inputWriter;
	String outContentStr = null;
	String outContentStr1 = null;
	String errContentStr ="";
	String errContentStr1 = null;
	
	@BeforeClass
	public static void beforeClass(){
		// Saves the JVM's original standard output and input once, before any test runs.
		prevOut = System.out;
		prevIn = System.in;
	}
	
	@Test
	public void test1() {
		try {
			String value = TestUtils.randomWord();
			process = TestUtils.createProcess(new String[] {"java", "-cp", "target/classes","org.ixralia.ChatClient"});
			process1 = TestUtils.createProcess(new String[] {"java", "-cp", "target/classes","org.ixralia.ChatClient"});
			
			Thread.sleep(100);
			inputWriter = new PrintWriter(process.getOutputStream());
			
			inputWriter.append("a\n\b\nc\n");
			inputWriter.flush();
			
			Thread.sleep(10);
			
			
			inputWriter.append( value + "01\n");
			inputWriter.flush();
			
			Thread.sleep(10);
			inputWriter.append("exit\n");
			inputWriter.flush();
			// Closing the writer closes the first client's stdin, and readLine below then blocks
			// until that client closes its output.
			inputWriter.close();
			System.out.println("0:"+readLine(process));
			
						
			PrintWriter inputWriter1 = new PrintWriter(process1.getOutputStream());
			inputWriter1.append(value + "10\n");
			inputWriter1.flush();
			
			Thread.sleep(10);
			 inputWriter1.append(value + "11\n");
			inputWriter1.flush();
			
			Thread.sleep(10);
			inputWriter1.append("quit\n");
			inputWriter1.flush();
			inputWriter1.close();
			
			Thread.sleep(10);
			
		} catch (Exception e) {
			TestUtils.handleErrorAndFail(e);
		}
	}
	
	@Test(timeout = 30000)
	public void test2ChatThroughServer() throws Exception {
		// The server runs as its own process: ChatServerTest later kills whatever listens on 9999.
		Process server = TestUtils.createProcess(new String[] {"java", "-cp", "target/classes", "org.melraro.ChatServer"});
		try {
			waitForServer();
			Process client = TestUtils.createProcess(new String[] {"java", "-cp", "target/classes", "org.ixralia.ChatClient"});
			BufferedReader clientOutput = new BufferedReader(new InputStreamReader(client.getInputStream()));
			// Autoflush is on, so each println reaches the client at once without an explicit
			// flush.
			PrintWriter clientInput = new PrintWriter(client.getOutputStream(), true);
			String value = TestUtils.randomWord();
			clientInput.println(value);
			// This blocks until the client prints its reply; the 30-second test timeout bounds the
			// wait.
			Assert.assertEquals("> " + value, clientOutput.readLine());
			clientInput.println("exit");
			Assert.assertTrue("The client did not end on exit", client.waitFor(10, TimeUnit.SECONDS));
			// test1's two clients must end too when a server answers them.
			test1();
			logger.info("OK");
		} finally {
			// The finally block stops the server even when an assertion fails, and waitFor blocks
			// until that process has exited.
			server.destroy();
			server.waitFor();
		}
	}

	/**
	 * Tries to connect up to 100 times, 100 ms apart, about 10 seconds in all, and returns on the
	 * first success; try-with-resources closes each probe socket at once.
	 */
	private static void waitForServer() throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			try (Socket probe = new Socket("localhost", ChatClient.PORT)) {
				return;
			} catch (IOException e) {
				Thread.sleep(100);
			}
		}
		Assert.fail("The chat server did not accept connections on port 9999");
	}

	/**
	 * Copies every line of the process's standard output to this JVM's stdout until end of stream,
	 * so it returns only after the process closes its output.
	 */
	String readLine(Process pr) {
	    
	    BufferedReader stdInput = new BufferedReader(new 
	         InputStreamReader(pr.getInputStream()));

	    String s = null;
	    try {
	        while ((s = stdInput.readLine()) != null) {
	            System.out.println(s);
	        }
	    } catch(Exception e) {
	    	TestUtils.handleErrorAndFail(e);
	    }
		return s;
	}
}
