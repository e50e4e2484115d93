/*
 * Switch lookup table mapping each TokenRequirement ordinal to a case number from 1 to 4, filled
 * once in the static initializer.
 */
package o;

public final class TokenRequirementMappings {
    // Maps enum ordinals to switch case indexes
    public static final int[] $SwitchMap$app$TokenRequirement;

    static {
        // Sized from values(), so any constant not listed below keeps 0, which no case uses.
        int[] ordinals = new int[TokenRequirement.values().length];
        ordinals[TokenRequirement.USER_TOKEN.ordinal()] = 1;
        ordinals[TokenRequirement.USER_OR_APP_TOKEN.ordinal()] = 2;
        ordinals[TokenRequirement.RICH_CONTENT_DEV_ENV.ordinal()] = 3;
        ordinals[TokenRequirement.NONE.ordinal()] = 4;
        $SwitchMap$app$TokenRequirement = ordinals;
    }
}
