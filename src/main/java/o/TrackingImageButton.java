/*
 * An ImageButton that remembers the last visibility set through the public setter.
 * setVisibilityInternal with remember false changes what is shown without touching the remembered
 * value, so getLastVisibility still reports the value last requested.
 */
package o;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class TrackingImageButton extends ImageButton {
   /**
    * Field initializers run after the superclass constructor, so this starts as the visibility the
    * view has once constructed.
    */
   private int lastVisibility = this.getVisibility();

   public TrackingImageButton(Context context) {
      this(context, (AttributeSet)null);
   }

   public TrackingImageButton(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public TrackingImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }

   @Override
   public void setVisibility(int visibility) {
      this.setVisibilityInternal(visibility, true);
   }

   public final void setVisibilityInternal(int visibility, boolean remember) {
      super.setVisibility(visibility);
      if(remember) {
         this.lastVisibility = visibility;
      }

   }

   public final int getLastVisibility() {
      return this.lastVisibility;
   }
}
