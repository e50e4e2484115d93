/*
 * Standalone MenuItem backed only by fields. It stores title, shortcuts, icon, tint, intent,
 * listener and text attributes, packs checkable, checked, visible and enabled state into one int,
 * and returns itself from setters so calls can be chained. Tinting goes through applyIconTint,
 * which every icon, tint-list and tint-mode setter calls, so those three may be set in any order.
 * Action views, action providers and expand listeners are not supported: their setters throw,
 * while the matching getters return null or false, except getActionProvider, which throws.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import androidx.core.content.ContextCompat;

public class SimpleMenuItem implements CompatMenuItem {
    private ColorStateList iconTintList;
    private char alphabeticShortcut;
    // Bits: 1 checkable, 2 checked, 8 hidden, 16 enabled.
    private int flags;
    private int alphabeticModifiers;
    /**
     * Once any tint has been set, this holds the wrapped, mutated drawable rather than the one
     * passed to setIcon, and getIcon returns that.
     */
    private Drawable icon;
    /**
     * These two flags record that a tint setter ran, even one given null; until either is true,
     * applyIconTint leaves the icon alone.
     */
    private boolean hasIconTintMode;
    private Intent intent;
    private int numericModifiers;
    private PorterDuff.Mode iconTintMode;
    private char numericShortcut;
    private final int itemId;
    private final int groupId;
    private final int order;
    private MenuItem.OnMenuItemClickListener clickListener;
    private CharSequence title;
    private CharSequence contentDescription;
    /**
     * Resolves icon and title resource ids, so it must still be usable whenever setIcon(int) or
     * setTitle(int) is called.
     */
    private Context context;
    private CharSequence titleCondensed;
    private CharSequence tooltipText;
    private boolean hasIconTint;

    /**
     * Starts with flags 16: enabled, visible (bit 8 clear), unchecked and not checkable. Both
     * shortcut modifier masks start at 4096, and no tint is set.
     */
    public SimpleMenuItem(Context context, int groupId, int itemId, int categoryOrder, int order, CharSequence title) {
        this.numericModifiers = 4096;
        this.alphabeticModifiers = 4096;
        this.iconTintList = null;
        this.iconTintMode = null;
        this.hasIconTint = false;
        this.hasIconTintMode = false;
        this.flags = 16;
        this.context = context;
        this.itemId = itemId;
        this.groupId = groupId;
        this.order = order;
        this.title = title;
    }

    @Override
    public char getAlphabeticShortcut() {
        return this.alphabeticShortcut;
    }

    @Override
    public int getAlphabeticModifiers() {
        return this.alphabeticModifiers;
    }

    @Override
    public int getGroupId() {
        return this.groupId;
    }

    @Override
    public Drawable getIcon() {
        return this.icon;
    }

    @Override
    public Intent getIntent() {
        return this.intent;
    }

    @Override
    public int getItemId() {
        return this.itemId;
    }

    @Override
    public char getNumericShortcut() {
        return this.numericShortcut;
    }

    @Override
    public int getNumericModifiers() {
        return this.numericModifiers;
    }

    @Override
    public int getOrder() {
        return this.order;
    }

    @Override
    public CharSequence getTitle() {
        return this.title;
    }

    @Override
    public CharSequence getTitleCondensed() {
        // Falls back to the full title while no condensed title is set; setTitleCondensed(null)
        // restores that fallback.
        return this.titleCondensed != null ? this.titleCondensed : this.title;
    }

    @Override
    public boolean isCheckable() {
        return (this.flags & 1) != 0;
    }

    @Override
    public boolean isChecked() {
        return (this.flags & 2) != 0;
    }

    @Override
    public boolean isEnabled() {
        return (this.flags & 16) != 0;
    }

    @Override
    public boolean isVisible() {
        // Bit 8 marks the item hidden, so this test is inverted; a fresh item with flags 16 is
        // visible.
        return (this.flags & 8) == 0;
    }

    @Override
    public MenuItem setActionView(int resId) {
        return this.setActionViewInt(resId);
    }

    public CompatMenuItem setActionViewFromView(View view) {
        throw new UnsupportedOperationException();
    }

    @Override
    public MenuItem setCheckable(boolean checkable) {
        // Since & binds tighter than |, the bit is first cleared and then set only when asked;
        // flags 16 becomes 17 for true and stays 16 for false. The checked bit is separate, so
        // isChecked can report true for an item that is not checkable.
        this.flags = flags & ~1 | (checkable ? 1 : 0);
        return this;
    }

    @Override
    public MenuItem setChecked(boolean checked) {
        this.flags = flags & ~2 | (checked ? 2 : 0);
        return this;
    }

    @Override
    public MenuItem setEnabled(boolean enabled) {
        this.flags = flags & ~16 | (enabled ? 16 : 0);
        return this;
    }

    @Override
    public MenuItem setIcon(Drawable icon) {
        this.icon = icon;
        // Re-applying here keeps a tint that was set before the icon.
        this.applyIconTint();
        return this;
    }

    @Override
    public MenuItem setIcon(int iconRes) {
        // Resolves the drawable now through the stored context, then re-applies any tint already
        // set so that it reaches the new icon.
        this.icon = ContextCompat.getDrawable(this.context, iconRes);
        this.applyIconTint();
        return this;
    }

    @Override
    public MenuItem setIntent(Intent intent) {
        this.intent = intent;
        return this;
    }

    @Override
    public MenuItem setOnMenuItemClickListener(MenuItem.OnMenuItemClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public MenuItem setOnActionExpandListener(MenuItem.OnActionExpandListener actionExpandListener) {
        // Expand listeners are rejected outright; expandActionView and collapseActionView simply
        // return false.
        throw new UnsupportedOperationException();
    }

    @Override
    public MenuItem setTitleCondensed(CharSequence title) {
        this.titleCondensed = title;
        return this;
    }

    @Override
    public MenuItem setNumericShortcut(char numericChar) {
        this.numericShortcut = numericChar;
        return this;
    }

    @Override
    public MenuItem setAlphabeticShortcut(char alphaChar) {
        // Alphabetic shortcuts are stored lower-case, so 'A' and 'a' give the same result from
        // getAlphabeticShortcut; numeric ones are stored as given.
        this.alphabeticShortcut = Character.toLowerCase(alphaChar);
        return this;
    }

    @Override
    public MenuItem setTitle(int title) {
        // Looks the string up at call time. A missing id makes Resources throw, and the old title
        // is then kept.
        this.title = this.context.getResources().getString(title);
        return this;
    }

    @Override
    public MenuItem setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    @Override
    public MenuItem setVisible(boolean visible) {
        // Works the inverse way to the other flag setters: hiding sets bit 8. For example, 16
        // becomes 24, and isVisible then reads 24 & 8 = 8, so it returns false.
        this.flags = flags & ~8 | (visible ? 0 : 8);
        return this;
    }

    @Override
    public MenuItem setAlphabeticShortcut(char alphaChar, int alphaModifiers) {
        this.alphabeticShortcut = Character.toLowerCase(alphaChar);
        // KeyEvent.normalizeMetaState adds the generic modifier flags implied by left- or
        // right-specific ones, so the stored mask may hold more bits than were passed.
        this.alphabeticModifiers = KeyEvent.normalizeMetaState(alphaModifiers);
        return this;
    }

    @Override
    public MenuItem setNumericShortcut(char numericChar, int numericModifiers) {
        this.numericShortcut = numericChar;
        this.numericModifiers = KeyEvent.normalizeMetaState(numericModifiers);
        return this;
    }

    @Override
    public MenuItem setShortcut(char numericChar, char alphaChar) {
        // Unlike the four-argument form, this leaves both modifier masks unchanged.
        this.numericShortcut = numericChar;
        this.alphabeticShortcut = Character.toLowerCase(alphaChar);
        return this;
    }

    @Override
    public MenuItem setShortcut(char numericChar, char alphaChar, int numericModifiers, int alphaModifiers) {
        this.numericShortcut = numericChar;
        this.numericModifiers = KeyEvent.normalizeMetaState(numericModifiers);
        this.alphabeticShortcut = Character.toLowerCase(alphaChar);
        this.alphabeticModifiers = KeyEvent.normalizeMetaState(alphaModifiers);
        return this;
    }

    /**
     * Ignores the value; no show-as-action state is kept, and setShowAsActionFlags reaches only
     * this method.
     */
    @Override
    public void setShowAsAction(int actionEnum) {
    }

    @Override
    public MenuItem setShowAsActionFlags(int actionEnum) {
        return this.setShowAsActionFlagsInt(actionEnum);
    }

    public CompatMenuItem setActionViewInt(int resId) {
        throw new UnsupportedOperationException();
    }

    public CompatMenuItem setShowAsActionFlagsInt(int showAsActionFlags) {
        this.setShowAsAction(showAsActionFlags);
        return this;
    }

    @Override
    public MenuItem setActionView(View view) {
        // Routed through setActionViewFromView, which throws here; supporting action views takes a
        // subclass that overrides that hook and setActionViewInt.
        return this.setActionViewFromView(view);
    }

    @Override
    public MenuItem setContentDescription(CharSequence contentDescription) {
        // Delegates to the compat setter, so both entry points write the same field.
        return this.setContentDescriptionCompat(contentDescription);
    }

    @Override
    public CompatMenuItem setContentDescriptionCompat(CharSequence contentDescription) {
        this.contentDescription = contentDescription;
        return this;
    }

    @Override
    public CharSequence getContentDescription() {
        return this.contentDescription;
    }

    @Override
    public MenuItem setTooltipText(CharSequence tooltipText) {
        return this.setTooltipTextCompat(tooltipText);
    }

    @Override
    public CompatMenuItem setTooltipTextCompat(CharSequence tooltipText) {
        this.tooltipText = tooltipText;
        return this;
    }

    @Override
    public CharSequence getTooltipText() {
        return this.tooltipText;
    }

    @Override
    public MenuItem setIconTintList(ColorStateList iconTintList) {
        this.iconTintList = iconTintList;
        // The flag is set even for a null list, so applyIconTint then passes null to setTintList.
        this.hasIconTint = true;
        this.applyIconTint();
        return this;
    }

    @Override
    public ColorStateList getIconTintList() {
        return this.iconTintList;
    }

    @Override
    public MenuItem setIconTintMode(PorterDuff.Mode iconTintMode) {
        this.iconTintMode = iconTintMode;
        this.hasIconTintMode = true;
        this.applyIconTint();
        return this;
    }

    @Override
    public PorterDuff.Mode getIconTintMode() {
        return this.iconTintMode;
    }

    private void applyIconTint() {
        Drawable drawable = this.icon;
        // Does nothing without an icon, or before any tint setter has run, so an untinted icon is
        // returned exactly as given.
        if (drawable != null && (this.hasIconTint || this.hasIconTintMode)) {
            this.icon = DrawableTintHelper.wrap(drawable);
            // mutate gives the icon its own drawable state, so tinting it does not change other
            // drawables loaded from the same resource. Each later call passes the already
            // processed icon through wrap again.
            this.icon = drawable = this.icon.mutate();
            if (this.hasIconTint) {
                DrawableTintHelper.setTintList(drawable, this.iconTintList);
            }
            // Both tint parts are re-applied on every call, so changing only the mode still keeps
            // the list set earlier.
            if (this.hasIconTintMode) {
                DrawableTintHelper.setTintMode(this.icon, this.iconTintMode);
            }
        }
    }

    @Override
    public boolean collapseActionView() {
        return false;
    }

    @Override
    public boolean expandActionView() {
        return false;
    }

    @Override
    public ActionProvider getActionProvider() {
        // Throws rather than returning null, unlike getActionProviderCompat, which returns null.
        throw new UnsupportedOperationException();
    }

    @Override
    public View getActionView() {
        return null;
    }

    @Override
    public ContextMenu.ContextMenuInfo getMenuInfo() {
        return null;
    }

    @Override
    public SubMenu getSubMenu() {
        return null;
    }

    @Override
    public boolean hasSubMenu() {
        return false;
    }

    @Override
    public boolean isActionViewExpanded() {
        return false;
    }

    @Override
    public MenuItem setActionProvider(ActionProvider actionProvider) {
        throw new UnsupportedOperationException();
    }

    @Override
    public CompatMenuItem setActionProviderCompat(CompatActionProvider actionProvider) {
        throw new UnsupportedOperationException();
    }

    @Override
    public CompatActionProvider getActionProviderCompat() {
        return null;
    }
}
