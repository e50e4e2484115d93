/*
 * Supplies the FirebaseApp from a performance module. get, getFirebaseApp and the static
 * provideFirebaseApp all end in the module's providesFirebaseApp call, so each call asks the
 * module again, with no caching in this class.
 */
package app;

public final class FirebaseAppProvider implements InstanceProvider<com.google.firebase.FirebaseApp> {
    private final com.google.firebase.perf.injection.modules.FirebasePerformanceModule module;

    @Override
    public com.google.firebase.FirebaseApp get() {
        return getFirebaseApp();
    }

    public FirebaseAppProvider(com.google.firebase.perf.injection.modules.FirebasePerformanceModule module) {
        this.module = module;
    }

    public com.google.firebase.FirebaseApp getFirebaseApp() {
        return provideFirebaseApp(module);
    }

    public static FirebaseAppProvider create(com.google.firebase.perf.injection.modules.FirebasePerformanceModule module) {
        return new FirebaseAppProvider(module);
    }

    public static com.google.firebase.FirebaseApp provideFirebaseApp(com.google.firebase.perf.injection.modules.FirebasePerformanceModule module) {
        // A null from the module becomes a NullPointerException with this message instead of
        // reaching the caller.
        return NullChecks.checkNotNull(
                module.providesFirebaseApp(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
