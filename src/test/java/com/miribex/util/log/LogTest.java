/*
 * Tests the Log implementations by capturing System.out: DefaultLog prefixes each line of a
 * message, FilesLog appends to its file and prints the same line to the console, NullLog prints
 * nothing, and Log.getTag builds a tag from a class.
 */
package com.miribex.util.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LogTest {

    /**
     * Regex for "yyyy-MM-dd HH:mm:ss", three spaces, the tag, two spaces, a colon and a space.
     */
    private static final String PREFIX = "\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d   tag  : ";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final PrintStream systemOut = System.out;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    /**
     * Swaps System.out for the buffer around the call and splits on "\n"; an empty buffer gives
     * zero lines, because splitting "" would give one empty element.
     */
    private String[] captured(Runnable logging) {
        System.setOut(new PrintStream(out, true));
        logging.run();
        System.setOut(systemOut);
        return out.toString().isEmpty() ? new String[0] : out.toString().split("\n");
    }

    @After
    public void restore() {
        // Restores the console even if a logging call threw before captured could.
        System.setOut(systemOut);
    }

    @Test
    public void defaultLogPrefixesEveryLine() {
        String[] lines = captured(() -> new DefaultLog().log("tag", "first\nsecond"));
        assertEquals(2, lines.length);
        assertTrue(lines[0], lines[0].matches(PREFIX + "first"));
        assertTrue(lines[1], lines[1].matches(PREFIX + "second"));
    }

    @Test
    public void filesLogAppendsToItsFile() throws Exception {
        File file = tmp.newFile("log.txt");
        // The existing "old" line must survive, showing FilesLog appends rather than truncates.
        Files.write(file.toPath(), "old\n".getBytes());
        FilesLog log = new FilesLog(file);
        log.open();
        String[] console = captured(() -> log.log("tag", 5));

        List<String> lines = Files.readAllLines(file.toPath());
        assertEquals(2, lines.size());
        assertEquals("old", lines.get(0));
        assertTrue(lines.get(1), lines.get(1).matches(PREFIX + "5"));
        // The console copy matches the file line exactly.
        assertEquals(lines.get(1), console[0]);
    }

    @Test
    public void nullLogPrintsNothing() {
        assertEquals(0, captured(() -> new NullLog().log("tag", "anything")).length);
    }

    @Test
    public void tagIsPackageAndSimpleName() {
        // The tag is the package plus the simple name, here the fully qualified name.
        assertEquals("com.miribex.util.log.LogTest", Log.getTag(LogTest.class));
    }
}
