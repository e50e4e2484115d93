package o;

import androidx.core.util.Consumer;

/**
 * Provide mechanism to add/remove {@link androidx.core.util.Consumer} for updates to
 * {@link MultiWindowModeChangedInfo}.
 */
public interface PictureInPictureModeProvider {
    /**
     * Change events reuse MultiWindowModeChangedInfo rather than a picture-in-picture type.
     */
    public void addOnPictureInPictureModeChangedListener(Consumer<MultiWindowModeChangedInfo> listener);
    public void removeOnPictureInPictureModeChangedListener(Consumer<MultiWindowModeChangedInfo> listener);
}
