package o

/**
 * Built from CardsModuleDeclaration when this file's top-level properties are first initialized.
 */
val factory: DependencyModule =
        buildModule(declaration = CardsModuleDeclaration)
