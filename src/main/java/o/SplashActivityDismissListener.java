package o;

import android.content.DialogInterface;

import com.jaldara.emea.splash.SplashActivity;

/**
 * On dialog dismiss, finishes the activity captured at construction (as SplashActivity's own
 * dismiss listener does).
 */
public final class SplashActivityDismissListener implements DialogInterface.OnDismissListener {
    // Rolling counters updated on each dismiss.
    private static int secondaryCounter;
    private static int primaryCounter = 1;
    public final SplashActivity activity;

    public SplashActivityDismissListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = primaryCounter + 89;
        // Starting from primaryCounter 1, secondaryCounter becomes 90.
        secondaryCounter = i % 128;
        int i2 = i % 2;
        this.activity.finish();
        int i3 = primaryCounter + 67;
        secondaryCounter = i3 % 128;
        if (i3 % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }
}
