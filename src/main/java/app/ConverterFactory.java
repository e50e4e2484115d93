/*
 * Chooses built-in body converters by declared type. Response bodies typed as ResponseBody, Void
 * or Kotlin Unit each get a shared singleton converter, request types assignable to RequestBody
 * get a pass-through, and any other type yields null. Each converter is stateless, and its convert
 * method delegates to one named helper. The only mutable state is a flag that turns off further
 * Unit checks once Unit is found absent at runtime.
 */
package app;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import kotlin.Unit;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

final class ConverterFactory extends BodyConverter.Factory {
    /**
     * Starts true and is cleared the first time the comparison with Unit throws
     * NoClassDefFoundError, so later calls for other types skip that comparison and return null
     * straight away.
     */
    private boolean checkForKotlinUnit = true;

    @Override // app.BodyConverter.Factory
    @javax.annotation.Nullable
    public BodyConverter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, SettingsController controller) {
        if (type == ResponseBody.class) {
            // A ResponseBody marked with TrimmedThrowableData is handed back unchanged; without
            // that annotation it goes through BufferingConverter instead.
            if (HttpUtils.isAnnotationPresent(annotations, TrimmedThrowableData.class)) {
                return IdentityConverter.INSTANCE;
            }
            return BufferingConverter.INSTANCE;
        } else if (type == Void.class) {
            return VoidConverter.INSTANCE;
        } else {
            if (this.checkForKotlinUnit) {
                // Unit may be missing at runtime when Kotlin is not on the classpath
                try {
                    // Evaluating Unit.class is the step that can throw, which is why the
                    // comparison itself sits inside the try.
                    if (type == Unit.class) {
                        return UnitConverter.INSTANCE;
                    }
                } catch (NoClassDefFoundError unused) {
                    this.checkForKotlinUnit = false;
                }
            }
            return null;
        }
    }

    @Override // app.BodyConverter.Factory
    @javax.annotation.Nullable
    public BodyConverter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, SettingsController controller) {
        // Comparing the raw type with isAssignableFrom accepts RequestBody itself and any subclass
        // of it; every other type falls through to null.
        if (RequestBody.class.isAssignableFrom(HttpUtils.getRawType(type))) {
            return RequestBodyConverter.INSTANCE;
        }
        return null;
    }

    static final class RequestBodyConverter implements BodyConverter<RequestBody, RequestBody> {
        static final RequestBodyConverter INSTANCE = new RequestBodyConverter();

        public RequestBody passThrough(RequestBody requestBody) {
            return requestBody;
        }

        @Override // app.BodyConverter
        public RequestBody convert(RequestBody requestBody) throws IOException {
            return passThrough(requestBody);
        }
    }

    static final class BufferingConverter implements BodyConverter<ResponseBody, ResponseBody> {
        static final BufferingConverter INSTANCE = new BufferingConverter();

        /**
         * The finally block closes the original body even when buffering throws; the caller gets
         * only the value HttpUtils.buffer returned.
         */
        public ResponseBody bufferAndClose(ResponseBody responseBody) throws IOException {
            try {
                return HttpUtils.buffer(responseBody);
            } finally {
                responseBody.close();
            }
        }

        @Override // app.BodyConverter
        public ResponseBody convert(ResponseBody responseBody) throws IOException {
            return bufferAndClose(responseBody);
        }
    }

    static final class VoidConverter implements BodyConverter<ResponseBody, Void> {
        static final VoidConverter INSTANCE = new VoidConverter();

        /**
         * Closes the body without reading it and returns null, the only value a Void can hold.
         */
        public Void discard(ResponseBody responseBody) {
            responseBody.close();
            return null;
        }

        @Override // app.BodyConverter
        public Void convert(ResponseBody responseBody) throws IOException {
            return discard(responseBody);
        }
    }

    static final class UnitConverter implements BodyConverter<ResponseBody, Unit> {
        static final UnitConverter INSTANCE = new UnitConverter();

        /**
         * Works like VoidConverter but returns the Unit singleton instead of null.
         */
        public Unit discard(ResponseBody responseBody) {
            responseBody.close();
            return Unit.INSTANCE;
        }

        @Override // app.BodyConverter
        public Unit convert(ResponseBody responseBody) throws IOException {
            return discard(responseBody);
        }
    }

    static final class IdentityConverter implements BodyConverter<ResponseBody, ResponseBody> {
        static final IdentityConverter INSTANCE = new IdentityConverter();

        public ResponseBody passThrough(ResponseBody responseBody) {
            return responseBody;
        }

        @Override // app.BodyConverter
        public ResponseBody convert(ResponseBody responseBody) throws IOException {
            return passThrough(responseBody);
        }
    }

    /**
     * Turns any object into text with toString, so a null argument throws NullPointerException;
     * neither factory method above returns this converter.
     */
    static final class StringConverter implements BodyConverter<Object, String> {
        static final StringConverter INSTANCE = new StringConverter();

        public String stringify(Object obj) {
            return obj.toString();
        }

        @Override // app.BodyConverter
        public String convert(Object obj) throws IOException {
            return stringify(obj);
        }
    }
}
