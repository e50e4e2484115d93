package stores

import o.accountModule
import o.factory
import o.homeModule
import o.httpModule
import o.rewardsModule
import o.settingsModule
import o.startModule
import o.storesModule

/** The app's Koin modules as o.DiBootstrap lists them (less the splash's, which waits for the main screen). */
val appModules = listOf(httpModule, startModule, factory, accountModule, settingsModule, storesModule, rewardsModule, homeModule)
