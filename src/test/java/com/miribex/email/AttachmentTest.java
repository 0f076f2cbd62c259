/*
 * Checks Attachment through a minimal subclass: a stream opens only once, an attachment with a
 * null stream cannot open, and copy and equals take in the file name and the approximate size.
 * FileAttachment passes the stream and name up to Attachment and then sets the size.
 */
package com.miribex.email;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.junit.Test;

public class AttachmentTest {

    static class FileAttachment extends Attachment<FileAttachment> {
        FileAttachment(InputStream in, String name, long size) {
            super(in, name);
            setAproximateSize(size);
        }
    }

    private static void assertOpenFails(Attachment<?> attachment, String message) {
        try {
            attachment.open(16);
            fail();
        } catch (IOException e) {
            assertEquals(message, e.getMessage());
        }
    }

    @Test
    public void opensOnce() throws Exception {
        FileAttachment attachment = new FileAttachment(new ByteArrayInputStream("hi".getBytes()), "a.txt", 2);
        assertEquals('h', attachment.open(16).read());
        // The first open already handed out the stream, so a second open fails.
        assertOpenFails(attachment, "Inputstream Already Open");

        FileAttachment empty = new FileAttachment(null, "none", 0);
        // A null stream makes canOpen false, and open then fails with its own message.
        assertFalse(empty.canOpen());
        assertOpenFails(empty, "Unable To Open Null InputStream Attachment!");
    }

    @Test
    public void copyAndEquals() {
        FileAttachment attachment = new FileAttachment(new ByteArrayInputStream(new byte[0]), "a.txt", 2);
        // The copy ends up with this attachment's name instead of other, and it equals the
        // original, so the size 9 is replaced as well.
        FileAttachment copy = attachment.copy(new FileAttachment(null, "other", 9));
        assertEquals("a.txt", copy.getFileName());
        assertEquals(attachment, copy);
        assertEquals(attachment.hashCode(), copy.hashCode());
        // Same name but size 3 instead of 2, so the two are not equal.
        assertNotEquals(attachment, new FileAttachment(null, "a.txt", 3));
        // An anonymous subclass with the same name differs in class and in its unset size, and is
        // not equal.
        assertNotEquals(attachment, new Attachment<FileAttachment>(null, "a.txt") {});
    }
}
