/*
 * Adapts an androidx Toolbar to DecorToolbar, keeping title, subtitle, logos, navigation icon,
 * navigation description and custom view in fields and pushing each to the toolbar only while its
 * displayOptions bit allows it. The bits are used as follows: 0x1 prefers logo over default logo,
 * 0x2 shows a logo, 0x4 shows navigation icon and description, 0x8 shows title and subtitle, and
 * 0x10 shows the custom view. Setters store a value, then call an update method that rereads
 * displayOptions, and setDisplayOptions pushes only the bits that changed. The constructor seeds
 * the fields from the toolbar and its styled attributes.
 */
package o;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class ToolbarWidgetWrapper implements DecorToolbar {
    androidx.appcompat.widget.Toolbar toolbar;
    /**
     * setMenuPrepared sets this; until it is true, navigation clicks are not forwarded to
     * windowCallback.
     */
    boolean menuPrepared;
    /**
     * Starts at 0, so setters called before flags are set only store their values.
     */
    private int displayOptions;
    private View customView;
    private View collapsibleMenuView;
    Window.Callback windowCallback;
    private Drawable navigationIcon;
    private Drawable defaultNavigationIcon;
    private int navigationContentDescriptionRes;
    private CharSequence navigationContentDescription;
    private Drawable logo;
    private Drawable defaultLogo;
    CharSequence title;
    private CharSequence subtitle;
    /**
     * True after setTitle, or when the toolbar already had a title at construction; it blocks
     * setWindowTitle and enables the tooltip.
     */
    private boolean titleSet;
    private MenuPresenter menuPresenter;
    private int navigationMode;

    @Override
    public void setNavigationEnabled(boolean b) {
    }

    public ToolbarWidgetWrapper(androidx.appcompat.widget.Toolbar toolbar, boolean titleSet) {
        this(toolbar, titleSet, SupportResources.ResourceStrings.navigateUpDescription, SupportResources.ResourceStyles.defaultStyleRes);
    }

    public ToolbarWidgetWrapper(final androidx.appcompat.widget.Toolbar toolbar, boolean titleSet, final int navigationContentDescriptionRes, final
    int defaultStyleRes) {
        // Both start at 0, so the later setNavigationContentDescriptionRes call treats any nonzero
        // resource as a change.
        this.navigationMode = 0;
        this.navigationContentDescriptionRes = 0;
        this.toolbar = toolbar;
        this.title = toolbar.bc0063cc00630063();
        this.subtitle = toolbar.PackageStats$1();
        // The field reflects whether the toolbar already has a title, while the titleSet parameter
        // only picks which branch below runs.
        this.titleSet = (this.title != null);
        this.navigationIcon = toolbar.writeToParcel();
        final AttributeReader obtainStyledAttributes = AttributeReader.obtain(toolbar.getContext(), null, SupportResources.ResourceStyleables.toolbarAttrs, SupportResources.ResourceAttrs.defStyleAttr, 0);
        this.defaultNavigationIcon = obtainStyledAttributes.getDrawable(SupportResources.ResourceStyleables.navigationIconAttr);
        // While displayOptions is still 0, setTitle and setSubtitle only store their values, and
        // setLogo, setDefaultLogo and setNavigationIcon push a null drawable. The later
        // setDisplayOptions call then pushes whatever the read flags enable; e.g. flags 8 give
        // changed 8, which sends title and subtitle to the toolbar.
        if (titleSet) {
            final CharSequence text = obtainStyledAttributes.getText(SupportResources.ResourceStyleables.titleAttr);
            if (!TextUtils.isEmpty(text)) {
                this.setTitle(text);
            }
            final CharSequence text2 = obtainStyledAttributes.getText(SupportResources.ResourceStyleables.subtitleAttr);
            if (!TextUtils.isEmpty(text2)) {
                this.setSubtitle(text2);
            }
            final Drawable drawable = obtainStyledAttributes.getDrawable(SupportResources.ResourceStyleables.logoAttr);
            if (drawable != null) {
                this.setLogo(drawable);
            }
            final Drawable drawable2 = obtainStyledAttributes.getDrawable(SupportResources.ResourceStyleables.defaultLogoAttr);
            if (drawable2 != null) {
                this.setDefaultLogo(drawable2);
            }
            if (this.navigationIcon == null && this.defaultNavigationIcon != null) {
                this.setNavigationIcon(this.defaultNavigationIcon);
            }
            this.setDisplayOptions(obtainStyledAttributes.getInt(SupportResources.ResourceStyleables.displayOptionsAttr, 0));
            final int resourceId = obtainStyledAttributes.getResourceId(SupportResources.ResourceStyleables.customNavigationAttr, 0);
            // The custom view ends up added once either way. If the read flags already hold 0x10,
            // setCustomView adds it and OR-ing 0x10 changes nothing; otherwise setCustomView only
            // stores it, and setDisplayOptions sees 0x10 change and adds it.
            if (resourceId != 0) {
                this.setCustomView(LayoutInflater.from(this.toolbar.getContext()).inflate(resourceId, this.toolbar, false));
                this.setDisplayOptions(this.displayOptions | 0x10);
            }
            final int layoutDimension = obtainStyledAttributes.getLayoutDimension(SupportResources.ResourceStyleables.heightAttr, 0);
            // Only positive sizes are applied, so the 0 default and negative values leave the
            // layout params unchanged.
            if (layoutDimension > 0) {
                final ViewGroup.LayoutParams layoutParams = this.toolbar.getLayoutParams();
                layoutParams.height = layoutDimension;
                this.toolbar.setLayoutParams(layoutParams);
            }
            final int dimensionPixelOffset = obtainStyledAttributes.getDimensionPixelOffset(SupportResources.ResourceStyleables.contentInsetStartAttr, -1);
            final int dimensionPixelOffset2 = obtainStyledAttributes.getDimensionPixelOffset(SupportResources.ResourceStyleables.contentInsetEndAttr, -1);
            // -1 marks an inset that was not given; if either is given, both are applied with the
            // missing one as 0, e.g. start 16 with end unset gives setContentInsetsRelative(16,
            // 0).
            if (dimensionPixelOffset >= 0 || dimensionPixelOffset2 >= 0) {
                this.toolbar.setContentInsetsRelative(Math.max(dimensionPixelOffset, 0), Math.max(dimensionPixelOffset2, 0));
            }
            final int resourceId2 = obtainStyledAttributes.getResourceId(SupportResources.ResourceStyleables.titleTextAppearanceAttr, 0);
            if (resourceId2 != 0) {
                this.toolbar.setTitleTextAppearance(this.toolbar.getContext(), resourceId2);
            }
            final int resourceId3 = obtainStyledAttributes.getResourceId(SupportResources.ResourceStyleables.subtitleTextAppearanceAttr, 0);
            if (resourceId3 != 0) {
                this.toolbar.setSubtitleTextAppearance(this.toolbar.getContext(), resourceId3);
            }
            final int resourceId4 = obtainStyledAttributes.getResourceId(SupportResources.ResourceStyleables.popupThemeAttr, 0);
            if (resourceId4 != 0) {
                this.toolbar.setPopupTheme(resourceId4);
            }
        }
        else {
            // Flags are assigned directly here, so nothing is pushed to the toolbar: 15 is
            // 0x1|0x2|0x4|0x8 when the toolbar has a navigation icon, and 11 is the same without
            // 0x4.
            this.displayOptions = this.computeNavigationIconFlag();
        }
        obtainStyledAttributes.recycle();
        // Runs once displayOptions is settled, so any description pushed here obeys 0x4; the field
        // is then reread from the toolbar.
        this.setNavigationContentDescriptionRes(navigationContentDescriptionRes);
        this.navigationContentDescription = this.toolbar.bcc006300630063c();
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            // Built once with the listener, so it carries android.R.id.home and the title as it
            // stood at the end of construction.
            final MenuItemImpl navigationItem = new MenuItemImpl(ToolbarWidgetWrapper.this.toolbar.getContext(), 0, android.R.id.home, 0, 0, ToolbarWidgetWrapper.this.title);

            @Override
            public void onClick(final View view) {
                if (ToolbarWidgetWrapper.this.windowCallback != null && ToolbarWidgetWrapper.this.menuPrepared) {
                    ToolbarWidgetWrapper.this.windowCallback.onMenuItemSelected(0, this.navigationItem);
                }
            }
        });
    }

    public void setNavigationContentDescriptionRes(final int navigationContentDescriptionRes) {
        // An unchanged resource is ignored; a changed one reaches the toolbar only if the
        // toolbar's own description is empty.
        if (navigationContentDescriptionRes == this.navigationContentDescriptionRes) {
            return;
        }
        this.navigationContentDescriptionRes = navigationContentDescriptionRes;
        if (TextUtils.isEmpty(this.toolbar.bcc006300630063c())) {
            this.setNavigationDescriptionResource(this.navigationContentDescriptionRes);
        }
    }

    /**
     * Also records the toolbar's existing navigation icon as the default, so updateNavigationIcon
     * falls back to it.
     */
    private int computeNavigationIconFlag() {
        if (this.toolbar.writeToParcel() != null) {
            this.defaultNavigationIcon = this.toolbar.writeToParcel();
            return 15;
        }
        return 11;
    }

    @Override
    public ViewGroup getView() {
        return this.toolbar;
    }

    @Override
    public Context getContext() {
        return this.toolbar.getContext();
    }

    @Override
    public boolean hasExpandedActionView() {
        return this.toolbar.bcccc00630063();
    }

    @Override
    public void collapse() {
        this.toolbar.IPackageStatsObserver();
    }

    @Override
    public void setWindowCallback(final Window.Callback windowCallback) {
        this.windowCallback = windowCallback;
    }

    @Override
    public void setWindowTitle(final CharSequence charSequence) {
        // Ignored once a title was set explicitly or came from the toolbar.
        if (!this.titleSet) {
            this.setTitleInternal(charSequence);
        }
    }

    public void setTitle(final CharSequence charSequence) {
        this.titleSet = true;
        this.setTitleInternal(charSequence);
    }

    /**
     * The field is always updated so a later 0x8 change in setDisplayOptions can push it; the
     * tooltip is set only for an explicit title.
     */
    private void setTitleInternal(final CharSequence title) {
        this.title = title;
        if ((this.displayOptions & 0x8) != 0x0) {
            this.toolbar.setTitle(title);
            if (this.titleSet) {
                ViewUtils.setTooltipText(this.toolbar.getRootView(), title);
            }
        }
    }

    public void setSubtitle(final CharSequence subtitle) {
        this.subtitle = subtitle;
        if ((this.displayOptions & 0x8) != 0x0) {
            this.toolbar.setSubtitle(subtitle);
        }
    }

    @Override
    public void showProgressIndicator() {
        Log.i("ToolbarWidgetWrapper", "Progress display unsupported");
    }

    @Override
    public void hideProgressIndicator() {
        Log.i("ToolbarWidgetWrapper", "Progress display unsupported");
    }

    @Override
    public void setDefaultLogoResource(final int defaultLogoResId) {
        // Resource id 0 clears the drawable instead of resolving one; setLogoResource and
        // setNavigationIconResource follow the same rule.
        this.setDefaultLogo((defaultLogoResId != 0) ? DrawableResolver.getDrawable(this.getContext(), defaultLogoResId) : null);
    }

    @Override
    public void setDefaultLogo(final Drawable defaultLogo) {
        this.defaultLogo = defaultLogo;
        this.updateLogo();
    }

    @Override
    public void setLogoResource(final int resId) {
        this.setLogo((resId != 0) ? DrawableResolver.getDrawable(this.getContext(), resId) : null);
    }

    public void setLogo(final Drawable logo) {
        this.logo = logo;
        this.updateLogo();
    }

    /**
     * Without 0x2 no logo is shown; with 0x2 and 0x1 the logo is used, or the default logo if logo
     * is null; with 0x2 alone the default logo is used. E.g. flags 3 with no logo show
     * defaultLogo.
     */
    private void updateLogo() {
        Drawable drawable = null;
        if ((this.displayOptions & 0x2) != 0x0) {
            if ((this.displayOptions & 0x1) != 0x0) {
                drawable = ((this.logo != null) ? this.logo : this.defaultLogo);
            }
            else {
                drawable = this.defaultLogo;
            }
        }
        this.toolbar.setLogo(drawable);
    }

    @Override
    public boolean hasMenu() {
        return this.toolbar.m_();
    }

    @Override
    public boolean isOverflowMenuShowing() {
        return this.toolbar.MediaBrowserCompat$ItemReceiver();
    }

    @Override
    public boolean canShowOverflowMenu() {
        return this.toolbar.MediaBrowserCompat$MediaItem();
    }

    @Override
    public boolean hasSearchView() {
        return this.toolbar.MediaDescriptionCompat();
    }

    @Override
    public boolean hasNavigationItems() {
        return this.toolbar.IconCompatParcelizer();
    }

    @Override
    public void setMenuPrepared() {
        this.menuPrepared = true;
    }

    @Override
    public void setMenu(final Menu menu, final Presenter.Callback actionMenuPresenterCallback) {
        // The presenter is created once and reused, and each call only replaces its callback; a
        // menu that is not a MenuBuilder throws ClassCastException.
        if (this.menuPresenter == null) {
            (this.menuPresenter = new MenuPresenter(this.toolbar.getContext())).setId(SupportResources.ResourceIds.actionMenuItemsId);
        }
        this.menuPresenter.setCallback(actionMenuPresenterCallback);
        this.toolbar.setMenu((MenuBuilder)menu, this.menuPresenter);
    }

    @Override
    public void dismissPopupMenus() {
        this.toolbar.onGetStatsCompleted();
    }

    @Override
    public int getDisplayOptions() {
        return this.displayOptions;
    }

    @Override
    public void setDisplayOptions(final int displayOptions) {
        // XOR isolates the changed flags, e.g. going from 0x8 to 0xC gives changed 0x4, so only
        // the navigation description and icon update.
        final int changed = displayOptions ^ this.displayOptions;
        this.displayOptions = displayOptions;
        if (changed != 0) {
            // The description is refreshed only when 0x4 turns on, and before the icon; turning it
            // off clears just the icon.
            if ((changed & 0x4) != 0x0) {
                if ((displayOptions & 0x4) != 0x0) {
                    this.updateNavigationContentDescription();
                }
                this.updateNavigationIcon();
            }
            // Mask 0x3 covers both logo bits, since either changes what updateLogo picks.
            if ((changed & 0x3) != 0x0) {
                this.updateLogo();
            }
            if ((changed & 0x8) != 0x0) {
                if ((displayOptions & 0x8) != 0x0) {
                    this.toolbar.setTitle(this.title);
                    this.toolbar.setSubtitle(this.subtitle);
                }
                else {
                    this.toolbar.setTitle(null);
                    this.toolbar.setSubtitle(null);
                }
            }
            // A null custom view is skipped; with setCustomView following the same flag, the view
            // stays attached exactly while 0x10 is set.
            if ((changed & 0x10) != 0x0 && this.customView != null) {
                if ((displayOptions & 0x10) != 0x0) {
                    this.toolbar.addView(this.customView);
                }
                else {
                    this.toolbar.removeView(this.customView);
                }
            }
        }
    }

    @Override
    public void setCollapsibleMenuView(final ActionMenuView collapsibleMenuView) {
        if (this.collapsibleMenuView != null && this.collapsibleMenuView.getParent() == this.toolbar) {
            this.toolbar.removeView(this.collapsibleMenuView);
        }
        // The field takes the new view even when it is not added; width and height -2 are
        // wrap_content.
        if ((this.collapsibleMenuView = collapsibleMenuView) != null && this.navigationMode == 2) {
            this.toolbar.addView(collapsibleMenuView, 0);
            final androidx.appcompat.widget.Toolbar.LayoutParams layoutParams = (androidx.appcompat.widget.Toolbar.LayoutParams)this.collapsibleMenuView.getLayoutParams();
            layoutParams.width = -2;
            layoutParams.height = -2;
            layoutParams.gravity = 8388691;
            collapsibleMenuView.setAllowCollapse(true);
        }
    }

    @Override
    public void setCollapsible(final boolean collapsible) {
        this.toolbar.setCollapsible(collapsible);
    }

    @Override
    public int getNavigationMode() {
        return this.navigationMode;
    }

    public void setCustomView(final View customView) {
        // The old view is detached only if 0x10 currently shows it, and the new one is attached
        // under the same rule.
        if (this.customView != null && (this.displayOptions & 0x10) != 0x0) {
            this.toolbar.removeView(this.customView);
        }
        if ((this.customView = customView) != null && (this.displayOptions & 0x10) != 0x0) {
            this.toolbar.addView(this.customView);
        }
    }

    @Override
    public ViewPropertyAnimator setupAnimatorOnView(final int visibility, final long duration) {
        // Visibility 0 (VISIBLE) fades to alpha 1 and anything else to 0. The toolbar is made
        // visible at the start so a fade-in can be seen, and the target visibility is applied at
        // the end unless this run was cancelled; e.g. visibility 8 fades out and then hides.
        return ViewUtils.animate(this.toolbar).alpha((visibility == 0) ? 1.0f : 0.0f).setDuration(duration).setListener(new AnimatorListener() {
            private boolean cancelled = false;

            @Override
            public void onAnimationStart(final View view) {
                ToolbarWidgetWrapper.this.toolbar.setVisibility(0);
            }

            @Override
            public void onAnimationEnd(final View view) {
                if (!this.cancelled) {
                    ToolbarWidgetWrapper.this.toolbar.setVisibility(visibility);
                }
            }

            @Override
            public void onAnimationCancel(final View view) {
                this.cancelled = true;
            }
        });
    }

    public void setNavigationIcon(final Drawable navigationIcon) {
        this.navigationIcon = navigationIcon;
        this.updateNavigationIcon();
    }

    @Override
    public void setNavigationIconResource(final int navigationIconResId) {
        this.setNavigationIcon((navigationIconResId != 0) ? DrawableResolver.getDrawable(this.getContext(), navigationIconResId) : null);
    }

    private void updateNavigationIcon() {
        // Uses the explicit icon, else the default, only while 0x4 is set; otherwise the toolbar's
        // icon is cleared.
        if ((this.displayOptions & 0x4) != 0x0) {
            this.toolbar.setNavigationIcon((this.navigationIcon != null) ? this.navigationIcon : this.defaultNavigationIcon);
        }
        else {
            this.toolbar.setNavigationIcon(null);
        }
    }

    public void setNavigationDescription(final CharSequence navigationContentDescription) {
        this.navigationContentDescription = navigationContentDescription;
        this.updateNavigationContentDescription();
    }

    @Override
    public void setNavigationDescriptionResource(final int resId) {
        // Resource 0 becomes null, which makes updateNavigationContentDescription fall back to
        // navigationContentDescriptionRes.
        this.setNavigationDescription((resId == 0) ? null : this.getContext().getString(resId));
    }

    private void updateNavigationContentDescription() {
        // Nothing is pushed while 0x4 is off; an empty description falls back to the stored
        // resource id.
        if ((this.displayOptions & 0x4) != 0x0) {
            if (TextUtils.isEmpty(this.navigationContentDescription)) {
                this.toolbar.setNavigationContentDescription(this.navigationContentDescriptionRes);
            }
            else {
                this.toolbar.setNavigationContentDescription(this.navigationContentDescription);
            }
        }
    }

    @Override
    public void setVisibility(final int visibility) {
        this.toolbar.setVisibility(visibility);
    }

    @Override
    public void setMenuCallbacks(final Presenter.Callback menuPresenterCallback, final MenuBuilder.Callback menuBuilderCallback) {
        this.toolbar.setMenuCallbacks(menuPresenterCallback, menuBuilderCallback);
    }

    @Override
    public Menu getMenu() {
        return this.toolbar.PackageStats();
    }
}
