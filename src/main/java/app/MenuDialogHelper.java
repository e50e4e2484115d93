/*
 * Shows a menu as a list dialog and keeps the dialog and the menu in step. show builds the dialog
 * around a ListMenuPresenter whose adapter supplies the rows, adds that presenter to the menu, and
 * registers this object for keys, clicks and dismissal. A row click performs its item, a completed
 * Menu or Back press closes the menu and dismisses the dialog, and every dismissal reports the
 * close to the presenter. Presenter callbacks are passed on to a parent callback when one is set.
 * show must run before the key, click and dismiss handlers, which read the dialog and presenter it
 * creates.
 */
package app;

import android.content.DialogInterface;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

class MenuDialogHelper implements DialogInterface.OnKeyListener, DialogInterface.OnClickListener, DialogInterface.OnDismissListener, MenuPresenter.Callback {
    private MenuBuilder bindingDelegate;
    private AlertDialogImpl dialog;
    ListMenuPresenter menuPresenter;
    private MenuPresenter.Callback parent;

    public MenuDialogHelper(MenuBuilder bindingDelegate) {
        this.bindingDelegate = bindingDelegate;
    }

    public void show(IBinder windowToken) {
        MenuBuilder delegate = this.bindingDelegate;
        AlertDialogImpl.Builder builder = new AlertDialogImpl.Builder(delegate.getContext());
        this.menuPresenter = new ListMenuPresenter(builder.getContext(), R.layout.list_menu_item);
        // Registering this object as the presenter's callback routes onChildDismissed and
        // onOpenSubMenu here.
        this.menuPresenter.setCallback(this);
        this.bindingDelegate.addMenuPresenter(this.menuPresenter);
        // The dialog calls onClick with the clicked row's position in this adapter.
        builder.setAdapter(this.menuPresenter.getAdapter(), this);
        View headerView = delegate.getHeaderView();
        // A header view, if the menu has one, replaces the icon and title.
        if (headerView != null) {
            builder.setCustomView(headerView);
        } else {
            builder.setIcon(delegate.getHeaderIcon()).setTitle(delegate.getHeaderTitle());
        }
        builder.setOnKeyListener(this);
        this.dialog = builder.create();
        this.dialog.setOnDismissListener(this);
        WindowManager.LayoutParams attributes = this.dialog.getWindow().getAttributes();
        attributes.type = 1003;
        if (windowToken != null) {
            attributes.token = windowToken;
        }
        attributes.flags |= 131072;
        this.dialog.show();
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        View decor;
        KeyEvent.DispatcherState dispatcherState;
        // Key codes 82 and 4 are KEYCODE_MENU and KEYCODE_BACK; every other key goes straight to
        // the menu's shortcuts.
        if (keyCode != 82 && keyCode != 4) {
            return this.bindingDelegate.performShortcut(keyCode, event, 0);
        }
        // On the first down (action 0, no repeat) the key is tracked on the decor's dispatcher so
        // the matching up can be recognised; if the window, decor or dispatcher is missing, the
        // event falls through to the shortcuts.
        if (event.getAction() == 0 && event.getRepeatCount() == 0) {
            Window win = this.dialog.getWindow();
            if (!(win == null || (decor = win.getDecorView()) == null || (dispatcherState = decor.getKeyDispatcherState()) == null)) {
                dispatcherState.startTracking(event, this);
                return true;
            }
        } else if (event.getAction() == 1 && !event.isCanceled()) {
            Window win2 = this.dialog.getWindow();
            if (!(win2 == null || (decor = win2.getDecorView()) == null)) {
                KeyEvent.DispatcherState dispatcherState2 = decor.getKeyDispatcherState();
                if (dispatcherState2 != null) {
                    if (dispatcherState2.isTracking(event)) {
                        this.bindingDelegate.close(true);
                        dialogInterface.dismiss();
                        return true;
                    }
                }
            }
        }
        return this.bindingDelegate.performShortcut(keyCode, event, 0);
    }

    public void dismissDialog() {
        AlertDialogImpl d = this.dialog;
        if (d != null) {
            d.dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Runs for every dismissal, including those started by dismissDialog and onKey.
        this.menuPresenter.onCloseMenu(this.bindingDelegate, true);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.bindingDelegate.performItemAction((MenuItemImpl) this.menuPresenter.getAdapter().getItem(which), 0);
    }

    @Override
    public void onChildDismissed(MenuBuilder menu, boolean allMenusAreClosing) {
        // A closing submenu that is not this menu leaves the dialog open.
        if (allMenusAreClosing || menu == this.bindingDelegate) {
            dismissDialog();
        }
        MenuPresenter.Callback callback = this.parent;
        if (callback != null) {
            callback.onChildDismissed(menu, allMenusAreClosing);
        }
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder subMenu) {
        MenuPresenter.Callback callback = this.parent;
        // Without a parent the submenu is not handled here and false is returned.
        if (callback != null) {
            return callback.onOpenSubMenu(subMenu);
        }
        return false;
    }
}
