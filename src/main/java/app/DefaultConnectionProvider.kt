/*
 * Hands out a new DefaultServiceConnection on each request and ignores the init and destroy hooks.
 */
package app

import android.content.Context
import o.BlockingServiceConnection

class DefaultConnectionProvider : ConnectionProvider {

    override fun getBlockingConnection(): BlockingServiceConnection {
        // A failed cast throws ClassCastException.
        return DefaultServiceConnection() as BlockingServiceConnection
    }

    override fun onInit(playbackState: PlaybackState, context: Context) { }

    override fun onDestroy(context: Context) { }
}
