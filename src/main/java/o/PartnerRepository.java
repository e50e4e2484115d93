package o;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import model.UserProfile;

/**
 * The profile repository. Each Continuation method is a Kotlin suspend function seen from Java,
 * so its Object result is either the value or the coroutine suspension marker.
 */
public interface PartnerRepository {
    Object getStoredProfile(kotlin.coroutines.Continuation<? super UserProfile> continuation);

    Object saveProfile(UserProfile profile, kotlin.coroutines.Continuation<? super Unit> continuation);

    Object loadProfile(kotlin.coroutines.Continuation<? super UserProfile> continuation);

    Flow<UserProfile> profileFlow();

    Object saveBirthday(BirthdayRequest birthday, kotlin.coroutines.Continuation<? super Unit> continuation);

    Object saveStoredBirthday(BirthdayRequest birthday, kotlin.coroutines.Continuation<? super Unit> continuation);

    Object saveEmailPreferences(EmailPreferences preferences, kotlin.coroutines.Continuation<? super Unit> continuation);

    Object submitEmailPreferences(EmailPreferences preferences, kotlin.coroutines.Continuation<? super Boolean> continuation);

    Object savePartnerNumber(String partnerNumber, String partnerName, kotlin.coroutines.Continuation<? super Boolean> continuation);
}
