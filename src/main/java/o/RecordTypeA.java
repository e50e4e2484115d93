package o;

import kotlin.Unit;
import model.UserProfile;

/**
 * Suspend-style methods of the profile's remote source. getUser resolves to a UserProfile,
 * refreshCredentials to the saved EmailPreferences, and the others to Unit.
 */
public interface RecordTypeA {
    Object getUser(kotlin.coroutines.Continuation<? super UserProfile> continuation);

    Object refreshCredentials(String first, String second, EmailPreferences request, kotlin.coroutines.Continuation<? super EmailPreferences> continuation);

    Object updateBirthday(BirthdayRequest request, kotlin.coroutines.Continuation<? super Unit> continuation);

    Object updatePartnerNumber(String first, String second, kotlin.coroutines.Continuation<? super Unit> continuation);
}
