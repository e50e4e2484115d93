/*
 * Builds a container view and keeps its children in step with the items of an ItemSource. The
 * constructor records two layouts, one for the container and one per child, and initialize
 * supplies the source. inflateView creates the container once and fills it through updateChildren,
 * which walks the items, reuses or inflates a child for each through obtainView, binds it with the
 * abstract bindView, and removes surplus children. Subclasses adjust filtering and removal through
 * shouldAttach and removeChild, and source events go to an optional Listener.
 */
package app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public abstract class BaseItemViewPresenter implements ItemViewPresenter {
    protected LayoutInflater baseInflater;
    protected Context baseContext;
    private ItemViewPresenter.Listener listener;
    private int rootLayoutResId;
    protected ItemContainerView rootView;
    private int layoutResId;
    protected ItemSource viewSource;
    protected Context viewContext;
    private int viewType;
    protected LayoutInflater viewInflater;

    public BaseItemViewPresenter(Context context, int i, int i2) {
        this.baseContext = context;
        this.baseInflater = LayoutInflater.from(context);
        this.rootLayoutResId = i;
        this.layoutResId = i2;
    }

    @Override
    public void initialize(Context context, ItemSource baseViewModel) {
        this.viewContext = context;
        this.viewInflater = LayoutInflater.from(context);
        this.viewSource = baseViewModel;
    }

    public ItemContainerView inflateView(ViewGroup viewGroup) {
        // The container is inflated only once; later calls return the cached view without
        // refreshing it, so new items appear only after another updateChildren call.
        if (this.rootView == null) {
            this.rootView = (ItemContainerView) this.baseInflater.inflate(this.rootLayoutResId, viewGroup, false);
            this.rootView.initialize(this.viewSource);
            updateChildren(true);
        }
        return this.rootView;
    }

    @Override
    public void updateChildren(boolean z) {
        ViewGroup view = (ViewGroup) this.rootView;
        if (view == null) {
            return;
        }
        // i ends as the count of attached children; with no source it stays 0, so every existing
        // child is removed below.
        int i = 0;
        if (this.viewSource != null) {
            this.viewSource.updateItems();
            ArrayList<ItemModel> list = this.viewSource.getItems();
            int size = list.size();
            // i3 is the slot for the next accepted item and advances only when shouldAttach
            // accepts, so skipped items leave no gap: items A, B, C with B rejected put A at 0 and
            // C at 1.
            int i3 = 0;
            for (int i4 = 0; i4 < size; i4++) {
                ItemModel baseItemViewModel = list.get(i4);
                if (shouldAttach(i3, baseItemViewModel)) {
                    View childAt = view.getChildAt(i3);
                    ItemModel view2 = childAt instanceof ItemContainerView.ItemView ? ((ItemContainerView.ItemView) childAt).getItem() : null;
                    View obtainView = obtainView(baseItemViewModel, childAt, view);
                    // A child rebound to a different item drops its pressed state and snaps its
                    // drawables, so a reused view does not keep the previous item's touch
                    // feedback.
                    if (baseItemViewModel != view2) {
                        obtainView.setPressed(false);
                        obtainView.jumpDrawablesToCurrentState();
                    }
                    // Only a newly created holder needs adding; a reused child already sits at
                    // slot i3.
                    if (obtainView != childAt) {
                        attachChild(obtainView, i3);
                    }
                    i3++;
                }
            }
            i = i3;
        }
        // Remove the views left past the last attached item.
        while (i < view.getChildCount()) {
            // The index advances only when removeChild declines, because a successful removal
            // shifts the next child into slot i.
            if (!removeChild(view, i)) {
                i++;
            }
        }
    }

    protected void attachChild(View view, int i) {
        // Detaches the view from any current parent first, since addView rejects a view that
        // already has one.
        ViewGroup view2 = (ViewGroup) view.getParent();
        if (view2 != null) {
            view2.removeView(view);
        }
        ((ViewGroup) this.rootView).addView(view, i);
    }

    protected boolean removeChild(ViewGroup viewGroup, int i) {
        viewGroup.removeViewAt(i);
        return true;
    }

    @Override
    public void setListener(ItemViewPresenter.Listener listener2) {
        this.listener = listener2;
    }

    public ItemViewPresenter.Listener getListener() {
        return this.listener;
    }

    public ItemContainerView.ItemView createChildHolder(ViewGroup viewGroup) {
        return (ItemContainerView.ItemView) this.baseInflater.inflate(this.layoutResId, viewGroup, false);
    }

    public View obtainView(ItemModel baseItemViewModel, View view, ViewGroup viewGroup) {
        ItemContainerView.ItemView itemView;
        if (view instanceof ItemContainerView.ItemView) {
            itemView = (ItemContainerView.ItemView) view;
        } else {
            itemView = createChildHolder(viewGroup);
        }
        bindView(baseItemViewModel, itemView);
        return (View) itemView;
    }

    @Override
    public void onSourceChanged(ItemSource baseViewModel, boolean z) {
        if (this.listener != null) {
            this.listener.onSourceChanged(baseViewModel, z);
        }
    }

    @Override
    public boolean onChildSourceSelected(ChildItemSource baseParentViewModel) {
        if (this.listener != null) {
            // A null child source is reported as this presenter's own source.
            return this.listener.onSourceSelected(baseParentViewModel == null ? this.viewSource : baseParentViewModel);
        }
        return false;
    }

    @Override
    public boolean closeItem(ItemSource baseViewModel, ItemModel baseItemViewModel) {
        return false;
    }

    public boolean shouldAttach(int i, ItemModel baseItemViewModel) {
        return true;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public int getViewType() {
        return this.viewType;
    }

    public void setViewType(int i) {
        this.viewType = i;
    }

    @Override
    public boolean openItem(ItemSource baseViewModel, ItemModel baseItemViewModel) {
        return false;
    }

    public abstract void bindView(ItemModel baseItemViewModel, ItemContainerView.ItemView itemView);
}
