package o;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

/**
 * Each Continuation method is a Kotlin suspend function seen from Java, so its Object result is
 * either the value or the coroutine suspension marker.
 */
public interface PartnerRepository {
    Object loadSession(kotlin.coroutines.Continuation<? super SessionData> continuation);

    Object removeSession(SessionKey key, kotlin.coroutines.Continuation<? super Unit> continuation);

    Object verifyCard(String first, String second, kotlin.coroutines.Continuation<? super Boolean> continuation);

    Object updateProfile(UserProfile profile, kotlin.coroutines.Continuation<? super Unit> continuation);

    Object isProfileValid(UserProfile profile, kotlin.coroutines.Continuation<? super Boolean> continuation);

    Object saveSession(SessionData session, kotlin.coroutines.Continuation<? super Unit> continuation);

    Object fetchSession(kotlin.coroutines.Continuation<? super SessionData> continuation);

    Object deleteSession(SessionKey key, kotlin.coroutines.Continuation<? super Unit> continuation);

    Flow<SessionData> observeSession();
}
