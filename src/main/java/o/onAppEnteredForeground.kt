/*
 * Defines a closed set of outcome variants that each carry a nullable code, so a when over them
 * can be exhaustive. Every variant except PermissionLauncher also holds a
 * FirebaseMessagingRegistrar.
 */
package o

sealed class onAppEnteredForeground(val code: Int?) {
    class BindingDelegate(val registrar: FirebaseMessagingRegistrar, code: Int?) : onAppEnteredForeground(code)

    class LayoutResId(@JvmField val registrar: FirebaseMessagingRegistrar, code: Int?) : onAppEnteredForeground(code)

    class Octonary(@JvmField val registrar: FirebaseMessagingRegistrar, code: Int?) : onAppEnteredForeground(code)

    class PermissionLauncher(code: Int?) : onAppEnteredForeground(code)

    class Primary(@JvmField val registrar: FirebaseMessagingRegistrar, code: Int?) : onAppEnteredForeground(code)

    class Quaternary(@JvmField val registrar: FirebaseMessagingRegistrar, code: Int?) : onAppEnteredForeground(code)

    class Quinary(@JvmField val registrar: FirebaseMessagingRegistrar, code: Int?) : onAppEnteredForeground(code)

    class Secondary(@JvmField val registrar: FirebaseMessagingRegistrar, code: Int?) : onAppEnteredForeground(code)

    class Senary(@JvmField val registrar: FirebaseMessagingRegistrar, code: Int?) : onAppEnteredForeground(code)

    class Septenary(val registrar: FirebaseMessagingRegistrar, code: Int?) : onAppEnteredForeground(code)

    class Tertiary(@JvmField val registrar: FirebaseMessagingRegistrar, code: Int?) : onAppEnteredForeground(code)
}
