/*
 * Builds Gson-backed body converters. For either direction it asks the stored Gson instance for a
 * value adapter keyed by the requested type. It then wraps that adapter, together with the same
 * Gson instance, in a response reader or a request writer. The Gson instance is fixed at creation
 * and shared by every converter this factory returns.
 */
package o;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public final class GsonBodyConverterFactory extends BodyConverter.Factory {


    /**
     * Creates an instance that uses the given {@link Gson} instance for conversion.
     */
    public static GsonBodyConverterFactory create(Gson gson) {
        // Rejects null here, so a missing Gson fails at creation rather than at the first
        // conversion.
        if (gson == null) throw new NullPointerException("gson == null");
        return new GsonBodyConverterFactory(gson);
    }

    private final Gson gson;

    private GsonBodyConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public BodyConverter<ResponseBody, ?> responseBodyConverter(Type type,
                                                                    Annotation[] annotations, SettingsController retrofit) {
        ValueAdapter adapter = gson.IPackageStatsObserver$Stub(TypeKey.get(type));
        return new GsonResponseReader<>(gson, adapter);
    }

    @Override
    public BodyConverter<?, RequestBody> requestBodyConverter(Type type,
                                                                  Annotation[] parameterAnnotations,
                                                                  Annotation[] methodAnnotations, SettingsController retrofit) {
        ValueAdapter adapter = gson.IPackageStatsObserver$Stub(TypeKey.get(type));
        return new GsonRequestWriter<>(gson, adapter);
    }
}
