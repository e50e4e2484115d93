/*
 * Supplies an empty, immutable dependency list for a DependencyProvider.
 */
package app;

import java.util.Collections;
import java.util.List;

public final class EmptyDependencies implements DependencyProvider {
    public static List<Class<?>> dependencies() {
        return Collections.emptyList();
    }
}
