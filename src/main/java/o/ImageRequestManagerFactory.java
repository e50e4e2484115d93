/*
 * Lets the request queue obtain image request managers, returning a new AppImageRequestManager
 * built from the given arguments on every call.
 */
package o;

import android.content.Context;

public final class ImageRequestManagerFactory implements RequestQueue.ManagerFactory {
    @Override
    public ImageRequestManager create(com.bumptech.glide.Glide glide, ImageLifecycle lifecycle, ImageRequestTreeNode treeNode, Context context) {
        return new AppImageRequestManager(glide, lifecycle, treeNode, context);
    }
}
