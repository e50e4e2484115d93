package o;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import model.UserProfile;

/**
 * The profile stored on the device, read two ways: observeCurrent() as a Flow of changes,
 * getCurrent() as an immediate read that does not suspend.
 */
public interface StoredProfileSource {
    Flow<UserProfile> observeCurrent();

    Object save(UserProfile user, kotlin.coroutines.Continuation<? super Unit> continuation);

    Object updateBirthday(BirthdayRequest birthday, kotlin.coroutines.Continuation<? super Unit> continuation);

    Object updatePreferences(EmailPreferences preferences, kotlin.coroutines.Continuation<? super Unit> continuation);

    UserProfile getCurrent();
}
