package o

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module

/**
 * Starts Koin with the app's modules. Each area adds its module to [modules] (one line each).
 */
object DiBootstrap {
    val modules: List<Module> = listOf(
        coreModule,
        startModule,
        splashModule,
        cardsModule, // the cards module (o/CardsModule.kt)
        accountModule,
        settingsModule,
        storesModule, // the store screens (o/StoresModule.kt)
        rewardsModule, // rewards, offers and history (o/StoresModule.kt)
        homeModule, // main screen, home, inbox, articles (o/HomeModule.kt)
        orderModule, // the order screens, the basket and checkout (o/OrderModule.kt)
    )

    fun init(application: Application) {
        // One Koin per process: an Application created again in the same process (tests) replaces it.
        stopKoin()
        startKoin {
            androidContext(application)
            modules(modules)
        }
    }
}
