/*
 * Wraps a platform InputContentInfo behind the Impl interface so callers handle it as a plain
 * Object. wrap creates the wrapper with FrameworkImpl, and every accessor forwards through impl to
 * the platform object. unwrap returns that same object.
 */
package o;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoWrapper {
    /**
     * Set once in the private constructor; only wrap creates instances, and it always passes a
     * FrameworkImpl.
     */
    private final Impl impl;

    interface Impl {
        Uri getContentUri();

        ClipDescription getDescription();

        void requestPermission();

        Uri getLinkUri();

        Object getInputContentInfo();
    }

    static final class FrameworkImpl implements Impl {
        final InputContentInfo inputContentInfo;

        @Override
        public Uri getLinkUri() {
            return this.inputContentInfo.getLinkUri();
        }

        @Override
        public Uri getContentUri() {
            return this.inputContentInfo.getContentUri();
        }

        FrameworkImpl(Object object) {
            // The cast throws ClassCastException if wrap is given anything other than an
            // InputContentInfo.
            this.inputContentInfo = (InputContentInfo)object;
        }

        @Override
        public void requestPermission() {
            this.inputContentInfo.requestPermission();
        }

        @Override
        public Object getInputContentInfo() {
            return this.inputContentInfo;
        }

        @Override
        public ClipDescription getDescription() {
            return this.inputContentInfo.getDescription();
        }
    }

    private InputContentInfoWrapper(Impl impl) {
        this.impl = impl;
    }

    public Uri getContentUri() {
        return this.impl.getContentUri();
    }

    public ClipDescription getDescription() {
        return this.impl.getDescription();
    }

    public Uri getLinkUri() {
        return this.impl.getLinkUri();
    }

    public static InputContentInfoWrapper wrap(Object inputContentInfo) {
        // A null input gives a null result rather than a wrapper around null, so callers have to
        // check what wrap returns.
        if (inputContentInfo == null) {
            return null;
        }
        return new InputContentInfoWrapper(new FrameworkImpl(inputContentInfo));
    }

    public Object unwrap() {
        // Returns the exact object that was passed to wrap, so it can be handed back to platform
        // APIs.
        return this.impl.getInputContentInfo();
    }

    public void requestPermission() {
        this.impl.requestPermission();
    }
}
