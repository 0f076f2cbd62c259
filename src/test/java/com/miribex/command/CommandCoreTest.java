/*
 * Exercises the unchecked-error CommandCore: registering commands, running raw strings such as
 * greet {-user'bob' -times'2'}, and building usage text and a table. TestCommand records the
 * parameter each run receives and can throw a preset exception, so tests see both what the core
 * passes in and how it reports a failure. Before each test, setUp registers greet, with a required
 * user and an optional times, and fail, which has no params.
 */
package com.miribex.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Before;
import org.junit.Test;

public class CommandCoreTest {

    /**
     * The CommandData is built in the constructor with this command as its owner, and
     * getCommandData returns that same object on every call.
     */
    static class TestCommand extends Command {
        final CommandData data;
        final Exception toThrow;
        CommandDefaultParameter received;

        TestCommand(String name, Exception toThrow, CommandParam... params) {
            this.data = new CommandData(this, name, params);
            this.toThrow = toThrow;
        }

        @Override
        protected CommandResult onExecute(CommandDefaultParameter parameter) throws Exception {
            received = parameter;
            if (toThrow != null) throw toThrow;
            return null;
        }

        @Override
        protected CommandData getCommandData() {
            return data;
        }
    }

    private CommandCore core;
    private TestCommand greet;
    /**
     * Kept as a field so a test can check that the result holds this very instance.
     */
    private IllegalStateException failure = new IllegalStateException("boom");

    @Before
    public void setUp() {
        core = new CommandCore();
        greet = new TestCommand("greet", null, new CommandParam(true, "user", "target"),
                new CommandParam(false, "times", "count"));
        core.addCommand(greet);
        core.addCommand(new TestCommand("fail", failure));
    }

    @Test
    public void runsRegisteredCommandsWithTheirParameters() {
        // Arguments sit in braces, each written as -name followed by a quoted value, and the
        // quotes do not end up in the value.
        CommandResult result = core.execute("greet {-user'bob' -times'2'}");

        assertEquals(CommandResult.RETURN_SUCESS, result.getReturnCode());
        assertEquals(0, result.getThrowables().length);
        assertSame(greet.received, result.getParameter());
        assertEquals("bob", greet.received.getArgs().getString("user", null));
        // The value arrives as the text 2, and getInt turns it into the number 2.
        assertEquals(2, greet.received.getArgs().getInt("times", 0));
        assertEquals("greet {-user'bob' -times'2'}", greet.received.getRawCommand());
        assertSame(greet, core.getCommand("greet"));
    }

    @Test
    public void defaultParamsFillWhatTheCommandLeavesOut() {
        // greet runs with no braces at all, and user still comes out as ann, so a default param
        // meets a required one.
        core.getDefaultParams().put("user", "ann");
        core.execute("greet");
        assertEquals("ann", greet.received.getArgs().getString("user", null));
    }

    @Test
    public void failingCommandGivesFailedResultHoldingTheException() {
        CommandResult result = core.execute("fail");
        assertEquals(CommandResult.RETURN_FAIL, result.getReturnCode());
        assertSame(failure, result.getThrowables()[0]);
    }

    /**
     * CommandException here is unchecked, so the lambdas fit Runnable without a throws clause.
     */
    private void assertRefused(String message, Runnable call) {
        try {
            call.run();
            fail("expected CommandException: " + message);
        } catch (CommandException e) {
            assertEquals(message, e.getMessage());
        }
    }

    @Test
    public void errors() {
        assertRefused("command not found", () -> core.execute("nope {-user'bob'}"));
        assertRefused("cannot use special character on name",
                () -> core.addCommand(new TestCommand("a{b", null)));
        // A missing user gives two different messages: with braces present it reads user Argument
        // Required!, and with no braces at all it reads param user required!.
        assertRefused("user Argument Required!", () -> core.execute("greet {-times'2'}"));
        assertRefused("param user required!", () -> core.execute("greet"));
        // An unclosed brace and an unclosed quote each give their own parse message.
        assertRefused("Unable To parse args : missing \"}\"", () -> core.execute("greet {-user'bob'"));
        assertRefused("Unable To parse args : missing \"'\"", () -> core.execute("greet {-user'bob}"));
    }

    @Test
    public void usageAndTable() {
        // Each param goes on its own line, with later lines indented to line up after greet : and
        // -> Required! only on the required one.
        assertEquals("greet : [-user] = target -> Required!\n"
                + "        [-times] = count\n", core.getUsage("greet"));

        String table = core.toList().toString();
        String[] lines = table.split("\n");
        // One header line plus one row for each of the two commands.
        assertEquals(3, lines.length);
        assertTrue(table, lines[0].matches("No +Command name +Command +Param"));
        // Nested class names contain $, which has to be escaped before the name goes into a regex.
        String command = TestCommand.class.getName().replace("$", "\\$");
        // Each row starts with a number whose value is not fixed, so \d matches it; the Param
        // column shows each param in brackets, with Required on the one that needs it.
        assertTrue(table, table.matches("(?s).*\\d +greet +" + command + " +\\[-user Required\\] \\[-times\\]\n.*"));
        // fail has no params, so its row ends right after the class name, because ListBuilder
        // trims trailing spaces.
        assertTrue(table, table.matches("(?s).*\\d +fail +" + command + "\n.*"));
    }
}
