/*
 * Declares a policy giving how many leading items of a collection fit one batch.
 */
package o;

import java.util.Collection;

public interface BatchSizePolicy<S> {
    int fittingCount(Collection<S> collection);
}
