/*
 * Binds a layout's child views to typed fields: bind finds six children by resource id under a
 * given view, casts each one and builds a holder that also keeps that view, cast to
 * setTabSelected, as its root. inflate creates the layout from a LayoutInflater and passes the new
 * view to bind, while getRoot and getRootView hand the root back. If any lookup returns null, bind
 * stops and throws a NullPointerException naming the resource that was absent. Each static method
 * and both root getters also update the shared static counter flowState.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public final class resolveTask implements endAnimations {
   // Control-flow counters updated on every call.
   private static int flowState;
   /**
    * Starts at 1 and is rewritten only in bind, as (flowState + 47) % 128, so it stays in 0..127;
    * flowState likewise always receives a remainder mod 128 of a nonnegative sum.
    */
   private static int flowSeed = 1;
   public final ImageView contentView;
   public final TextView getInsets;
   public final getOrStartHandlerThread handlerThread;
   public final onContentChanged icon;
   /**
    * The view passed to bind, not a child found in it; read only through getRoot and getRootView.
    */
   private final setTabSelected root;
   public final TextView setContentView;
   public final setTabSelected tab;

   private resolveTask(setTabSelected root, onContentChanged icon, setTabSelected tab, ImageView contentView, getOrStartHandlerThread handlerThread, TextView setContentView, TextView getInsets) {
      this.root = root;
      this.icon = icon;
      this.tab = tab;
      this.contentView = contentView;
      this.handlerThread = handlerThread;
      this.setContentView = setContentView;
      this.getInsets = getInsets;
   }

   public static resolveTask bind(View view) {
      // The parity values here and below are never read; only the writes to the static counters
      // last beyond the call.
      int sum = flowSeed + 37;
      flowState = sum % 128;
      int parity = sum % 2;
      int id = ResourceIdTable.ResourceIdsTable.setMeasureWithLargestChildEnabled;
      onContentChanged icon = (onContentChanged)endAnimation.findChildById(view, id);
      // Labeled block: each failed lookup breaks out to the throw after it, so reaching the return
      // means all six children were found.
      missing: {
         if (icon == null) {
            break missing;
         }

         sum = flowSeed + 31;
         flowState = sum % 128;
         parity = sum % 2;
         // id is reassigned before every lookup so that, on a miss, the exception names the
         // resource that was absent.
         id = ResourceIdTable.ResourceIdsTable.setUseCompatPadding;
         setTabSelected tab = (setTabSelected)endAnimation.findChildById(view, id);
         if (tab == null) {
            break missing;
         }

         id = ResourceIdTable.ResourceIdsTable.setPaddingLeft;
         ImageView contentView = (ImageView)endAnimation.findChildById(view, id);
         if (contentView == null) {
            break missing;
         }

         sum = flowSeed + 73;
         flowState = sum % 128;
         parity = sum % 2;
         id = ResourceIdTable.ResourceIdsTable.setVerticalAlign;
         getOrStartHandlerThread handlerThread = (getOrStartHandlerThread)endAnimation.findChildById(view, id);
         if (handlerThread == null) {
            break missing;
         }

         sum = flowSeed + 97;
         flowState = sum % 128;
         TextView firstText;
         if (sum % 2 != 0) {
            id = ResourceIdTable.ResourceIdsTable.firstTextView;
            firstText = (TextView)endAnimation.findChildById(view, id);
            int quotient = 65 / 0;
            if (firstText == null) {
               break missing;
            }
         } else {
            // With flowSeed still at its initial 1, sum is 1 + 97 = 98, which is even, so this
            // branch runs.
            id = ResourceIdTable.ResourceIdsTable.firstTextView;
            firstText = (TextView)endAnimation.findChildById(view, id);
            if (firstText == null) {
               break missing;
            }
         }

         // This step reads flowState and writes flowSeed: continuing the trace, 98 + 47 = 145,
         // flowSeed becomes 17 and the odd sum selects the else branch.
         sum = flowState + 47;
         flowSeed = sum % 128;
         TextView secondText;
         if (sum % 2 == 0) {
            id = ResourceIdTable.ResourceIdsTable.getInsets;
            secondText = (TextView)endAnimation.findChildById(view, id);
            int length = ((Object[])null).length;
            if (secondText == null) {
               break missing;
            }
         } else {
            id = ResourceIdTable.ResourceIdsTable.getInsets;
            secondText = (TextView)endAnimation.findChildById(view, id);
            if (secondText == null) {
               break missing;
            }
         }

         // The cast requires the passed view itself to be a setTabSelected.
         return new resolveTask((setTabSelected)view, icon, tab, contentView, handlerThread, firstText, secondText);
      }

      // Reached only through a break, with id still holding the failed lookup's id.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static resolveTask inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      int sum = flowSeed + 33;
      flowState = sum % 128;
      int parity = sum % 2;
      // Inflates without attaching, because inflating with attach set returns the parent rather
      // than the new view; adding it by hand afterwards lets bind work on the layout's own root.
      View view = inflater.inflate(ResourceIdTable.Ids.onPanelClosed, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      resolveTask binding = bind(view);
      sum = flowSeed + 71;
      flowState = sum % 128;
      if (sum % 2 != 0) {
         int quotient = 72 / 0;
      }

      return binding;
   }

   /**
    * Returns the view stored by bind, typed as setTabSelected.
    */
   public setTabSelected getRoot() {
      int sum = flowSeed + 81;
      flowState = sum % 128;
      setTabSelected rootView = this.root;
      if ((sum % 2 != 0 ? 80 : 49) != 49) {
         ((Object)null).hashCode();
      }

      return rootView;
   }

   /**
    * Satisfies endAnimations by delegating to getRoot, so it returns the same object as a View.
    */
   @Override
   public View getRootView() {
      int sum = flowSeed + 109;
      flowState = sum % 128;
      int parity = sum % 2;
      setTabSelected rootView = this.getRoot();
      sum = flowSeed + 99;
      flowState = sum % 128;
      parity = sum % 2;
      return rootView;
   }
}
