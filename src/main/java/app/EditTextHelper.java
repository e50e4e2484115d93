/*
 * Wraps an EditText's key listener and input connection, and switches its text watcher on or off,
 * by forwarding each call to a delegate. The constructor always picks TextWatcherDelegate, which
 * attaches an EditTextWatcher to the field and installs the shared WatcherEditableFactory as the
 * field's editable factory. Listeners and connections passed through wrapKeyListener and
 * createInputConnection come back wrapped for that field.
 */
package app;

import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

public final class EditTextHelper {
    private final Delegate delegate;
    private int maxLength = Integer.MAX_VALUE;
    private int minLength = 0;

    public EditTextHelper(EditText editText, boolean z) {
        Checks.checkNotNull(editText, "editText cannot be null");
        this.delegate = new TextWatcherDelegate(editText, z);
    }

    /**
     * The base behaviour passes everything through: both wrap methods return their argument and
     * setEnabled does nothing.
     */
    static class Delegate {
        void setEnabled(boolean enabled) {
        }

        Delegate() {
        }

        KeyListener wrapKeyListener(KeyListener keyListener) {
            return keyListener;
        }

        InputConnection createInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
            return inputConnection;
        }
    }

    public KeyListener wrapKeyListener(KeyListener keyListener) {
        return this.delegate.wrapKeyListener(keyListener);
    }

    public InputConnection createInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        // Null connections return here, so delegates never receive null.
        if (inputConnection == null) {
            return null;
        }
        return this.delegate.createInputConnection(inputConnection, editorInfo);
    }

    public void setEnabled(boolean enabled) {
        this.delegate.setEnabled(enabled);
    }

    static class TextWatcherDelegate extends Delegate {
        private final EditText editText;
        private final EditTextWatcher watcher;

        TextWatcherDelegate(EditText editText, boolean z) {
            this.editText = editText;
            this.watcher = new EditTextWatcher(editText, z);
            editText.addTextChangedListener(this.watcher);
            editText.setEditableFactory(WatcherEditableFactory.getInstance());
        }

        @Override
        KeyListener wrapKeyListener(KeyListener keyListener) {
            // An existing wrapper is returned as it is, so calling this twice does not nest
            // wrappers.
            if (keyListener instanceof KeyListenerWrapper) {
                return keyListener;
            }
            // Null listeners, and NumberKeyListener instances below, pass through unwrapped.
            if (keyListener == null) {
                return null;
            }
            if (keyListener instanceof NumberKeyListener) {
                return keyListener;
            }
            return new KeyListenerWrapper(keyListener);
        }

        @Override
        InputConnection createInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
            // An existing EditTextInputConnection is returned unchanged rather than wrapped again.
            if (inputConnection instanceof EditTextInputConnection) {
                return inputConnection;
            }
            return new EditTextInputConnection(this.editText, inputConnection, editorInfo);
        }

        @Override
        void setEnabled(boolean enabled) {
            // Only the watcher is toggled; wrappers already handed out stay in place.
            this.watcher.setEnabled(enabled);
        }
    }
}
