/*
 * Callback that is handed an ImageUrl once it is ready.
 */
package o;

public interface JsonRequest {
    void onImageUrlReady(ImageUrl image);
}
