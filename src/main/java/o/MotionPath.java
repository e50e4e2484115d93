/*
 * Turns one start keyframe into two chains of keyframes that move entries into place as scrolling
 * nears either end, and picks or blends a keyframe for any scroll position. create builds the
 * forward chain, used near minScroll, and the backward chain, used near maxScroll; each chain
 * begins with start, and each later keyframe moves one entry of its predecessor and lays all
 * entries out again. The private constructor then derives each chain's travel length and
 * cumulative progress, which getKeyframe reads with no further state.
 */
package o;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keyframes that shift entries into place as the scroll position nears either end.
 */
public class MotionPath {
    /**
     * Returned as is whenever the scroll position lies between the two edge ranges.
     */
    private final MotionKeyframe start;
    /**
     * Never empty, since buildForward and buildBackward always add start first, so the
     * last-element reads below stay in bounds.
     */
    private final List<MotionKeyframe> forwardKeys;
    private final List<MotionKeyframe> backwardKeys;
    /**
     * Distance the first active entry travels from start to the last forward keyframe; 0 when the
     * chain holds only start.
     */
    private final float forwardLength;
    /**
     * Distance measured on the last active entry instead, positive when the last backward
     * keyframe's entry sits at a lower location than start's.
     */
    private final float backwardLength;
    /**
     * Progress at each keyframe, 0 at start and 1 at the last, aligned index for index with its
     * chain.
     */
    private final float[] forwardProgress;
    private final float[] backwardProgress;

    private MotionPath(MotionKeyframe start, List<MotionKeyframe> forwardKeys, List<MotionKeyframe> backwardKeys) {
        this.start = start;
        // Read-only views; the lists come straight from buildForward and buildBackward, so no
        // other code holds them.
        this.forwardKeys = Collections.unmodifiableList(forwardKeys);
        this.backwardKeys = Collections.unmodifiableList(backwardKeys);
        this.forwardLength = forwardKeys.get(forwardKeys.size() - 1).firstActiveEntry().location - start.firstActiveEntry().location;
        this.backwardLength = start.lastActiveEntry().location - backwardKeys.get(backwardKeys.size() - 1).lastActiveEntry().location;
        // Divides by the lengths set above, so it must run after them.
        this.forwardProgress = computeProgress(this.forwardLength, forwardKeys, true);
        this.backwardProgress = computeProgress(this.backwardLength, backwardKeys, false);
    }

    /**
     * Only way to build a MotionPath; the backward chain also needs layout to know the far extent.
     */
    public static MotionPath create(LayoutBounds layout, MotionKeyframe startKeyframe) {
        return new MotionPath(startKeyframe, buildForward(startKeyframe), buildBackward(layout, startKeyframe));
    }

    public MotionKeyframe getStart() {
        return this.start;
    }

    /**
     * This is start itself when no forward shifts were needed.
     */
    public MotionKeyframe getForwardEnd() {
        return this.forwardKeys.get(this.forwardKeys.size() - 1);
    }

    public MotionKeyframe getBackwardEnd() {
        return this.backwardKeys.get(this.backwardKeys.size() - 1);
    }

    /**
     * For minScroll 0, maxScroll 1000, forwardLength 100 and backwardLength 80, scroll 50 uses the
     * forward chain, 950 the backward chain and 500 returns start. When the two ranges overlap,
     * the forward test runs first and wins.
     */
    public MotionKeyframe getKeyframe(float scroll, float minScroll, float maxScroll) {
        float forwardRange = minScroll + this.forwardLength;
        float backwardRange = maxScroll - this.backwardLength;
        float fraction;
        if (scroll < forwardRange) {
            fraction = Interpolation.lerp(1.0f, 0.0f, minScroll, forwardRange, scroll);
            return findKeyframe(this.forwardKeys, fraction, this.forwardProgress);
        } else if (scroll > backwardRange) {
            fraction = Interpolation.lerp(0.0f, 1.0f, backwardRange, maxScroll, scroll);
            return findKeyframe(this.backwardKeys, fraction, this.backwardProgress);
        } else {
            return this.start;
        }
    }

    // Interpolates between the two keyframes whose progress values enclose the given progress.
    private static MotionKeyframe findKeyframe(List<MotionKeyframe> allKeyframes, float progressToFind, float[] keyframeProgress) {
        int totalKeyframes = allKeyframes.size();
        // progress[0] is always 0, since computeProgress never writes it.
        float keyframeProgressStart = keyframeProgress[0];
        for (int index = 1; index < totalKeyframes; index++) {
            float keyframeProgressEnd = keyframeProgress[index];
            // The first keyframe whose progress reaches the target closes the bracket; with
            // progress 0, 0.4, 1 and target 0.7, keyframes 1 and 2 are blended at the target's
            // place within 0.4 to 1.
            if (progressToFind <= keyframeProgressEnd) {
                return MotionKeyframe.interpolate(
                        allKeyframes.get(index - 1),
                        allKeyframes.get(index),
                        Interpolation.lerp(0.0f, 1.0f, keyframeProgressStart, keyframeProgressEnd, progressToFind));
            }
            keyframeProgressStart = keyframeProgressEnd;
        }
        // Reached with a one-keyframe chain, where the loop never runs, or a target above every
        // progress value; either way the result is start.
        return allKeyframes.get(0);
    }

    // Cumulative share of the total distance reached at each keyframe; the last one is always 1.
    private static float[] computeProgress(float totalDistance, List<MotionKeyframe> allKeyframes, boolean isForward) {
        int totalKeyframes = allKeyframes.size();
        // Slot 0 keeps its default of 0, the progress of start.
        float[] progress = new float[totalKeyframes];
        for (int index = 1; index < totalKeyframes; index++) {
            int previousIndex = index - 1;
            MotionKeyframe farKeyframe = allKeyframes.get(previousIndex);
            MotionKeyframe closeKeyframe = allKeyframes.get(index);
            // Forward steps measure the first active entry and backward steps the last active one,
            // matching how forwardLength and backwardLength are measured.
            float keyframeDistance = (isForward
                    ? closeKeyframe.firstActiveEntry().location - farKeyframe.firstActiveEntry().location
                    : farKeyframe.lastActiveEntry().location - closeKeyframe.lastActiveEntry().location) / totalDistance;
            // The last slot is set to exactly 1 rather than the running sum so rounding cannot
            // leave the final keyframe short; a total of 100 with steps 30 and 70 gives 0, 0.3, 1.
            progress[index] = index == totalKeyframes - 1 ? 1.0f : progress[previousIndex] + keyframeDistance;
        }
        return progress;
    }

    /**
     * True when no forward shift is needed: the first entry's start edge (offset is its centre, as
     * shiftKeyframe lays entries out) is at or before 0, or it is already the first active entry.
     */
    private static boolean isEdge(MotionKeyframe keyframe) {
        return keyframe.firstEntry().offset - (keyframe.firstEntry().size / 2.0f) <= 0.0f || keyframe.firstEntry() == keyframe.firstActiveEntry();
    }

    private static List<MotionKeyframe> buildForward(MotionKeyframe start) {
        MotionKeyframe mostRecentKeyframe;

        List<MotionKeyframe> forwardKeys = new ArrayList<>();
        forwardKeys.add(start);
        // -1 when no entry's offset is at or past 0, and then the chain stays just start.
        int firstVisibleIndex = findFirstVisible(start);
        if (!isEdge(start)) {
            if (!(firstVisibleIndex == -1)) {
                int startPosition = start.firstActiveIndex();
                float currentXPosition = start.firstActiveEntry().offset;
                float itemWidth = start.firstActiveEntry().size / 2.0f;
                int newItems = 0;
                // Runs firstActiveIndex minus firstVisibleIndex times; first active 3 and first
                // visible 1 add two keyframes.
                while (newItems <= (startPosition - 1) - firstVisibleIndex) {
                    int linkToPreviousNodeIndex = start.getEntries().size() - 1;
                    mostRecentKeyframe = forwardKeys.get(forwardKeys.size() - 1);
                    int previousNodeIndex = (firstVisibleIndex + newItems) - 1;
                    // Otherwise the entry goes just before the first entry, from lastActiveIndex
                    // on, whose mask equals that of start's entry before firstVisibleIndex +
                    // newItems; with no match it goes to the second-to-last index.
                    if (previousNodeIndex >= 0)
                        linkToPreviousNodeIndex = findIndexAfter(mostRecentKeyframe,
                                ((MotionKeyframe.Entry) start.getEntries().get(previousNodeIndex)).mask) - 1;
                    int linkToNextNodeIndex = linkToPreviousNodeIndex;
                    // Each step shifts the previous keyframe, not start, so moves build on each
                    // other; the entry taken is always the one at firstVisibleIndex, and the
                    // flagged range moves down by one per step.
                    forwardKeys.add(shiftKeyframe(mostRecentKeyframe, firstVisibleIndex,
                            linkToNextNodeIndex, currentXPosition - itemWidth, (startPosition - newItems) - 1, (start.lastActiveIndex() - newItems) - 1));
                    newItems++;
                }
            }
        }
        return forwardKeys;
    }

    private static boolean isAtLayoutEdge(LayoutBounds layout, MotionKeyframe keyframe) {
        // True when no backward shift is needed: the last entry's far edge reaches the max extent,
        // or it is already the last active entry.
        return (keyframe.lastEntry().offset + (keyframe.lastEntry().size / 2.0f)) >= layout.getMaxExtent()
                || keyframe.lastEntry() == keyframe.lastActiveEntry();
    }

    private static List<MotionKeyframe> buildBackward(LayoutBounds layout, MotionKeyframe start) {
        MotionKeyframe mostRecentKeyframe;

        List<MotionKeyframe> backwardKeys = new ArrayList<>();
        backwardKeys.add(start);
        // -1 when every entry's offset is beyond the max extent.
        int lastVisibleIndex = findLastVisible(layout, start);
        if (!isAtLayoutEdge(layout, start)) {
            if (!(lastVisibleIndex == -1)) {
                int endPosition = start.lastActiveIndex();
                float currentXPosition = start.firstActiveEntry().offset;
                float itemWidth = start.firstActiveEntry().size / 2.0f;
                int newItems = 0;
                // Runs lastVisibleIndex minus lastActiveIndex times; last visible 6 and last
                // active 4 add two keyframes.
                while (newItems < lastVisibleIndex - endPosition) {
                    mostRecentKeyframe = backwardKeys.get(backwardKeys.size() - 1);
                    int nextNodeIndex = lastVisibleIndex - newItems;
                    int nextItemIndex = nextNodeIndex + 1;
                    int linkToPreviousNodeIndex = 0;
                    // Otherwise the target is one past the nearest entry below firstActiveIndex
                    // whose mask matches start's entry after lastVisibleIndex - newItems, or index
                    // 1 when none matches because findIndexBefore then returns 0.
                    if (nextItemIndex < start.getEntries().size())
                        linkToPreviousNodeIndex = findIndexBefore(mostRecentKeyframe,
                                ((MotionKeyframe.Entry) start.getEntries().get(nextItemIndex)).mask) + 1;
                    int linkToNextNodeIndex = linkToPreviousNodeIndex;
                    // Layout starts from the start edge of start's first active entry, as in
                    // buildForward, and the flagged range moves up by one per step.
                    backwardKeys.add(shiftKeyframe(mostRecentKeyframe, lastVisibleIndex,
                            linkToNextNodeIndex, currentXPosition - itemWidth, (start.firstActiveIndex() + newItems) + 1, (start.lastActiveIndex() + newItems) + 1));
                    newItems++;
                }
            }
        }
        return backwardKeys;
    }

    // Moves one entry to a new index and lays all entries out again from the target position.
    private static MotionKeyframe shiftKeyframe(MotionKeyframe keyframe, int from, int to, float targetPosition, int markAsDynamicBeforeIndex, int markAsDynamicAfterIndex) {
        // Works on a copy so the source keyframe is unchanged; the entry is removed first, so to
        // counts positions in the list without it.
        List items = new ArrayList<>(keyframe.getEntries());
        items.add(to, (MotionKeyframe.Entry) items.remove(from));
        MotionKeyframe.Builder keyframeBuilder = new MotionKeyframe.Builder(keyframe.itemSize());
        float currentX = targetPosition;
        // Entries are packed end to end with each offset at the entry's centre: target 10 and
        // sizes 20 and 30 give offsets 20 and 45.
        for (int index = 0; index < items.size(); index++) {
            MotionKeyframe.Entry item = (MotionKeyframe.Entry) items.get(index);
            float halfSize = item.size / 2.0f;
            // Both bounds are inclusive, and a range whose first bound exceeds its second flags
            // nothing.
            boolean isDynamic = index >= markAsDynamicBeforeIndex && index <= markAsDynamicAfterIndex;
            keyframeBuilder.addEntry(halfSize + currentX, item.mask, item.size, isDynamic);
            currentX += item.size;
        }
        return keyframeBuilder.build();
    }

    /**
     * Searches upward from lastActiveIndex by exact float equality on mask; with no match it
     * returns the last index, not -1.
     */
    private static int findIndexAfter(MotionKeyframe keyframe, float keyline) {
        for (int i = keyframe.lastActiveIndex(); i < keyframe.getEntries().size(); i++) {
            if (keyline == ((MotionKeyframe.Entry) keyframe.getEntries().get(i)).mask) {
                return i;
            }
        }
        return keyframe.getEntries().size() - 1;
    }

    /**
     * Searches downward from just below firstActiveIndex; with no match it returns 0, the same as
     * a match at index 0.
     */
    private static int findIndexBefore(MotionKeyframe keyframe, float keyline) {
        for (int i = keyframe.firstActiveIndex() - 1; i >= 0; i--) {
            if (keyline == ((MotionKeyframe.Entry) keyframe.getEntries().get(i)).mask) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Offset is an entry's centre, so an entry partly before 0 counts once its centre reaches 0.
     */
    private static int findFirstVisible(MotionKeyframe keyframe) {
        for (int i = 0; i < keyframe.getEntries().size(); i++) {
            if (((MotionKeyframe.Entry) keyframe.getEntries().get(i)).offset >= 0.0f) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Scans from the end, reading getMaxExtent on each step.
     */
    private static int findLastVisible(LayoutBounds layout, MotionKeyframe keyframe) {
        for (int i = keyframe.getEntries().size() - 1; i >= 0; i--) {
            if (((MotionKeyframe.Entry) keyframe.getEntries().get(i)).offset <= layout.getMaxExtent()) {
                return i;
            }
        }
        return -1;
    }
}
