package util

// Turns nullable wire values into plain ones: null becomes 0, false or "".
object NullSafeUnboxer {
    fun unbox(value: Int?): Int = value ?: 0

    fun unbox(value: Long?): Long = value ?: 0L

    fun unbox(value: Double?): Double = value ?: 0.0

    fun unboxInt(value: Int?): Int = value ?: 0

    fun unboxLong(value: Long?): Long = value ?: 0L

    fun orDefault(value: String?): String = value ?: ""

    fun orZero(value: Double?): Double = value ?: 0.0

    fun orFalse(value: Boolean?): Boolean = value ?: false

    fun <T> singletonList(value: T): List<T> = listOf(value)
}
