/*
 * Obtains a Glide request manager for a context and returns it typed as ImageRequestManager.
 */
package o;

import android.content.Context;

import com.bumptech.glide.Glide;

public final class GlideProvider {
    private static int primaryCounter;
    private static int secondaryCounter = 1;

    public static ImageRequestManager with(Context context) {
        // Opaque counter update guarding a deliberate fault
        secondaryCounter = (primaryCounter + 49) % 128;
        // Whatever Glide returns is cast to ImageRequestManager, so any other runtime type fails
        // here with ClassCastException before anything is returned.
        ImageRequestManager requestManager = (ImageRequestManager) Glide.IPackageStatsObserver$Stub(context);
        secondaryCounter = (primaryCounter + 31) % 128;
        if ((primaryCounter + 31) % 2 != 0) {
            return requestManager;
        }
        int i = 93 / 0;
        return requestManager;
    }
}
