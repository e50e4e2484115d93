/*
 * Customises the AndroidX API 26 typeface path by reflectively calling Typeface's non-public
 * createFromFamiliesWithDefault with a one-element family array. The override that finds the
 * method builds it from the exact array type, and the creation override invokes it statically,
 * wrapping reflection failures in unchecked exceptions.
 */
package o;

import android.graphics.Typeface;
import androidx.core.graphics.TypefaceCompatApi26Impl;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TypefaceFactory extends TypefaceCompatApi26Impl {

    @Override
    protected Typeface createFromFamiliesWithDefault(Object family) {
        try {
            // A typed array of mFontFamily, not Object[], is required to match the method's
            // declared parameter type.
            Object familyArray = Array.newInstance(mFontFamily, 1);
            Array.set(familyArray, 0, family);

            // The receiver is null because the target is static; "sans-serif" fills its String
            // parameter.
            return (Typeface) mCreateFromFamiliesWithDefault.invoke(null, familyArray, "sans-serif", -1, -1);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected Method obtainCreateFromFamiliesWithDefaultMethod(Class<?> familyArrayType) throws NoSuchMethodException {
        Object familyArray = Array.newInstance(familyArrayType, 1);
        // A sample array is built only for its class, since getDeclaredMethod needs the exact
        // array parameter type.
        Method m = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", familyArray.getClass(), String.class, int.class, int.class);
        // Lets invoke call the method even though it is not public.
        m.setAccessible(true);
        return m;
    }
}
