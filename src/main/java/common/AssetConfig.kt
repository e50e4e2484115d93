package common

import android.content.Context

/**
 * Stand-in for the reader of the app's encoded config assets (absent here): it decodes nothing and
 * yields no values, so every entry reads back empty.
 */
object AssetConfig {
    fun getValue(context: Context, key: String): String = ""

    fun getList(context: Context, key: String): List<String> = emptyList()
}
