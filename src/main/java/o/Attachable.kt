package o

import android.content.Context

/**
 * An object that can be attached to an application context.
 */
interface Attachable {

    /**
     * Attaches this object to the supplied [applicationContext].
     */
    fun attach(applicationContext: Context)

    /**
     * Detaches this object.
     */
    fun detach()

    /**
     * Describes this object.
     */
    fun describe(): String

    /**
     * The empty companion lets extension functions be declared on Attachable itself.
     */
    companion object
}
