/*
 * Fills a ServiceModule with two factory bindings, and invoke lets the object be passed wherever a
 * function of ServiceModule is expected by delegating to register. register describes
 * ServiceResolver and OptionsResolver each as a StaticSessionData.AppData with the default
 * qualifier and Factory lifetime. It wraps each description in an AppDataResolver and passes that
 * to the module through addFactory and CrashlyticsReportJsonTransform. The BirthdayStateHolder
 * binding is added before the CircleOptions one.
 */
package o

object DeviceHandler : Function1<ServiceModule, Unit> {

    private var offset = 0
    private var index = 1

    init {
        index = (offset + 97) % 128
        if (index % 2 == 0) {
            val i = 53 / 0
        }
    }

    override fun invoke(device: ServiceModule) {
        offset = (index + 115) % 128
        val result = if (offset % 2 == 0) 0 else 1

        DeviceHandler.register(device)

        if (result == 1) {
            val d = (null as Any).hashCode()
        }

        offset = (index + 15) % 128
        if (offset % 2 != 0) {
            val i = 77 / 0
        }
    }

    fun register(device: ServiceModule) {
        // Step 1: Register ServiceResolver as a factory
        val serviceResolver: Function2<ServiceScope, InjectionParameters, BirthdayStateHolder> =
            ServiceResolver
        // Both bindings use the default qualifier, so what differs between them here is the class
        // passed as the second argument.
        val serviceResolverKey = QualifierRegistry.Companion.defaultQualifier()

        // Binding description: key, target class, a null third argument, the resolver function
        // that builds the value, Factory lifetime and an empty list.
        val serviceResolverData: StaticSessionData.AppData<BirthdayStateHolder> =
            StaticSessionData.AppData(
                    serviceResolverKey,
                    BirthdayStateHolder::class,
                    null,
                    serviceResolver,
                    ServiceLifetime.Factory,
                    emptyList()
            )

        val serviceResolverFactory = AppDataResolver(serviceResolverData)

        // The same resolver is first added to the module and then passed with the module to
        // CrashlyticsReportJsonTransform; the options binding below repeats this order.
        device.addFactory(serviceResolverFactory as InstanceFactory)
        CrashlyticsReportJsonTransform(device, serviceResolverFactory as InstanceFactory)

        // Step 2: Register OptionsResolver as a factory
        val optionsResolver: Function2<ServiceScope, InjectionParameters, CircleOptions> =
            OptionsResolver

        val optionsResolverKey = QualifierRegistry.Companion.defaultQualifier()

        val optionsResolverData: StaticSessionData.AppData<CircleOptions> = StaticSessionData.AppData(
                optionsResolverKey,
                CircleOptions::class,
                null,
                optionsResolver,
                ServiceLifetime.Factory,
                emptyList()
        )

        val optionsResolverFactory = AppDataResolver(optionsResolverData)

        device.addFactory(optionsResolverFactory as InstanceFactory)
        CrashlyticsReportJsonTransform(device, optionsResolverFactory as InstanceFactory)

        offset = (index + 109) % 128
        if (offset % 2 != 0) {
            val i = 81 / 0
        }
    }
}
