/*
 * Base type for navigators that create destinations of type D, navigate to them with arguments,
 * options and extras, and pop back. Subclasses are tagged with Name, which is kept at runtime so
 * its key can be read by reflection.
 */
package app;

import android.os.Bundle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public abstract class DestinationNavigator<D extends Destination> {

    public interface Extras {
    }

    @Target(value = ElementType.TYPE)
    @Retention(value = RetentionPolicy.RUNTIME)
    public @interface Name {
        String key();
    }

    public abstract Destination navigate(D destination, Bundle args, NavigationOptions options, Extras extras);

    public Bundle getSavedState() {
        return null;
    }

    public abstract D createDestination();

    public abstract boolean navigateBack();

    public void restoreState(Bundle savedState) {
    }
}
