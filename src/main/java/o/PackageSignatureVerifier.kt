/*
 * Produces display names for route entries, strings and other objects, and prefixes a component's
 * class name with its package unless the package is empty or the name already contains a dot.
 */
package o

import android.content.ComponentName

object PackageSignatureVerifier {
	fun describe(source: Any): String {
		return when (source) {
			is FragmentRoute.Entry -> source.label()
			is NamedRoute.Entry -> source.name()
			is ComponentRoute.Stub -> source.component()?.describe()
				?: "Unknown"
			is String -> source
			else -> source.javaClass.canonicalName ?: source.javaClass.simpleName
		}
	}

	fun ComponentName.describe(): String =
		if (packageName.isEmpty()) {
			className
		} else if (className.startsWith("$packageName.")) {
			className
		} else if (className.contains('.')) {
			className
		} else "$packageName.$className"
}
