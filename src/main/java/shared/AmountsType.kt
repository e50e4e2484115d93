package shared

// Which amount list of the app settings to read (MarketAppSettingsDTO.getAmounts).
enum class AmountsType { RELOAD_AMOUNTS, AUTORELOAD_AMOUNTS, AUTORELOAD_THRESHOLD }
