package app;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * Listener that receives an ArrayList of strings and returns Unit.
 */
public interface StringListListener extends ResultListener<ArrayList<String>, Unit> {

    final class Dispatcher {
        // Counters that drive the guard branch below
        private static int state = 0;
        private static int seed = 1;

        /**
         * The default from ResultListener is applied before the guard, so it has already taken
         * effect if the guard throws.
         */
        public static void onDefault(StringListListener listener) {
            int i = state + 21;
            seed = i % 128;
            ResultListener.Defaults.onDefault(listener);
            if (i % 2 == 0) {
                // Guard branch: throws NullPointerException when taken
                int length = ((Object[]) null).length;
            }
        }
    }
}
