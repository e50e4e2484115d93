/*
 * Reads a JSON asset into text and decodes it into a caller-supplied type through a shared lenient
 * Json instance. load is the only entry point: it calls readAsset, which gets an InputStream by
 * invoking a reflectively looked-up method with the AssetManager and file name, then joins the
 * lines into one string. The looked-up Method is kept in a shared map under a fixed key, so only
 * the first call resolves it.
 */
package o

import android.content.Context
import android.content.res.AssetManager
import android.graphics.drawable.Drawable
import android.view.KeyEvent
import android.widget.ExpandableListView
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.lang.reflect.Method
import java.nio.charset.StandardCharsets
import kotlin.jvm.JvmStatic
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

object ConfigLoader {
    
    /**
     * Extra keys in the asset are skipped, and with coerceInputValues a null for a non-null
     * property or an unknown enum value falls back to the property default.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        coerceInputValues = true
    }
    
    @JvmStatic
    @Throws(IOException::class)
    fun <T> load(context: Context, filename: String, serializer: KSerializer<T>): T {
        // A malformed or mismatched asset makes decodeFromString throw a SerializationException
        // rather than return a partial object.
        return json.decodeFromString(serializer, readAsset(context, filename))
    }
    
    /**
     * Reads the content of the given asset file.
     *
     * @param context  the current context.
     * @param filename the asset file name.
     */
    private fun readAsset(context: Context, filename: String): String {
        val builder = StringBuilder()
        val assets = context.assets
        // The stream is opened through a method resolved by reflection that takes the AssetManager
        // and the file name; the resolved method is cached.
        val inputStream: InputStream = try {
            // A cached Method from an earlier call skips the class lookup and getMethod below.
            var method = `GeofencingRequest$Builder`.toString.get(168584611)
            if (method == null) {
                method = (`GeofencingRequest$Builder`.`IPackageStatsObserver$Stub`(
                    Drawable.resolveOpacity(0, 0) + 23,
                    ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 1,
                    (KeyEvent.normalizeMetaState(0) + 12959).toChar()
                ) as Class<*>).getMethod("IPackageStatsObserver\$Stub", AssetManager::class.java, String::class.java)
                `GeofencingRequest$Builder`.toString.put(168584611, method)
            }
            (method as Method).invoke(null, assets, filename) as InputStream
        } catch (e: Throwable) {
            // Exceptions thrown inside Method.invoke arrive wrapped in InvocationTargetException,
            // so the cause is rethrown and callers see the original IOException.
            throw e.cause ?: e
        }
        val reader = BufferedReader(InputStreamReader(inputStream, StandardCharsets.UTF_8))
        
        // readLine strips line terminators, so the lines are joined with no separators; JSON needs
        // no newlines between tokens.
        var line = reader.readLine()
        while (line != null) {
            builder.append(line)
            line = reader.readLine()
        }
        
        reader.close()
        return builder.toString()
    }
}
