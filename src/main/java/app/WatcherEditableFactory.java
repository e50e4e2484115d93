/*
 * Process-wide Editable.Factory that builds editables through SpannableBuilder with
 * DynamicLayout's ChangeWatcher class when that class can be loaded, and through the platform
 * default otherwise. getInstance creates the single instance lazily with double-checked locking on
 * a volatile field, and the constructor does the class lookup.
 */
package app;

import android.text.Editable;

import androidx.emoji2.text.SpannableBuilder;

final class WatcherEditableFactory extends Editable.Factory {
    private static volatile Editable.Factory instance;
    private static Class<?> changeWatcherClass = null;
    private static final Object lock = new Object();

    public static Editable.Factory getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new WatcherEditableFactory();
                }
            }
        }
        return instance;
    }

    private WatcherEditableFactory() {
        try {
            // Passing false loads the class without running its static initializers.
            changeWatcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, getClass().getClassLoader());
        } catch (Throwable unused) {
            // Without the watcher class, newEditable falls back to the default factory.
        }
    }

    @Override
    public Editable newEditable(CharSequence charSequence) {
        Class<?> cls = changeWatcherClass;
        if (cls != null) {
            return SpannableBuilder.create(cls, charSequence);
        }
        return super.newEditable(charSequence);
    }
}
