/*
 * Forwards each checked-state change of a CompoundButton, with the button and new state, to
 * Analytics.Tracker.onToggle. The tracker, callback, endpoint and enabled flag captured at
 * construction go along with it.
 */
package o;

import android.widget.CompoundButton;

public final class ToggleListener implements CompoundButton.OnCheckedChangeListener {

  private static int sSeqNext$1;
  private static int sSeq$1 = 1;
  public final Analytics.Tracker tracker;
  public final CartMessage.Callback callback;
  public final Endpoint endpoint;
  public final boolean enabled;

  /**
   * The four values are stored as given in final fields and passed unchanged to onToggle.
   */
  public ToggleListener(Analytics.Tracker tracker, CartMessage.Callback callback, Endpoint endpoint, boolean enabled) {
    this.tracker = tracker;
    this.callback = callback;
    this.endpoint = endpoint;
    this.enabled = enabled;
  }

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
    int i = sSeqNext$1 + 95;
    sSeq$1 = i % 128;
    if ((i % 2 == 0 ? 35 : 86) != 86) {
      Analytics.Tracker.onToggle(this.tracker, this.callback, this.endpoint, this.enabled, button, isChecked);
      try {
        int i1 = 84 / 0;
      } catch (Throwable th) {
        throw th;
      }
    } else {
      Analytics.Tracker.onToggle(this.tracker, this.callback, this.endpoint, this.enabled, button, isChecked);
    }
    int i2 = sSeq$1 + 93;
    sSeqNext$1 = i2 % 128;
    int i3 = i2 % 2;
  }
}
