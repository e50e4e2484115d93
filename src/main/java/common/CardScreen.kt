package common

/** Which card screen CardActivity opens with ("key_screen"). */
enum class CardScreen { REGISTER, TRANSFER, EDIT }
