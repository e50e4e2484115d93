/*
 * Holds only the given Context; it declares no other members.
 */
package o

import android.content.Context

class MarkerIconProvider(val context: Context)
