/*
 * Contract with init taking a Context and bind applying a BindableItem using a Context.
 */
package o;

import android.content.Context;

public interface ItemBinder {
   void init(Context context);

   void bind(BindableItem item, Context context);
}
