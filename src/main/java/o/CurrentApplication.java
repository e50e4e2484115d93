/*
 * Gets the process's Application object by reflection, calling currentApplication on
 * android.app.ActivityThread. Each kind of failure is logged with its own message and turned into
 * a null result, so callers must check for null.
 */
package o;

import android.app.Application;

import java.lang.reflect.InvocationTargetException;

public class CurrentApplication {
    private static final Logger logger = Loggers.forClass(CurrentApplication.class);

    // Obtains the running Application through the hidden ActivityThread API.
    public static Application getApplication() {
        try {
            // Invoking with a null receiver works because currentApplication is static; the result
            // is cast straight to Application.
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ClassNotFoundException e) {
            logger.logException('e', "Failed retrieving ActivityThread object", e);
            return null;
        } catch (NoSuchMethodException e) {
            logger.logException('e', "Failed retrieving method currentApplication from class ActivityThread", e);
            return null;
        } catch (InvocationTargetException e) {
            logger.logException('e', "Failed invoke method currentApplication from class ActivityThread", e);
            return null;
        } catch (IllegalAccessException e) {
            logger.logException('e', "Failed to invoke method currentApplication from class ActivityThread due to permission issues", e);
            return null;
        } catch (Exception e) {
            logger.logException('e', "General exception when trying to obtain Application object", e);
            return null;
        }
    }
}
