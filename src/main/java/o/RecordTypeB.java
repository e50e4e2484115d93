package o;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

/**
 * Session data read two ways: observe() as a Flow of changes, current() as an immediate read that
 * does not suspend.
 */
public interface RecordTypeB {
    Flow<SessionData> observe();

    Object update(SessionData session, kotlin.coroutines.Continuation<? super Unit> continuation);

    Object insert(SessionKey key, kotlin.coroutines.Continuation<? super Unit> continuation);

    Object delete(UserProfile profile, kotlin.coroutines.Continuation<? super Unit> continuation);

    SessionData current();
}
