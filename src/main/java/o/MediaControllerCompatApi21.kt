/*
 * Adapts platform media controller callbacks to the Listener interface, which receives platform
 * objects as untyped values. createCallback wraps a Listener in CallbackAdapter, which forwards
 * each callback one to one and prepares extras bundles first. For audio info, it flattens the
 * PlaybackInfo into plain ints and uses AudioInfoHelper to derive a stream type from the audio
 * attributes.
 */
package o

import android.media.AudioAttributes
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.PlaybackState
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat

open class MediaControllerCompatApi21 {
	interface Listener {
		fun onPlaybackState(state: Any?)
		fun onSessionDestroyed()

		fun onSessionEvent(event: String?, extras: Bundle?)

		fun onPlaybackInfo(playbackType: Int, stream: Int, control: Int, max: Int, current: Int)

		fun onMetadataChanged2(metadata: Any?)
		fun onQueueTitleChanged(title: CharSequence?)
		fun onQueueChanged(queue: List<Any?>?)

		fun onExtrasChanged(extras: Bundle?)
	}

	internal open class CallbackAdapter<T : Listener>(
		protected val listener: T
	) : MediaController.Callback() {
		override fun onSessionDestroyed() {
			listener.onSessionDestroyed()
		}
		override fun onSessionEvent(event: String, extras: Bundle?) {
			// Sets the bundle's class loader before the listener reads it; onExtrasChanged does
			// the same.
			MediaSessionCompat.ensureClassLoader(extras)
			listener.onSessionEvent(event, extras)
		}

		override fun onPlaybackStateChanged(state: PlaybackState?) {
			listener.onPlaybackState(state)
		}

		override fun onMetadataChanged(metadata: MediaMetadata?) {
			listener.onMetadataChanged2(metadata)
		}
		override fun onQueueChanged(queue: List<MediaSession.QueueItem>?) {
			listener.onQueueChanged(queue)
		}
		override fun onQueueTitleChanged(title: CharSequence?) {
			listener.onQueueTitleChanged(title)
		}
		override fun onExtrasChanged(extras: Bundle?) {
			MediaSessionCompat.ensureClassLoader(extras)
			listener.onExtrasChanged(extras)
		}
		/**
		 * The stream type is not read from the info directly but is computed from its audio
		 * attributes.
		 */
		override fun onAudioInfoChanged(info: MediaController.PlaybackInfo) {
			listener.onPlaybackInfo(
				info.playbackType,
				AudioInfoHelper.streamType(info),
				info.volumeControl,
				info.maxVolume,
				info.currentVolume
			)
		}
	}

	open class AudioInfoHelper {
		companion object {
			fun audioAttributes(info: Any): AudioAttributes {
				// Any argument other than a PlaybackInfo throws ClassCastException here.
				return (info as MediaController.PlaybackInfo).audioAttributes
			}

			fun streamType(info: Any): Int {
				return toStreamType(audioAttributes(info))
			}

			// Maps the attributes' flags and usage to a legacy stream type.
			private fun toStreamType(attributes: AudioAttributes): Int {
				// Flag checks come before usage, and the first match wins: flags 5 has both tested
				// bits set and yields 7.
				if ((attributes.flags and 1) == 1) {
					return 7
				}
				if ((attributes.flags and 4) == 4) {
					return 6
				}
				// Usages not listed here fall to 3, for example usage 0 or 1.
				return when (attributes.usage) {
					13 -> 1
					2 -> 0
					3 -> 8
					4 -> 4
					5, 7, 8, 9, 10 -> 5
					6 -> 2
					else -> 3
				}
			}
		}
	}

	companion object {
		/**
		 * Wraps the listener in a platform media controller callback.
		 */
		fun createCallback(ai: Listener): Any {
			return CallbackAdapter(ai)
		}
	}
}
