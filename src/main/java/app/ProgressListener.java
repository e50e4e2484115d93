/*
 * Callbacks for a named task's start, its progress as current of total, and its completion.
 */
package app;

public interface ProgressListener {

  void onProgress(long current, long total);

  void onComplete(String name, Throwable error);

  void onStart(String name);
}
