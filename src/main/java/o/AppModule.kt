/*
 * Koin module whose definitions all come from RealmRegistration.
 */
package o

import org.koin.core.module.Module
import org.koin.dsl.module

val appModule: Module = module(moduleDeclaration = RealmRegistration)
