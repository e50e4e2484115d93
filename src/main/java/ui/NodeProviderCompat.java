/*
 * Adapts a platform accessibility node provider to overridable methods that take and return compat
 * node wrappers. The default constructor builds a provider chain whose callbacks call back into
 * this object, unwrapping returned nodes for the platform and wrapping incoming ones. The other
 * constructor stores whatever object it is given instead. The base methods return null, false or
 * nothing, so a subclass overrides them to expose virtual views.
 */
package ui;

import android.os.Bundle;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.ArrayList;
import java.util.List;

public class NodeProviderCompat {
    private final Object provider;

    public NodeProviderCompat() {
        // Passes this before construction ends; the chain calls back into this object, so later
        // requests reach a subclass's overrides.
        this.provider = new ExtraDataProvider(this);
    }

    /**
     * No callbacks are wired here: the object is kept as given, and getProvider returns it
     * unchanged.
     */
    public NodeProviderCompat(Object provider) {
        this.provider = provider;
    }

    public Object getProvider() {
        return provider;
    }

    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return false;
    }

    public AccessibilityNodeInfoCompat findFocusNode(int focus) {
        return null;
    }

    public void addExtraData(int virtualViewId, AccessibilityNodeInfoCompat info, String extraDataKey, Bundle arguments) {
        // no-op
    }

    public List<AccessibilityNodeInfoCompat> findNodes(String text, int virtualViewId) {
        return null;
    }

    public AccessibilityNodeInfoCompat getNode(int virtualViewId) {
        return null;
    }

    /** Platform provider that delegates every request to the owning compat object. */
    static class BaseProvider extends AccessibilityNodeProvider {
        final NodeProviderCompat compat;

        BaseProvider(NodeProviderCompat compat) {
            this.compat = compat;
        }

        @Override
        public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
            AccessibilityNodeInfoCompat info = compat.getNode(virtualViewId);
            // A null node from getNode reaches the platform as null rather than being unwrapped.
            return info == null ? null : info.unwrap();
        }

        @Override
        public List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String text, int virtualViewId) {
            List<AccessibilityNodeInfoCompat> infos = compat.findNodes(text, virtualViewId);
            // A null list passes through as null; otherwise each element is unwrapped into a new
            // list in the same order.
            if (infos == null) {
                return null;
            }
            List<AccessibilityNodeInfo> nodeInfos = new ArrayList<>();
            int infoCount = infos.size();
            for (int i = 0; i < infoCount; i++) {
                nodeInfos.add(infos.get(i).unwrap());
            }
            return nodeInfos;
        }

        @Override
        public boolean performAction(int virtualViewId, int action, Bundle arguments) {
            return compat.performAction(virtualViewId, action, arguments);
        }
    }

    static class FindFocusProvider extends BaseProvider {
        FindFocusProvider(NodeProviderCompat compat) {
            super(compat);
        }

        @Override
        public AccessibilityNodeInfo findFocus(int focus) {
            AccessibilityNodeInfoCompat info = compat.findFocusNode(focus);
            return info == null ? null : info.unwrap();
        }
    }

    static class ExtraDataProvider extends FindFocusProvider {
        ExtraDataProvider(NodeProviderCompat compat) {
            super(compat);
        }

        @Override
        public void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo info, String extraDataKey, Bundle arguments) {
            // The platform info is wrapped before the call, so overrides of addExtraData fill it
            // through the compat API.
            compat.addExtraData(virtualViewId, AccessibilityNodeInfoCompat.wrap(info), extraDataKey, arguments);
        }
    }
}
