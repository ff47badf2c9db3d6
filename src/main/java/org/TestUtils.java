/*
 * Shared helpers for the JUnit tests: logging a failure and then failing the test, asserting a
 * Unix-like OS, random ints and words, running shell commands and reading files. executeCmd goes
 * through sh -c and returns standard output only. invokeGetMethod calls a public no-argument
 * method found by class name. One Random serves every caller.
 */
package org;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Random;

import org.apache.log4j.Logger;
import org.junit.Assert;

/**
 * Helpers shared by the test classes.
 */
public class TestUtils {
    /**
     * Logs to the log4j logger named after this class.
     */
    private static Logger logger = Logger.getLogger(TestUtils.class);
    /**
     * One generator for the whole test run, so successive calls give different values.
     */
    private static final Random random = new Random();

    /** The separator that executeCmd puts after each line of output. */
    public static final String lf = "\n";

    /**
     * Logs the message and stack trace first, because Assert.fail throws an AssertionError and
     * nothing after it runs.
     */
    public static void handleErrorAndFail(Throwable e) {
        logger.error(e.getMessage(), e);
        Assert.fail(e.getMessage());
    }

    /**
     * Matches on a lowercased os.name, so "Mac OS X" passes through "mac"; a Windows name matches
     * none of the substrings and fails the assertion.
     */
    public static void checkOS() {
        String os = System.getProperty("os.name").toLowerCase();
        Assert.assertTrue("This test needs a Unix-like OS, not " + os,
                os.contains("linux") || os.contains("mac") || os.contains("bsd") || os.contains("sunos") || os.contains("aix"));
    }

    /** Returns start plus a random int in [0, range). */
    public static int randomInt(int range, int start) {
        // nextInt throws IllegalArgumentException unless range is positive; randomInt(5, 3) gives
        // a value from 3 to 7.
        return start + random.nextInt(range);
    }

    /** Returns one of the given words, or a random lowercase word when none is given. */
    public static String randomWord(String... words) {
        if (words.length > 0) {
            return words[random.nextInt(words.length)];
        }
        StringBuilder word = new StringBuilder();
        // The word has 3 to 7 letters.
        for (int i = randomInt(5, 3); i > 0; i--) {
            // Adds 0..25 to 'a', giving 'a' through 'z'.
            word.append((char) randomInt(26, 'a'));
        }
        return word.toString();
    }

    /** Runs the command through sh -c and returns its standard output, each line followed by lf. */
    public static String executeCmd(String command) {
        try {
            // Standard error is discarded, so only standard output is read and a full error pipe
            // cannot stall the command.
            Process process = new ProcessBuilder("sh", "-c", command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
            StringBuilder output = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    // readLine drops line terminators, so each line gets lf back: output "a" then
                    // "b" becomes "a\nb\n", even when the last line had no terminator.
                    output.append(line).append(lf);
                }
            }
            // Waits only after standard output reaches end of stream; the exit status is not
            // checked.
            process.waitFor();
            return output.toString();
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("Command failed: " + command, e);
        }
    }

    public static String readFile(String path) throws IOException {
        return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
    }

    /**
     * No shell is involved, so each array element reaches the program as one argument; the caller
     * owns the process streams.
     */
    public static Process createProcess(String[] command) throws IOException {
        return new ProcessBuilder(command).start();
    }

    public static Object invokeGetMethod(Object target, String className, String methodName) {
        try {
            Method method = Class.forName(className).getMethod(methodName);
            // An exception thrown by the getter arrives wrapped in InvocationTargetException,
            // which this method rewraps as IllegalStateException.
            return method.invoke(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot call " + className + "." + methodName, e);
        }
    }
}
