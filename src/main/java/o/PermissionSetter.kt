package o

import com.jaldara.emea.JaldaraApplication
import o.`CrashlyticsReport$Session$Event$Application$Execution$Thread$Builder`

/**
 * Writes the application's flag on every call. Throws if the lookup returns null or another type.
 */
public class PermissionSetter(private val os: Os): Function1<Boolean, Unit> {
    override fun invoke(p0: Boolean) {
        (`CrashlyticsReport$Session$Event$Application$Execution$Thread$Builder`.asInterface(os)!! as JaldaraApplication).canRequestPermission = p0
    }
}
