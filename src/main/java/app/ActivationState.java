/*
 * Holds two boolean flags, active and enabled, behind final accessors. Every accessor also adds a
 * fixed constant to one static counter and stores the sum modulo 128 in the other. In isActive,
 * setEnabled and isEnabled, the parity of such a sum decides which branch runs.
 */
package app;

public class ActivationState
{
    private boolean active;
    private boolean enabled;
    // Counters that only steer the guard branches inside the accessors
    private static int counterA;
    private static int counterB;
    
    public final boolean isActive() {
        final int n = ActivationState.counterA + 9;
        ActivationState.counterB = n % 128;
        final int n2 = n % 2;
        final boolean active = this.active;
        final int n3 = ActivationState.counterA + 37;
        ActivationState.counterB = n3 % 128;
        // With the starting values, a first call gives n3 = 1 + 37 = 38, which is even, so the
        // plain return below is taken.
        if ((n3 % 2 != 0 ? 12 : 89) != 89) {
            try {
                final int n4 = 14 / 0;
                return active;
            }
            catch (Throwable t) {
                throw t;
            }
        }
        return active;
    }
    
    public final void setActive(final boolean active) {
        try {
            final int n = ActivationState.counterB + 67;
            ActivationState.counterA = n % 128;
            final int n2 = n % 2;
        }
        catch (Exception ex) {
            throw ex;
        }
        this.active = active;
        final int n3 = ActivationState.counterB + 113;
        // counterB has not changed since the start of the method, so this replaces the first
        // counterA write; from counterB 0, counterA ends at 113.
        ActivationState.counterA = n3 % 128;
        final int n4 = n3 % 2;
    }
    
    public final void setEnabled(final boolean enabled) {
        final int n = ActivationState.counterA + 39;
        ActivationState.counterB = n % 128;
        final int n2 = n % 2 != 0 ? 0 : 1;
        // Stored before the parity check, so the new value is already in place whichever branch
        // follows.
        this.enabled = enabled;
        if (n2 == 0) {
            try {
                final int n3 = 50 / 0;
            }
            catch (Throwable t) {
                throw t;
            }
        }
        final int n4 = ActivationState.counterA + 59;
        ActivationState.counterB = n4 % 128;
        final int n5 = n4 % 2;
    }
    
    public final boolean isEnabled() {
        final int n = ActivationState.counterB + 21;
        ActivationState.counterA = n % 128;
        boolean enabled;
        // Both branches read the same field; the parity only decides whether the extra block in
        // the else branch runs.
        if ((n % 2 == 0 ? 57 : 80) != 57) {
            enabled = this.enabled;
        }
        else {
            enabled = this.enabled;
            try {
                final int length = ((Object[])null).length;
            }
            catch (Throwable t) {
                throw t;
            }
        }
        return enabled;
    }
    
    static {
        ActivationState.counterA = 1;
        ActivationState.counterB = 0;
    }
}
