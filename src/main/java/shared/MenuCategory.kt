package shared

// The tabs/sections a menu is shown under.
enum class MenuCategory { MENU, FAVORITES, PREVIOUS, FEATURED, PROMO, UNKNOWN }
