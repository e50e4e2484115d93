package o;

import android.view.View;

import com.jaldara.emea.splash.SplashActivity;

import kotlin.jvm.functions.Function0;

/**
 * Invokes the stored Function0 (what SplashActivity's action click does). This listener
 * holds no activity reference.
 */
public final class SplashActionClickListener implements View.OnClickListener {
    // Rolling counters updated on each click.
    private static int primaryCounter;
    private static int secondaryCounter = 1;
    public final Function0 action;

    public SplashActionClickListener(Function0 action) {
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = primaryCounter + 29;
        // primaryCounter starts at 0 here, so the first sum is 29 and secondaryCounter becomes 29.
        secondaryCounter = i % 128;
        if (!(i % 2 == 0)) {
            this.action.invoke();
        } else {
            this.action.invoke();
            Object obj = null;
            obj.hashCode();
        }
        int i3 = primaryCounter + 1;
        secondaryCounter = i3 % 128;
        int i4 = i3 % 2;
    }
}
