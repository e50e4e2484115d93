/*
 * Forwards each value delivered to this androidx.lifecycle Observer, cast to LevelStats, to the
 * static MyLevelStatusFragment.refreshLevelStatus along with the fragment given at construction.
 */
package o;

import androidx.lifecycle.Observer;
import com.jaldara.emea.rewards.main.MyLevelStatusFragment;
import shared.LevelStats;

public final class LevelStatusChangeObserver implements Observer<Object> {
    // Counters driving the obfuscated control flow.
    private static int pathCounter;
    private static int pathState = 1;
    public final MyLevelStatusFragment fragment;

    public LevelStatusChangeObserver(MyLevelStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        int i = pathState + 93;
        pathCounter = i % 128;
        int i2 = i % 2;
        // A value that isn't a LevelStats fails here with ClassCastException; null passes the cast
        // unchanged.
        MyLevelStatusFragment.refreshLevelStatus(this.fragment, (LevelStats) value);
        int i3 = pathCounter + 125;
        pathState = i3 % 128;
        int i4 = i3 % 2;
    }
}
