package o

/** Reports a lookup that failed (FavouritesRepositoryImpl.getProductDetails reports an unknown product). */
fun interface ErrorTracker {
    fun trackError(type: ErrorType, value: String)
}
