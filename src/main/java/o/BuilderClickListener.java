/*
 * Forwards a click on any view to a static handler on the builder given at construction, passing
 * that builder and the clicked view.
 */
package o;

import android.view.View;

public final class BuilderClickListener implements View.OnClickListener {
    private static int sIndex;
    private static int sNextIndex = 1;
    public final FetchPhotoRequest$Builder builder;

    public BuilderClickListener(FetchPhotoRequest$Builder fetchPhotoRequest$Builder) {
        this.builder = fetchPhotoRequest$Builder;
    }

    @Override
    public final void onClick(View view) {
        int i = sNextIndex + 29;
        sIndex = i % 128;
        // The stored builder goes in as the first argument, so the handler works on the instance
        // this listener was made for rather than on a shared one.
        FetchPhotoRequest$Builder.b006300630063c0063c(this.builder, view);
        if (i % 2 != 0) {
            throw null;
        }
        int i2 = sIndex + 13;
        sNextIndex = i2 % 128;
        int i3 = i2 % 2;
    }
}
