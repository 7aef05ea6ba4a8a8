// Stand-in for the B4J runtime's File keyword (folders, text/list/map files, streams; DirAssets = classpath folder Files/).
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class File {
    public static final String ASSETS = "AssetsDir";

    static String norm(String s) {
        return s.replace('\\', '/');
    }

    // a name is found regardless of case, as on the Windows file system the program was written for
    static java.io.File file(String dir, String name) {
        java.io.File r = new java.io.File(norm(dir), norm(name)), p = r.getParentFile();
        String[] l = r.exists() || p == null ? null : p.list((d, n) -> n.equalsIgnoreCase(r.getName()));
        return l == null || l.length == 0 ? r : new java.io.File(p, l[0]);
    }

    static String assetPath(String dir, String name) {
        String d = norm(dir);
        if (!d.startsWith(ASSETS)) return null;
        return ("Files" + d.substring(ASSETS.length()) + "/" + norm(name)).replaceAll("/+", "/");
    }

    public static String getDirAssets() {
        return ASSETS;
    }

    public static String getDirApp() {
        return System.getProperty("user.dir");
    }

    public static String getDirTemp() {
        return System.getProperty("java.io.tmpdir");
    }

    /**
     * Always gives user.home joined with the name. B4J's DirData instead gives the user's roaming
     * application-data folder on Windows and the same folder as DirApp on other systems.
     */
    public static String DirData(String appName) {
        return System.getProperty("user.home") + "/" + appName;
    }

    public static String Combine(String dir, String name) {
        return norm(dir) + "/" + norm(name);
    }

    public static String GetFileParent(String path) {
        String p = new java.io.File(norm(path)).getParent();
        return p == null ? "" : p;
    }

    public static String GetName(String path) {
        return new java.io.File(norm(path)).getName();
    }

    public static String GetUri(String dir, String name) {
        return file(dir, name).toURI().toString();
    }

    public static boolean Exists(String dir, String name) {
        String a = assetPath(dir, name);
        if (a != null) return File.class.getClassLoader().getResource(a) != null;
        return file(dir, name).exists();
    }

    public static boolean IsDirectory(String dir, String name) {
        return file(dir, name).isDirectory();
    }

    public static void MakeDir(String parent, String dir) {
        file(parent, dir).mkdirs();
    }

    public static boolean Delete(String dir, String name) {
        return file(dir, name).delete();
    }

    public static List ListFiles(String dir) {
        List l = new List();
        l.Initialize();
        // For a missing or unreadable folder this gives an initialized empty list, whereas B4J's
        // ListFiles gives an uninitialized list in that case.
        String[] names = new java.io.File(norm(dir)).list();
        if (names != null) for (String n : names) l.Add(n);
        return l;
    }

    public static InputStreamWrapper OpenInput(String dir, String name) throws IOException {
        String a = assetPath(dir, name);
        InputStream in;
        if (a != null) {
            in = File.class.getClassLoader().getResourceAsStream(a);
            if (in == null) throw new FileNotFoundException(a);
        } else in = new FileInputStream(file(dir, name));
        InputStreamWrapper w = new InputStreamWrapper();
        w.setObject(in);
        return w;
    }

    public static OutputStreamWrapper OpenOutput(String dir, String name, boolean append) throws IOException {
        OutputStreamWrapper w = new OutputStreamWrapper();
        w.setObject(new FileOutputStream(file(dir, name), append));
        return w;
    }

    public static byte[] ReadBytes(String dir, String name) throws IOException {
        try (InputStream in = OpenInput(dir, name).getObject()) {
            return in.readAllBytes();
        }
    }

    public static void WriteBytes(String dir, String name, byte[] data) throws IOException {
        Files.write(file(dir, name).toPath(), data);
    }

    public static String ReadString(String dir, String name) throws IOException {
        return new String(ReadBytes(dir, name), StandardCharsets.UTF_8);
    }

    public static void WriteString(String dir, String name, String text) throws IOException {
        WriteBytes(dir, name, text.getBytes(StandardCharsets.UTF_8));
    }

    public static List ReadList(String dir, String name) throws IOException {
        TextReaderWrapper r = new TextReaderWrapper();
        r.Initialize(OpenInput(dir, name).getObject());
        return r.ReadList();
    }

    public static void WriteList(String dir, String name, List list) throws IOException {
        TextWriterWrapper w = new TextWriterWrapper();
        w.Initialize(OpenOutput(dir, name, false).getObject());
        w.WriteList(list);
        w.Close();
    }

    public static Map ReadMap(String dir, String name) throws IOException {
        Map m = new Map();
        m.Initialize();
        ReadMap2(dir, name, m);
        return m;
    }

    @SuppressWarnings("serial")
    public static void ReadMap2(String dir, String name, Map m) throws IOException {
        java.util.Properties p = new java.util.Properties() {
            @Override
            public synchronized Object put(Object key, Object value) {
                m.Put(key, value);
                return null;
            }
        };
        try (Reader r = new InputStreamReader(OpenInput(dir, name).getObject(), StandardCharsets.UTF_8)) {
            p.load(r);
        }
    }

    @SuppressWarnings("serial")
    public static void WriteMap(String dir, String name, Map m) throws IOException {
        java.util.LinkedHashMap<Object, Object> h = new java.util.LinkedHashMap<>();
        for (java.util.Map.Entry<Object, Object> e : m.getObject().entrySet())
            h.put(BA.ObjectToString(e.getKey()), BA.ObjectToString(e.getValue()));
        java.util.Properties p = new java.util.Properties() {
            @Override
            public java.util.Set<java.util.Map.Entry<Object, Object>> entrySet() {
                return h.entrySet();
            }
        };
        try (Writer w = new OutputStreamWriter(OpenOutput(dir, name, false).getObject(), StandardCharsets.UTF_8)) {
            p.store(w, null);
        }
    }

    public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
        try (InputStream in = OpenInput(dirSource, fileSource).getObject();
             OutputStream out = OpenOutput(dirTarget, fileTarget, false).getObject()) {
            Copy2(in, out);
        }
    }

    public static void Copy2(InputStream in, OutputStream out) throws IOException {
        in.transferTo(out);
    }

    public static Object CopyAsync(BA ba, String dirSource, String fileSource, String dirTarget, String fileTarget) {
        Object sender = new Object();
        new Thread(() -> {
            boolean success = true;
            try {
                Copy(dirSource, fileSource, dirTarget, fileTarget);
            } catch (Exception e) {
                e.printStackTrace();
                success = false;
            }
            ba.raiseEventFromUI(sender, "complete", success);
        }).start();
        return sender;
    }

    public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
        public void Close() throws IOException {
            getObject().close();
        }
    }

    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
        public void Close() throws IOException {
            getObject().close();
        }
    }

    public static class TextReaderWrapper {
        BufferedReader reader;

        public void Initialize(InputStream in) {
            reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        }

        public List ReadList() throws IOException {
            List l = new List();
            l.Initialize();
            for (String s; (s = reader.readLine()) != null; ) l.Add(s);
            reader.close();
            return l;
        }
    }

    public static class TextWriterWrapper {
        Writer writer;

        public void Initialize(Object out) {
            writer = new BufferedWriter(new OutputStreamWriter((OutputStream) out, StandardCharsets.UTF_8));
        }

        public boolean IsInitialized() {
            return writer != null;
        }

        public void Write(String s) throws IOException {
            writer.write(s);
        }

        public void WriteLine(Object s) throws IOException {
            writer.write(BA.ObjectToString(s) + "\n");
        }

        public void WriteList(List list) throws IOException {
            for (int i = 0; i < list.getSize(); i++) WriteLine(list.Get(i));
        }

        public void Close() throws IOException {
            writer.close();
        }
    }
}
