/*
 * Writes objects in protocol buffer wire format to an OutputStream. Each field descriptor carries
 * a ProtoFieldConfig that gives its field number and integer encoding. Every field starts with a
 * tag varint, the field number shifted left by three and ORed with the wire type. writeValue
 * chooses the layout from the runtime type. Strings and byte arrays are length-delimited,
 * collections repeat the field, map entries become nested key/value messages, and numbers and
 * booleans become varints or fixed-width values. Other objects go to registered encoders or the
 * fallback encoder. A nested message is encoded twice: first into a counting stream to learn its
 * length prefix, then to the real stream.
 */
package o;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

final class ProtobufStreamEncoder implements UserAddressRequest {
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    /**
     * Map entries are encoded as nested messages with the key in field 1 and the value in field 2.
     */
    private static final AddressConstants$Themes KEY_DESCRIPTOR = AddressConstants$Themes.asInterface("key").onGetStatsCompleted(FieldTagBuilder.create().tag(1).build()).IPackageStatsObserver$Stub();
    private static final AddressConstants$Themes VALUE_DESCRIPTOR = AddressConstants$Themes.asInterface("value").onGetStatsCompleted(FieldTagBuilder.create().tag(2).build()).IPackageStatsObserver$Stub();
    /**
     * Both parts go through writeValue with default skipping, so an empty-string key or a zero
     * value is left out of the entry.
     */
    private static final ValueEncoder<Map.Entry<Object, Object>> MAP_ENTRY_ENCODER = (entry, context) -> {
        context.b006300630063c0063c(KEY_DESCRIPTOR, entry.getKey());
        context.b006300630063c0063c(VALUE_DESCRIPTOR, entry.getValue());
    };
    /**
     * Not final, because measure temporarily swaps in a counting stream.
     */
    private OutputStream out;
    /**
     * Looked up by exact getClass, so a subclass matches only if registered itself.
     */
    private final Map<Class<?>, ValueEncoder<?>> objectEncoders;
    private final Map<Class<?>, UserAddressRequest$Builder<?>> builderEncoders;
    private final ValueEncoder<Object> fallbackEncoder;
    /**
     * Gets the field and skip flag from writeWithBuilder before a builder encoder writes through
     * it.
     */
    private final InstanceID nestedWriter = new InstanceID(this);

    @Override
    public final UserAddressRequest IPackageStatsObserver(AddressConstants$Themes addressConstants$Themes, boolean z) throws IOException {
        return writeBool(addressConstants$Themes, z);
    }

    @Override
    public final UserAddressRequest asInterface(AddressConstants$Themes addressConstants$Themes, int i) throws IOException {
        return writeInt32(addressConstants$Themes, i);
    }

    @Override
    public final UserAddressRequest onGetStatsCompleted(AddressConstants$Themes addressConstants$Themes, long j) throws IOException {
        return writeInt64(addressConstants$Themes, j);
    }

    /**
     * Interface entry point: writes with default skipping on, so null, empty and zero values
     * produce no bytes.
     */
    @Override
    public final UserAddressRequest b006300630063c0063c(AddressConstants$Themes addressConstants$Themes, Object obj) throws IOException {
        return writeValue(addressConstants$Themes, obj, true);
    }

    ProtobufStreamEncoder(OutputStream outputStream, Map<Class<?>, ValueEncoder<?>> map, Map<Class<?>, UserAddressRequest$Builder<?>> map2, ValueEncoder<Object> valueEncoder) {
        this.out = outputStream;
        this.objectEncoders = map;
        this.builderEncoders = map2;
        this.fallbackEncoder = valueEncoder;
    }

    /**
     * z means skip default values. Example: "hi" in field 3 writes tag 26 (3<<3|2), length 2, then
     * the bytes 104 and 105.
     */
    final UserAddressRequest writeValue(AddressConstants$Themes addressConstants$Themes, Object obj, boolean z) throws IOException {
        if (obj == null) {
            return this;
        }
        if (obj instanceof CharSequence) {
            CharSequence charSequence = (CharSequence) obj;
            if (z && charSequence.length() == 0) {
                return this;
            }
            write(fieldNumber(addressConstants$Themes) << 3 | 2);
            byte[] bytes = charSequence.toString().getBytes(UTF_8);
            write(bytes.length);
            this.out.write(bytes);
            return this;
        } else if (obj instanceof Collection) {
            // Elements are written with z false, so zeros and empty strings inside a collection
            // are kept as repeated entries.
            for (Object obj2 : (Collection) obj) {
                writeValue(addressConstants$Themes, obj2, false);
            }
            return this;
        } else if (obj instanceof Map) {
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                // Each entry becomes its own length-delimited message under the same field number,
                // written even when its measured length is zero.
                writeNested(MAP_ENTRY_ENCODER, addressConstants$Themes, entry, false);
            }
            return this;
        } else if (obj instanceof Double) {
            // Double and Float are tested before Number; otherwise they would be truncated by
            // longValue into a varint.
            return writeDouble(addressConstants$Themes, ((Double) obj).doubleValue(), z);
        } else {
            if (obj instanceof Float) {
                return writeFloat(addressConstants$Themes, ((Float) obj).floatValue(), z);
            }
            if (obj instanceof Number) {
                // Every other Number is converted with longValue, so a fractional value loses its
                // fraction.
                return writeInt64Tagged(addressConstants$Themes, ((Number) obj).longValue(), z);
            }
            if (obj instanceof Boolean) {
                return writeBoolTagged(addressConstants$Themes, ((Boolean) obj).booleanValue(), z);
            }
            if (obj instanceof byte[]) {
                byte[] bArr = (byte[]) obj;
                if (z && bArr.length == 0) {
                    return this;
                }
                write(fieldNumber(addressConstants$Themes) << 3 | 2);
                write(bArr.length);
                this.out.write(bArr);
                return this;
            }
            // Checked in this order: exact-class encoder, builder encoder, NumberedValue, Enum,
            // then fallback. A registered encoder therefore overrides an enum's ordinal.
            ValueEncoder specifications = this.objectEncoders.get(obj.getClass());
            if (specifications != null) {
                return writeNested(specifications, addressConstants$Themes, obj, z);
            }
            UserAddressRequest$Builder builder = this.builderEncoders.get(obj.getClass());
            if (builder != null) {
                return writeWithBuilder(builder, addressConstants$Themes, obj, z);
            }
            if (obj instanceof NumberedValue) {
                return writeInt32(addressConstants$Themes, ((NumberedValue) obj).getNumber());
            }
            if (obj instanceof Enum) {
                // The ordinal is written, e.g. an enum's third constant is written as 2.
                return writeInt32(addressConstants$Themes, ((Enum) obj).ordinal());
            }
            return writeNested(this.fallbackEncoder, addressConstants$Themes, obj, z);
        }
    }

    /**
     * Wire type 1 followed by eight little-endian bytes. -0.0 equals 0.0, so negative zero is
     * skipped too when z is set.
     */
    final UserAddressRequest writeDouble(AddressConstants$Themes addressConstants$Themes, double d, boolean z) throws IOException {
        if (z && d == 0.0d) {
            return this;
        }
        write(fieldNumber(addressConstants$Themes) << 3 | 1);
        this.out.write(littleEndianBuffer(8).putDouble(d).array());
        return this;
    }

    /**
     * Wire type 5 followed by four little-endian bytes.
     */
    final UserAddressRequest writeFloat(AddressConstants$Themes addressConstants$Themes, float f, boolean z) throws IOException {
        if (z && f == 0.0f) {
            return this;
        }
        write(fieldNumber(addressConstants$Themes) << 3 | 5);
        this.out.write(littleEndianBuffer(4).putFloat(f).array());
        return this;
    }

    public final ProtobufStreamEncoder writeInt32(AddressConstants$Themes addressConstants$Themes, int i) throws IOException {
        return writeInt32Tagged(addressConstants$Themes, i, true);
    }

    /**
     * protoConfigOf never returns null; it throws. An encoding outside the three cases writes
     * nothing.
     */
    final ProtobufStreamEncoder writeInt32Tagged(AddressConstants$Themes addressConstants$Themes, int i, boolean z) throws IOException {
        if (z && i == 0) {
            return this;
        }
        ProtoFieldConfig protoConfigOf = protoConfigOf(addressConstants$Themes);
        switch (protoConfigOf.encoding()) {
            case DEFAULT:
                write(protoConfigOf.tag() << 3);
                write(i);
                break;
            case SIGNED:
                // zigzag encoding
                write(protoConfigOf.tag() << 3);
                // Example: 0 becomes 0, -1 becomes 1, 1 becomes 2 and -2 becomes 3, so small
                // negative values stay short.
                write((i >> 31) ^ (i << 1));
                break;
            case FIXED:
                // Wire type 5, with the raw 32 bits in little-endian order.
                write((protoConfigOf.tag() << 3) | 5);
                this.out.write(littleEndianBuffer(4).putInt(i).array());
                break;
            default:
                break;
        }
        return this;
    }

    public final ProtobufStreamEncoder writeInt64(AddressConstants$Themes addressConstants$Themes, long j) throws IOException {
        return writeInt64Tagged(addressConstants$Themes, j, true);
    }

    final ProtobufStreamEncoder writeInt64Tagged(AddressConstants$Themes addressConstants$Themes, long j, boolean z) throws IOException {
        if (z && j == 0) {
            return this;
        }
        ProtoFieldConfig protoConfigOf = protoConfigOf(addressConstants$Themes);
        switch (protoConfigOf.encoding()) {
            case DEFAULT:
                write(protoConfigOf.tag() << 3);
                write(j);
                break;
            case SIGNED:
                // zigzag encoding
                write(protoConfigOf.tag() << 3);
                // Same mapping as the 32-bit case, using the 63-bit sign shift.
                write((j >> 63) ^ (j << 1));
                break;
            case FIXED:
                // Wire type 1, with the raw 64 bits in little-endian order.
                write((protoConfigOf.tag() << 3) | 1);
                this.out.write(littleEndianBuffer(8).putLong(j).array());
                break;
            default:
                break;
        }
        return this;
    }

    public final ProtobufStreamEncoder writeBool(AddressConstants$Themes addressConstants$Themes, boolean z) throws IOException {
        return writeBoolTagged(addressConstants$Themes, z, true);
    }

    final ProtobufStreamEncoder writeBoolTagged(AddressConstants$Themes addressConstants$Themes, boolean z, boolean z2) throws IOException {
        // true is written as 1 and false as 0, so with z set a false field produces nothing.
        return writeInt32Tagged(addressConstants$Themes, z ? 1 : 0, z2);
    }

    /**
     * Writes obj's fields straight to the stream with no tag or length. Only exact-class encoders
     * are consulted; anything else throws EncodingException.
     */
    final ProtobufStreamEncoder writeObject(Object obj) throws IOException {
        if (obj == null) {
            return this;
        }
        ValueEncoder specifications = this.objectEncoders.get(obj.getClass());
        if (specifications != null) {
            specifications.encode(obj, this);
            return this;
        }
        StringBuilder sb = new StringBuilder("No encoder for ");
        sb.append(obj.getClass());
        throw new EncodingException(sb.toString());
    }

    /**
     * The encoder runs twice, once to measure and once to write, so it must emit the same bytes
     * both times. Example: a message holding field 1 = 150 is three bytes, so in field 2 it is
     * written as 18, 3, then 8, 150, 1.
     */
    private <T> ProtobufStreamEncoder writeNested(ValueEncoder<T> encoder, AddressConstants$Themes addressConstants$Themes, T t, boolean z) throws IOException {
        long measure = measure(encoder, t);
        if (z && measure == 0) {
            return this;
        }
        write(fieldNumber(addressConstants$Themes) << 3 | 2);
        write(measure);
        encoder.encode(t, this);
        return this;
    }

    // Encodes into a counting stream to learn the length of the nested message.
    private <T> long measure(ValueEncoder<T> encoder, T t) throws IOException {
        // The finally block restores the real stream even if the encoder throws, and
        // try-with-resources closes the counter.
        try (ByteCounterStream counter = new ByteCounterStream()) {
            OutputStream outputStream = this.out;
            this.out = counter;
            try {
                encoder.encode(t, this);
            } finally {
                this.out = outputStream;
            }
            return counter.byteCount();
        }
    }

    /**
     * Writes no tag or length itself; the nested writer receives the field and skip flag first,
     * then the builder encodes through it.
     */
    private <T> ProtobufStreamEncoder writeWithBuilder(UserAddressRequest$Builder<T> userAddressRequest$Builder, AddressConstants$Themes addressConstants$Themes, T t, boolean z) throws IOException {
        this.nestedWriter.onGetStatsCompleted(addressConstants$Themes, z);
        userAddressRequest$Builder.encode(t, this.nestedWriter);
        return this;
    }

    /**
     * Wire-format fixed-width values are little-endian, while a new ByteBuffer defaults to
     * big-endian.
     */
    private static ByteBuffer littleEndianBuffer(int i) {
        return ByteBuffer.allocate(i).order(ByteOrder.LITTLE_ENDIAN);
    }

    private static int fieldNumber(AddressConstants$Themes addressConstants$Themes) {
        ProtoFieldConfig protoConfigOf = protoConfigOf(addressConstants$Themes);
        if (protoConfigOf != null) {
            return protoConfigOf.tag();
        }
        throw new EncodingException("Field has no @Protobuf config");
    }

    private static ProtoFieldConfig protoConfigOf(AddressConstants$Themes addressConstants$Themes) {
        // Returns null when the descriptor has no ProtoFieldConfig; that case becomes an
        // EncodingException.
        ProtoFieldConfig config = addressConstants$Themes.asInterface(ProtoFieldConfig.class);
        if (config != null) {
            return config;
        }
        throw new EncodingException("Field has no @Protobuf config");
    }

    // Writes a varint.
    private void write(long j) throws IOException {
        // Seven bits per byte, lowest group first, with the high bit set on every byte except the
        // last. Example: 300 is written as 172, 2. The unsigned shift ensures negative values end
        // after at most ten bytes.
        while (((-128) & j) != 0) {
            this.out.write((((int) j) & 127) | 128);
            j >>>= 7;
        }
        this.out.write(((int) j) & 127);
    }

    // Writes a varint.
    private void write(int i) throws IOException {
        // Example: 150 is written as 150 (22|128), then 1. The unsigned shift makes a negative int
        // end after five bytes.
        while (((-128) & i) != 0) {
            this.out.write((i & 127) | 128);
            i >>>= 7;
        }
        this.out.write(i & 127);
    }
}
