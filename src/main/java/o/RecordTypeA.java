package o;

import kotlin.Unit;

/**
 * Suspend-style methods. refreshCredentials resolves to a UserProfile, load to SessionData, and
 * the others to Unit.
 */
public interface RecordTypeA {
    Object remove(SessionKey key, kotlin.coroutines.Continuation<? super Unit> continuation);

    Object load(kotlin.coroutines.Continuation<? super SessionData> continuation);

    Object refreshCredentials(String first, String second, UserProfile profile, kotlin.coroutines.Continuation<? super UserProfile> continuation);

    Object register(String first, String second, kotlin.coroutines.Continuation<? super Unit> continuation);
}
