/*
 * Assembles a data encoder from two registries keyed by exact class, one of object encoders and
 * one of value encoders, plus a fallback encoder and a null-handling flag. Registration methods
 * return this so calls can be chained. build returns an encoder that passes the builder's current
 * maps and settings to a fresh WriterEncoderContext on each encode, so registrations made after
 * build still reach it. The constructor registers value encoders for String, Boolean and Date.
 */
package o;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class CountrySpecification implements EncoderRegistry {
    /**
     * Value encoders write one value through the given UserAddress; strings go to putString and
     * booleans to putBoolean.
     */
    private static final ValueEncoder<String> STRING_ENCODER = (value, userAddress) -> userAddress.putString(value);
    /**
     * When no encoder matches, the fallback throws EncodingException naming the runtime class; the
     * fallback field starts as this encoder and nothing in this class reassigns it.
     */
    private static final ObjectEncoder<Object> DEFAULT_ENCODER = (value, context) -> {
        throw new com.google.firebase.encoders.EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    };
    private static final ValueEncoder<Boolean> BOOLEAN_ENCODER = (value, userAddress) -> userAddress.putBoolean(value);
    private static final DateEncoder DATE_ENCODER = new DateEncoder();
    /**
     * A class is kept in at most one of the two maps because each put method removes it from the
     * other map. For example, registering String with putEncoder replaces the built-in string
     * value encoder.
     */
    private final Map<Class<?>, ObjectEncoder<?>> objectEncoders = new HashMap();
    private final Map<Class<?>, ValueEncoder<?>> valueEncoders = new HashMap();
    private boolean ignoreNulls = false;
    private ObjectEncoder<Object> fallbackEncoder = DEFAULT_ENCODER;

    public CountrySpecification() {
        this.putValueEncoder(String.class, STRING_ENCODER);
        this.putValueEncoder(Boolean.class, BOOLEAN_ENCODER);
        this.putValueEncoder(Date.class, DATE_ENCODER);
    }

    public <T> CountrySpecification putEncoder(Class<T> clazz, ObjectEncoder<? super T> encoder) {
        this.objectEncoders.put(clazz, encoder);
        this.valueEncoders.remove(clazz);
        return this;
    }

    public <T> CountrySpecification putValueEncoder(Class<T> clazz, ValueEncoder<? super T> encoder) {
        this.valueEncoders.put(clazz, encoder);
        this.objectEncoders.remove(clazz);
        return this;
    }

    @Override
    public EncoderRegistry registerEncoder(Class type, ObjectEncoder encoder) {
        return this.putEncoder(type, encoder);
    }

    public CountrySpecification setIgnoreNulls(boolean ignoreNulls) {
        this.ignoreNulls = ignoreNulls;
        return this;
    }

    /**
     * Hands this builder to an outside configurator so it can register a group of encoders in one
     * call.
     */
    public CountrySpecification configureWith(EncoderConfigurator configurator) {
        configurator.configure(this);
        return this;
    }

    public DataEncoder build() {
        return new DataEncoder(){

            @Override
            public void encode(Object value, Writer writer) throws IOException {
                // A new context is created for every encode call, so no encoding state carries
                // over from one call to the next.
                WriterEncoderContext context = new WriterEncoderContext(writer, CountrySpecification.this.objectEncoders, CountrySpecification.this.valueEncoders, CountrySpecification.this.fallbackEncoder, CountrySpecification.this.ignoreNulls);
                context.encodeValue(value, false);
                // Flushing after encodeValue pushes any buffered output through to the writer
                // before encode returns.
                context.flush();
            }

            @Override
            public String encodeToString(Object value) {
                StringWriter stringWriter = new StringWriter();
                try {
                    this.encode(value, stringWriter);
                }
                catch (IOException ignored) {
                    // The output written so far is returned.
                }
                return stringWriter.toString();
            }
        };
    }

    static final class DateEncoder
    implements ValueEncoder<Date> {
        private static final DateFormat DATE_FORMAT;

        private DateEncoder() {
        }

        @Override
        public void encode(Date date, UserAddress userAddress) throws IOException {
            userAddress.putString(DATE_FORMAT.format(date));
        }

        static {
            // The quoted Z is literal text, so it matches the output only because the next line
            // fixes the zone to UTC; Locale.US keeps the digits ASCII whatever the device locale.
            DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
        }
    }

}
