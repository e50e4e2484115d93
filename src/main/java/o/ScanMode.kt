package o

/** Why a card is opened from the carousel. */
enum class ScanMode { EDIT }
