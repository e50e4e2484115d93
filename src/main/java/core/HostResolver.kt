package core

import java.net.InetAddress
import java.net.UnknownHostException

/**
 * Uses [InetAddress.getByName] to resolve host names.
 */
class HostResolver : AddressResolver {
    /**
     * Resolve the passed [host] and return an [InetAddress].
     */
    @Throws(UnknownHostException::class)
    override fun resolve(host: String): InetAddress = InetAddress.getByName(host)
}
