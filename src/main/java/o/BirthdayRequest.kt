package o

/** A birthday as the profile sends it: day and month, no year. */
data class BirthdayRequest(val day: Int, val month: Int)
