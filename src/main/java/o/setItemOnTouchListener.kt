/*
 * Keeps six optional setItemTextAppearanceActive holders and builds a
 * setPasswordVisibilityToggleEnabled from them. copy reads only the onGetStatsCompleted and
 * drawableFlow holders.
 */
package o

class setItemOnTouchListener(
    @get:JvmName("drawableFlow")
    val drawableFlow: setItemTextAppearanceActive<setItemIconSizeRes.asInterface>?,
    @get:JvmName("IPackageStatsObserver")
    val onGetStatsCompleted: setItemTextAppearanceActive<o.TabItemInput>?,
    @get:JvmName("asInterface")
    val asBinder: setItemTextAppearanceActive<o.TabItemInput>?,
    @get:JvmName("onGetStatsCompleted")
    val asInterface: setItemTextAppearanceActive<setItemIconSizeRes.Stub>?,
    @get:JvmName("stateFlow")
    val stateFlow: setItemTextAppearanceActive<setItemIconSizeRes.IPackageStatsObserver>?,
    @get:JvmName("observerStub")
    val observerStub: setItemTextAppearanceActive<setItemIconSizeRes.onGetStatsCompleted>?
) {
    companion object {
        /**
         * Every holder here is null, so copy on this instance returns only the arguments passed
         * in.
         */
        @JvmField
        val IPackageStatsObserver: setItemOnTouchListener = setItemOnTouchListener(null, null, null, null, null, null)
    }

    // Missing arguments fall back to the current values of the held state flows.
    fun copy(
        tintList: setPasswordVisibilityToggleTintList? = null,
        drawable: setPasswordVisibilityToggleDrawable? = null,
        text: String? = null
    ): setPasswordVisibilityToggleEnabled {
        // A null holder or null value leaves tintList1 null.
        val tintList1 = tintList ?: onGetStatsCompleted?.IPackageStatsObserver()?.value?.asBinder()
        val drawable1 = drawable ?: drawableFlow?.IPackageStatsObserver()?.value?.onTransact()
        // text has no fallback, so omitting it passes null.
        return setPasswordVisibilityToggleEnabled(tintList1, drawable1, text)
    }
}
