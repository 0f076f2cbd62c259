/*
 * Tests JarLoader, Smali and DexCompiler on archives that zip builds in a temporary folder from
 * real class files or given text. For JarLoader it checks the package and class tree, the error
 * log for a non-class entry, how each ClassMapper links the nested hierarchy, search by package,
 * defining runtime classes, refusal of a second unpack, and cleanup on close. For Smali it checks
 * that renaming a class rewrites references in other files and that save writes the result. It
 * also checks the dex output header, and that a missing archive gives each loader's own exception.
 */
package com.miribex.jar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.miribex.jar.classic.Old;
import com.miribex.smali.Smali;
import com.miribex.smali.SmaliClass;
import com.miribex.smali.SmaliException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** JarLoader, Smali and DexCompiler, each on an archive the test writes. */
public class LoadingTest {

    /**
     * Two interfaces and two classes, so the mappers have both a superclass link and interface
     * links to place.
     */
    interface Shape {}
    interface Named {}
    static class Base implements Shape {}
    static class Sub extends Base implements Named {}

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Writes a zip of name and content pairs: a String, or a Class whose class file is copied. */
    private File zip(String name, Object... entries) throws IOException {
        // entries alternate a name and its content, and each pair becomes one zip entry.
        File file = new File(tmp.getRoot(), name);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            for (int i = 0; i < entries.length; i += 2) {
                out.putNextEntry(new ZipEntry((String) entries[i]));
                if (entries[i + 1] instanceof Class) {
                    // The class file is read from the test classpath by its resource path, and the
                    // leading slash makes that path absolute.
                    try (InputStream in = LoadingTest.class.getResourceAsStream("/" + classEntry((Class<?>) entries[i + 1]))) {
                        in.transferTo(out);
                    }
                } else {
                    out.write(((String) entries[i + 1]).getBytes("UTF-8"));
                }
            }
        }
        return file;
    }

    /**
     * Turns a class name into its path inside an archive, so a.b.C becomes a/b/C.class; nested
     * classes keep their $.
     */
    private static String classEntry(Class<?> c) {
        return c.getName().replace('.', '/') + ".class";
    }

    @Test
    public void jarLoaderMapsPackagesAndClasses() throws Exception {
        File jar = zip("sample.jar", classEntry(Shape.class), Shape.class, classEntry(Named.class), Named.class,
                classEntry(Base.class), Base.class, classEntry(Sub.class), Sub.class, classEntry(Old.class), Old.class,
                "notes.txt", "not a class");
        File temp = tmp.newFolder("temp");
        JarLoader loader = new JarLoader(temp, jar);
        loader.unpack();

        // The root package has the empty name, and its first child is com.
        assertEquals("", loader.getPackage().getName());
        assertEquals("com", loader.getPackage().getPackages()[0].getName());
        // The four nested test types belong to LoadingTest's package, com.miribex.jar, so four
        // classes land there.
        assertEquals(4, loader.findPackage("com.miribex.jar").getClasses().length);
        assertEquals(Old.class.getName(), loader.findPackage("com.miribex.jar.classic").getClasses()[0].getName());
        // notes.txt is the only entry that is not a class, and the only one logged as an error.
        assertEquals(1, loader.getErrorLog().length);
        assertTrue(loader.getErrorLog()[0].contains("notes.txt"));

        ClassMap base = loader.findClass(Base.class.getName());
        ClassMap sub = loader.findClass(Sub.class.getName());
        // Before any mapper is set, sub's superclass is Base's own ClassMap, and base lists sub as
        // its only subclass.
        assertSame(base, sub.getSuperClass());
        assertArrayEquals(new ClassMap[] { sub }, base.getSubclasses());
        // Object is not in the archive, yet Base's superclass is mapped under its name.
        assertEquals(Object.class.getName(), base.getSuperClass().getName());

        // interfaceClassMapper places Base under Shape, remap rebuilds the links, and Named still
        // shows up as Sub's interface.
        loader.setClassMapper(ClassMapper.interfaceClassMapper);
        loader.remap();
        ClassMap shape = loader.findClass(Shape.class.getName());
        assertSame(shape, base.getSuperClass());
        assertTrue(shape.hasSubclass(base));
        assertEquals(Named.class.getName(), sub.getInterfaces()[0].getName());

        // multiParentClassMapper keeps both links: Sub's interface is Named's own ClassMap, and
        // Base stays its superclass.
        loader.setClassMapper(ClassMapper.multiParentClassMapper);
        loader.remap();
        ClassMap named = loader.findClass(Named.class.getName());
        assertSame(named, sub.getInterfaces()[0]);
        assertTrue(named.hasSubclass(sub));
        assertSame(base, sub.getSuperClass());

        // Without sub-packages, com.miribex itself holds no classes; with them, all five archive
        // classes are found.
        assertEquals(0, loader.findClass(new FindClassRequest.Builder(loader).addPackage("com.miribex").build()).length);
        assertEquals(5, loader.findClass(new FindClassRequest.Builder(loader).addPackage("com.miribex")
                .setIncludesubPackage(true).build()).length);

        // defineClass maps a class the runtime has and adds it to its package, and it returns null
        // for a name that no class has.
        ClassMap list = loader.defineClass("java.util.ArrayList");
        assertSame(list, loader.findClass("java.util.ArrayList"));
        assertArrayEquals(new ClassMap[] { list }, loader.findPackage("java.util").getClasses());
        assertNull(loader.defineClass("no.such.Type"));

        // A loader unpacks only once, so the second call throws.
        try {
            loader.unpack();
            fail();
        } catch (JarLoaderException e) {
            assertEquals("Unable to unpack two times", e.getMessage());
        }

        // close removes everything that unpack put in the temp folder.
        loader.close();
        assertEquals(0, temp.listFiles().length);
    }

    @Test
    public void smaliRenamesClassesAndSaves() throws Exception {
        // Bar names Foo both as Lcom/a/Foo; and as com.a.Foo, so a rename has to rewrite both
        // forms; Foo carries non-ASCII text to test decoding.
        File zip = zip("sample.zip",
                "com/a/Foo.smali", ".class public Lcom/a/Foo;\n.super Ljava/lang/Object;\n# Grüße\n",
                "com/a/Bar.smali", ".class public Lcom/a/Bar;\n.super Lcom/a/Foo;\n# uses com.a.Foo\n");
        File dir = tmp.newFolder("smali");
        Smali smali = new Smali(zip, dir);
        smali.unpack();

        assertEquals(2, smali.getClasses().length);
        assertEquals(2, smali.findPackage("com/a").getClasses().length);
        SmaliClass foo = smali.findClass("com/a/Foo");
        SmaliClass bar = smali.findClass("com/a/Bar");
        // The non-ASCII comment decodes with no NUL characters in the class text.
        assertEquals(-1, foo.getData().indexOf('\0'));

        smali.renameClass(foo, "com/b/Baz");
        assertEquals("com/b/Baz", foo.getName());
        // Renaming Foo rewrote both of Bar's references to it, while Bar's own name stayed the
        // same.
        assertEquals(".class public Lcom/a/Bar;\n.super Lcom/b/Baz;\n# uses com.b.Baz\n", bar.getData());

        File out = tmp.newFolder("out");
        // save writes each class under its current name, so Foo now lands at com/b/Baz.smali.
        smali.save(out);
        assertEquals(bar.getData(), new String(Files.readAllBytes(new File(out, "com/a/Bar.smali").toPath()), "UTF-8"));
        assertTrue(new String(Files.readAllBytes(new File(out, "com/b/Baz.smali").toPath()), "UTF-8")
                .startsWith(".class public Lcom/b/Baz;"));

        smali.close();
        // close deletes what unpack put in dir.
        assertEquals(0, dir.listFiles().length);
    }

    @Test
    public void dexCompilerWritesDex() throws Exception {
        // main classes are built for Java 8, which dx reads
        File jar = zip("main.jar", classEntry(ClassMap.class), ClassMap.class);
        File dex = new File(tmp.getRoot(), "classes.dex");
        // compile reads the jar at the first path and writes dex output to the second.
        DexCompiler.compile(jar.getPath(), dex.getPath());
        byte[] magic = new byte[4];
        try (InputStream in = new FileInputStream(dex)) {
            assertEquals(4, in.read(magic));
        }
        // A dex file begins with the ASCII bytes dex followed by a newline.
        assertEquals("dex\n", new String(magic, "US-ASCII"));
    }

    @Test
    public void missingArchiveGivesTheLoadersException() throws Exception {
        File missing = new File(tmp.getRoot(), "missing.zip");
        try {
            // The missing file makes unpack throw JarLoaderException, and below, Smali throws
            // SmaliException.
            new JarLoader(tmp.getRoot(), missing).unpack();
            fail();
        } catch (JarLoaderException expected) {
        }
        try {
            new Smali(missing, tmp.getRoot()).unpack();
            fail();
        } catch (SmaliException expected) {
        }
    }
}
