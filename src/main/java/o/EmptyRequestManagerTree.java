/*
 * Reports no descendant request managers by returning the shared immutable empty set, so callers
 * must not add to it.
 */
package o;

import java.util.Collections;
import java.util.Set;

final class EmptyRequestManagerTree implements RequestManagerTree {
    @Override // app.RequestManagerTree
    public final Set<ImageRequestManager> getDescendants() {
        return Collections.emptySet();
    }
}
