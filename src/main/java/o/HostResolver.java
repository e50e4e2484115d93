/*
 * Resolves a host name to one address or throws UnknownHostException.
 */
package o;

import java.net.InetAddress;
import java.net.UnknownHostException;

public interface HostResolver {
    InetAddress resolve(String host) throws UnknownHostException;
}
