package o;

import com.jaldara.emea.base_kmm.data.vo.UADeviceDTO;
import com.urbanairship.UAirship;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The methods taking a Continuation are Kotlin suspend functions. removeDevice is the only one
 * that does not suspend.
 */
public interface UserDeviceRepository {
    Object getDeviceId(String token, Continuation<? super String> continuation);

    Object registerDevice(UADeviceDTO uADeviceDTO, Continuation<? super Unit> continuation);

    void removeDevice(UADeviceDTO uADeviceDTO);

    Object updateDeviceToken(String oldToken, String token, Continuation<? super Unit> continuation);

    /** Reports an action on a card (its code and the card's number) for this device. */
    Object submit(String action, String cardNumber, Continuation<? super Unit> continuation);

    /** Follows the push SDK's device once it is ready, so the device gets registered with the backend. */
    void attachAirship(UAirship airship);

    /** A user has signed in: the device can be registered now. */
    void onSignedIn();
}
