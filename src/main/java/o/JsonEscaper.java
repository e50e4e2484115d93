/*
 * Escapes strings with an Escaper and writes arbitrary values by picking a ValueWriter for each
 * runtime class. writeValue checks the registry's per-class cache first. On a miss, arrays get
 * ARRAY_WRITER, other classes get the first registry entry whose type is a supertype, and
 * DEFAULT_WRITER is the fallback. The choice is then stored under the exact class.
 */
package o;

import java.io.IOException;
import java.util.Iterator;

public class JsonEscaper {
    public static Escaper sDefaultEscaper = Escaper.DEFAULT;
    public static final Registry sRegistry = new Registry();
    public static final ObserverList sObservers = new ObserverList();

    public static String escape(String str) {
        // Reads sDefaultEscaper on each call, so reassigning it changes the results of later
        // calls.
        return escape(str, sDefaultEscaper);
    }

    public static String escape(String str, Escaper escaper) {
        // A null input yields null, unlike writeValue, which writes the literal text null.
        if (str == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        escaper.escape(str, sb);
        return sb.toString();
    }

    public static void escape(String str, Appendable appendable, Escaper escaper) {
        if (str != null) {
            escaper.escape(str, appendable);
        }
    }

    public static void writeValue(Object obj, Appendable appendable, Escaper escaper) throws IOException {
        if (obj == null) {
            appendable.append("null");
            return;
        }
        Class<?> cls = obj.getClass();
        Registry registry = sRegistry;
        ValueWriter valueWriter = registry.cache.get(cls);
        if (valueWriter == null) {
            if (!cls.isArray()) {
                // First registered entry whose type accepts the value's class.
                Class<?> type = obj.getClass();
                // Entry order decides ties: if a Number entry comes before an Integer entry, an
                // Integer value gets the Number writer.
                Iterator<Registry.Entry> iterator = registry.entries.iterator();
                while (iterator.hasNext()) {
                    Registry.Entry entry = iterator.next();
                    if (entry.type.isAssignableFrom(type)) {
                        valueWriter = entry.writer;
                        break;
                    }
                }
                if (valueWriter == null) {
                    valueWriter = Registry.DEFAULT_WRITER;
                }
            } else {
                valueWriter = Registry.ARRAY_WRITER;
            }
            sRegistry.cacheWriter(valueWriter, cls);
        }
        valueWriter.writeTo(obj, appendable, escaper);
    }
}
