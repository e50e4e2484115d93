package o;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import model.UserProfile;

/**
 * The profile repository. Each Continuation method is a Kotlin suspend function seen from Java,
 * so its Object result is either the value or the coroutine suspension marker.
 */
public interface PartnerRepository {
    Object fetchSession(kotlin.coroutines.Continuation<? super UserProfile> continuation);

    Object saveSession(UserProfile region, kotlin.coroutines.Continuation<? super Unit> continuation);

    Object loadRegion(kotlin.coroutines.Continuation<? super UserProfile> continuation);

    Flow<UserProfile> regionFlow();

    Object saveLocation(BirthdayRequest location, kotlin.coroutines.Continuation<? super Unit> continuation);

    Object saveStoredLocation(BirthdayRequest location, kotlin.coroutines.Continuation<? super Unit> continuation);

    Object saveNavigation(EmailPreferences enabled, kotlin.coroutines.Continuation<? super Unit> continuation);

    Object checkNavigation(EmailPreferences enabled, kotlin.coroutines.Continuation<? super Boolean> continuation);

    Object savePartnerNumber(String partnerNumber, String partnerName, kotlin.coroutines.Continuation<? super Boolean> continuation);
}
