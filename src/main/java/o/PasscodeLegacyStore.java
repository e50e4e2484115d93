package o;

/**
 * Deprecated in favour of PasscodeViewModel, so new callers should not depend on it. The passcode
 * screen's host: the stored passcode, and the biometric unlock it offers.
 */
@kotlin.Deprecated(message = "Remove and use the [PasscodeViewModel] instead")
public interface PasscodeLegacyStore extends host.FragmentHost {
    void clearPasscode();

    void deletePasscode(String passcode);

    boolean hasPasscode(String passcode);

    boolean setPasscode(String passcode);

    boolean verifyPasscode(String passcode);

    boolean isBiometricEnabled();

    void onBiometricSuccess();
}
