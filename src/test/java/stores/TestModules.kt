package stores

/** The app's Koin modules, as o.DiBootstrap starts them. */
val appModules = o.DiBootstrap.modules
