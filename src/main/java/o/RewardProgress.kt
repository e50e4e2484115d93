package o

/** Stars collected towards the next reward, of [max]. */
data class RewardProgress(val progress: Float, val max: Float)
