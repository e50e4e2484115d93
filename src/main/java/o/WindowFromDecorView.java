/*
 * Reads the Window held in a reflected field of a matching view, acting as a view extractor.
 * matches tests the view's class, and extract returns the field value, or null when reading it
 * fails.
 */
package o;

import android.view.View;
import android.view.Window;

import java.lang.reflect.Field;

public class WindowFromDecorView implements ViewExtractor {

    public static final Logger LOGGER = LoggerFactory.getLogger(WindowFromDecorView.class);

    public final Class<?> viewClass;
    public final Field decorViewField;

    public WindowFromDecorView(Class<?> viewClass, Field decorViewField) {
        this.viewClass = viewClass;
        this.decorViewField = decorViewField;
    }

    @Override
    public boolean matches(View viewImpl) {
        // Subclasses of viewClass match too; a null view throws NullPointerException.
        return viewClass.isAssignableFrom(viewImpl.getClass());
    }

    @Override
    public Object extract(View viewImpl) {
        return getWindow(viewImpl);
    }

    public Window getWindow(View viewImpl) {
        try {
            // A field value that is not a Window throws ClassCastException. A view of the wrong
            // type makes Field.get throw IllegalArgumentException, which the general handler
            // catches. Each failure ends in the warning and a null result.
            return (Window) decorViewField.get(viewImpl);
        } catch (IllegalAccessException e) {
            LOGGER.log('e',
                    "Illegal access exception when trying to obtain outer window class from it's internal class member DecorView");

        } catch (ClassCastException e) {
            LOGGER.log('e',
                    "ClassCastException when trying to cast outer window class obtain view DecorView this$0 field to Window");

        } catch (Exception e) {
            LOGGER.logThrowable('e',
                    "General exception when trying to obtain outer window class from DecorView", e);

        }

        LOGGER.log('w', "Failed to obtain window from decorView");
        return null;
    }
}
