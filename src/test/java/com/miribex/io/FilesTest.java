/*
 * Checks three helpers: Files.copy moves every byte of a stream, getFilesFromFile lists a tree
 * with children before their parents and delete removes it, and Environment.setTempFile creates
 * the folder it is given.
 */
package com.miribex.io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FilesTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void copiesAStream() throws Exception {
        // 10000 bytes with only the last one set, so a copy that stops early or drops the tail
        // fails the comparison.
        byte[] data = new byte[10000];
        data[9999] = 7;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Files.copy(new ByteArrayInputStream(data), out);
        assertArrayEquals(data, out.toByteArray());
    }

    @Test
    public void listsChildrenBeforeParentsAndDeletesATree() throws Exception {
        File root = tmp.newFolder("root");
        File sub = new File(root, "sub");
        File leaf = new File(sub, "leaf.txt");
        sub.mkdir();
        leaf.createNewFile();

        File[] files = Files.getFilesFromFile(root);
        // leaf, then sub, then root: each entry comes before the folder that holds it, the order
        // in which deleting them one by one succeeds.
        assertArrayEquals(new File[] { leaf, sub, root }, files);

        Files.delete(root);
        assertFalse(root.exists());
    }

    @Test
    public void setTempFileMakesTheFolder() {
        File temp = new File(tmp.getRoot(), "temp");
        Environment.setTempFile(temp);
        // The folder did not exist before the call, so the setter created it.
        assertTrue(temp.isDirectory());
        assertEquals(temp, Environment.getTempFile());
    }
}
