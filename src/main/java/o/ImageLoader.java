/*
 * Contract for loading an ImageRequest into an ImageView; Callback reports success.
 */
package o;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
  interface Callback {
    void onComplete(boolean success);
  }
  
  void load(Context context, ImageView imageView, ImageRequest request);
}
