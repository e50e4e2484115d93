/*
 * Streams objects as JSON through Android's JsonWriter, acting both as the field context handed to
 * encoders and as the value sink they write into. encodeValue picks a representation by type:
 * null, numbers, arrays, collections, string-keyed maps, then registered object encoders, value
 * encoders, enum names and finally the fallback encoder. Object encoders call back into putField
 * and the other put methods, which recurse through encodeValue for nested values. Before each
 * write, closeParent checks that this context is still active and closes any pending parent
 * object.
 */
package o;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

final class JsonEncoderContext implements UserAddressRequest, UserAddress {
    /**
     * Cleared when a child context takes over, after which closeParent rejects any further use of
     * this context.
     */
    private boolean active;
    private final JsonWriter writer;
    private final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
    private final Map<Class<?>, UserAddressRequest$Builder<?>> valueEncoders;
    private final ObjectEncoder<Object> fallbackEncoder;
    /**
     * When non-null, the next write first closes the pending object and deactivates the parent
     * chain.
     */
    private JsonEncoderContext parent = null;
    /**
     * When true, putField drops null fields entirely, writing neither name nor value.
     */
    private final boolean ignoreNullValues;

    @Override
    public UserAddress putBoolean(boolean value) throws IOException {
        return booleanValue(value);
    }

    @Override
    public UserAddress putString(String str) throws IOException {
        return stringValue(str);
    }

    JsonEncoderContext(Writer writer, final Map<Class<?>, ObjectEncoder<?>> map, final Map<Class<?>, UserAddressRequest$Builder<?>> valueEncoderMap, final ObjectEncoder<Object> objectEncoder, final boolean ignoreNulls) {
        this.active = true;
        // Wraps the given Writer. flush pushes buffered output through without closing it.
        this.writer = new JsonWriter(writer);
        this.objectEncoders = map;
        this.valueEncoders = valueEncoderMap;
        this.fallbackEncoder = objectEncoder;
        this.ignoreNullValues = ignoreNulls;
    }

    /**
     * Dispatches on ignoreNullValues. With it set, putField("a", null) writes nothing; without it,
     * the output is "a":null.
     */
    public JsonEncoderContext putField(final String s, final Object o) throws IOException {
        if (this.ignoreNullValues) {
            return this.putNonNullField(s, o);
        } else {
            return this.putNullableField(s, o);
        }
    }

    public JsonEncoderContext putIntValue(final String s, final int n) throws IOException {
        this.closeParent();
        // A name must be written immediately before its value. closeParent runs first so the pair
        // lands in the object that is open at this level.
        this.writer.name(s);
        return this.intValue(n);
    }

    public JsonEncoderContext putLongValue(final String s, final long n) throws IOException {
        this.closeParent();
        this.writer.name(s);
        return this.longValue(n);
    }

    public JsonEncoderContext putBooleanValue(final String s, final boolean lenient) throws IOException {
        this.closeParent();
        this.writer.name(s);
        return this.booleanValue(lenient);
    }

    @Override
    public UserAddressRequest putValue(final AddressConstants$Themes provider, final Object o) throws IOException {
        // Field descriptors are reduced to their name, so these overloads emit the same JSON as
        // the String versions.
        return this.putField(provider.getName(), o);
    }

    @Override
    public UserAddressRequest putIntField(final AddressConstants$Themes provider, final int n) throws IOException {
        return this.putIntValue(provider.getName(), n);
    }

    @Override
    public UserAddressRequest putLongField(final AddressConstants$Themes provider, final long n) throws IOException {
        return this.putLongValue(provider.getName(), n);
    }

    @Override
    public UserAddressRequest putBooleanField(final AddressConstants$Themes provider, final boolean b) throws IOException {
        return this.putBooleanValue(provider.getName(), b);
    }

    public JsonEncoderContext stringValue(final String value) throws IOException {
        this.closeParent();
        this.writer.value(value);
        return this;
    }

    public JsonEncoderContext intValue(final int value) throws IOException {
        this.closeParent();
        this.writer.value(value);
        return this;
    }

    public JsonEncoderContext longValue(final long value) throws IOException {
        this.closeParent();
        this.writer.value(value);
        return this;
    }

    public JsonEncoderContext booleanValue(final boolean value) throws IOException {
        this.closeParent();
        this.writer.value(value);
        return this;
    }

    public JsonEncoderContext writeBytes(final byte[] value) throws IOException {
        this.closeParent();
        if (value == null) {
            this.writer.nullValue();
            return this;
        }
        // Flag 2 is Android's Base64.NO_WRAP, giving a single string with no line breaks inside
        // the JSON value.
        this.writer.value(Base64.encodeToString(value, 2));
        return this;
    }

    JsonEncoderContext encodeValue(final Object o, final boolean inline) throws IOException {
        // Throws when inline is requested for null, arrays, collections, dates, enums or numbers.
        // Every recursive call in this method passes false.
        if (inline && this.canEncodeInline(o)) {
            throw new com.google.firebase.encoders.EncodingException(String.format("%s cannot be encoded inline", o == null ? null : o.getClass()));
        }
        if (o == null) {
            this.writer.nullValue();
            return this;
        }
        // Numbers are handled before encoder lookup, so an encoder registered for a Number type is
        // never reached here.
        if (o instanceof Number) {
            this.writer.value((Number)o);
            return this;
        }
        if (o.getClass().isArray()) {
            if (o instanceof byte[]) {
                return this.writeBytes((byte[])o);
            }
            this.writer.beginArray();
            // Primitive arrays are written element by element. For example, new int[]{1, 2}
            // becomes [1,2], and an empty array becomes [].
            if (o instanceof int[]) {
                for (int length = ((int[])o).length, i = 0; i < length; ++i) {
                    final int n = ((int[])o)[i];
                    this.writer.value(n);
                }
            }
            else if (o instanceof long[]) {
                for (int length = ((long[])o).length, i = 0; i < length; ++i) {
                    this.longValue(((long[])o)[i]);
                }
            }
            else if (o instanceof double[]) {
                for (int length = ((double[])o).length, i = 0; i < length; ++i) {
                    final double d = ((double[])o)[i];
                    this.writer.value(d);
                }
            }
            else if (o instanceof boolean[]) {
                for (int length = ((boolean[])o).length, i = 0; i < length; ++i) {
                    final boolean value = ((boolean[])o)[i];
                    this.writer.value(value);
                }
            }
            else if (o instanceof Number[]) {
                for (final Number value : (Number[])o) {
                    this.encodeValue(value, false);
                }
            }
            else {
                // Other object arrays recurse per element, so null elements become null and nested
                // arrays nest.
                for (final Object item : (Object[])o) {
                    this.encodeValue(item, false);
                }
            }
            this.writer.endArray();
            return this;
        }
        if (o instanceof Collection) {
            this.writer.beginArray();
            final Iterator iterator = ((Collection)o).iterator();
            while (iterator.hasNext()) {
                this.encodeValue(iterator.next(), false);
            }
            this.writer.endArray();
            return this;
        }
        if (o instanceof Map) {
            this.writer.beginObject();
            final Iterator entries = ((Map)o).entrySet().iterator();
            while (entries.hasNext()) {
                final Map.Entry entry = (Map.Entry) entries.next();
                final Object key = entry.getKey();
                try {
                    // Keys must be Strings. Values go through putField, so with ignoreNullValues
                    // set, a null value drops the whole entry.
                    this.putField((String)key, entry.getValue());
                }
                catch (ClassCastException ex) {
                    throw new com.google.firebase.encoders.EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), ex);
                }
            }
            this.writer.endObject();
            return this;
        }
        // Lookups use the exact runtime class, so subclasses of a registered type fall through to
        // the later steps.
        final ObjectEncoder objectEncoder = this.objectEncoders.get(o.getClass());
        if (objectEncoder != null) {
            return this.encodeWithEncoder(objectEncoder, o, inline);
        }
        final UserAddressRequest$Builder valueEncoder = this.valueEncoders.get(o.getClass());
        if (valueEncoder != null) {
            valueEncoder.encode(o, this);
            return this;
        }
        if (o instanceof Enum) {
            this.stringValue(((Enum)o).name());
            return this;
        }
        // Anything unmatched goes to the fallback encoder, wrapped in an object unless inline.
        return this.encodeWithEncoder(this.fallbackEncoder, o, inline);
    }

    // Inline values are written into the enclosing object instead of a new one.
    JsonEncoderContext encodeWithEncoder(final ObjectEncoder<Object> encoder, final Object o, final boolean inline) throws IOException {
        if (!inline) {
            this.writer.beginObject();
        }
        encoder.encode(o, this);
        if (!inline) {
            this.writer.endObject();
        }
        return this;
    }

    /**
     * Lists the types that encodeValue refuses to write inline.
     */
    private boolean canEncodeInline(final Object o) {
        return o == null || o.getClass().isArray() || o instanceof Collection || o instanceof Date || o instanceof Enum || o instanceof Number;
    }

    void flush() throws IOException {
        // Closing any pending parent first keeps the emitted nesting complete before the flush.
        this.closeParent();
        this.writer.flush();
    }

    private void closeParent() throws IOException {
        if (!this.active) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
        // Recursion deactivates the whole parent chain, deepest link first, and each link ends one
        // object. Afterwards parent is null, so later calls skip this block.
        if (this.parent != null) {
            this.parent.closeParent();
            this.parent.active = false;
            this.parent = null;
            this.writer.endObject();
        }
    }

    private JsonEncoderContext putNullableField(final String name, final Object obj) throws IOException, com.google.firebase.encoders.EncodingException {
        this.closeParent();
        this.writer.name(name);
        // A null value writes an explicit JSON null after the name.
        if (obj == null) {
            this.writer.nullValue();
            return this;
        }
        return this.encodeValue(obj, false);
    }

    private JsonEncoderContext putNonNullField(final String s, final Object o) throws IOException, com.google.firebase.encoders.EncodingException {
        // Returns before closeParent, so a skipped null field leaves the pending parent state
        // untouched.
        if (o == null) {
            return this;
        }
        this.closeParent();
        this.writer.name(s);
        return this.encodeValue(o, false);
    }
}
