/*
 * Size hooks with empty bodies, so subclasses override only what they need.
 */
package o;

public abstract class SizeCallback {

    public void onPreviewSize(int width, int height) {

    }

    public void onPictureSize(int width, int height) {

    }
}
