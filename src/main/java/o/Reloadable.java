/*
 * Implemented by objects that can reload; FragmentAttachListener calls reload on fragments that
 * implement it.
 */
package o;

public interface Reloadable {
    void reload();
}
