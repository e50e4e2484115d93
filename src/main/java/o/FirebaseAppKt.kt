package o

import com.google.firebase.FirebaseApp

/**
 * Looks up the default FirebaseApp on every access; this throws if Firebase has not been
 * initialized.
 */
internal val FirebaseAppProvider.app: FirebaseApp
    get() = FirebaseApp.getInstance()
