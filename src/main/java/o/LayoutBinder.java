/*
 * Declares one int-returning measure or layout method per item type, plus createLayout, which
 * builds a LayoutViewHolder from a parent ViewGroup, an int and a
 * ListItemAdapter.PositionListener.
 */
package o;

import android.view.ViewGroup;

public interface LayoutBinder {
    int measureProgress(StatusOverlay request);
    int measureTier(RewardsTier request);
    int measureBadge(BadgeInfo request);
    int measureCard(CardItem request);
    int measureItem(SecondStatusVisitor request);
    int measureChild(RewardsStatusItem request);
    int layoutChild(FirstStatusVisitor holder);
    LayoutViewHolder<? extends LayoutCallback> createLayout(ViewGroup holder, int request, ListItemAdapter.PositionListener result);

}
