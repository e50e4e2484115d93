/*
 * Returns the challenge key cached in the settings, or derives one from the app key and the app id
 * and caches it, so later calls return the stored value.
 */
package o;

import android.content.Context;

public class ChallengeKeyProvider implements ChallengeKeySource {
    public final Configuration settings;
    public final Context context;
    public final AppIdentity.Info keyInfo;

    public ChallengeKeyProvider(Configuration settings, Context context, AppIdentity.Info keyInfo) {
        this.settings = settings;
        this.context = context;
        this.keyInfo = keyInfo;
    }

    @Override
    public String getChallengeKey() {
        String challengeKey = (String) settings.get("challengeKey");
        if (challengeKey != null) {
            return challengeKey;
        }
        String appKey = (String) settings.get("key");
        // Without an app key or key info nothing can be derived, so null is returned and nothing
        // is cached.
        if (appKey == null || keyInfo == null) {
            return null;
        }
        final CipherGenerator decrypter = CipherRegistry.createGenerator(4, context, appKey);
        final String raw = String.format("GB-AUTH-%s", new Object[]{
                keyInfo.getAppId()
        });
        challengeKey = decrypter.generate(raw);
        settings.put("challengeKey", challengeKey);
        return challengeKey;
    }
}
