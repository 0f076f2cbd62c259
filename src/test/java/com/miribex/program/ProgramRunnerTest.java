/*
 * Checks that ProgramRunner gives a Program its context before main runs; Recording stores the
 * context and chest main received.
 */
package com.miribex.program;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.miribex.util.Chest;

import org.junit.Test;

public class ProgramRunnerTest {

    static class Recording extends Program {
        ProgramContext seen;
        /**
         * Starts non-null, so the null assertion below shows main received a null chest from run.
         */
        Chest chest = new Chest();

        @Override
        public int main(Chest chest) {
            seen = getContext();
            this.chest = chest;
            return 0;
        }
    }

    @Test
    public void runHandsTheProgramItsContext() throws Exception {
        Recording program = new Recording();
        new ProgramRunner().run(program);
        assertNotNull(program.seen);
        assertSame(program.seen, program.getContext());
        assertNull(program.chest);
    }
}
