/*
 * Search contract with two overloads: a text query limited to LatLngBounds that yields
 * SearchItems, and a single-SearchItem lookup. Each reports through a success or an Exception
 * callback.
 */
package o;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface LoyaltyWalletObject$Builder {
    void search(String str, com.google.android.gms.maps.model.LatLngBounds latLngBounds, Function1<? super List<SearchItem>, Unit> function1, Function1<? super Exception, Unit> function12);

    void search(SearchItem searchItem, Function1<? super SearchItem, Unit> function1, Function1<? super Exception, Unit> function12);
}
