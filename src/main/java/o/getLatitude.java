/*
 * Component that turns a FirebasePerformanceModule into a GaugeManager provider. Builder.setModule
 * passes the module through getManufacturer.checkNotNull, and build calls
 * getManufacturer.checkProvided on it before constructing the component. initialize creates one
 * provider per dependency from the module and passes all seven into DependencyGraph.create, whose
 * result is wrapped by getDiskSpace.provider. getGaugeManager reads from that wrapped provider.
 */
package o;

import com.google.firebase.perf.injection.modules.FirebasePerformanceModule;

public final class getLatitude implements getLoiteringDelay {
    private AutoValue_StaticSessionData<ExecutorSupplier> executorSupplier;
    private AutoValue_StaticSessionData<onMeasure> onMeasureProvider;
    private AutoValue_StaticSessionData<unscheduleDrawable<ConfigManager>> configManager;
    private AutoValue_StaticSessionData<unscheduleDrawable<Clock2>> clock;
    private AutoValue_StaticSessionData<com.google.firebase.FirebaseApp> firebaseApp;
    private AutoValue_StaticSessionData<getExpirationTime> appStateMonitor;
    private AutoValue_StaticSessionData<GaugeManager> gaugeManager;
    private AutoValue_StaticSessionData<isDataCollectionEnabled> transitionTypes;

    public static final class Builder {
        private FirebasePerformanceModule module;

        /**
         * The constructor is private, so callers outside the class obtain a Builder only through
         * builder().
         */
        private Builder() {
        }

        public Builder setModule(FirebasePerformanceModule firebasePerformanceModule) {
            this.module = getManufacturer.checkNotNull(firebasePerformanceModule);
            return this;
        }

        public getLoiteringDelay build() {
            getManufacturer.checkProvided(this.module, FirebasePerformanceModule.class);
            return new getLatitude(this.module);
        }
    }

    private getLatitude(FirebasePerformanceModule module) {
        this.initialize(module);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(FirebasePerformanceModule module) {
        this.firebaseApp = getLongitude.create(module);
        this.configManager = getRequestId.create(module);
        this.onMeasureProvider = getNotificationResponsiveness.create(module);
        this.clock = ClockModule.create(module);
        this.appStateMonitor = SessionModule.create(module);
        this.executorSupplier = getRadius.create(module);
        this.transitionTypes = getTransitionTypes.create(module);
        // Must run after the seven assignments above, because the fields are passed by value and
        // would still be null if this line ran earlier.
        this.gaugeManager = getDiskSpace.provider(DependencyGraph.create(this.firebaseApp, this.configManager, this.onMeasureProvider, this.clock, this.appStateMonitor, this.executorSupplier, this.transitionTypes));
    }

    @Override
    public GaugeManager getGaugeManager() {
        // Each call delegates to the wrapped provider's get.
        return this.gaugeManager.get();
    }
}
