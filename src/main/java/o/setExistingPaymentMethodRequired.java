/*
 * Forwards each value passed to onChanged, cast to a kotlin Pair, to the static
 * FilterDialog.asInterface together with the FilterDialog given at construction. A value that is
 * not a Pair fails with ClassCastException. The static counters only choose between two branches
 * that make the same call.
 */
package o;

import com.jaldara.emea.features.stores.filter.FilterDialog;

import kotlin.Pair;

public final class setExistingPaymentMethodRequired implements getLayoutInflater {
    private static int IPackageStatsObserver$Stub;
    private static int branchCounter = 1;
    public final FilterDialog IPackageStatsObserver;

    public setExistingPaymentMethodRequired(FilterDialog filterDialog) {
        this.IPackageStatsObserver = filterDialog;
    }

    @Override // o.getLayoutInflater
    public final void onChanged(Object pair) {
        int i2 = IPackageStatsObserver$Stub + 17;
        branchCounter = i2 % 128;
        if (i2 % 2 != 0) {
            FilterDialog.asInterface(this.IPackageStatsObserver, (Pair) pair);
        } else {
            FilterDialog.asInterface(this.IPackageStatsObserver, (Pair) pair);
            Object[] array = null;
            int length = array.length;
        }
        int i3 = branchCounter + 51;
        IPackageStatsObserver$Stub = i3 % 128;
        int i4 = i3 % 2;
    }
}
