package o

/**
 * Holds no state; it only serves as the receiver for the app extension property.
 */
internal object FirebaseAppProvider
