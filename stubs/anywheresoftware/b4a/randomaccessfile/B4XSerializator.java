// Stand-in for the B4X B4XSerializator (objects, collections and custom types to bytes and back).
package anywheresoftware.b4a.randomaccessfile;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import java.io.*;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;

public class B4XSerializator {

    /**
     * The bytes made here follow this stub's own layout (one tag byte per value, Java class names
     * for arrays and objects), which is not the layout the B4X B4XSerializator writes, so the two
     * can't read each other's data.
     */
    public byte[] ConvertObjectToBytes(Object o) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        write(out, o);
        out.flush();
        return bytes.toByteArray();
    }

    public Object ConvertBytesToObject(byte[] data) throws Exception {
        return read(new DataInputStream(new ByteArrayInputStream(data)));
    }

    static void writeString(DataOutputStream out, String s) throws IOException {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        out.writeInt(b.length);
        out.write(b);
    }

    static String readString(DataInputStream in) throws IOException {
        byte[] b = new byte[in.readInt()];
        in.readFully(b);
        return new String(b, StandardCharsets.UTF_8);
    }

    static void write(DataOutputStream out, Object o) throws Exception {
        if (o instanceof AbsObjectWrapper) {
            AbsObjectWrapper<?> w = (AbsObjectWrapper<?>) o;
            o = w.IsInitialized() ? w.getObject() : null;
        }
        if (o == null) out.writeByte(0);
        else if (o instanceof String) { out.writeByte(1); writeString(out, (String) o); }
        else if (o instanceof Integer) { out.writeByte(2); out.writeInt((Integer) o); }
        else if (o instanceof Long) { out.writeByte(3); out.writeLong((Long) o); }
        else if (o instanceof Double) { out.writeByte(4); out.writeDouble((Double) o); }
        else if (o instanceof Float) { out.writeByte(5); out.writeFloat((Float) o); }
        else if (o instanceof Short) { out.writeByte(6); out.writeShort((Short) o); }
        else if (o instanceof Byte) { out.writeByte(7); out.writeByte((Byte) o); }
        else if (o instanceof Boolean) { out.writeByte(8); out.writeBoolean((Boolean) o); }
        else if (o instanceof Character) { out.writeByte(9); out.writeChar((Character) o); }
        else if (o instanceof byte[]) { out.writeByte(10); out.writeInt(((byte[]) o).length); out.write((byte[]) o); }
        else if (o instanceof Object[]) {
            Object[] a = (Object[]) o;
            out.writeByte(11);
            writeString(out, a.getClass().getComponentType().getName());
            out.writeInt(a.length);
            for (Object v : a) write(out, v);
        } else if (o instanceof java.util.Map) {
            java.util.Map<?, ?> m = (java.util.Map<?, ?>) o;
            out.writeByte(12);
            out.writeInt(m.size());
            for (java.util.Map.Entry<?, ?> e : m.entrySet()) {
                write(out, e.getKey());
                write(out, e.getValue());
            }
        } else if (o instanceof java.util.List) {
            java.util.List<?> l = (java.util.List<?>) o;
            out.writeByte(13);
            out.writeInt(l.size());
            for (Object v : l) write(out, v);
        } else {
            // Any object that matched none of the cases above is written from its public
            // non-static fields; the B4X B4XSerializator accepts only its supported types and
            // custom types and raises an error on others.
            out.writeByte(14);
            writeString(out, o.getClass().getName());
            java.util.List<Field> fields = new java.util.ArrayList<>();
            for (Field f : o.getClass().getFields()) if (!Modifier.isStatic(f.getModifiers())) fields.add(f);
            out.writeInt(fields.size());
            for (Field f : fields) {
                writeString(out, f.getName());
                write(out, f.get(o));
            }
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object read(DataInputStream in) throws Exception {
        int type = in.readByte();
        switch (type) {
            case 0: return null;
            case 1: return readString(in);
            case 2: return in.readInt();
            case 3: return in.readLong();
            case 4: return in.readDouble();
            case 5: return in.readFloat();
            case 6: return in.readShort();
            case 7: return in.readByte();
            case 8: return in.readBoolean();
            case 9: return in.readChar();
            case 10: {
                byte[] b = new byte[in.readInt()];
                in.readFully(b);
                return b;
            }
            case 11: {
                Class<?> c = Class.forName(readString(in));
                Object[] a = (Object[]) java.lang.reflect.Array.newInstance(c, in.readInt());
                for (int i = 0; i < a.length; i++) a[i] = read(in);
                return a;
            }
            case 12: {
                Map m = new Map();
                m.Initialize();
                for (int n = in.readInt(); n > 0; n--) m.Put(read(in), read(in));
                return m.getObject();
            }
            case 13: {
                List l = new List();
                l.Initialize();
                for (int n = in.readInt(); n > 0; n--) l.Add(read(in));
                return l.getObject();
            }
            case 14: {
                Class<?> c = Class.forName(readString(in));
                Object o = c.getDeclaredConstructor().newInstance();
                for (int n = in.readInt(); n > 0; n--) {
                    Field f = c.getField(readString(in));
                    Object v = read(in);
                    if (AbsObjectWrapper.class.isAssignableFrom(f.getType())) {
                        AbsObjectWrapper w = (AbsObjectWrapper) f.getType().getDeclaredConstructor().newInstance();
                        if (v != null) w.setObject(v);
                        v = w;
                    }
                    f.set(o, v);
                }
                return o;
            }
        }
        throw new IOException("B4XSerializator: unknown type " + type);
    }
}
