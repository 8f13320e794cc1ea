// Stand-in for Minecraft's JsonToNBT: only the members FendaLin uses.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class JsonToNBT {
    private static final Pattern DOUBLE_NS = Pattern.compile("[-+]?(?:[0-9]+[.]|[0-9]*[.][0-9]+)(?:e[-+]?[0-9]+)?", Pattern.CASE_INSENSITIVE);
    private static final Pattern DOUBLE = Pattern.compile("[-+]?(?:[0-9]+[.]?|[0-9]*[.][0-9]+)(?:e[-+]?[0-9]+)?d", Pattern.CASE_INSENSITIVE);
    private static final Pattern FLOAT = Pattern.compile("[-+]?(?:[0-9]+[.]?|[0-9]*[.][0-9]+)(?:e[-+]?[0-9]+)?f", Pattern.CASE_INSENSITIVE);
    private static final Pattern BYTE = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)b", Pattern.CASE_INSENSITIVE);
    private static final Pattern LONG = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)l", Pattern.CASE_INSENSITIVE);
    private static final Pattern SHORT = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)s", Pattern.CASE_INSENSITIVE);
    private static final Pattern INT = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)");
    private final String s;
    private int pos;

    private JsonToNBT(String s) {
        this.s = s;
    }

    public static NBTTagCompound func_180713_a(String json) throws NBTException {
        JsonToNBT p = new JsonToNBT(json);
        NBTTagCompound tag = p.compound();
        p.skip();
        if (p.pos < json.length()) throw p.error("Trailing data found");
        return tag;
    }

    private NBTException error(String msg) {
        return new NBTException(msg, s, pos);
    }

    private void skip() {
        while (pos < s.length() && Character.isWhitespace(s.charAt(pos))) pos++;
    }

    private boolean peek(char c) {
        skip();
        return pos < s.length() && s.charAt(pos) == c;
    }

    private void expect(char c) throws NBTException {
        if (!peek(c)) throw error("Expected '" + c + "'");
        pos++;
    }

    private static boolean simple(char c) {
        return c >= '0' && c <= '9' || c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z' || c == '_' || c == '-' || c == '.' || c == '+';
    }

    private String string() throws NBTException {
        skip();
        if (pos >= s.length()) throw error("Expected value");
        char q = s.charAt(pos);
        if (q == '"' || q == '\'') {
            StringBuilder sb = new StringBuilder();
            for (pos++; pos < s.length(); pos++) {
                char c = s.charAt(pos);
                // Any escaped character is kept as it is here; Minecraft's parser accepts only an
                // escaped backslash or the closing quote and throws on any other.
                if (c == '\\' && pos + 1 < s.length()) sb.append(s.charAt(++pos));
                else if (c == q) {
                    pos++;
                    return sb.toString();
                } else sb.append(c);
            }
            throw error("Missing termination quote");
        }
        int start = pos;
        while (pos < s.length() && simple(s.charAt(pos))) pos++;
        return s.substring(start, pos);
    }

    private NBTTagCompound compound() throws NBTException {
        expect('{');
        NBTTagCompound tag = new NBTTagCompound();
        while (!peek('}')) {
            String key = string();
            if (key.isEmpty()) throw error("Expected non-empty key");
            expect(':');
            tag.func_74782_a(key, value());
            if (!peek(',')) break;
            pos++;
        }
        expect('}');
        return tag;
    }

    private NBTBase value() throws NBTException {
        if (peek('{')) return compound();
        if (peek('[')) return list();
        char q = pos < s.length() ? s.charAt(pos) : 0;
        String v = string();
        if (q == '"' || q == '\'') return new NBTTagString(v);
        if (v.isEmpty()) throw error("Expected value");
        return literal(v);
    }

    private static NBTBase literal(String v) {
        String n = v.length() > 1 ? v.substring(0, v.length() - 1) : v;
        try {
            if (FLOAT.matcher(v).matches()) return new NBTTagFloat(Float.parseFloat(n));
            if (BYTE.matcher(v).matches()) return new NBTTagByte(Byte.parseByte(n));
            if (LONG.matcher(v).matches()) return new NBTTagLong(Long.parseLong(n));
            if (SHORT.matcher(v).matches()) return new NBTTagShort(Short.parseShort(n));
            if (INT.matcher(v).matches()) return new NBTTagInt(Integer.parseInt(v));
            if (DOUBLE.matcher(v).matches()) return new NBTTagDouble(Double.parseDouble(n));
            if (DOUBLE_NS.matcher(v).matches()) return new NBTTagDouble(Double.parseDouble(v));
            if ("true".equalsIgnoreCase(v)) return new NBTTagByte((byte) 1);
            if ("false".equalsIgnoreCase(v)) return new NBTTagByte((byte) 0);
        } catch (NumberFormatException e) {
            return new NBTTagString(v);
        }
        return new NBTTagString(v);
    }

    private NBTBase list() throws NBTException {
        expect('[');
        char kind = 0;
        if (pos + 1 < s.length() && s.charAt(pos + 1) == ';' && "BIL".indexOf(s.charAt(pos)) >= 0) {
            kind = s.charAt(pos);
            pos += 2;
        }
        List<NBTBase> items = new ArrayList<NBTBase>();
        while (!peek(']')) {
            NBTBase item = value();
            if (!items.isEmpty() && item.func_74732_a() != items.get(0).func_74732_a()) throw error("Can't insert mixed types into list");
            items.add(item);
            if (!peek(',')) break;
            pos++;
        }
        expect(']');
        if (kind == 0) {
            NBTTagList list = new NBTTagList();
            for (NBTBase item : items) list.func_74742_a(item);
            return list;
        }
        long[] values = new long[items.size()];
        for (int i = 0; i < values.length; i++) {
            // Array elements only need to be numeric primitives and are narrowed by a cast, so
            // [B;300] gives 44 here; Minecraft throws unless every element already has the array's
            // own tag type, such as bytes for [B;.
            if (!(items.get(i) instanceof NBTPrimitive)) throw error("Invalid array element");
            values[i] = ((NBTPrimitive) items.get(i)).func_150291_c();
        }
        if (kind == 'L') return new NBTTagLongArray(values);
        if (kind == 'I') {
            int[] ints = new int[values.length];
            for (int i = 0; i < ints.length; i++) ints[i] = (int) values[i];
            return new NBTTagIntArray(ints);
        }
        byte[] bytes = new byte[values.length];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) values[i];
        return new NBTTagByteArray(bytes);
    }
}
