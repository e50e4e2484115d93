package o

sealed class ServiceCheckResult {
    /**
     * Equality and hash depend only on hasSvc.
     */
    data class Success(val hasSvc: Boolean) :
        ServiceCheckResult() {
        // Hash is 1 when hasSvc is set, else 0.
        override fun hashCode(): Int = if (hasSvc) 1 else 0
    }

    object Failure :
        ServiceCheckResult()
}
