package o;

import android.graphics.drawable.Drawable;

/**
 * A base class that implements {@link Target} and ignores lifecycle events. All methods that set
 * and return the {@link Request} are implemented by the base class.
 */
@Deprecated
public abstract class ServerError<Z> implements Target<Z> {
  private Request request;

  @Override public void onLoadStarted(Drawable placeholder) {
    // do nothing.
  }

  @Override public void onLoadFailed(Drawable errorDrawable) {
    // do nothing.
  }

  @Override public void onLoadCleared(Drawable placeholder) {
    // do nothing.
  }

  @Override public void onStart() {
    // do nothing.
  }

  @Override public void onStop() {
    // do nothing.
  }

  @Override public void onDestroy() {
    // do nothing.
  }

  @Override
  public void setCallback(Request request) {
    this.request = request;
  }

  @Override
  public Request getCallback() {
    return request;
  }
}
