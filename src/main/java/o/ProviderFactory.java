/*
 * Builds FloatArrayCreator instances from five injected holders. Each provide() or create() call
 * asks the executor, options, object, header and parcel holders for a value through their
 * provide(). It then passes those values, in that order, to the FloatArrayCreator constructor. The
 * static of() and createInstance() helpers let callers build the factory or an instance directly,
 * without going through the instance methods.
 */
package o;

import java.util.concurrent.Executor;

public final class ProviderFactory implements InstanceFactory {
    private final AutoValue_StaticSessionData<Executor> executor;
    private final AutoValue_StaticSessionData<TelemetryLoggingOptions> options;
    private final AutoValue_StaticSessionData<LongObjectReader> object;
    private final AutoValue_StaticSessionData<ObjectHeaderValidator> header;
    private final AutoValue_StaticSessionData<ParcelWriter> parcel;

    @Override // o.InstanceFactory
    public Object provide() {
        return create();
    }

    public ProviderFactory(AutoValue_StaticSessionData<Executor> executor, AutoValue_StaticSessionData<TelemetryLoggingOptions> options, AutoValue_StaticSessionData<LongObjectReader> object, AutoValue_StaticSessionData<ObjectHeaderValidator> header, AutoValue_StaticSessionData<ParcelWriter> parcel) {
        this.executor = executor;
        this.options = options;
        this.object = object;
        this.header = header;
        this.parcel = parcel;
    }

    public FloatArrayCreator create() {
        // Every holder's provide() runs again on each call, and this factory keeps no instance of
        // its own.
        return createInstance(this.executor.provide(), this.options.provide(), this.object.provide(), this.header.provide(), this.parcel.provide());
    }

    public static ProviderFactory of(AutoValue_StaticSessionData<Executor> executor, AutoValue_StaticSessionData<TelemetryLoggingOptions> options, AutoValue_StaticSessionData<LongObjectReader> object, AutoValue_StaticSessionData<ObjectHeaderValidator> header, AutoValue_StaticSessionData<ParcelWriter> parcel) {
        return new ProviderFactory(executor, options, object, header, parcel);
    }

    public static FloatArrayCreator createInstance(Executor executor, TelemetryLoggingOptions options, LongObjectReader object, ObjectHeaderValidator header, ParcelWriter parcel) {
        return new FloatArrayCreator(executor, options, object, header, parcel);
    }
}
