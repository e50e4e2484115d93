package o

/** Stars collected towards the next reward, of [max]. */
data class Places(val progress: Float, val max: Float)
