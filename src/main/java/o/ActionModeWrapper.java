/*
 * Adapts the support-library ActionMode onto an ActionModeHost. Title, subtitle, title-optional
 * and custom-view calls are forwarded to the host, while menu lifecycle events go to the supplied
 * ActionMode.Callback. The wrapper owns a MenuImpl whose callback is this object, so item
 * selections reach onActionItemClicked, and menu mode changes re-run onPrepareActionMode and then
 * refresh the host.
 */
package o;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import java.lang.ref.WeakReference;

public class ActionModeWrapper extends androidx.appcompat.view.ActionMode implements MenuImpl.Callback {
    private androidx.appcompat.view.ActionMode.Callback callback;

    private Context context;
    private WeakReference<View> customViewRef;

    private ActionModeHost host;

    /**
     * Set by the first finish() and never cleared, so this instance cannot be restarted.
     */
    private boolean finished;


    private MenuImpl menu;

    private boolean titleOptional;

    public ActionModeWrapper(
            final Context context,
            final ActionModeHost host,
            final androidx.appcompat.view.ActionMode.Callback callback,
            final boolean titleOptional) {
        this.context = context;

        this.host = host;

        this.callback = callback;

        // Built from the host's context, not the constructor's, so menu inflation and resources
        // follow the host.
        this.menu = new MenuImpl(host.getContext())
                .setFlags(1);
        this.menu.setCallback(this);

        this.titleOptional = titleOptional;
    }

    @Override
    public void setTitle(final CharSequence title) {
        this.host.setTitle(title);
    }

    @Override
    public void setSubtitle(final CharSequence subtitle) {
        this.host.setSubtitle(subtitle);
    }

    @Override
    public void setTitle(final int resId) {
        // The resource id is resolved with the constructor's context, then forwarded through the
        // CharSequence overload to the host.
        this.setTitle(this.context.getString(resId));
    }

    @Override
    public void setSubtitle(final int resId) {
        this.setSubtitle(this.context.getString(resId));
    }

    @Override
    public void setTitleOptionalHint(final boolean optional) {
        super.setTitleOptionalHint(optional);
        // Updates the base class state and the host, so isTitleOptional(), which reads the host,
        // reflects this call.
        this.host.setTitleOptional(optional);
    }

    @Override
    public boolean isTitleOptional() {
        return this.host.isTitleOptional();
    }

    @Override
    public void setCustomView(final View view) {
        this.host.setCustomView(view);
        // Held weakly, so getCustomView() may return null once the view is collected; passing null
        // clears the reference.
        this.customViewRef = view != null ? new WeakReference<View>(view) : null;
    }

    @Override
    public void invalidate() {
        // Re-runs the callback's prepare step against the same menu instance.
        this.callback.onPrepareActionMode(this, this.menu);
    }

    @Override
    public void finish() {
        // Repeated calls return here, so onDestroyActionMode runs at most once.
        if (this.finished) {
            return;
        }
        this.finished = true;
        this.callback.onDestroyActionMode(this);
    }

    @Override
    public Menu getMenu() {
        return this.menu;
    }

    @Override
    public CharSequence getSubtitle() {
        return this.host.getSubtitle();
    }

    @Override
    public CharSequence getTitle() {
        return this.host.getTitle();
    }

    @Override
    public View getCustomView() {
        return (this.customViewRef != null) ? this.customViewRef.get() : null;
    }

    @Override
    public MenuInflater getMenuInflater() {
        // A new inflater is created on each call.
        return new SupportMenuInflater(this.host.getContext());
    }

    @Override
    public boolean onMenuItemSelected(final MenuImpl menu, final MenuItem menuItem) {
        return this.callback.onActionItemClicked(this, menuItem);
    }

    @Override
    public void onMenuModeChange(final MenuImpl menu) {
        // Prepares the menu again before the host is told to refresh.
        this.invalidate();
        this.host.onMenuModeChange();
    }
}
