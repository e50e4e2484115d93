/*
 * Holds one menu row's optional fields; each secondary constructor sets a subset of them and
 * leaves the rest null.
 */
package o

import android.net.Uri

data class MenuEntry(val title: String?, val count: Int?, val subtitle: String?, val position: Int?, val  uri: Uri?, val badge: Int?) {
    constructor(title: String?, subtitle: String?, badge: Int) : this(title, null, subtitle, null, null, badge)
    constructor(iconResId: Int?, position: Int?, badge: Int) : this(null, iconResId, null, position, null, badge)
    /**
     * Reads defaultBadge at construction, so changing it later leaves existing entries unchanged.
     */
    constructor(title: String?, subtitle: String?, avatarUri: Uri?) : this(title, null, subtitle, null, avatarUri,
        defaultBadge
    )
    companion object{
        @JvmField
        var defaultBadge = -1
    }
}
