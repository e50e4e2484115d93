/*
 * Passes an activity result, cast to Boolean, to the static WelcomeHomeFragment.handleAuthState
 * together with the fragment given at construction.
 */
package app;

import androidx.activity.result.ActivityResultCallback;

import com.jaldara.emea.account.welcome.WelcomeHomeFragment;

public final class AuthResultCallback implements ActivityResultCallback {
    private static int counterA;
    private static int counterB = 1;
    public final WelcomeHomeFragment fragment;
    public AuthResultCallback(WelcomeHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        boolean z;
        // counterB is never written in this class, so counterA is always (1 + 41) % 128 = 42,
        // which is even; z becomes true and the first branch runs.
        counterA = (counterB + 41) % 128;
        if (counterA % 2 != 0) {
            z = false;
        } else {
            z = true;
        }
        if (z) {
            try {
                // The cast throws ClassCastException when the result is not a Boolean; a null
                // result passes the cast.
                WelcomeHomeFragment.handleAuthState(this.fragment, (Boolean) result);
            } catch (Exception e) {
                throw e;
            }
        } else {
            WelcomeHomeFragment.handleAuthState(this.fragment, (Boolean) result);
            try {
                int i = 54 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }
}
