/*
 * Walks a chain of layout widgets along one axis, starting at the root widget. Each widget is
 * linked to the next through nextChainWidgets, and the match-constraint widgets are linked to each
 * other through nextMatchConstraintWidgets. Along the way it sums lengths, margins and weights,
 * counts widgets, and records the first and last ordered widgets and the chain end. calculate runs
 * the walk once and keeps the results in fields for later reads.
 */
package o;

import java.util.ArrayList;

public class ChainSolver {
    protected LayoutWidget root;
    protected int visibleCount;
    protected LayoutWidget firstChild;
    protected LayoutWidget chainEnd;
    protected LayoutWidget firstOrdered;
    protected LayoutWidget lastOrdered;
    protected LayoutWidget lastVisibleOrdered;
    protected LayoutWidget firstVisibleOrdered;
    protected boolean hasDimension;
    protected boolean hasPositiveWeight;
    protected boolean hasNegativeWeight;
    protected boolean chainReady;
    protected float totalWeight = 0;
    protected ArrayList<LayoutWidget> weightedChains;
    private int index;
    private boolean computed;
    int nonGoneCount;
    int sizeOffset;
    int totalWidth;
    protected int loopCount;
    boolean isSimple;
    private boolean isRtl;

    public ChainSolver(LayoutWidget first, int orientation, boolean rtl) {
        root = first;
        index = orientation;
        isRtl = rtl;
    }

    private static boolean isMatchConstraint(LayoutWidget child, int orientation) {
        return child.getVisibility() != 8
                && child.sizeBehaviours[orientation] == LayoutWidget.SizeBehaviour.MATCH_CONSTRAINT
                && (child.matchConstraintModes[orientation] == 0 || child.matchConstraintModes[orientation] == 3);
    }

    private void solve() {
        // h is the start anchor for this axis and h + 1 the end anchor, so index 1 uses anchors 2
        // and 3.
        int h = index * 2;
        isSimple = true;
        LayoutWidget previous = root;
        boolean active = false;
        LayoutWidget next;
        for (LayoutWidget child = root; !active; child = next) {
            loopCount++;
            // Old links from an earlier walk are cleared before this one relinks the widget.
            child.nextChainWidgets[index] = null;
            child.nextMatchConstraintWidgets[index] = null;
            if (child.getVisibility() != 8) {
                nonGoneCount++;
                if (child.getSizeBehaviour(index) != LayoutWidget.SizeBehaviour.MATCH_CONSTRAINT) {
                    // Only fixed-size widgets add their length; match-constraint widgets add just
                    // their margins.
                    sizeOffset += child.getLength(index);
                }
                sizeOffset += child.anchors[h].getMargin();
                sizeOffset += child.anchors[h + 1].getMargin();
                totalWidth += child.anchors[h].getMargin();
                totalWidth += child.anchors[h + 1].getMargin();
                if (firstOrdered == null){
                    firstOrdered = child;
                }
                lastOrdered = child;
                if (child.sizeBehaviours[index] == LayoutWidget.SizeBehaviour.MATCH_CONSTRAINT) {
                    if (child.matchConstraintModes[index] == 0
                            || child.matchConstraintModes[index] == 3
                            || child.matchConstraintModes[index] == 2){
                        // Counts match-constraint widgets in modes 0, 3 or 2.
                        visibleCount++;
                        float weight = child.weights[index];
                        // Only positive weights are summed, so weights 2, -1 and 3 give
                        // totalWeight 5.
                        if (weight > 0f) {
                            totalWeight += child.weights[index];
                        }

                        // Mode 2 widgets are counted above but left out of weightedChains. A
                        // weight of zero counts as positive here.
                        if (isMatchConstraint(child, index)) {
                            if (weight < 0) {
                                hasNegativeWeight = true;
                            } else {
                                hasPositiveWeight = true;
                            }
                            if (weightedChains == null){
                                weightedChains = new ArrayList<>();
                            }
                            weightedChains.add(child);
                        }
                        if (firstVisibleOrdered == null) {
                            firstVisibleOrdered = child;
                        }
                        if (lastVisibleOrdered != null) {
                            // Appends to a singly linked list of match-constraint widgets, in
                            // chain order.
                            lastVisibleOrdered.nextMatchConstraintWidgets[index] = child;
                        }
                        lastVisibleOrdered = child;
                    }
                    // Any match-constraint widget on this axis with a nonzero match mode, min or
                    // max clears isSimple; a nonzero aspect ratio clears it and sets hasDimension.
                    if (index == 0) {
                        if (child.widthMatchMode != 0) {
                            isSimple = false;
                        } else {
                            if (child.minMatchWidth != 0
                                    || child.maxMatchWidth != 0) {
                                isSimple = false;
                            }
                        }
                    } else if (child.heightMatchMode != 0) {
                        isSimple = false;
                    } else if (child.minMatchHeight != 0
                            || child.maxMatchHeight != 0) {
                        isSimple = false;
                    }
                    if (child.aspectRatio != 0) {
                        isSimple = false;
                        hasDimension = true;
                    }
                }
            }
            // On the first pass previous is the root itself, so no self-link is made.
            if (previous != child) {
                previous.nextChainWidgets[index] = child;
            }
            // the chain continues only while the next widget's start anchor points back at this one
            WidgetAnchor oppositeAnchor = child.anchors[h + 1].target;
            next = null;
            // The next widget joins only when its start anchor targets this child, so a one-way
            // link ends the chain.
            if (oppositeAnchor != null) {
                LayoutWidget oppositeNode
                        = oppositeAnchor.owner;
                if (oppositeNode.anchors[h].target != null) {
                    if (oppositeNode.anchors[h].target.owner == child) {
                        next = oppositeNode;
                    }
                }
            }

            // Pointing next at the child only gives the loop variable a value; setting active is
            // what stops the loop.
            if (next == null) {
                next = child;
                active = true;
            }
            previous = child;
        }
        // The outer margins are removed so sizeOffset keeps only the inner ones. Two widgets with
        // margin 4 on each side add 16, then lose 4 and 4, leaving 8, while totalWidth keeps all
        // 16.
        if (firstOrdered != null) {
            sizeOffset -= firstOrdered.anchors[h].getMargin();
        }
        if (lastOrdered != null) {
            sizeOffset -= lastOrdered.anchors[h + 1].getMargin();
        }
        chainEnd = previous;
        // For horizontal right-to-left chains, the chain starts from its last widget.
        if (index == 0 && isRtl) {
            firstChild = chainEnd;
        } else {
            firstChild = root;
        }
        // Set only when the chain holds both positive and negative weighted widgets.
        chainReady = hasPositiveWeight && hasNegativeWeight;
    }

    public void calculate() {
        // The counters are never reset, so this guard keeps a second call from adding to the
        // totals again.
        if (!computed) {
            solve();
        }
        computed = true;
    }
}
