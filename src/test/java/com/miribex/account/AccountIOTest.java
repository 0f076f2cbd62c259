/*
 * Checks that DefaultAccountIO and SecureAccountIO each write an Account to bytes and read back
 * the same email, password and extras. account() builds the fixture and assertAccount checks those
 * same four values, so the two must change together. write captures the output in memory so that
 * each read gets a fresh stream. The secure version must also hide the email in its output and
 * fail under another key, and the plain one must still read after bad input.
 */
package com.miribex.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;

public class AccountIOTest {

    private static Account account() {
        Account account = new Account();
        account.setEmail("ann@example.com");
        account.setPassword("secret");
        account.put("name", "Ann");
        account.put("city", "Oslo");
        return account;
    }

    private static byte[] write(AccountIO io, Account account) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        io.write(account, out);
        return out.toByteArray();
    }

    private static void assertAccount(Account read) {
        assertEquals("ann@example.com", read.getEmail());
        assertEquals("secret", read.getPassword());
        // Exactly two extras, so a read adds no keys beside the two that account() puts.
        assertEquals(2, read.getExtras().size());
        assertEquals("Ann", read.getExtras().get("name"));
        assertEquals("Oslo", read.getExtras().get("city"));
    }

    @Test
    public void jsonRoundTrip() throws Exception {
        DefaultAccountIO io = new DefaultAccountIO();
        assertAccount(io.read(new ByteArrayInputStream(write(io, account()))));
    }

    @Test
    public void aesRoundTripIsNotPlainJson() throws Exception {
        SecureAccountIO io = new SecureAccountIO("0123456789abcdef");
        byte[] bytes = write(io, account());
        // ISO-8859-1 maps each byte to one char, so the email stored as plain bytes would show up
        // here as text.
        assertFalse(new String(bytes, "ISO-8859-1").contains("ann@example.com"));
        assertAccount(io.read(new ByteArrayInputStream(bytes)));
    }

    @Test
    public void badJsonFailsAndTheNextReadStillWorks() throws Exception {
        DefaultAccountIO io = new DefaultAccountIO();
        byte[] good = write(io, account());
        try {
            io.read(new ByteArrayInputStream("{not json".getBytes()));
            fail();
        } catch (AccountIOException expected) {
        }
        // The same instance reads the good bytes after the failed read, so a failure leaves
        // nothing behind that breaks the next read.
        assertAccount(io.read(new ByteArrayInputStream(good)));
    }

    @Test(expected = AccountIOException.class)
    public void wrongAesKeyFails() throws Exception {
        byte[] bytes = write(new SecureAccountIO("0123456789abcdef"), account());
        // Both keys are 16 characters and only the key differs between writer and reader, so the
        // failure comes from the key alone.
        new SecureAccountIO("fedcba9876543210").read(new ByteArrayInputStream(bytes));
    }
}
