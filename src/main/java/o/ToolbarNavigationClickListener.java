package o;

import android.view.View;

import com.jaldara.emea.ui.activities.BaseCollapsibleToolbarNavigationActivity;

/**
 * Navigation click handler bound to one collapsible-toolbar activity. The instance is stored
 * because the static onNavigationClicked takes it explicitly.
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
        BaseCollapsibleToolbarNavigationActivity.onNavigationClicked(this.activity, view);
        primaryCounter = (secondaryCounter + 67) % 128;
    }
}
