/*
 * An action listener that, each time onAction fires, passes its stored AllowedCountryCodes to
 * LoyaltyPoints$Builder.applyCodes.
 */
package o;

public final class LoyaltyPointsBalance implements ActionSource.ActionListener {
    public final AllowedCountryCodes codes;

    public LoyaltyPointsBalance(AllowedCountryCodes statsNavFragArgs) {
        this.codes = statsNavFragArgs;
    }

    @Override
    public final void onAction() {
        AllowedCountryCodes statsNavFragArgs = this.codes;
        LoyaltyPoints$Builder.applyCodes(statsNavFragArgs);
    }
}
