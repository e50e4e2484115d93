/*
 * Base for feature gates identified by a key. Each constructed gate adds itself to a static
 * registry. A gate counts as available when its subclass reports support or its secondary key
 * appears in a name set loaded once from NameSource. The subclasses differ only in isSupported:
 * three return true, one returns false, and four compare the device SDK level with 27, 28, 29 or
 * 33.
 */
package app;

import android.os.Build;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public abstract class BaseGate implements Gate {

    /**
     * getAll exposes a read-only view of this set, so gates registered later show up in it too.
     */
    private static final Set<BaseGate> registry = new HashSet<>();

    private final String key;
    private final String secondaryKey;

    BaseGate(String key, String secondaryKey) {

        this.key = key;
        this.secondaryKey = secondaryKey;

        // Registration happens during construction, before the subclass constructor body runs.
        registry.add(this);
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public boolean isAvailable() {
        // Short-circuits, so isKnown, and with it the first load of names, runs only when
        // isSupported is false.
        return isSupported() || isKnown();
    }

    public boolean isKnown() {
        // The first call here loads NamesHolder.names.
        return StringSets.contains(NamesHolder.names, secondaryKey);
    }

    public static Set<BaseGate> getAll() {
        return Collections.unmodifiableSet(registry);
    }

    public abstract boolean isSupported();

    // Holder so the names are only loaded on first use
    static class NamesHolder {
        /**
         * Copies the returned array into a HashSet for lookup.
         */
        static final Set<String> names =
                new HashSet<>(Arrays.asList(NameSource.getInstance().getNames()));
    }

    public static class SupportedGate extends BaseGate {


        SupportedGate(String key, String secondaryKey) {
            super(key, secondaryKey);
        }

        @Override
        public final boolean isSupported() {
            return true;
        }
    }

    public static class EnabledGate extends BaseGate {

        EnabledGate(String key, String secondaryKey) {
            super(key, secondaryKey);
        }

        @Override
        public final boolean isSupported() {
            return true;
        }
    }

    public static class DisabledGate extends BaseGate {

        DisabledGate(String key, String secondaryKey) {
            super(key, secondaryKey);
        }

        @Override
        public final boolean isSupported() {
            return false;
        }
    }

    public static class TrueGate extends BaseGate {

        TrueGate(String key, String secondaryKey) {
            super(key, secondaryKey);
        }

        @Override
        public final boolean isSupported() {
            return true;
        }
    }

    public static class Api27Gate extends BaseGate {

        Api27Gate(String key, String secondaryKey) {
            super(key, secondaryKey);
        }

        @Override
        public final boolean isSupported() {
            // Compares against the runtime SDK level, so the result is fixed for a given device.
            return Build.VERSION.SDK_INT >= 27;
        }
    }

    public static class Api28Gate extends BaseGate {

        Api28Gate(String key, String secondaryKey) {
            super(key, secondaryKey);
        }

        @Override
        public final boolean isSupported() {
            return Build.VERSION.SDK_INT >= 28;
        }
    }

    public static class Api29Gate extends BaseGate {

        Api29Gate(String key, String secondaryKey) {
            super(key, secondaryKey);
        }

        @Override
        public final boolean isSupported() {
            return Build.VERSION.SDK_INT >= 29;
        }
    }

    public static class Api33Gate extends BaseGate {

        Api33Gate(String key, String secondaryKey) {
            super(key, secondaryKey);
        }

        @Override
        public final boolean isSupported() {
            return Build.VERSION.SDK_INT >= 33;
        }
    }
}
