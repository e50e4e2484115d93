package o;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.webkit.WebView;
import android.widget.AbsSeekBar;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class ViewUtils {

	public static final LogWriter logger = LogWriters.forClass(ViewUtils.class);

	public static Class<?> recyclerViewClass;
	/**
	 * Either class may be null. isContainerGroup then just skips that check.
	 */
	public static final Class<?> extraClass = ContainerClasses.findListClass();
	public static final ViewClassifier viewClassifier = new ViewClassifier();

	static {
		try {
			// Looked up by name so this class loads without the support library.
			recyclerViewClass = Class.forName("android.support.v7.widget.RecyclerView");
		} catch (Throwable e) {
			logger.log('e', "Error trying to create v7 RecyclerView class: %s", e.getMessage());
		}

	}

	/**
	 * Android InputType values, class bits combined with variation or flag bits, mapped to names.
	 * For example 0x81 is text (1) | password variation (0x80), named "textPassword". 0 maps to
	 * null.
	 */
	public static Map<Integer, String> inputTypeNames;

	static {
		inputTypeNames = new HashMap<>();
		//@formatter:off
    	inputTypeNames.put(0, null);
    	inputTypeNames.put(1, "text");
    	inputTypeNames.put( 0x00000011, "textUri");
    	inputTypeNames.put( 0x00000021, "textEmailAddress");
    	inputTypeNames.put( 0x00000031, "textEmailSubject");
    	inputTypeNames.put( 0x00000041, "textShortMessage");
    	inputTypeNames.put( 0x00000051, "textLongMessage");
    	inputTypeNames.put( 0x00000061, "textPersonName");
    	inputTypeNames.put( 0x00000071, "textPostalAddress");
    	inputTypeNames.put( 0x00000081, "textPassword");
    	inputTypeNames.put( 0x00000091, "textVisiblePassword");
    	inputTypeNames.put( 0x000000a1, "textWebEditText");
    	inputTypeNames.put( 0x000000b1, "textFilter");
    	inputTypeNames.put( 0x000000c1, "textPhonetic");
    	inputTypeNames.put( 0x000000d1, "textWebEmailAddress");
    	inputTypeNames.put( 0x000000e1, "textWebPassword");

    	inputTypeNames.put( 0x00000002, "number");
    	inputTypeNames.put( 0x00000012, "numberPassword");
    	inputTypeNames.put( 0x00000003, "phone");
    	inputTypeNames.put( 0x00000004, "datetime");
    	inputTypeNames.put( 0x00000014, "date");
    	inputTypeNames.put( 0x00000024, "time");

    	inputTypeNames.put( 0x00001001, "textCapCharacters");
    	inputTypeNames.put( 0x00002001, "textCapWords");
    	inputTypeNames.put( 0x00004001, "textCapSentences");
    	inputTypeNames.put( 0x00008001, "textAutoCorrect");
    	inputTypeNames.put( 0x00010001, "textAutoComplete");
    	inputTypeNames.put( 0x00020001, "textMultiLine");
    	inputTypeNames.put( 0x00040001, "textImeMultiLine");
    	inputTypeNames.put( 0x00080001, "textNoSuggestions");

    	inputTypeNames.put( 0x00001002, "numberSigned");
    	inputTypeNames.put( 0x00002002, "numberDecimal");
		//@formatter:on
	}

	/**
	 * Returns the text of the given object if it is a TextView.
	 *
	 * @param view object to check for text
	 * @return the text, or null
	 */
	public static String textOf(Object view) {
		CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
		return text != null ? text.toString() : null;
	}

	public static String toStringOrNull(CharSequence charSequence) {
		return charSequence != null ? charSequence.toString() : null;
	}

	public static boolean isNonAndroidClass(Object object) {
		// Plain substring test on the full class name. Names under android.support count as
		// Android, while androidx.* names do not contain "android." and count as non-Android.
		return !object.getClass().getName().contains("android.");
	}

	/**
	 * Adapter views, the extra list class and RecyclerView count as containers.
	 */
	public static boolean isContainerGroup(ViewGroup viewGroup) {
		boolean isAdapter = viewGroup instanceof AdapterView;
		boolean isExtra = extraClass != null ? extraClass.isInstance(viewGroup) : false;
		boolean isRecycler = recyclerViewClass != null ? recyclerViewClass.isInstance(viewGroup) : false;
		return isAdapter || isExtra || isRecycler;
	}

	public static boolean isScrollableGroup(ViewGroup viewGroup) {
		return (viewGroup instanceof ScrollView || isContainerGroup(viewGroup) || (viewGroup instanceof ViewTypes.ScrollContainer));
	}

	public static boolean isVisibleAndInteractive(View view) {
		// Requires VISIBLE on the view itself and no fully transparent view up to the root.
		return ((view != null) && (view.getVisibility() == View.VISIBLE) && isEffectivelyVisible(view));
	}

	public static Window getWindowOf(View view) {
		// Only an Activity context yields a window. Any other context logs an error and returns
		// null.
		if (view != null && view.getContext() != null && view.getContext() instanceof Activity) {
			return ((Activity) view.getContext()).getWindow();
		}
		logger.log('e', "Error retrieving Window from view: %s", view);
		return null;
	}

	public static ViewGroup findContentView(View view) {
		if (view != null) {
			View contentView = view.findViewById(android.R.id.content);
			if (contentView instanceof ViewGroup) {
				return (ViewGroup) contentView;
			}
		}
		return null;
	}

	public static boolean isInteractive(View view) {
		ViewParent parentView = view.getParent();
		ViewGroup parent = (parentView instanceof ViewGroup) ? (ViewGroup) parentView : null;

		if (view.getVisibility() == View.VISIBLE) {
			if (view instanceof WebView || view instanceof EditText || view instanceof AbsSeekBar || view instanceof Button || view instanceof ViewTypes.CheckableView
					|| hasClickListeners(view) || (parent != null && isContainerGroup(parent))) {
				return true;
			}
		}

		return false;
	}

	public static String getDebugName(View view) {
		return "";
	}

	public static int getStableId(View view) {
		if (view instanceof VirtualView) {
			VirtualView extView = (VirtualView) view;
			// A VirtualView with an id name gets that name's String hash, which is the same on
			// every run. Other views return getId, which may be NO_ID.
			if (extView.getIdName() != null)
				return extView.getIdName().hashCode();
		}
		return view.getId();
	}

	public static boolean isNonAndroidView(View view) {
		return isNonAndroidClass(view);
	}

	public static boolean isContainerParent(ViewParent parent) {
		return parent instanceof ViewGroup && isContainerGroup((ViewGroup) parent);
	}

	public static boolean hasClickListeners(View view) {
		return view.hasOnClickListeners();
	}

	public static boolean isExcludedView(View view) {
		return viewClassifier.isExcluded(view);
	}

	public static boolean passesViewFilter(View view) {
		return viewClassifier.matches(view);
	}

    /**
     * Walks up the parents. Alpha 0 anywhere hides the view, and a detached view (null parent)
     * counts as not visible. Reaching a parent that is not a View, or a VisibilityRoot, means
     * visible. Ancestor visibility flags are not checked.
     */
    public static boolean isEffectivelyVisible(View view) {
		while (view != null) {
			if(view.getAlpha() == 0){
				return false;
			}
			ViewParent viewParent = view.getParent();
			if (viewParent == null) {
				return false;
			}
			// The top of the hierarchy was reached without a transparent ancestor
			if (!(viewParent instanceof View) || viewParent instanceof ViewTypes.VisibilityRoot) {
				return true;
			}
			view = (View) viewParent;
		}
		return false;
    }

	public static Rect getVisibleRect(View view) {
		if (view instanceof VirtualView) {
			VirtualView extView = (VirtualView) view;
			return extView.getBounds();
		}
		if (view != null) {
			Rect rect = new Rect();
			// Fall back to the on-screen bounds when no part of the view is visible
			if (!view.getGlobalVisibleRect(rect)) {
				computeScreenRect(view, rect);
			}
			return rect;
		}

		return new Rect();
	}

	public static Rect getVisibleRectOrLocal(View view, boolean allowLocal) {
		if (view instanceof VirtualView) {
			VirtualView extView = (VirtualView) view;
			return extView.getBounds();
		}
		if (view != null) {
			Rect rect = new Rect();
			// Optionally fall back to the on-screen bounds when no part of the view is visible
			if (!view.getGlobalVisibleRect(rect) && allowLocal) {
				computeScreenRect(view, rect);
			}
			return rect;
		}

		return new Rect();
	}

	public static void computeScreenRect(View view, Rect out) {
		if (view instanceof VirtualView && out != null) {
			VirtualView extView = (VirtualView) view;
			out.set(extView.getBounds());
			return;
		}

		if (view != null && out != null) {
			int[] point = new int[2];
			view.getLocationOnScreen(point);
			int height = view.getHeight();
			int width = view.getWidth();
			// For example, location (10, 20) and size 100x50 give (10, 20, 110, 70).
			out.set(point[0], point[1], point[0] + width, point[1] + height);
		}
	}

	public static View getParentView(View view) {
		ViewParent parent = view.getParent();
		return parent instanceof View ? (View) parent : null;
	}

	public static ViewGroup getParentGroup(View view) {
		return (view != null && view.getParent() instanceof ViewGroup) ? (ViewGroup) view.getParent() : null;
	}

	/**
	 * True when any non-null rectangle fully contains the view's on-screen bounds. An empty
	 * collection gives false.
	 */
	public static boolean isCoveredBy(View v,
			java.util.Collection<Rect> bounds) {
		final Rect currentBound = getBoundsRect(v);
		if (!CollectionUtils.isEmpty(bounds)) {
			Boolean contains = CollectionUtils.fold(bounds,
					new Reducer<Boolean, Rect>() {
						@Override
						public Boolean apply(Boolean aBoolean, Rect aRect) {
							return anyContains(aBoolean, aRect);
						}

						public Boolean anyContains(Boolean aBoolean, Rect aRect) {
							return aBoolean || (aRect != null && aRect.contains(currentBound));
						}
					}, Boolean.FALSE);
			return contains != null && contains;
		}
		return false;
	}

	/**
	 * Checks whether the visible area of the view overlaps the given rectangle or lies inside it.
	 * 
	 * @param v1
	 *            - the view
	 * @param r2
	 *            - the rectangle
	 */
	public static boolean isVisibleIn(View v1, Rect r2) {
		if (v1 == null) {
			return false;
		}
		// Returns false when the view or any of its ancestors is not shown.
		if (!v1.isShown()) {
			return false;
		}
		Rect r1 = getVisibleRect(v1);
		// intersect leaves r1 unchanged when there is no overlap, so contains then tests the
		// original visible rectangle.
		return r1.intersect(r2) || r2.contains(r1);
	}

	/**
	 * Depth-first search that returns the first match in child order. Recursion goes on while
	 * maxNestingLevel >= 0, so 0 searches children and grandchildren, and a negative value
	 * searches only direct children.
	 */
	public static View findDescendant(ViewGroup node, String searchCriteria, int maxNestingLevel) {
		if ((node != null) && (node.getChildCount() > 0)) {
			for (int i = 0; i < node.getChildCount(); i++) {
				View child = node.getChildAt(i);
				if (ViewMatcher.getInstance().matches(searchCriteria, child)) {
					return child;
				} else if (child instanceof ViewGroup && maxNestingLevel >= 0) {
					View match = findDescendant((ViewGroup) child, searchCriteria, maxNestingLevel - 1);
					if (match != null) {
						return match;
					}
				}
			}
		}
		return null;
	}

	public static View getFirstChild(View view) {
		ViewGroup contentView = findContentView(view);
		if (contentView != null && contentView.getChildCount() > 0) {
			return contentView.getChildCount() > 0 ? contentView.getChildAt(0) : null;
		}
		return null;
	}

	public static String getResourceEntryName(View view) {
		if (view instanceof VirtualView) {
			VirtualView extView = (VirtualView) view;
			return extView.getIdName();
		}
		if (view.getId() != View.NO_ID && view.getContext() != null) {
			try {
				// The resource name has the form "package:type/entry", so "pkg:id/title" gives
				// "title".
				String[] idPieces = view.getContext().getResources().getResourceName(view.getId()).split("/");
				if (idPieces.length == 2) {
					return idPieces[1];
				}
			} catch (Resources.NotFoundException e) {
				// Safely suppress
			}
		}
		return null;
	}

	public static int getViewId(Context context, String theString) {
		return getResourceId(context, "id", theString);
	}

	/**
	 * Gets resource identifier using provided context and string identifier
	 * 
	 * @param context
	 *            The context
	 * @param defType
	 *            Type of resource (like layout, id, string, etc)
	 * @param defName
	 *            Name of resource
	 * @return resource identifier
	 */
	public static int getResourceId(Context context, String defType, String defName) {
		if(context==null){
			throw new NullPointerException("Context must be non null");
		}
		int id = context.getResources().getIdentifier(defName, defType, context.getPackageName());
		// getIdentifier returns 0 when the name is not found, and that is mapped to -1.
		return id > 0 ? id : -1;
	}

	/**
	 * Describes the view by class name, resource entry name, text, hash code and content description.
	 *
	 * @param view The View to describe.
	 */
	public static String describeView(View view) {
		if (view == null) {
			return "NULL";
		}
		// Non-TextViews and null text are both described with empty text.
		String text = view instanceof TextView ? toStringOrNull(((TextView) view).getText()) : "";
		if (text == null) {
			text = "";
		}

		return String.format(LocaleHelper.getLocale(),
				"[Class %s; ID %s; text %s; hashId %d; contentDesc %s]",
				view.getClass().getSimpleName(),
				getResourceEntryName(view), text, view.hashCode(), view.getContentDescription());
	}

	/**
	 *
	 * @param rect
	 *            - rectangle with coordinates
	 * @return the rectangle flattened by {@link Rect#flattenToString()}
	 */
	public static String toShortString(Rect rect) {
		return rect.flattenToString();
	}

	/**
	 * Get the center point of the view
	 *
	 * @param view The View subject
	 * @return coordinates representing the center of the view
	 */
	public static Point getCenterPoint(View view) {
		if(view==null) return null;

		int[] coordinates = new int[2];
		view.getLocationOnScreen(coordinates);

		// Integer halving, so a width of 101 gives an offset of 50.
		int x = coordinates[0] + view.getWidth() / 2;
		int y = coordinates[1] + view.getHeight() / 2;

		return new Point(x, y);
	}

	/**
	 *
	 * @param rect
	 *            - rectangle
	 * @return {@link Point} with top left coordinates or null if parameter is
	 *         null
	 */
	public static Point topLeft(Rect rect) {
		return rect != null ? new Point(rect.left, rect.top) : null;
	}

	/**
	 * Returns the on-screen bounds of the view.
	 * @param view The view for which the bound rectangle will be constructed
	 * @return A new {@link Rect}, empty when the view is null
	 */
	public static Rect getBoundsRect(View view) {
		if (view instanceof VirtualView) {
			VirtualView extView = (VirtualView) view;
			return extView.getBounds();
		}
		final Rect bounds = new Rect();
		if(view!=null) {
			computeScreenRect(view, bounds);
		}

		return bounds;
	}

	/**
	 * Returns the topmost view reached through ViewGroup parents. It stops below the first parent
	 * that is not a ViewGroup.
	 */
	public static View getRoot(View child) {
		View root = child;
		View current = child;
		while (current != null) {
			root = current;
			current = getParentGroup(current);
		}
		return root;
	}

	public static View getWindowRootView(Window window) {
		if (window == null) {
			return null;
		}
		View decorView = window.getDecorView();
		return decorView != null ? decorView.getRootView() : null;
	}

	/**
	 * Walks up from the view through at most the given number of parents looking for a view that matches the predicate.
	 *
	 * @param view The target view
	 * @param maxLevels The maximum number of parents to walk up
	 * @param predicate Filter of elements to be considered when searching
	 * @return the matching view (or null if not matched)
	 */
	public static View findAncestor(View view, int maxLevels, Condition<View> predicate) {
		// Tests the view and at most maxLevels parents. With maxLevels 2 that is the view, its
		// parent and its grandparent; with 0 only the view.
		for (int i = 0; i < maxLevels; i++) {
			if (view == null || predicate.test(view)) {
				break;
			}
			view = getParentGroup(view);
		}
		if (view != null && predicate.test(view)) {
			return view;
		}
		return null;
	}

	/**
	 * An exact match is tried first. Otherwise the value is split into named flags.
	 */
	public static String getInputTypeName(int inputMode) {
		String result = inputTypeNames.get(inputMode);
		return result == null ? flagsToString(inputMode) : result;
	}

	public static String flagsToString(int inputType) {
		if (inputType == 0) {
			return null;
		}

		StringBuilder sb = new StringBuilder();

		// HashMap iteration order is not fixed, so neither is the order of names. For example
		// 0x1021 yields "text", "textEmailAddress" and "textCapCharacters".
		for (Integer oneOfFlags : inputTypeNames.keySet()) {
			// Check if this flag in the set.
			int variation = oneOfFlags & InputType.TYPE_MASK_VARIATION;
			if (oneOfFlags != 0 && (oneOfFlags & InputType.TYPE_MASK_CLASS) == (inputType & InputType.TYPE_MASK_CLASS)
					&& (variation == 0 || variation == (inputType & InputType.TYPE_MASK_VARIATION))
					&& (oneOfFlags & InputType.TYPE_MASK_FLAGS & inputType) == (oneOfFlags & InputType.TYPE_MASK_FLAGS)) {
				sb.append(inputTypeNames.get(oneOfFlags)).append('|');
			}
		}

		// No flags found in type. return null.
		if (sb.length() == 0) {
			return null;
		}

		// Remove last '|' char.
		sb.deleteCharAt(sb.length() - 1);

		return sb.toString();
	}

	/**
	 * To find the index the view selected from among its siblings of the same class.
	 * @param view The view that will be searched in its parent.
	 * @param parent the view group to search against
	 * @return Index of the view in parent of the same class
	 */
	public static int indexInParent(View view, ViewParent parent) {
		if (parent instanceof ViewGroup) {
			return indexOfSameClass(view, (ViewGroup) parent);
		}
		return -1;
	}

	/**
	 * Counts earlier siblings of exactly the same class; subclasses do not count. If the view is
	 * not a child, it counts all same-class children.
	 */
	public static int indexOfSameClass(View view, ViewGroup parent) {
		int result = 0;
		for (int i = 0; i < parent.getChildCount(); i++) {
			View iterView = parent.getChildAt(i);
			if (iterView.equals(view)) {
				break;
			}
			if (iterView.getClass().equals(view.getClass())) {
				result++;
			}
		}
		return result;
	}

	// Hash computed like String#hashCode over the lower-cased characters
	public static int caseInsensitiveHash(char[] chars) {
		int hash = 0;
		for (int i = 0; i < chars.length; i++) {
			// For example {'A','b'} gives 97 * 31 + 98 = 3105. Overflow wraps the same way it does
			// in String#hashCode.
			hash = hash * 31 + Character.toLowerCase(chars[i]);
		}
		return hash;
	}

}
