package app;

import android.view.MenuItem;

/**
 * Callbacks for a pointer hovering over a menu item and for its selection.
 */
public interface MenuItemListener {
    void onMenuItemHovered(MenuModel menu, MenuItem menuItem);

    void onMenuItemSelected(MenuModel menu, MenuItem menuItem);
}
