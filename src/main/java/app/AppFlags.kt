package app

/** A flag the app raises for the running process. */
object AppFlags {
    @Volatile
    private var flag = false

    fun setFlag(value: Boolean) {
        flag = value
    }

    fun isFlagSet(): Boolean = flag
}
