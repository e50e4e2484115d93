/*
 * Writes the given value into the application's canRequestPermission flag, which is the flag
 * CanRequestPermissionReader reads.
 */
package o

import com.jaldara.emea.JaldaraApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

public class PermissionSetter(private val scope: Scope): Function1<Boolean, Unit> {
    override fun invoke(canRequest: Boolean) {
        (scope.androidContext() as JaldaraApplication).canRequestPermission = canRequest
    }
}
