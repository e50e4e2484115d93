package o

/**
 * Sealed, and every case is a singleton object, so a when can cover all nine without else.
 */
sealed class StreetViewSource {
    object Default : StreetViewSource()

    object EmptySource : StreetViewSource()

    object LocalSource : StreetViewSource()

    object CachedSource : StreetViewSource()

    object Network : StreetViewSource()

    object Disk : StreetViewSource()

    object Memory : StreetViewSource()

    object Fallback : StreetViewSource()

    object Unknown : StreetViewSource()
}
