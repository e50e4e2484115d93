package o;

import kotlin.Unit;
import model.UserProfile;

/**
 * Suspend-style methods of the profile's remote source. getUser resolves to a UserProfile,
 * updateEmailPreferences to the saved EmailPreferences, and the others to Unit.
 */
public interface RemoteProfileSource {
    Object getUser(kotlin.coroutines.Continuation<? super UserProfile> continuation);

    Object updateEmailPreferences(String preferenceId, String userId, EmailPreferences request, kotlin.coroutines.Continuation<? super EmailPreferences> continuation);

    Object updateBirthday(BirthdayRequest request, kotlin.coroutines.Continuation<? super Unit> continuation);

    Object updatePartnerNumber(String first, String second, kotlin.coroutines.Continuation<? super Unit> continuation);
}
