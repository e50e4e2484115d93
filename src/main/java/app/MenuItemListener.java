/*
 * Callback pair through which a menu reports an item being hovered or selected.
 */
package app;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public interface MenuItemListener {
    void onMenuItemHovered(MenuBuilder menu, MenuItem menuItem);

    void onMenuItemSelected(MenuBuilder menu, MenuItem menuItem);
}
