/*
 * Defines the cards dependency module from the declarations held in CardsModuleDeclaration.
 */
package o

import org.koin.core.module.Module
import org.koin.dsl.module

val cardsModule: Module =
        module(moduleDeclaration = CardsModuleDeclaration)
