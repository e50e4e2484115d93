/*
 * Immutable value holding one required flag; equality, hash and string form are all derived from
 * that flag alone.
 */
package o;

public final class ValidatableInfo {
    private final boolean required;

    public ValidatableInfo(boolean required) {
        this.required = required;
    }

    public boolean isRequired() {
        return required;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ValidatableInfo)) return false;
        ValidatableInfo validatableInfo = (ValidatableInfo) other;
        return isRequired() == validatableInfo.isRequired();
    }

    @Override
    public int hashCode() {
        // The hash is 1 when required and 0 otherwise, consistent with equals comparing only this
        // flag.
        int result = isRequired() ? 1 : 0;
        return result;
    }

    @Override
    public String toString() {
        return "ValidatableInfo(isRequired=" + isRequired() + ")";
    }
}
