/*
 * Declares the dependency module with four definitions: a factory-lifetime StateHolder, a
 * singleton UserDeviceRepository, and factory-lifetime SimpleSender and ParamSender, which both
 * take that repository. Each definition is described by a SignInOut carrying its type, factory
 * function and lifetime. It is wrapped in AppDataResolver for Factory or AppExitInfo for
 * Singleton, registered on the module, then passed with the module to JsonTransform.
 */
@file:JvmName("ReportRegistrar")

package o

/**
 * The lambda receives the module being built; each block registers its factory before handing it
 * to JsonTransform, and only the last block's JsonTransform result goes on to EventApp.register.
 */
val bindingDelegate: Module = Modules.create(
    moduleDeclaration = { device ->

        //click wrapper, factory
        val clickData = SignInOut<StateHolder>(EventLog.registry.current(), StateHolder::class, null, ClickWrapperFactory, ServiceLifetime.Factory, emptyList())
        val singleFactory: InstanceFactory<*> = AppDataResolver<StateHolder>(clickData)
        device.register(singleFactory)
        JsonTransform(device, singleFactory)

        //device repository, singleton
        val deviceRepositoryData =
            SignInOut<UserDeviceRepository>(EventLog.registry.current(), UserDeviceRepository::class, null, ComponentFactory, ServiceLifetime.Singleton, emptyList())
        val generalFactory = AppExitInfo<UserDeviceRepository>(deviceRepositoryData)
        val singleFactoryEventTracking: InstanceFactory<*> = generalFactory
        device.register(singleFactoryEventTracking)
        if (device.isBound()) {
            // Only the singleton is offered to registerAtStart, and only when isBound() is true;
            // no factory-lifetime definition is passed there.
            device.registerAtStart(generalFactory)
        }
        JsonTransform(device, singleFactoryEventTracking)

        //session sender, factory
        val session = SignInOut<SimpleSender>(EventLog.registry.current(), SimpleSender::class, null, SessionDataFactory, ServiceLifetime.Factory, emptyList())
        val singleFactorySession: InstanceFactory<*> = AppDataResolver<SimpleSender>(session)
        device.register(singleFactorySession)
        JsonTransform(device, singleFactorySession)

        //param sender, factory
        val params = SignInOut<ParamSender>(EventLog.registry.current(), ParamSender::class, null, WrapperFactory(), ServiceLifetime.Factory, emptyList())
        val singleFactoryParams: InstanceFactory<*> = AppDataResolver<ParamSender>(params)
        device.register(singleFactoryParams)
        EventApp.register(JsonTransform(device, singleFactoryParams), null)

    }
)
