/*
 * Binds one layout's child views into a holder. inflate inflates the layout without attaching it,
 * adds it to the parent when asked, then hands it to bind. bind looks up each required child by id
 * in a fixed order and throws at the first missing one, naming that id's resource. When every
 * child is found, it casts the root to RootLayout and builds the holder, and getRoot returns that
 * root through getPresenter. The static flowState and flowCounter are shared by all instances and
 * calls and change only by arithmetic in these methods.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ViewHolderBinding implements RootViewBinding {
   // Counters that only steer the obfuscated control flow.
   private static int flowState;
   private static int flowCounter = 1;

   /**
    * The layout root itself, cast to RootLayout in bind and returned by getRoot and getPresenter.
    */
   private final RootLayout presenter;
   public final PanelView ram;
   /**
    * Despite its name, this is a child found by id inside the root, not the view passed to bind.
    */
   public final View rootView;
   public final AppBarLayout$BaseBehavior behavior;
   public final ImageView imageA;
   public final ImageView imageB;
   public final ImageView imageC;
   public final ToggleView toggle;
   public final LinearLayout layoutA;
   public final LinearLayout layoutB;
   public final TextView textA;
   public final TextView textB;
   public final TextView textC;
   public final TextView textD;
   public final TextView textE;
   public final TextView textF;
   public final TextView textG;

   /**
    * Private, so instances come only from bind, which passes each view already checked to be
    * non-null.
    */
   private ViewHolderBinding(RootLayout presenter, View rootView, LinearLayout layoutA, LinearLayout layoutB, ImageView imageA, TextView textA, TextView textB, TextView textC, ImageView imageB, PanelView ram, TextView textD, TextView textE, TextView textF, TextView textG, ImageView imageC, AppBarLayout$BaseBehavior behavior, ToggleView toggle) {
      this.presenter = presenter;
      this.rootView = rootView;
      this.layoutA = layoutA;
      this.layoutB = layoutB;
      this.imageA = imageA;
      this.textA = textA;
      this.textB = textB;
      this.textC = textC;
      this.imageB = imageB;
      this.ram = ram;
      this.textD = textD;
      this.textE = textE;
      this.textF = textF;
      this.textG = textG;
      this.imageC = imageC;
      this.behavior = behavior;
      this.toggle = toggle;
   }

   @Override
   public View getRoot() {
      int counter = flowCounter + 63;
      flowState = counter % 128;
      RootLayout root;
      // Both branches take the same value from getPresenter, and the counter arithmetic only
      // updates the shared static fields.
      if(counter % 2 != 0) {
         root = this.getPresenter();
         int length = ((Object[])null).length;
      } else {
         root = this.getPresenter();
      }

      counter = flowCounter + 119;
      flowState = counter % 128;
      return root;
   }

   public RootLayout getPresenter() {
      // Any exception is rethrown unchanged by the catch below.
      try {
         int counter = flowCounter + 15;
         flowState = counter % 128;
         boolean odd;
         if(counter % 2 != 0) {
            odd = true;
         } else {
            odd = false;
         }

         RootLayout result;
         if(odd) {
            result = this.presenter;
            int unused = 75 / 0;
         } else {
            result = this.presenter;
         }

         // This writes flowCounter from flowState, so later counter values depend on earlier
         // calls. Example: if flowState is 16, flowCounter becomes (16+97)%128 = 113.
         flowCounter = (flowState + 97) % 128;
         return result;
      } catch (Exception e) {
         throw e;
      }
   }

   public static ViewHolderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      int counter = flowCounter + 117;
      flowState = counter % 128;
      // Inflating with attach false makes the call return the layout root rather than the parent,
      // which is the view bind needs.
      View view = inflater.inflate(ResourceIdGroups.Stub.b00630063c0063c0063, parent, false);
      // parent must be non-null when attachToParent is true, since addView is called on it.
      if(attachToParent) {
         counter = flowState + 109;
         flowCounter = counter % 128;
         parent.addView(view);
      }

      return bind(view);
   }

   /**
    * The view passed in must itself be a RootLayout because of the final cast. A child whose id
    * matches but whose type differs makes its cast throw ClassCastException.
    */
   public static ViewHolderBinding bind(View view) {
      int counter = flowCounter + 99;
      flowState = counter % 128;
      // Holds the id of the child being looked up, reported if it is missing.
      int id = ResourceIdGroups.onGetStatsCompleted.b00630063c0063c0063;
      // Each null check breaks out of this labeled block, and only a complete set of views reaches
      // the return inside it.
      missingView: {
         View rootView = ViewLookup.findChildViewById(view, id);
         if(rootView == null) {
            break missingView;
         }

         counter = flowState + 67;
         flowCounter = counter % 128;
         // Lookups run in a fixed order, so when several children are missing only the first in
         // this order is reported.
         id = ResourceIdGroups.onGetStatsCompleted.MediaBrowserCompat$ItemReceiver;
         LinearLayout layoutA = (LinearLayout)ViewLookup.findChildViewById(view, id);
         if(counter % 2 == 0) {
            int unused = 14 / 0;
         }

         if(layoutA == null) {
            break missingView;
         }

         counter = flowState + 67;
         flowCounter = counter % 128;
         id = ResourceIdGroups.onGetStatsCompleted.PlaybackStateCompat$1;
         LinearLayout layoutB = (LinearLayout)ViewLookup.findChildViewById(view, id);
         if(counter % 2 == 0) {
            ((Object)null).hashCode();
         }

         if(layoutB == null) {
            break missingView;
         }

         id = ResourceIdGroups.onGetStatsCompleted.addOnMultiWindowModeChangedListener;
         ImageView imageA = (ImageView)ViewLookup.findChildViewById(view, id);
         if(imageA == null) {
            break missingView;
         }

         id = ResourceIdGroups.onGetStatsCompleted.addMenuProvider;
         TextView textA = (TextView)ViewLookup.findChildViewById(view, id);
         if(textA == null) {
            break missingView;
         }

         id = ResourceIdGroups.onGetStatsCompleted.addOnContextAvailableListener;
         TextView textB = (TextView)ViewLookup.findChildViewById(view, id);
         if(textB == null) {
            break missingView;
         }

         id = ResourceIdGroups.onGetStatsCompleted.addOnConfigurationChangedListener;
         TextView textC = (TextView)ViewLookup.findChildViewById(view, id);
         if(textC == null) {
            break missingView;
         }

         id = ResourceIdGroups.onGetStatsCompleted.addContentView;
         ImageView imageB = (ImageView)ViewLookup.findChildViewById(view, id);
         if(imageB == null) {
            break missingView;
         }

         id = ResourceIdGroups.onGetStatsCompleted.addOnPictureInPictureModeChangedListener;
         // A null result passes the cast, so a missing view still reaches the null check below.
         PanelView ram = (PanelView)ViewLookup.findChildViewById(view, id);
         if(ram == null) {
            break missingView;
         }

         id = ResourceIdGroups.onGetStatsCompleted.addOnTrimMemoryListener;
         TextView textD = (TextView)ViewLookup.findChildViewById(view, id);
         if(textD == null) {
            break missingView;
         }

         id = ResourceIdGroups.onGetStatsCompleted.getActivityResultRegistry;
         TextView textE = (TextView)ViewLookup.findChildViewById(view, id);
         if(textE == null) {
            break missingView;
         }

         counter = flowCounter + 121;
         flowState = counter % 128;
         id = ResourceIdGroups.onGetStatsCompleted.addOnNewIntentListener;
         TextView textF = (TextView)ViewLookup.findChildViewById(view, id);
         if(counter % 2 != 0) {
            ((Object)null).hashCode();
         }

         if(textF == null) {
            break missingView;
         }

         id = ResourceIdGroups.onGetStatsCompleted.ensureViewModelStore;
         TextView textG = (TextView)ViewLookup.findChildViewById(view, id);
         if(textG == null) {
            break missingView;
         }

         counter = flowCounter + 47;
         flowState = counter % 128;
         id = ResourceIdGroups.onGetStatsCompleted.getFullyDrawnReporter;
         ImageView imageC = (ImageView)ViewLookup.findChildViewById(view, id);
         if(imageC == null) {
            break missingView;
         }

         id = ResourceIdGroups.onGetStatsCompleted.onMultiWindowModeChanged;
         AppBarLayout$BaseBehavior behavior = (AppBarLayout$BaseBehavior)ViewLookup.findChildViewById(view, id);
         if(behavior == null) {
            break missingView;
         }

         id = ResourceIdGroups.onGetStatsCompleted.onTrimMemory;
         ToggleView toggle = (ToggleView)ViewLookup.findChildViewById(view, id);
         if(toggle == null) {
            break missingView;
         }

         // The argument order here differs from the field order and must match the constructor's
         // parameters. Many parameters share a type, so swapping two would still compile.
         return new ViewHolderBinding((RootLayout)view, rootView, layoutA, layoutB, imageA, textA, textB, textC, imageB, ram, textD, textE, textF, textG, imageC, behavior, toggle);
      }

      // Reached only after a break. id then holds the id of the lookup that returned null.
      String resourceName = view.getResources().getResourceName(id);
      // The message ends with the full resource name in the form package:type/entry.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
