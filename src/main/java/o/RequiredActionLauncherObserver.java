/*
 * Turns each observed RequiredActionDTO into a call to the static
 * RequiredActionHandler.handleRequiredAction. It passes the fragment, config, handler, launcher,
 * request key and location supplied at construction, in that order, before the value itself.
 */
package o;

import androidx.fragment.app.Fragment;

import com.jaldara.emea.base_kmm.data.vo.RequiredActionDTO;

public final class RequiredActionLauncherObserver implements ChangeObserver {
    private static int sequence = 1;
    private static int lastSequence;
    public final RequiredActionConfig config;
    public final androidx.activity.result.ActivityResultLauncher launcher;
    public final StreetViewPanoramaLocation location;
    public final RequiredActionHandler handler;
    public final String requestKey;
    public final Fragment fragment;

    public RequiredActionLauncherObserver(Fragment fragment, RequiredActionConfig config, RequiredActionHandler handler, androidx.activity.result.ActivityResultLauncher activityResultLauncher, String str, StreetViewPanoramaLocation streetViewPanoramaLocation) {
        this.fragment = fragment;
        this.config = config;
        this.handler = handler;
        this.launcher = activityResultLauncher;
        this.requestKey = str;
        this.location = streetViewPanoramaLocation;
    }

    @Override // o.ChangeObserver
    public final void onChanged(Object value) {
        // Counter arithmetic; an odd value ends in a NullPointerException after the call.
        int i = sequence;
        // sequence is never assigned in this class, so it stays 1 and i2 is 30 on every call.
        // lastSequence is therefore always 30, and the even i2 makes the method return after the
        // call.
        int i2 = i + 29;
        lastSequence = i2 % 128;
        // The handler runs before the parity test, so it is reached whatever i2 is.
        RequiredActionHandler.handleRequiredAction(this.fragment, this.config, this.handler, this.launcher, this.requestKey, this.location, (RequiredActionDTO) value);
        if (i2 % 2 == 0) {
            return;
        }
        ((Object) null).hashCode();
    }
}
