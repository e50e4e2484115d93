/*
 * Inflates one layout and binds its children to typed references. The static inflate methods
 * inflate ResourceIdTable.layout.newArray, optionally add the result to a parent, and pass the
 * root to the View binder. The binder looks up each child by id through
 * endAnimation.IPackageStatsObserver$Stub and calls the private constructor only after every
 * lookup has succeeded. The root is kept as a setTabSelected and returned by both root accessors.
 * The two static counters are read and rewritten modulo 128 by the accessors and static methods,
 * and some branches depend on their parity.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Holds typed references to one inflated layout, and implements endAnimations so callers can get
 * its root as a View.
 */
public final class setException implements endAnimations {
    /**
     * Paired counters: each update adds a constant to one and stores the sum modulo 128 in the
     * other, so both stay within 0..127.
     */
    private static int RemoteActionCompatParcelizer = 1;
    private static int createFromParcel;
    /**
     * Root of the bound layout. The binder casts the inflated root view to setTabSelected, so the
     * layout's top element must be of that type or building fails with ClassCastException.
     */
    private final setTabSelected read;
    /**
     * Child views, in lookup order. None is null after construction, because the binder throws
     * before calling the constructor if any lookup fails, and most are cast to TextView when
     * found.
     */
    public final TextView IPackageStatsObserver$Stub;
    /**
     * Found under id OnBackPressedDispatcher and cast to setIconifiedByDefault.
     */
    public final setIconifiedByDefault asInterface;
    /**
     * This field and the next are the only children kept as plain View, so their lookups need no
     * cast.
     */
    public final View IPackageStatsObserver;
    public final View onGetStatsCompleted;
    public final TextView layoutResourceText;
    public final TextView authenticationErrorText;
    public final TextView onTransact;
    public final TextView dpMarginText;
    public final TextView asBinder;
    public final TextView tagText;
    public final TextView extraDataText;
    public final TextView PackageStats;
    public final TextView keyEventText;
    public final TextView filesDirText;
    public final TextView externalCacheDirsText;
    public final TextView drawableText;
    public final TextView describeContents;
    public final TextView toString;
    public final TextView stableInsetsText;
    public final TextView writeToParcel;

    @Override // o.endAnimations
    public final View IPackageStatsObserver$Stub() {
        int i2 = createFromParcel + 87;
        RemoteActionCompatParcelizer = i2 % 128;
        int i3 = i2 % 2;
        setTabSelected root = IPackageStatsObserver();
        int i4 = RemoteActionCompatParcelizer + 105;
        createFromParcel = i4 % 128;
        if (i4 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
        return root;
    }

    /**
     * Private, so instances come only from the View binder below, which supplies every argument
     * non-null and in this order.
     */
    private setException(setTabSelected read, TextView IPackageStatsObserver$Stub, setIconifiedByDefault asInterface, View IPackageStatsObserver, View onGetStatsCompleted, TextView layoutResourceText, TextView authenticationErrorText, TextView onTransact, TextView dpMarginText, TextView asBinder, TextView tagText, TextView extraDataText, TextView PackageStats, TextView keyEventText, TextView filesDirText, TextView externalCacheDirsText, TextView drawableText, TextView describeContents, TextView toString, TextView stableInsetsText, TextView writeToParcel) {
        this.read = read;
        this.IPackageStatsObserver$Stub = IPackageStatsObserver$Stub;
        this.asInterface = asInterface;
        this.IPackageStatsObserver = IPackageStatsObserver;
        this.onGetStatsCompleted = onGetStatsCompleted;
        this.layoutResourceText = layoutResourceText;
        this.authenticationErrorText = authenticationErrorText;
        this.onTransact = onTransact;
        this.dpMarginText = dpMarginText;
        this.asBinder = asBinder;
        this.tagText = tagText;
        this.extraDataText = extraDataText;
        this.PackageStats = PackageStats;
        this.keyEventText = keyEventText;
        this.filesDirText = filesDirText;
        this.externalCacheDirsText = externalCacheDirsText;
        this.drawableText = drawableText;
        this.describeContents = describeContents;
        this.toString = toString;
        this.stableInsetsText = stableInsetsText;
        this.writeToParcel = writeToParcel;
    }

    /**
     * Returns the stored root unchanged, which is the same object that was passed to the binder.
     */
    public setTabSelected IPackageStatsObserver() {
        int i2 = createFromParcel + 11;
        RemoteActionCompatParcelizer = i2 % 128;
        int i3 = i2 % 2;
        setTabSelected settabselected = this.read;
        int i4 = RemoteActionCompatParcelizer + 23;
        createFromParcel = i4 % 128;
        int i5 = i4 % 2;
        return settabselected;
    }

    /**
     * Inflates with a null parent, so the root gets no layout params generated from a parent.
     */
    public static setException IPackageStatsObserver(LayoutInflater layoutInflater) {
        int i2 = createFromParcel + 85;
        RemoteActionCompatParcelizer = i2 % 128;
        if (i2 % 2 != 0) {
            return onGetStatsCompleted(layoutInflater, null, false);
        }
        return onGetStatsCompleted(layoutInflater, null, true);
    }

    /**
     * Inflates against viewGroup only to get layout params, since attachToRoot is false, and then
     * adds the view to viewGroup itself when z is true. Passing z as true requires a non-null
     * viewGroup.
     */
    public static setException onGetStatsCompleted(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(ResourceIdTable.layout.newArray, viewGroup, false);
        if (z) {
            int i2 = RemoteActionCompatParcelizer + 97;
            createFromParcel = i2 % 128;
            if (i2 % 2 == 0) {
                viewGroup.addView(inflate);
            } else {
                viewGroup.addView(inflate);
                int i5 = 97 / 0;
            }
            int i3 = createFromParcel + 43;
            RemoteActionCompatParcelizer = i3 % 128;
            int i4 = i3 % 2;
        }
        // The inflated root is bound, not viewGroup, because inflate with attachToRoot false
        // returns the layout's own root.
        return IPackageStatsObserver(inflate);
    }

    // Looks up every child view of the layout; the id of the first missing one goes into the exception.
    public static setException IPackageStatsObserver(View view) {
        // id is reassigned just before each lookup, so that when a lookup returns null and the
        // block is left, id still holds the id that failed.
        int id = ResourceIdTable.id.MediaSessionCompat$Token;
        // Each break leaves this block and skips the return, landing on the exception code after
        // it. Only a full run of all lookups reaches the constructor.
        missingView:
        {
            // The result is cast before the null check. A null passes the cast, but a view of
            // another class at this id throws ClassCastException instead of the missing-view
            // error.
            TextView IPackageStatsObserver$Stub = (TextView) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (IPackageStatsObserver$Stub == null) {
                break missingView;
            }
            id = ResourceIdTable.id.OnBackPressedDispatcher;
            setIconifiedByDefault asInterface = (setIconifiedByDefault) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (asInterface == null) {
                break missingView;
            }
            id = ResourceIdTable.id.getSupportActionBar;
            View IPackageStatsObserver = endAnimation.IPackageStatsObserver$Stub(view, id);
            if (IPackageStatsObserver == null) {
                break missingView;
            }
            // Counter update between lookups; it does not change which views are found.
            int i2 = createFromParcel + 115;
            RemoteActionCompatParcelizer = i2 % 128;
            int i3 = i2 % 2;
            id = ResourceIdTable.id.onContentChanged;
            View onGetStatsCompleted = endAnimation.IPackageStatsObserver$Stub(view, id);
            if (onGetStatsCompleted == null) {
                break missingView;
            }
            id = ResourceIdTable.id.setLayoutResource;
            TextView layoutResourceText = (TextView) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (layoutResourceText == null) {
                break missingView;
            }
            id = ResourceIdTable.id.onAuthenticationError;
            TextView authenticationErrorText = (TextView) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (authenticationErrorText == null) {
                break missingView;
            }
            int i4 = createFromParcel + 109;
            RemoteActionCompatParcelizer = i4 % 128;
            int i5 = i4 % 2;
            id = ResourceIdTable.id.setMargin;
            TextView onTransact = (TextView) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (onTransact == null) {
                break missingView;
            }
            id = ResourceIdTable.id.setDpMargin;
            TextView dpMarginText = (TextView) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (dpMarginText == null) {
                break missingView;
            }
            int i6 = createFromParcel + 95;
            RemoteActionCompatParcelizer = i6 % 128;
            int i7 = i6 % 2;
            id = ResourceIdTable.id.setReferencedIds;
            TextView asBinder = (TextView) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (asBinder == null) {
                break missingView;
            }
            int i8 = RemoteActionCompatParcelizer + 83;
            createFromParcel = i8 % 128;
            int i9 = i8 % 2;
            id = ResourceIdTable.id.setTag;
            TextView tagText = (TextView) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (tagText == null) {
                break missingView;
            }
            int i10 = RemoteActionCompatParcelizer + 103;
            createFromParcel = i10 % 128;
            id = ResourceIdTable.id.putExtraData;
            TextView extraDataText = (TextView) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (i10 % 2 != 0) {
                Object obj = null;
                obj.hashCode();
            }
            if (extraDataText == null) {
                break missingView;
            }
            id = ResourceIdTable.id.ComponentActivity$ExtraData;
            TextView PackageStats = (TextView) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (PackageStats == null) {
                break missingView;
            }
            int i11 = RemoteActionCompatParcelizer + 125;
            createFromParcel = i11 % 128;
            id = ResourceIdTable.id.superDispatchKeyEvent;
            TextView keyEventText = (TextView) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (i11 % 2 != 0) {
                Object obj = null;
                obj.hashCode();
            }
            if (keyEventText == null) {
                break missingView;
            }
            id = ResourceIdTable.id.createFilesDir;
            TextView filesDirText = (TextView) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (filesDirText == null) {
                break missingView;
            }
            id = ResourceIdTable.id.getExternalCacheDirs;
            TextView externalCacheDirsText = (TextView) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (externalCacheDirsText == null) {
                break missingView;
            }
            id = ResourceIdTable.id.getDrawable;
            TextView drawableText = (TextView) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (drawableText == null) {
                break missingView;
            }
            id = ResourceIdTable.id.getExternalFilesDirs;
            TextView describeContents = (TextView) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (describeContents == null) {
                break missingView;
            }
            id = ResourceIdTable.id.LocaleListCompat;
            TextView toString = (TextView) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (toString == null) {
                break missingView;
            }
            id = ResourceIdTable.id.consumeStableInsets;
            TextView stableInsetsText = (TextView) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (stableInsetsText == null) {
                break missingView;
            }
            int i12 = RemoteActionCompatParcelizer + 1;
            createFromParcel = i12 % 128;
            id = ResourceIdTable.id.MenuProvider;
            TextView writeToParcel = (TextView) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (i12 % 2 != 0) {
                int i13 = 65 / 0;
            }
            if (writeToParcel == null) {
                break missingView;
            }
            // The root itself is cast to setTabSelected only here, after all children are found,
            // so a root of the wrong type fails only when the layout is otherwise complete.
            return new setException((setTabSelected) view, IPackageStatsObserver$Stub, asInterface, IPackageStatsObserver, onGetStatsCompleted, layoutResourceText, authenticationErrorText, onTransact, dpMarginText, asBinder, tagText, extraDataText, PackageStats, keyEventText, filesDirText, externalCacheDirsText, drawableText, describeContents, toString, stableInsetsText, writeToParcel);
        }
        // getResourceName turns the failing id into its full "package:type/entry" name. For
        // example, if the setLayoutResource lookup is the first to return null, id holds
        // ResourceIdTable.id.setLayoutResource and the message names that entry.
        String resourceName = view.getResources().getResourceName(id);
        // An id with no resource name would make getResourceName throw Resources.NotFoundException
        // before this line runs.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
