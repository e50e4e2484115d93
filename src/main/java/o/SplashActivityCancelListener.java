package o;

import android.content.DialogInterface;

import com.jaldara.emea.splash.SplashActivity;

/**
 * On dialog cancel, finishes the activity captured at construction (as SplashActivity's own
 * cancel listener does).
 */
public final class SplashActivityCancelListener implements DialogInterface.OnCancelListener {
    // Rolling counters updated on each cancel.
    private static int secondaryCounter;
    private static int primaryCounter = 1;
    public final SplashActivity activity;

    public SplashActivityCancelListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        int i = primaryCounter + 25;
        // Starting from primaryCounter 1, secondaryCounter becomes 26.
        secondaryCounter = i % 128;
        int i2 = i % 2;
        this.activity.finish();
        int i3 = primaryCounter + 81;
        secondaryCounter = i3 % 128;
        int i4 = i3 % 2;
    }
}
