/*
 * Startup initializer that stores the context's files directory and asset manager in static fields
 * and loads native libraries, so later code can open assets without a context. asset() opens a
 * file by invoking a static method found through ReflectiveLookup and caches that Method under a
 * fixed key, so the lookup happens only once.
 */
package io.realm.kotlin.internal

import android.content.Context
import android.content.res.AssetManager
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import java.io.File
import java.io.InputStream
import java.lang.reflect.Method
import o.ReflectiveLookup
import o.onActivityPostStarted

class RealmInitializer : onActivityPostStarted<Context> {
    override fun create(context: Context): Context {
        // These lateinit fields are read by asset(); reading them before create() has run throws
        // UninitializedPropertyAccessException.
        filesDir = context.filesDir
        assetManager = context.assets
        loadAndroidNativeLibs(context, "1.11.0")
        return context
    }

    override fun dependencies(): List<Class<out onActivityPostStarted<*>>> {
        // A new empty list, so no other initializers are declared as dependencies.
        return ArrayList()
    }

    companion object {
        private var branchSeed: Int = 0
        private var branchCounter: Int = 1
        lateinit var filesDir: File
        lateinit var assetManager: AssetManager

        // Opens the asset through a reflectively resolved method that is cached once found.
        fun asset(fileName: String): InputStream {
            // branchSeed stays 0 in this code, so i is 59 and branchCounter becomes 59 % 128 = 59.
            val i = branchSeed + 59
            branchCounter = i % 128
            val stream: InputStream
            // With i = 59, i % 2 is 1, so the test 1 != 1 fails and the else branch runs. Both
            // branches differ only in the arguments computed for resolveClass.
            if ((if (i % 2 == 0) 0 else 1) != 1) {
                val manager = assetManager
                stream = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = fileName
                    args[0] = manager
                    var method = ReflectiveLookup.cache.get(168584611)
                    // The method is resolved only on a cache miss: the class is looked up, the
                    // method is taken by its name and its (AssetManager, String) signature, and
                    // the result is stored for reuse.
                    if (method == null) {
                        method = (ReflectiveLookup.resolveClass(
                            23 - (ViewConfiguration.getTouchSlop() shr 8),
                            View.combineMeasuredStates(0, 0),
                            (TextUtils.getOffsetBefore("", 0) + 12959).toChar()
                        ) as Class<*>)
                            .getMethod("IPackageStatsObserver\$Stub", AssetManager::class.java, String::class.java)
                        ReflectiveLookup.cache.put(168584611, method)
                    }
                    (method as Method).invoke(null, *args) as InputStream
                } catch (e: Throwable) {
                    // A reflective invoke wraps any exception the target throws, so the cause is
                    // rethrown to surface the original error. The Throwable itself is rethrown
                    // only when it has no cause.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                (null as Array<Any>?)!!.size
            } else {
                val manager = assetManager
                stream = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = fileName
                    args[0] = manager
                    var method = ReflectiveLookup.cache.get(168584611)
                    if (method == null) {
                        method = (ReflectiveLookup.resolveClass(
                            23 - Drawable.resolveOpacity(0, 0),
                            ViewConfiguration.getMaximumFlingVelocity() shr 16,
                            (12959 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar()
                        ) as Class<*>)
                            .getMethod("IPackageStatsObserver\$Stub", AssetManager::class.java, String::class.java)
                        ReflectiveLookup.cache.put(168584611, method)
                    }
                    (method as Method).invoke(null, *args) as InputStream
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            return stream
        }
    }
}
