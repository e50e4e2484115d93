/*
 * Callback contract for being told that the current Scope has changed.
 */
package app;

public interface ScopeListener {
    void onScopeChanged(Scope scope);
}
