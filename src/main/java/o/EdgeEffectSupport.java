/*
 * Wraps EdgeEffect calls so callers work across platform versions. On Android 12 (API 31,
 * VERSION_CODES.S) and above it uses the attribute-aware constructor and the distance-based pull
 * and distance calls, each guarded by a catch that falls back to the older call; below that it
 * uses the context-only constructor and onPull. The nested classes hold the version-specific
 * calls, and the public methods pick between them by SDK level.
 */
package o;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

public final class EdgeEffectSupport {
    static class Api21Impl {
        static void onPull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
            edgeEffect.onPull(deltaDistance, displacement);
        }
    }

    static class Api31Impl {
        public static EdgeEffect create(Context context, AttributeSet attributeSet) {
            try {
                return new EdgeEffect(context, attributeSet);
            } catch (Throwable th) {
                return new EdgeEffect(context);
            }
        }
        public static float onPullDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
            try {
                return edgeEffect.onPullDistance(deltaDistance, displacement);
            } catch (Throwable th) {
                edgeEffect.onPull(deltaDistance, displacement);
                return 0f;
            }
        }
        public static float getDistance(EdgeEffect edgeEffect) {
            try {
                return edgeEffect.getDistance();
            } catch (Throwable th) {
                return 0f;
            }
        }
    }

    public static EdgeEffect create(Context context, AttributeSet attributeSet) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? Api31Impl.create(context, attributeSet) : new EdgeEffect(context);
    }

    public static float onPullDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return Api31Impl.onPullDistance(edgeEffect, deltaDistance, displacement);
        }
        // Before S there is no distance API, so the pull is applied and the whole delta is
        // reported as consumed; a delta of 0.3 returns 0.3.
        onPull(edgeEffect, deltaDistance, displacement);
        return deltaDistance;
    }

    public static void onPull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        Api21Impl.onPull(edgeEffect, deltaDistance, displacement);
    }

    public static float getDistance(EdgeEffect edgeEffect) {
        // Below S no stretch distance is tracked, so 0 is returned.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? Api31Impl.getDistance(edgeEffect) : 0.0f;
    }
}
