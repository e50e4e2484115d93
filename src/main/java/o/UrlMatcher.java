/*
 * Decides whether a class can be assigned to targetClass and records each answer in one of two
 * name sets, so the reflective check runs once per class name. matchesView returns false for every
 * view, so only class checks do any work here.
 */
package o;

import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * Caches assignability to targetClass by fully qualified class name, so each distinct class keeps
 * its own cached result.
 */
public abstract class UrlMatcher implements TypeGuard {
    public Class<?> targetClass;
    /**
     * Names from Class.getName of classes found assignable to targetClass.
     */
    public Set<String> supportedNames = new HashSet();
    /**
     * Names found not assignable; getSupportStatus checks supportedNames first, so a name in both
     * sets counts as Supported.
     */
    public Set<String> unsupportedNames = new HashSet();

    public enum SupportStatus {
        Supported,
        NotSupported,
        Unknown;

    }

    @Override // app.TypeGuard
    public boolean matchesView(View view) {
        return false;
    }

    public UrlMatcher(Class<?> cls) {
        this.targetClass = cls;
    }

    @Override // app.TypeGuard
    public boolean isSupported(Class<?> cls) {
        switch (getSupportStatus(cls)) {
            case Supported:
                return true;
            case Unknown:
                // Unseen classes are checked once and the result is remembered by class name.
                boolean isAssignableFrom = this.targetClass.isAssignableFrom(cls);
                if (isAssignableFrom) {
                    addSupported(cls);
                } else {
                    addUnsupported(cls);
                }
                return isAssignableFrom;
            // NotSupported returns the cached false without running the reflective check again.
            default:
                return false;
        }
    }

    public final SupportStatus getSupportStatus(String str) {
        if (this.supportedNames.contains(str)) {
            return SupportStatus.Supported;
        }
        if (this.unsupportedNames.contains(str)) {
            return SupportStatus.NotSupported;
        }
        return SupportStatus.Unknown;
    }

    public final SupportStatus getSupportStatus(Class<?> cls) {
        return getSupportStatus(cls.getName());
    }

    public final void addSupported(Class<?> cls) {
        String simpleName = cls.getName();
        if (!this.supportedNames.contains(simpleName)) {
            this.supportedNames.add(simpleName);
        }
    }

    public final void addUnsupported(Class<?> cls) {
        String simpleName = cls.getName();
        if (!this.unsupportedNames.contains(simpleName)) {
            this.unsupportedNames.add(simpleName);
        }
    }
}
