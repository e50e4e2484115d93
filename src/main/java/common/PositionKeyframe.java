/*
 * A keyframe holding position data: frame position, target, easing, curve settings and
 * percentages. load reads styled attributes through AttributeParser, which maps each styleable
 * index to a small case code and writes the matching field. copy and clone build a new instance
 * and fill it with copyFrom, while addValues contributes nothing.
 */
package common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseIntArray;

import java.util.HashMap;

public class PositionKeyframe extends MotionKeyframe {
    private static final String TAG = "KeyPosition";
    /**
     * The float fields start at NaN to mark them unset; the int fields start at 0 or UNSET.
     */
    int curveFit = 0;
    float percentHeight = Float.NaN;
    float percentWidth = Float.NaN;
    float percentX = Float.NaN;
    float percentY = Float.NaN;
    int pathMotionMode = 0;
    int positionType = UNSET;
    private float transitionPathX = Float.NaN;
    private float transitionPathY = Float.NaN;
    float transitionPercentX = Float.NaN;
    float transitionPercentY = Float.NaN;
    String transitionEasing = null;

    public PositionKeyframe() {
        // Because the inherited type tag is set here, every copy made through copy() carries it as
        // well.
        this.mType = 2;
    }

    @Override 
    public void load(Context paramContext, AttributeSet paramAttributeSet) {
        TypedArray a = paramContext.obtainStyledAttributes(paramAttributeSet, R.styleable.KeyPosition);
        AttributeParser.parseAttributes(this, a);
        // The TypedArray is recycled only after parsing, because it must not be read once it is
        // returned to the pool.
        a.recycle();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // This delegates to copy, so cloning goes through copyFrom instead of Object.clone's field
        // copy.
        return copy();
    }

    @Override public Keyframe copyFrom(Keyframe keyframe) {
        // Base fields are copied first; the cast then throws ClassCastException if the source is
        // not a PositionKeyframe.
        super.copyFrom(keyframe);
        PositionKeyframe positionKeyframe = (PositionKeyframe) keyframe;
        transitionEasing = positionKeyframe.transitionEasing;
        pathMotionMode = positionKeyframe.pathMotionMode;
        positionType = positionKeyframe.positionType;
        curveFit = positionKeyframe.curveFit;
        percentX = positionKeyframe.percentX;
        percentY = positionKeyframe.percentY;
        percentWidth = positionKeyframe.percentWidth;
        percentHeight = positionKeyframe.percentHeight;
        transitionPercentX = positionKeyframe.transitionPercentX;
        transitionPercentY = positionKeyframe.transitionPercentY;
        transitionPathX = positionKeyframe.transitionPathX;
        transitionPathY = positionKeyframe.transitionPathY;
        return this;
    }

    @Override public Keyframe copy() {
        return new PositionKeyframe().copyFrom(this);
    }

    /**
     * This method is empty, so the keyframe adds no value splines to the map.
     */
    @Override public void addValues(HashMap<String, ValueSpline> t) {
    }

    static class AttributeParser {
        /**
         * SparseIntArray.get returns 0 for unknown keys, and no mapping uses 0, so any unmapped
         * attribute reaches the default branch.
         */
        private static SparseIntArray attrMap = new SparseIntArray();

        static {

            attrMap.append(R.styleable.KeyPosition_target, 1);
            attrMap.append(R.styleable.KeyPosition_framePosition, 2);
            attrMap.append(R.styleable.KeyPosition_transitionEasing, 3);
            attrMap.append(R.styleable.KeyPosition_curveType, 4);
            attrMap.append(R.styleable.KeyPosition_curveFit, 5);
            attrMap.append(R.styleable.KeyPosition_percentWidth, 6);
            attrMap.append(R.styleable.KeyPosition_percentHeight, 7);
            attrMap.append(R.styleable.KeyPosition_percent, 8);
            attrMap.append(R.styleable.KeyPosition_pathMotionMode, 9);
            attrMap.append(R.styleable.KeyPosition_positionType, 10);
            attrMap.append(R.styleable.KeyPosition_percentX, 11);
            attrMap.append(R.styleable.KeyPosition_percentY, 12);

        }

        private static void parseAttributes(PositionKeyframe d, TypedArray a) {
            int n = a.getIndexCount();
            for (int i = 0; i < n; i++) {
                int attr = a.getIndex(i);
                switch (attrMap.get(attr)) {
                    case 1:
                        // In edit mode the target is read as a resource id first, and its text is
                        // kept as the name only when the id is still -1. Outside edit mode, a raw
                        // value of type 3 is read as a name and any other type as a resource id.
                        if (EditorFlags.inEditMode) {
                            d.targetId = a.getResourceId(attr, d.targetId);
                            if (d.targetId == -1) {
                                d.targetName = a.getString(attr);
                            }
                        } else if (a.peekValue(attr).type == 3) {
                            d.targetName = a.getString(attr);
                        } else {
                            d.targetId = a.getResourceId(attr, d.targetId);
                        }
                        break;
                    case 2:
                        d.framePosition = a.getInt(attr, d.framePosition);
                        break;
                    case 3:
                        if (a.peekValue(attr).type == 3) {
                            d.transitionEasing = a.getString(attr);
                        } else {
                            // A non-string value is an index into Easings.NAMES, with 0 as the
                            // default index.
                            d.transitionEasing = Easings.NAMES[a.getInteger(attr, 0)];
                        }
                        break;
                    case 4:
                        d.curveType = a.getInteger(attr, d.curveType);
                        break;
                    case 5:
                        d.curveFit = a.getInt(attr, d.curveFit);
                        break;
                    case 6:
                        d.percentWidth = a.getFloat(attr, d.percentWidth);
                        break;
                    case 7:
                        d.percentHeight = a.getFloat(attr, d.percentHeight);
                        break;
                    case 8:
                        // One value sets both percentX and percentY
                        d.percentX = a.getFloat(attr, d.percentY);
                        d.percentY = d.percentX;
                        break;
                    case 9:
                        d.pathMotionMode = a.getInt(attr, d.pathMotionMode);
                        break;
                    case 10:
                        d.positionType = a.getInt(attr, d.positionType);
                        break;
                    case 11:
                        d.percentX = a.getFloat(attr, d.percentX);
                        break;
                    case 12:
                        d.percentY = a.getFloat(attr, d.percentY);
                        break;
                    default:
                        // Logs the index in hex together with its mapped code, which is 0 on this
                        // branch.
                        Log.e(TAG, "unused attribute 0x" + Integer.toHexString(attr) + "   " + attrMap.get(attr));
                        break;
                }
            }
            // A frame position of -1 is only logged; the keyframe is still kept.
            if (d.framePosition == -1) {
                Log.e(TAG, "no frame position");
            }
        }
    }
}
