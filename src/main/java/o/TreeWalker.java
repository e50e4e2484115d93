/*
 * Defines a tree walk in which walk takes a root node and a NodeWalker. The NodeWalker says which
 * objects are nodes, how to reach their parents and children, and what to do at each node through
 * visit, whose WalkResult steers the walk. One adapter walks Android views, where only a ViewGroup
 * has children. Another walks nested maps, which keep their children under "z" and their tag and
 * geometry under "a", "x", "y", "w" and "h". WalkOptions carries two flags, skipChildren and
 * stopWalk.
 */
package o;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

public interface TreeWalker<Node> {
    /**
     * View walker with default options (both flags false) and a null state. visit casts the node
     * to View, and visitView then drops key and label and calls onVisit, so a subclass only needs
     * to supply onVisit.
     */
    public abstract class ViewWalker extends ViewNodeAdapter {
        public final WalkOptions options = WalkOptions.Builder.builder().build();

        @Override
        public WalkOptions getOptions() {
            return options;
        }

        @Override
        public WalkResult visit(String key, String label, Object node) {
            // A node that is not a View throws ClassCastException here; isNode is the matching
            // check.
            View view = (View)node;
            return visitView(key, label, view);
        }

        abstract public WalkResult onVisit(View view);

        public WalkResult visitView(String key, String label, View view) {
            return onVisit(view);
        }

        @Override
        public WalkerState$AGState getState() {
            return null;
        }
    }

    /**
     * Implements the Object-typed NodeWalker methods by casting to View and delegating to the View
     * overloads below, which subclasses may override.
     */
    public abstract class ViewNodeAdapter implements NodeWalker {
        @Override
        public boolean isNode(Object o) {
            return o instanceof View;
        }

        @Override
        public int childCount(Object o) {
            // Because the argument is cast to View, overload resolution picks childCount(View)
            // rather than calling this method again; the other three delegates rely on the same
            // rule.
            return  childCount((View)o);
        }

        @Override
        public boolean hasChildren(Object o) {
            return  hasChildren((View)o);
        }

        @Override
        public Object getParent(Object o) {
            return  getParent((View)o);
        }

        @Override
        public Object getChild(Object o, int i) {
            return  getChild((View)o, i);
        }

        public int childCount(View node) {
            // A plain View is a leaf, so it reports zero children.
            if (node instanceof ViewGroup) {
                return ((ViewGroup) node).getChildCount();
            }

            return 0;
        }

        public boolean hasChildren(View node) {
            // True for any ViewGroup, even an empty one, so this can be true while childCount is
            // 0.
            return node instanceof  ViewGroup;
        }

        public Object getParent(View node) {
            // Returns a ViewParent, which for a root can be an object that is not a View, and for
            // a detached view is null.
            return node.getParent();
        }

        public View getChild(View n, int i) {
            if (n instanceof ViewGroup) {
                // getChildAt yields null when i is out of range, and a non-group view also yields
                // null.
                return ((ViewGroup) n).getChildAt(i);
            }

            return null;
        }
    }

    /**
     * Provides a NodeWalker capable of walking a map based tree; a node's children are listed under "z".
     */
    public abstract class MapWalker implements NodeWalker {
        /**
         * Both flags are false, and getOptions returns this one instance on every call.
         */
        private final WalkOptions options = WalkOptions.Builder.builder().build();

        @Override
        public WalkOptions getOptions() {
            return options;
        }

        @Override
        public boolean isNode(Object o) {
            return o instanceof Map;
        }

        @Override
        public WalkerState$AGState getState() {
            return null;
        }

        @Override
        public WalkResult visit(String key, String label, Object node) {
            Map<String, Object> map = (Map<String, Object>) node;
            return visitMap(key, label, map);
        }

        public WalkResult visitMap(String key, String label, Map<String, Object> map) {
            // The tag comes from key "a". It is null when that key is absent, and a value that is
            // not a String throws ClassCastException.
            String tag = (String)map.get("a");
            double x = getDouble("x", map);
            double y = getDouble("y", map);
            double w = getDouble("w", map);
            double h = getDouble("h", map);

            return onVisit(tag, x, y, w, h, map);
        }

        public double getDouble(String key, Map<String, Object> map) {
            // The value must be a boxed Double, so an Integer throws ClassCastException. A missing
            // key reads as 0; for example, a map without "w" is visited with width 0.
            if (map.containsKey(key))
                return ((Double)map.get(key)).doubleValue();

            return 0;
        }

        /**
         * Called for every visited node.
         *
         * @param tag The node label.
         * @param x The x position.
         * @param y The y position.
         * @param w The width.
         * @param h The height.
         * @param map The node's map.
         */
        abstract public WalkResult onVisit(
                String tag, double x, double y, double w, double h, Map<String, Object> map);

        public List<Map<String, Object>> getChildList(Map<String, Object> m) {
            // Returns null when "z" is absent, and childCount and getChildMap then throw
            // NullPointerException; hasChildList is the guarded check.
            return (List<Map<String, Object>>)m.get("z");
        }

        public boolean hasChildList(Map<String, Object> n) {
            // True only when "z" holds a non-empty List. A missing key, a value of another type,
            // or an empty list all give false.
            if (n.containsKey("z")) {
                Object o = n.get("z");
                if (o instanceof List) {
                    return !((List) o).isEmpty();
                }
            }

            return false;
        }

        public int childCount(Map<String, Object> m) {
            return getChildList(m).size();
        }

        @Override
        public int childCount(Object o) {
            return childCount((Map<String, Object>) o);
        }

        @Override
        public Object getParent(Object o) {
            return getParentOfMap((Map<String, Object>) o);
        }

        @Override
        public Object getChild(Object o, int i) {
            return getChildMap((Map<String, Object>) o, i);
        }

        @Override
        public boolean hasChildren(Object o) {
            return hasChildList((Map<String, Object>) o);
        }

        public Object getParentOfMap ( Map<String, Object> m) {
            // Maps carry no link to their parent, so this returns null unless a subclass overrides
            // it.
            return null;
        }

        public Map<String, Object> getChildMap (Map<String, Object> m, int i){
            return getChildList(m).get(i);
        }
    }

    public interface NodeWalker<Node> {
        public boolean isNode(Object o);

        public WalkOptions getOptions();

        public int childCount(Node n);
        public boolean hasChildren(Node n);
        public Object getParent(Node n);
        public Node getChild(Node n, int i);
        public WalkerState$AGState getState();

        public WalkResult visit(
                String key, String label, Node node);
    }

    public enum WalkResult {
        Continue,
        Stop,
        IgnoreChildren,
    }

    /**
     * Immutable pair of flags; build it with Builder.
     */
    public class WalkOptions {
        public final boolean skipChildren;
        public final boolean stopWalk;

        public WalkOptions(boolean skipChildren, boolean stopWalk) {
            this.skipChildren = skipChildren;
            this.stopWalk = stopWalk;
        }
        public boolean getSkipChildren() { return skipChildren; }
        public boolean getStopWalk() { return stopWalk; }

        public  static class Builder {
            public boolean skipChildren = false;
            public boolean stopWalk = false;

            /**
             * skipAll sets both flags, while skipChildren sets one and clears stopWalk, so the
             * last call wins; for example, skipAll().skipChildren() builds (true, false).
             */
            public Builder skipAll() {
                skipChildren = true;
                stopWalk = true;
                return this;
            }

            public Builder skipChildren() {
                skipChildren = true;
                stopWalk = false;
                return this;
            }

            /**
             * A new builder starts with both flags false.
             */
            public static Builder builder() { return new Builder(); }
            public WalkOptions build() {
                return new WalkOptions(skipChildren, stopWalk);
            }
        }
    }

    void walk(Node node, NodeWalker<Node> walker);
}
