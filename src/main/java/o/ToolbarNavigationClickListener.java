package o;

import android.view.View;

import com.jaldara.emea.ui.activities.BaseCollapsibleToolbarNavigationActivity;

/**
 * Navigation click handler bound to one collapsible-toolbar activity: the click runs its
 * onNavigationClick.
 */
public final class ToolbarNavigationClickListener implements View.OnClickListener {
    private static int primaryCounter;
    private static int secondaryCounter = 1;
    public final BaseCollapsibleToolbarNavigationActivity activity;

    public ToolbarNavigationClickListener(BaseCollapsibleToolbarNavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Opaque counter update
        primaryCounter = (secondaryCounter + 39) % 128;
        this.activity.onNavigationClick();
        primaryCounter = (secondaryCounter + 67) % 128;
    }
}
