package o

/** The menu a query reads (menu, featured, ...): the same constants as the menu tabs. */
typealias MenuQuery = shared.MenuCategory
