/*
 * Builds a dependency container from a single Context. A nested Builder collects the context and
 * constructs the container, whose constructor runs initialize to wire a graph of
 * AutoValue_StaticSessionData providers. Providers are created in dependency order, each later one
 * taking earlier fields as inputs, so the order of assignments in initialize matters. The
 * definition and settings overrides return whatever get yields on the definitionSource and
 * settingsSource providers.
 */
package o;

import android.content.Context;

import java.util.concurrent.Executor;

final class convert extends ShowFirstParty {
    private AutoValue_StaticSessionData apiSource;
    private AutoValue_StaticSessionData binderSource;
    /**
     * Wraps the Context given to the constructor and is the first input to many providers built
     * after it.
     */
    private AutoValue_StaticSessionData<Context> contextHolder;
    private AutoValue_StaticSessionData<createSparseIntArray> contextSource;
    private AutoValue_StaticSessionData<ServiceSpecificExtraArgs$GamesExtraArgs> definitionSource;
    private AutoValue_StaticSessionData<createFloatArray> floatArraySource;
    private AutoValue_StaticSessionData executorSource;
    private AutoValue_StaticSessionData<Executor> executorProvider;
    private AutoValue_StaticSessionData<readLongObject> longObjectSource;
    /**
     * Backs settings() and is fed, cast to the raw provider type, into several later providers, in
     * some of them more than once.
     */
    private AutoValue_StaticSessionData<writeBigDecimalArray> settingsSource;
    private AutoValue_StaticSessionData<String> stringSource;
    private AutoValue_StaticSessionData<readFloatObject> readerSource;
    private AutoValue_StaticSessionData<createSparseLongArray> sparseLongArraySource;

    /**
     * Collects the Context through setContext or withContext; build should come after one of them.
     */
    static final class Builder implements ShowFirstParty.Stub {
        private Context context;

        private Builder() {
        }

        @Override
        public ShowFirstParty.Stub withContext(Context context) {
            return setContext(context);
        }

        @Override
        public ShowFirstParty build() {
            createBooleanArray.checkRequirement(this.context, Context.class);
            return new convert(this.context);
        }

        public Builder setContext(Context context) {
            // Passes the argument through createBooleanArray.checkNotNull before storing it, and
            // returns this so calls can be chained.
            this.context = createBooleanArray.checkNotNull(context);
            return this;
        }
    }

    /**
     * Private, so Builder.build is the only way to construct one, and initialize always runs
     * before any provider field is read.
     */
    private convert(Context context) {
        initialize(context);
    }

    /**
     * Entry point: callers get a Builder, give it a context, then call build.
     */
    public static ShowFirstParty.Stub create() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(Context context) {
        this.executorProvider = createBigInteger.wrap(RootTelemetryConfigManager.create());
        this.contextHolder = createBooleanList.create(context);
        this.apiSource = setApi.create(this.contextHolder, writeParcelList.create(), writeParcelable.create());
        // The apiSource provider is reused in its setApi form as the second input when
        // executorSource is built.
        setApi api = (setApi) this.apiSource;
        this.executorSource = createBigInteger.wrap(createBigDecimalArray.create(this.contextHolder, api));
        this.binderSource = writeLongObject.create(this.contextHolder, readSize.create(), finishObjectHeader.create());
        this.stringSource = createBigInteger.wrap(readShort.create(this.contextHolder));
        // Combines the binder and string providers with three freshly created inputs, so
        // binderSource and stringSource must already be set.
        this.settingsSource = createBigInteger.wrap(writeIntArray.create(writeParcelList.create(), writeParcelable.create(), beginObjectHeader.create(), this.binderSource, this.stringSource));
        this.sparseLongArraySource = createLongArray.create(writeParcelList.create());
        createLongArray array = (createLongArray) this.sparseLongArraySource;
        this.longObjectSource = createParcel.create(this.contextHolder, (AutoValue_StaticSessionData) this.settingsSource, array, writeParcelable.create());
        createParcel parcel = (createParcel) this.longObjectSource;
        // settingsSource appears twice here, three times in the contextSource call and twice in
        // the readerSource call.
        this.floatArraySource = createIntegerList.create(this.executorProvider, this.executorSource, parcel, (AutoValue_StaticSessionData) this.settingsSource, (AutoValue_StaticSessionData) this.settingsSource);
        this.contextSource = readFloat.create(this.contextHolder, this.executorSource, (AutoValue_StaticSessionData) this.settingsSource, this.longObjectSource, this.executorProvider, (AutoValue_StaticSessionData) this.settingsSource, writeParcelList.create(), writeParcelable.create(), (AutoValue_StaticSessionData) this.settingsSource);
        this.readerSource = readIBinder.create(this.executorProvider, (AutoValue_StaticSessionData) this.settingsSource, this.longObjectSource, (AutoValue_StaticSessionData) this.settingsSource);
        // Assigned last because it depends on floatArraySource, contextSource and readerSource,
        // which come from the steps above.
        this.definitionSource = createBigInteger.wrap(ServiceSpecificExtraArgs$CastExtraArgs.create(writeParcelList.create(), writeParcelable.create(), (AutoValue_StaticSessionData) this.floatArraySource, this.contextSource, this.readerSource));
    }

    @Override
    ServiceSpecificExtraArgs$GamesExtraArgs definition() {
        return this.definitionSource.get();
    }

    @Override
    validateObjectHeader settings() {
        return this.settingsSource.get();
    }
}
