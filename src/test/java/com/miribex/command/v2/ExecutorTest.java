/*
 * Exercises the v2 Executor: commands described by Metadata and ParamGroup are registered, run
 * from raw strings and reported through Results that DefaultResultFactory makes. TestCommand
 * records the Parameters each run receives and may throw a preset exception. v2 reports errors as
 * checked exceptions of distinct types, so assertThrows compares the exact class and the message.
 * Before each test, setUp registers greet with a required user and an optional times, fail with no
 * params, and pick, which takes a or b.
 */
package com.miribex.command.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Before;
import org.junit.Test;

public class ExecutorTest {

    /**
     * Typed on Result to match Executor<Result>; its metadata is fixed in the constructor and
     * returned unchanged.
     */
    static class TestCommand extends Command<Result> {
        final Metadata metadata;
        final Exception toThrow;
        Parameters received;

        TestCommand(Metadata metadata, Exception toThrow) {
            this.metadata = metadata;
            this.toThrow = toThrow;
        }

        @Override
        protected Metadata getMetadata() {
            return metadata;
        }

        @Override
        protected Result onExecute(Parameters args) throws Exception {
            received = args;
            if (toThrow != null) throw toThrow;
            return null;
        }
    }

    /**
     * Like Runnable but allowed to throw checked exceptions, which the Executor methods declare.
     */
    interface Call {
        void run() throws Exception;
    }

    private Executor<Result> executor;
    private TestCommand greet;
    private IllegalStateException failure = new IllegalStateException("boom");

    @Before
    public void setUp() throws Exception {
        executor = new Executor<Result>(new DefaultResultFactory());
        greet = new TestCommand(new Metadata("greet", "says hi", ParamGroup.require(new Param("user", "target")),
                ParamGroup.optional(new Param("times", "count"))), null);
        executor.addCommand(greet);
        executor.addCommand(new TestCommand(new Metadata("fail"), failure));
        executor.addCommand(new TestCommand(new Metadata("pick",
                ParamGroup.or(new Param("a", "first"), new Param("b", "second"))), null));
    }

    @Test
    public void runsRegisteredCommandsWithTheirParameters() throws Exception {
        // lang belongs to no command, yet it reaches greet's Parameters, so default params are
        // merged in beside the parsed ones.
        executor.getDefaultParams().put("lang", "en");
        Result result = executor.execute("greet {-user'bob' -times'2'}");

        assertEquals(Result.RETURN_SUCESS, result.getReturnCode());
        assertEquals(0, result.getThrowables().length);
        assertSame(greet.received, result.getParameter());
        assertEquals("bob", greet.received.getString("user", null));
        assertEquals(2, greet.received.getInt("times", 0));
        assertEquals("en", greet.received.getString("lang", null));
        assertEquals("greet {-user'bob' -times'2'}", greet.received.getRawCommand());

        // The second run gets fresh Parameters, so times from the first run does not carry over.
        executor.execute("greet {-user'ann'}");
        assertNull(greet.received.getString("times", null));
        // An or group is met by either member alone, so this run passes with only b.
        executor.execute("pick {-b'x'}");
    }

    @Test
    public void failingCommandGivesFailedResultHoldingTheException() throws Exception {
        Result result = executor.execute("fail");
        assertEquals(Result.RETURN_FAIL, result.getReturnCode());
        assertSame(failure, result.getThrowables()[0]);
    }

    private static void assertThrows(Class<? extends Exception> type, String message, Call call) {
        try {
            call.run();
            fail("expected " + type.getSimpleName());
        } catch (Exception e) {
            // assertSame on the class rather than instanceof, so a subclass such as ParseException
            // cannot pass for another type.
            assertSame(type, e.getClass());
            assertEquals(message, e.getMessage());
        }
    }

    @Test
    public void errors() {
        // The calls below fail at different stages: lookup, registration, the name check, the
        // argument check, parsing and removal.
        assertThrows(CommandNotFoundException.class, "Unable to find nope", () -> executor.execute("nope {-a'1'}"));
        assertThrows(CommandAlreadyExistsException.class, "Command fail already exists!",
                () -> executor.addCommand(new TestCommand(new Metadata("fail"), null)));
        // ParseException also guards addCommand, which refuses a name containing a brace.
        assertThrows(ParseException.class, "cannot use special character on name",
                () -> executor.addCommand(new TestCommand(new Metadata("a}b"), null)));
        assertThrows(MissingArgumentException.class, "Param user required!",
                () -> executor.execute("greet {-times'2'}"));
        // An or group with neither member given fails with MissingArgumentException and an empty
        // message.
        assertThrows(MissingArgumentException.class, "", () -> executor.execute("pick {-c'1'}"));
        assertThrows(ParseException.class, "Unable To parse args : missing \"}\"",
                () -> executor.execute("greet {-user'bob'"));
        assertThrows(ParseException.class, "Unable To parse args : missing \"'\"",
                () -> executor.execute("greet {-user'bob}"));
        // removeCommand words its not-found message differently from execute.
        assertThrows(CommandNotFoundException.class, "Can not find command with name nope",
                () -> executor.removeCommand("nope"));
    }

    @Test
    public void usageAndTable() {
        // The name and info share the first line; after a tab, each group follows in brackets with
        // its kind, name and description, each with a trailing space.
        assertEquals("greet : says hi\n\t[Require user -> target] [Optional times -> count] ",
                executor.getUsage("greet"));

        String table = executor.toList().toString();
        String[] lines = table.split("\n");
        // One header line plus one row for each of the three commands.
        assertEquals(4, lines.length);
        assertTrue(table, lines[0].matches("No +Command name +Info +Metadata +Command +Param"));
        // The Metadata column holds Metadata's class name, and the $ in the nested command's class
        // name is escaped for the regex.
        assertTrue(table, table.matches("(?s).*\\d +greet +says hi +" + Metadata.class.getName() + " +"
                + TestCommand.class.getName().replace("$", "\\$")
                + " +\\[Require user -> target\\] \\[Optional times -> count\\]\n.*"));
    }
}
