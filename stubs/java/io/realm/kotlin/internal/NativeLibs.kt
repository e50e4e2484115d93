// Stand-in for Realm Kotlin (its JVM build has no Arm native library): an in-memory store with only the members this app calls.
package io.realm.kotlin.internal

import android.content.Context

/** Called by the app's RealmInitializer; the in-memory store has no native library to load. */
internal fun loadAndroidNativeLibs(context: Context, version: String) = Unit
