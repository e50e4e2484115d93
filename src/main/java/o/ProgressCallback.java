/*
 * Callback that receives progress updates as a float value.
 */
package o;

public interface ProgressCallback {
    void onProgress(float progress);
}
