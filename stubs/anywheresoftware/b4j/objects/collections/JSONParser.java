// Stand-in for the B4J JSON library (parser to Map/List and generator back to text).
package anywheresoftware.b4j.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

public class JSONParser {
    String text;
    int pos;

    public void Initialize(String text) {
        this.text = text;
        pos = 0;
    }

    public Map NextObject() {
        expect('{');
        Map m = new Map();
        m.Initialize();
        if (peek() == '}') pos++;
        else do {
            String key = string();
            expect(':');
            m.Put(key, parse());
        } while (sep('}'));
        return m;
    }

    public List NextArray() {
        expect('[');
        List l = new List();
        l.Initialize();
        if (peek() == ']') pos++;
        else do {
            l.Add(parse());
        } while (sep(']'));
        return l;
    }

    char peek() {
        while (Character.isWhitespace(text.charAt(pos))) pos++;
        return text.charAt(pos);
    }

    void expect(char c) {
        if (peek() != c) throw new RuntimeException("JSON: '" + c + "' expected at " + pos);
        pos++;
    }

    boolean sep(char close) {
        if (peek() == close) {
            pos++;
            return false;
        }
        expect(',');
        return true;
    }

    Object parse() {
        char c = peek();
        if (c == '{') return NextObject().getObject();
        if (c == '[') return NextArray().getObject();
        if (c == '"') return string();
        int start = pos;
        while (pos < text.length() && ",}] \t\r\n".indexOf(text.charAt(pos)) < 0) pos++;
        String w = text.substring(start, pos);
        switch (w) {
            case "true": return true;
            case "false": return false;
            case "null": return null;
        }
        if (w.matches("-?\\d+")) {
            long v = Long.parseLong(w);
            return v == (int) v ? (Object) (int) v : (Object) v;
        }
        return Double.parseDouble(w);
    }

    String string() {
        expect('"');
        StringBuilder sb = new StringBuilder();
        for (char c; (c = text.charAt(pos++)) != '"'; ) {
            if (c == '\\') {
                c = text.charAt(pos++);
                switch (c) {
                    case 'n': c = '\n'; break;
                    case 'r': c = '\r'; break;
                    case 't': c = '\t'; break;
                    case 'b': c = '\b'; break;
                    case 'f': c = '\f'; break;
                    case 'u': c = (char) Integer.parseInt(text.substring(pos, pos + 4), 16); pos += 4; break;
                }
            }
            sb.append(c);
        }
        return sb.toString();
    }

    public static class JSONGenerator {
        Object root;

        public void Initialize(Map map) {
            root = map.getObject();
        }

        public void Initialize2(List list) {
            root = list.getObject();
        }

        public String ToString() {
            StringBuilder sb = new StringBuilder();
            write(sb, root, -1, 0);
            return sb.toString();
        }

        public String ToPrettyString(int indent) {
            StringBuilder sb = new StringBuilder();
            write(sb, root, indent, 0);
            return sb.toString();
        }

        static void newLine(StringBuilder sb, int indent, int level) {
            if (indent >= 0) sb.append('\n').append(" ".repeat(indent * level));
        }

        static void write(StringBuilder sb, Object o, int indent, int level) {
            if (o instanceof AbsObjectWrapper) o = ((AbsObjectWrapper<?>) o).getObject();
            if (o instanceof java.util.Map) {
                sb.append('{');
                String sep = "";
                for (java.util.Map.Entry<?, ?> e : ((java.util.Map<?, ?>) o).entrySet()) {
                    sb.append(sep);
                    newLine(sb, indent, level + 1);
                    quote(sb, String.valueOf(e.getKey()));
                    sb.append(indent >= 0 ? ": " : ":");
                    write(sb, e.getValue(), indent, level + 1);
                    sep = ",";
                }
                if (!sep.isEmpty()) newLine(sb, indent, level);
                sb.append('}');
            } else if (o instanceof java.util.List || o instanceof Object[]) {
                java.util.List<?> l = o instanceof Object[] ? java.util.Arrays.asList((Object[]) o) : (java.util.List<?>) o;
                sb.append('[');
                String sep = "";
                for (Object v : l) {
                    sb.append(sep);
                    newLine(sb, indent, level + 1);
                    write(sb, v, indent, level + 1);
                    sep = ",";
                }
                if (!sep.isEmpty()) newLine(sb, indent, level);
                sb.append(']');
            } else if (o == null || o instanceof Number || o instanceof Boolean) sb.append(o);
            else quote(sb, String.valueOf(o));
        }

        static void quote(StringBuilder sb, String s) {
            sb.append('"');
            for (char c : s.toCharArray()) {
                switch (c) {
                    case '"': sb.append("\\\""); break;
                    case '\\': sb.append("\\\\"); break;
                    case '\n': sb.append("\\n"); break;
                    case '\r': sb.append("\\r"); break;
                    case '\t': sb.append("\\t"); break;
                    default:
                        if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                        else sb.append(c);
                }
            }
            sb.append('"');
        }
    }
}
