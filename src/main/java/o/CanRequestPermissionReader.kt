/*
 * Each call takes the scope's Android context, casts it to JaldaraApplication and returns its
 * current canRequestPermission flag.
 */
package o

import com.jaldara.emea.JaldaraApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

public class CanRequestPermissionReader(private val scope: Scope): () -> Boolean {
    override fun invoke(): Boolean {
        return (scope.androidContext() as JaldaraApplication).canRequestPermission
    }
}
