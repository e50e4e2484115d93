/*
 * Builds one ActivityLifecycleObserver from an id, a lifecycle owner and a SessionReceiverFactory,
 * and declares the types used to load and hold a discovery response. A UrlLoader turns a URL and a
 * SessionRequest into a DiscoveryResponse. That response wraps Links, which holds one endpoint
 * Link and an array of Curie entries. Every response type is Serializable and compares by field
 * values, so two responses with the same endpoint href and the same curie contents are equal and
 * hash alike.
 */
package checkout

import androidx.lifecycle.LifecycleOwner
import com.torbetix.access.checkout.session.ActivityLifecycleObserver
import java.io.Serializable
import java.net.URL
import java.util.Arrays

/**
 * Holds the [ActivityLifecycleObserver] created for the given lifecycle owner.
 */
class ActivityLifecycleObserverProvider(
        id: String,
        lifecycleOwner: LifecycleOwner,
        application: SessionReceiverFactory) {

    /**
     * Created once, when the provider is constructed; the provider holds no other state.
     */
    val observer: ActivityLifecycleObserver = ActivityLifecycleObserver(id, lifecycleOwner, application)

    interface UrlLoader {
        // Because this is a suspend function, callers must run it from a coroutine or from another
        // suspend function.
        suspend fun loadResponse(url: URL, request: SessionRequest): DiscoveryResponse
    }

    class DiscoveryResponse(val links: Links) : Serializable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DiscoveryResponse) return false

            // Equality is delegated to Links, which compares the curie array element by element.
            if (links != other.links) return false

            return true
        }

        override fun hashCode(): Int {
            return links.hashCode()
        }

        override fun toString(): String {
            return "Builder(links=$links)"
        }

        class Links(val endpoints: Link, @JvmField val curies: Array<Curie>) : Serializable {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false

                other as Links

                if (endpoints != other.endpoints) return false
                // Arrays inherit identity equals, so contentEquals is needed; without it, two
                // separately parsed Links with identical curies would be unequal.
                if (!curies.contentEquals(other.curies)) return false

                return true
            }

            override fun hashCode(): Int {
                var result = endpoints.hashCode()
                // Arrays.hashCode hashes by element, which matches contentEquals above, so equal
                // Links always get equal hashes.
                result = 31 * result + Arrays.hashCode(curies)
                return result
            }

            override fun toString(): String {
                return "asInterface(endpoints=$endpoints, curies=${Arrays.toString(curies)})"
            }
            /**
             * href is private and read only through getHref.
             */
            class Link(private val href: String) : Serializable {
                fun getHref(): String {
                    return href
                }

                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is Link) return false

                    if (href != other.href) return false

                    return true
                }

                override fun hashCode(): Int {
                    return href.hashCode()
                }

                override fun toString(): String {
                    return "b006300630063c0063c(href=$href)"
                }
            }
            class Curie(@JvmField val href: String, @JvmField val name: String, @JvmField val templated: Boolean) : Serializable {
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is Curie) return false

                    if (href != other.href) return false
                    if (name != other.name) return false
                    if (templated != other.templated) return false

                    return true
                }

                override fun hashCode(): Int {
                    var result = href.hashCode()
                    result = 31 * result + name.hashCode()
                    // The flag adds 1 or 0 to the hash, so two curies that differ only in
                    // templated hash apart: with href hash h and name hash n, the result is
                    // 31*(31*h+n)+1 when templated.
                    result = 31 * result + if (templated) 1 else 0
                    return result
                }

                override fun toString(): String {
                    return "Stub(href=$href, name=$name, templated=$templated)"
                }
            }
        }
    }
}
