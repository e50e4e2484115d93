/*
 * Declares an operation that takes a pair of a string and a boolean and yields a NearbyStore.
 * Helper.attach forwards to Operation.Defaults.attach and updates two static counters around the
 * call.
 */
package app;

import com.jaldara.emea.base_kmm.data.vo.NearbyStore;

import kotlin.Pair;

public interface NearbyStoreProvider extends Operation<Pair<? extends String, ? extends Boolean>, NearbyStore> {
    final class Helper {
        private static int stateCounter;
        private static int index = 1;

        public static void attach(NearbyStoreProvider self) {
            index = (stateCounter + 67) % 128;
            Operation.Defaults.attach((Operation) self);
            stateCounter = (index + 99) % 128;
        }
    }
}
