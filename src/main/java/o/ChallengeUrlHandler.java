/*
 * Adapts the APIGuard callback to a static call. handleUrl passes the fragment, location, required
 * action and handler captured at construction, then the context, url and string it receives, to
 * RequiredActionHandler.dispatchUrl.
 */
package o;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.jaldara.emea.base_kmm.data.vo.RequiredActionDTO;

public final class ChallengeUrlHandler implements APIGuard {
    private static int sequence;
    private static int lastSequence = 1;
    public final StreetViewPanoramaLocation location;
    public final RequiredActionHandler handler;
    public final RequiredActionDTO requiredAction;
    public final Fragment fragment;

    public ChallengeUrlHandler(Fragment fragment, StreetViewPanoramaLocation streetViewPanoramaLocation, RequiredActionDTO requiredActionDTO, RequiredActionHandler handler) {
        this.fragment = fragment;
        this.location = streetViewPanoramaLocation;
        this.requiredAction = requiredActionDTO;
        this.handler = handler;
    }

    @Override // o.APIGuard
    public final void handleUrl(Context context, UrlRequest url, String str) {
        // Counter arithmetic; an even value ends in an ArithmeticException after the call.
        int i = sequence + 95;
        lastSequence = i % 128;
        // sequence is never assigned here and stays 0, so i is 95 on every call. Since 95 is odd,
        // the conditional yields 'B' and the second branch runs. Both branches make the same
        // dispatch call.
        if ((i % 2 == 0 ? 'b' : 'B') != 'B') {
            RequiredActionHandler.dispatchUrl(this.fragment, this.location, this.requiredAction, this.handler, context, url, str);
            int i2 = 42 / 0;
        } else {
            RequiredActionHandler.dispatchUrl(this.fragment, this.location, this.requiredAction, this.handler, context, url, str);
        }
    }
}
