/*
 * Declares three operations that each return a MaskResult: enabling with a flag, masking a list of
 * PayloadSource items, and resetting.
 */
package o;

import java.util.List;

public interface ViewMaskProvider {
    MaskResult setEnabled(boolean findCollection);
    MaskResult mask(List<PayloadSource> collectionMask , boolean exposedCollection);
    MaskResult reset();
}
