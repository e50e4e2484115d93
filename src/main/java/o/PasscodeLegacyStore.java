package o;

/**
 * Deprecated in favour of PasscodeViewModel, so new callers should not depend on it.
 */
@kotlin.Deprecated(message = "Remove and use the [PasscodeViewModel] instead")
public interface PasscodeLegacyStore extends LegacyStoreBase, AutocompleteFragment, LegacyStoreContract {
    void clearPasscode();

    void deletePasscode(String str);

    boolean hasPasscode(String str);

    boolean setPasscode(String str);

    boolean verifyPasscode(String str);
}
