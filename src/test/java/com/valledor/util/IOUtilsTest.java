package com.valledor.util;

import static org.junit.Assert.*;

import java.io.File;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class IOUtilsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void writeReadAppendAndList() throws Exception {
        File dir = new File(tmp.getRoot(), "a/b");
        File f = new File(dir, "x.ab");
        assertTrue(IOUtils.writeStr(f, "héllo"));
        assertEquals("héllo", IOUtils.readStr(f));
        assertTrue(IOUtils.writeStr(f, "new"));
        assertEquals("new", IOUtils.readStr(f));
        assertTrue(IOUtils.writeStr2File(f.getPath(), "+1"));
        assertTrue(IOUtils.writeStr2File(new File(dir, "log.txt").getPath(), "l"));
        assertEquals("new+1", IOUtils.readStr(f));
        assertNull(IOUtils.readStr(new File(dir, "none.ab")));
        assertNull(IOUtils.readStr(dir));

        IOUtils.writeStr(new File(dir, "a.ab"), "1");
        new File(dir, "c.ab").mkdir();
        assertEquals(Arrays.asList("a.ab", "x.ab"), IOUtils.getFileList(dir.getPath(), "ab"));
        assertTrue(IOUtils.getFileList(new File(tmp.getRoot(), "missing").getPath(), "ab").isEmpty());

        IOUtils.writeStr(new File(dir, "c.json"), "{\"x\":3}");
        assertEquals(3, IOUtils.loadFromJsonFile(new File(dir, "c.json").getPath(), J.class).x);
        IOUtils.writeStr(new File(dir, "c.json"), "{x:");
        assertNull(IOUtils.loadFromJsonFile(new File(dir, "c.json").getPath(), J.class));
        assertTrue(IOUtils.deleteFile(f.getPath()));
        assertFalse(IOUtils.deleteFile(f.getPath()));
    }

    static class J {
        int x;
    }
}
