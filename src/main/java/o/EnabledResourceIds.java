/*
 * Returns the two extra ids when FeatureFlags.bindingDelegate is set, else an empty array, rebuilt
 * each call.
 */
package o;

public final class EnabledResourceIds {
    public static final int[] getResourceIds() {
        return buildResourceIds();
    }

    private static final int[] buildResourceIds() {
        return FeatureFlags.bindingDelegate ? new int[]{LibraryResources.ExtraIds.primary, LibraryResources.ExtraIds.secondary} : new int[0];
    }
}
