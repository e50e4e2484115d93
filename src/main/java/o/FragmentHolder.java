/*
 * Wraps an EmojiCompatInitializer and routes fragment adding, view creation, menu events and
 * lifecycle dispatches to the FragmentManager stored in its b006300630063c0063c field. Each
 * dispatch method is a single call on that manager, and nothing here enforces the order in which
 * create, start, resume, pause, stop, destroy and detach are called, so the caller must keep it.
 */
package o;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class FragmentHolder {
   /**
    * @param callbacks FragmentController callbacks object, must not be null.
    */
   public static FragmentHolder of(EmojiCompatInitializer<?> callbacks) {
      // Checks.checkNotNull runs on callbacks before construction, together with the message shown
      // for a null value.
      return new FragmentHolder(Checks.checkNotNull(callbacks, "callbacks == null"));
   }

   private final EmojiCompatInitializer<?> holder;

   /**
    * Private, so instances come only from the of factory and its check.
    */
   private FragmentHolder(EmojiCompatInitializer<?> callbacks) {
      this.holder = callbacks;
   }

   /**
    * Returns a {@link FragmentManager} for this controller.
    */
   public FragmentManager getFragmentManager() {
      // The field is read on every call rather than cached, so each method sees whatever manager
      // the holder has at that moment.
      return holder.b006300630063c0063c;
   }

   /**
    * Add a new dynamic Fragment object.
    *
    * @param fragment The fragment to add.
    */
   public void addFragment(Fragment fragment) {
      FragmentManager fm = holder.b006300630063c0063c;
      // The holder fills both of the first two arguments, with the fragment given last.
      fm.IPackageStatsObserver$Stub(holder, holder, fragment);
   }

   public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
      // The object returned by the manager's read() decides the view; this method adds nothing to
      // its result.
      return holder.b006300630063c0063c.read().onCreateView(parent, name, context, attrs);
   }


   public void dispatchCreate() {
      holder.b006300630063c0063c.MediaBrowserCompat$MediaItem$1();
   }


   public void dispatchStart() {
      holder.b006300630063c0063c.onTransact();
   }


   public void dispatchResume() {
      holder.b006300630063c0063c.onGetStatsCompleted();
   }


   public void dispatchPause() {
      holder.b006300630063c0063c.bcc00630063c0063();
   }


   public void dispatchStop() {
      holder.b006300630063c0063c.bcc0063cc0063();
   }


   public void dispatchDestroy() {
      holder.b006300630063c0063c.bc00630063c0063c();
   }


   public void dispatchDetach() {
      holder.b006300630063c0063c.b00630063c0063c0063();
   }


   public void reportLoaderStart() {
      holder.b006300630063c0063c.asBinder();
   }

   public boolean dispatchOptionsItemSelected(MenuItem item) {
      // The manager's answer for the item is returned unchanged, so the caller sees exactly
      // whether it handled the selection.
      return holder.b006300630063c0063c.asInterface(item);
   }


   public boolean dispatchCreateOptionsMenu() {
      // Passes true as the only argument and returns the manager's result directly.
      return holder.b006300630063c0063c.b006300630063c0063c(true);
   }

}
