/*
 * Marker interface that adds no members to java.security.Key, giving it a distinct type.
 */
package o;

import java.security.Key;

public interface KeyHandle extends Key  {
}
