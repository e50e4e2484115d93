package core

object JavaDependencies {

    @JvmStatic
    fun <T> get(
        clazz: Class<*>,
        qualifier: DependencyQualifier? = null,
        parameters: (() -> DependencyParameters)? = null
    ): T {
        return dependencyContainer().resolve(clazz.kotlin, qualifier, parameters)
    }

    @JvmStatic
    fun dependencyContainer(): DependencyContainer {
        return PlatformUtils.globalContext().currentContainer()
    }
}
