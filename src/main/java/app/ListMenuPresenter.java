/*
 * Shows a menu model as a vertical list. createView inflates a MenuListView once and backs it with
 * the inner adapter, and a row click sends the matching item back to the menu's performItemAction.
 * The adapter reads the menu's list items live. It skips the first itemOffset entries and the
 * currently expanded item, and it looks up the expanded item again on every notifyDataSetChanged.
 * init must set the menu before any adapter is built, because the adapter's constructor reads it.
 * View state is saved and restored through one Bundle key.
 */
package app;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import java.util.ArrayList;

public class ListMenuPresenter implements MenuPresenter, AdapterView.OnItemClickListener {
    Context context;
    LayoutInflater inflater;
    MenuModel menu;
    /**
     * Row layout inflated for each list entry; its root view must implement MenuView.ItemView,
     * because getView casts it.
     */
    int itemLayout;
    /**
     * Zero means init uses the context it is given without wrapping it in a theme.
     */
    int themeRes;
    MenuListView menuView;
    MenuAdapter adapter;
    private MenuPresenter.Callback callback;
    /**
     * Number of leading list items hidden from the adapter.
     */
    int itemOffset;
    private int id;
    /**
     * Delegates with themeRes 0, so this instance keeps the given context unless init later
     * replaces it.
     */
    public ListMenuPresenter(Context context, int i) {
        this(i, 0);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }
    public ListMenuPresenter(int i, int i2) {
        this.itemLayout = i;
        this.themeRes = i2;
    }
    /**
     * A nonzero themeRes wraps the incoming context and rebuilds the inflater. Otherwise the new
     * context replaces the stored one only if one was already set, and any existing inflater is
     * kept. Refreshing the adapter afterwards recomputes the hidden expanded item against the new
     * menu.
     */
    @Override
    public void init(Context context, MenuModel menu) {
        if (this.themeRes != 0) {
            this.context = new ContextThemeWrapper(context, this.themeRes);
            this.inflater = LayoutInflater.from(this.context);
        } else if (this.context != null) {
            this.context = context;
            if (this.inflater == null) {
                this.inflater = LayoutInflater.from(this.context);
            }
        }
        this.menu = menu;
        MenuAdapter menuAdapter = this.adapter;
        if (menuAdapter != null) {
            menuAdapter.notifyDataSetChanged();
        }
    }
    /**
     * The view is inflated once and reused on later calls. The inflater must already exist, from
     * the Context constructor or from init with a nonzero themeRes.
     */
    public MenuView createView(ViewGroup viewGroup) {
        if (this.menuView == null) {
            this.menuView = (MenuListView) this.inflater.inflate(R.layout.menu_list, viewGroup, false);
            if (this.adapter == null) {
                this.adapter = new MenuAdapter();
            }
            this.menuView.setAdapter(this.adapter);
            this.menuView.setOnItemClickListener(this);
        }
        return this.menuView;
    }
    /**
     * Creates the adapter lazily and shares it with createView; init must have set the menu first.
     */
    public ListAdapter getAdapter() {
        if (this.adapter == null) {
            this.adapter = new MenuAdapter();
        }
        return this.adapter;
    }
    @Override
    public void updateMenuView(boolean z) {
        MenuAdapter menuAdapter = this.adapter;
        if (menuAdapter != null) {
            menuAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public void setCallback(MenuPresenter.Callback callback) {
        this.callback = callback;
    }
    /**
     * A submenu with no visible items is refused without showing anything. Otherwise a dialog is
     * shown before the callback hears of it, and true marks the selection as handled.
     */
    @Override
    public boolean onSubMenuSelected(SubMenuModel subMenu) {
        if (!subMenu.hasVisibleItems()) {
            return false;
        }
        new SubMenuDialogHelper(subMenu).show(null);
        MenuPresenter.Callback callback = this.callback;
        if (callback != null) {
            callback.onOpenSubMenu(subMenu);
        }
        return true;
    }
    @Override
    public boolean providesActionItems() {
        return false;
    }
    @Override
    public void onCloseMenu(MenuModel menu, boolean z) {
        MenuPresenter.Callback callback = this.callback;
        if (callback != null) {
            callback.onCloseMenu(menu, z);
        }
    }
    @Override
    public boolean collapseItem(MenuModel menu, MenuItemModel item) {
        return false;
    }
    @Override
    public boolean expandItem(MenuModel menu, MenuItemModel item) {
        return false;
    }
    /**
     * The row position goes through getItemAt, so the offset and the hidden expanded item are
     * accounted for.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        this.menu.performItemAction(this.adapter.getItemAt(i), this, 0);
    }
    /**
     * The key is always written, even with an empty array when no view exists yet.
     */
    public void saveHierarchyState(Bundle bundle) {
        SparseArray<Parcelable> sparseArray = new SparseArray<>();
        if (this.menuView != null) {
            this.menuView.saveHierarchyState(sparseArray);
        }
        bundle.putSparseParcelableArray("android:menu:list", sparseArray);
    }
    /**
     * createView must have run first, since a found array is pushed straight into menuView.
     */
    public void restoreHierarchyState(Bundle bundle) {
        SparseArray sparseParcelableArray = bundle.getSparseParcelableArray("android:menu:list");
        if (sparseParcelableArray != null) {
            this.menuView.restoreHierarchyState(sparseParcelableArray);
        }
    }
    @Override
    public int getId() {
        return this.id;
    }
    /**
     * Null when no view exists, so nothing is saved before createView.
     */
    @Override
    public Parcelable onSaveInstanceState() {
        if (this.menuView == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        saveHierarchyState(bundle);
        return bundle;
    }
    /**
     * Expects the Bundle built by onSaveInstanceState.
     */
    @Override
    public void onRestoreInstanceState(Parcelable parcelable) {
        restoreHierarchyState((Bundle) parcelable);
    }
    class MenuAdapter extends BaseAdapter {
        /**
         * Absolute index of the expanded item in the menu's full list, or -1 when none is
         * expanded.
         */
        private int selectedIndex = -1;
        @Override
        public Object getItem(int i) {
            return getItemAt(i);
        }
        public MenuAdapter() {
            updateSelectedIndex();
        }
        /**
         * Example: 6 list items, itemOffset 1 and an expanded item at index 3 give 6 - 1 = 5,
         * minus 1 = 4 rows.
         */
        @Override
        public int getCount() {
            int size = ListMenuPresenter.this.menu.getListItems().size() - ListMenuPresenter.this.itemOffset;
            if (this.selectedIndex < 0) {
                return size;
            }
            return size - 1;
        }
        /**
         * With itemOffset 1 and selectedIndex 3, position 1 maps to index 2, and position 2 maps
         * to 3, which is the hidden item, so it reads index 4.
         */
        public MenuItemModel getItemAt(int i) {
            ArrayList<MenuItemModel> items = ListMenuPresenter.this.menu.getListItems();
            int i2 = i + ListMenuPresenter.this.itemOffset;
            // The expanded item is left out of the list, so later positions shift by one.
            return items.get((this.selectedIndex >= 0 && i2 >= this.selectedIndex) ? i2 + 1 : i2);
        }
        /**
         * IDs follow position, so they change whenever the list shifts.
         */
        @Override
        public long getItemId(int i) {
            return (long) i;
        }
        /**
         * A recycled row is rebound rather than inflated again.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = ListMenuPresenter.this.inflater.inflate(ListMenuPresenter.this.itemLayout, viewGroup, false);
            }
            ((MenuView.ItemView) view).bindItem(getItemAt(i), 0);
            return view;
        }
        /**
         * Compares by identity, not equals, and takes the first match. It falls back to -1 when
         * the expanded item is null or absent from the list.
         */
        void updateSelectedIndex() {
            MenuItemModel expandedItem = ListMenuPresenter.this.menu.getExpandedItem();
            if (expandedItem != null) {
                ArrayList<MenuItemModel> items = ListMenuPresenter.this.menu.getListItems();
                int size = items.size();
                for (int i = 0; i < size; i++) {
                    if (items.get(i) == expandedItem) {
                        this.selectedIndex = i;
                        return;
                    }
                }
            }
            this.selectedIndex = -1;
        }
        /**
         * The index is recomputed before observers are notified, so their calls to getCount see
         * the new size.
         */
        @Override
        public void notifyDataSetChanged() {
            updateSelectedIndex();
            super.notifyDataSetChanged();
        }
    }
}
