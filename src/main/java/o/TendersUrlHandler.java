/*
 * Implements APIGuard by forwarding each handled URL to the static
 * TenderChallengeHandler.submitChallenge. The call carries the flow, required action, challenge
 * handler and tenders held since construction, plus the context, url and string of the call.
 */
package o;

import android.content.Context;

import com.jaldara.emea.base_kmm.data.vo.RequiredActionDTO;
import com.jaldara.emea.order_kmm.data.vo.TendersDTO;

public final class TendersUrlHandler implements APIGuard {
    private static int lastSequence = 1;
    private static int sequence;
    public final RequiredActionDTO requiredAction;
    public final TenderChallengeHandler challengeHandler;
    public final TendersDTO tenders;
    public final TenderFlow flow;

    public TendersUrlHandler(TenderFlow flow, RequiredActionDTO requiredActionDTO, TenderChallengeHandler challengeHandler, TendersDTO tendersDTO) {
        this.flow = flow;
        this.requiredAction = requiredActionDTO;
        this.challengeHandler = challengeHandler;
        this.tenders = tendersDTO;
    }

    @Override // o.APIGuard
    public final void handleUrl(Context context, UrlRequest url, String str) {
        // Counter arithmetic; some values end in a NullPointerException after the call.
        int i = sequence + 101;
        lastSequence = i % 128;
        // Starting from sequence 0, i is 101, so lastSequence is 101 and the second branch runs.
        // Both branches make the same submitChallenge call.
        if (i % 2 == 0) {
            TenderChallengeHandler.submitChallenge(this.flow, this.requiredAction, this.challengeHandler, this.tenders, context, url, str);
            int length = ((Object[]) null).length;
        } else {
            TenderChallengeHandler.submitChallenge(this.flow, this.requiredAction, this.challengeHandler, this.tenders, context, url, str);
        }
        // Here i2 is 122, which sets sequence to 122 and returns at once. An even sequence always
        // gives an odd i and an even i2, so the same path repeats on later calls.
        int i2 = lastSequence + 21;
        sequence = i2 % 128;
        if (i2 % 2 == 0) {
            return;
        }
        ((Object) null).hashCode();
    }
}
