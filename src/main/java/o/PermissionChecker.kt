package o

import com.jaldara.emea.JaldaraApplication
import o.`CrashlyticsReport$Session$Event$Application$Execution$Thread$Builder`

/**
 * Reads the application's flag on every call. Throws if the lookup returns null or another type.
 */
public class PermissionChecker(private val os: Os): () -> Boolean {
    override fun invoke(): Boolean {
        return (`CrashlyticsReport$Session$Event$Application$Execution$Thread$Builder`.asInterface(os)!! as JaldaraApplication).canRequestPermission
    }
}
