package o

import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Runs once the push SDK is ready: tags the push channel with the app's language and loads the
 * definitions that need it into the running container.
 */
object ModuleLoader {
    fun load(tags: TagManager, language: String, declaration: (Module.() -> Unit)? = null) {
        tags.addTag("language_$language", "language_")
        declaration?.let { loadKoinModules(module(moduleDeclaration = it)) }
    }
}
