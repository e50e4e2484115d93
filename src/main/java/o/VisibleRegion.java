/*
 * Observer that passes every changed value to the static ChangeHandler.dispatchValue, with its own
 * handler as the first argument.
 */
package o;

public final class VisibleRegion implements Observer {
    /**
     * Shared by all instances and rewritten on each onChanged call. The modulo 128 keeps both
     * values within 0 to 127.
     */
    private static int index = 0;
    private static int counter = 1;
    public final ChangeHandler provider;

    public VisibleRegion(ChangeHandler provider) {
        try {
            this.provider = provider;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public final void onChanged(Object content) {
        int count = counter + 57;
        try {
            index = count % 128;
            try {
                int parity = count % 2;
                ChangeHandler.dispatchValue(this.provider, content);
                int count2 = index + 33;
                counter = count2 % 128;
                int parity2 = count2 % 2;
            } catch (Exception e) {
                throw e;
            }
        } catch (Exception e2) {
            throw e2;
        }
    }
}
