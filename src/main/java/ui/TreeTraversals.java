/*
 * Walks a tree of any node type in one of four orders, with a Traverser.Visitor giving child
 * counts, children, parents and validity and receiving each visit. A visit's result steers the
 * walk: Stop ends it, and IgnoreChildren skips that node's subtree while its siblings go on. The
 * breadth-first and depth-first walkers send visits through BaseTraverser's visitNode and call
 * onLoopStep per child, while the reverse and parent walkers call the visitor directly. ViewFinder
 * is a view visitor that halts on the first accepted view.
 */
package ui;

import android.view.View;

import java.util.LinkedList;
import java.util.Map;

public class TreeTraversals<Node> {
    /**
     * Null until the matching getter first runs; each getter creates one instance lazily and
     * returns that same one on every later call.
     */
    public static TreeTraversals<View> viewInstance;
    public static TreeTraversals<Map<String, Object>> mapInstance;

    public static TreeTraversals<Map<String, Object>> getMapInstance() {
        if (mapInstance == null) {
            mapInstance = new TreeTraversals<>();
        }
        return mapInstance;
    }

    public static TreeTraversals<View> getViewInstance() {
        if (viewInstance == null) {
            viewInstance = new TreeTraversals<>();
        }
        return viewInstance;
    }

    public ViewFinder newViewFinder(NodeFilter<View> filter) {
        return new ViewFinder(filter);
    }

    /** Stops the walk at the first view accepted by the filter. */
    public static class ViewFinder extends Traverser.ViewWalker {
        public boolean accepted;
        public final NodeFilter<View> callback;

        public ViewFinder(NodeFilter<View> callback) {
            this.callback = callback;
        }

        @Override
        public Traverser.Result visitView(View view) {
            // Each visit overwrites accepted, so after a walk it is true only when the walk
            // stopped on an accepted view.
            this.accepted = this.callback.accept(view);
            return this.accepted ? Traverser.Result.Stop : Traverser.Result.Continue;
        }

        public boolean isAccepted() {
            return this.accepted;
        }
    }

    public Traverser<Node> breadthFirst() {
        return new BreadthFirstTraverser<>();
    }

    public Traverser<Node> parent() {
        return new ParentTraverser<>();
    }

    public Traverser<Node> depthFirst() {
        return new DepthFirstTraverser<>();
    }

    public Traverser<Node> reverseDepthFirst() {
        return new ReverseTraverser<>();
    }

    public Traverser<Node> defaultTraverser() {
        return depthFirst();
    }

    /** Visits the node and then its ancestors, one parent at a time. */
    public static class ParentTraverser<Node> implements Traverser<Node> {
        @Override
        public void traverse(Node node, Traverser.Visitor<Node> visitor) {
            Object current;
            // The start node is visited first, and if that visit returns Stop, no ancestor is
            // visited; the first two visit arguments are always null here.
            if (node != null && visitor.visit(null, null, node) != Traverser.Result.Stop) {
                while (true) {
                    current = visitor.getParent(node);
                    if (current == null) {
                        break;
                    } else if (!visitor.isValid(current) || current == node) {
                        break;
                    } else if (visitor.visit(null, null, (Node) current) == Traverser.Result.Stop) {
                        break;
                    } else {
                        node = (Node) current;
                    }
                }
            }
        }
    }

    public static class BreadthFirstTraverser<Node> extends BaseTraverser<Node> {
        @Override
        public void walk(Node node, Traverser.Visitor<Node> visitor) {
            // The root is queued only if its children may be visited, and the root itself is never
            // passed to visitNode.
            if (visitor.shouldVisitChildren(node)) {
                LinkedList<Node> queue = new LinkedList<>();
                queue.add(node);
                // the root itself is not reported as visited
                boolean first = true;
                while (!queue.isEmpty()) {
                    Node next = queue.poll();
                    // A null entry is dropped without using up the first flag; every later
                    // dequeued node goes to onNodeVisited before its children are visited.
                    if (next != null) {
                        if (!first) {
                            onNodeVisited(next);
                        } else {
                            first = false;
                        }
                        int childCount = visitor.getChildCount(next);
                        for (int idx = 0; idx < childCount; idx++) {
                            Node child = visitor.getChild(next, idx);
                            // All children of a node are visited before any grandchild: for root R
                            // with children A and B, where A holds A1, visits run A, B, then A1
                            // once A is dequeued.
                            Traverser.Result result = visitNode(child, visitor);
                            if (result == Traverser.Result.Stop) {
                                return;
                            }
                            // IgnoreChildren or a refused child keeps it out of the queue, so its
                            // subtree is skipped while its siblings continue.
                            if (result != Traverser.Result.IgnoreChildren && visitor.shouldVisitChildren(child)) {
                                queue.add(child);
                            }
                            onLoopStep();
                        }
                    }
                }
            }
        }
    }

    /** Depth-first walk that visits children from last to first. */
    public static class ReverseTraverser<Node> implements Traverser<Node> {
        @Override
        public void traverse(Node obj, Traverser.Visitor<Node> visitor) {
            traverseReverse(obj, visitor);
        }

        public final Traverser.Result traverseReverse(Node obj, Traverser.Visitor<Node> visitor) {
            // Returns Stop when the node's children may not be visited; only the top call can see
            // this, since each recursive call is guarded by the same check first.
            if (!visitor.shouldVisitChildren(obj)) {
                return Traverser.Result.Stop;
            }
            int childCount = visitor.getChildCount(obj);
            for (int i = childCount - 1; i >= 0; i--) {
                Node child = visitor.getChild(obj, i);
                // Null children are passed to the visitor rather than skipped. For children A, B
                // and C, C and its whole subtree come before B.
                Traverser.Result result = visitor.visit(null, null, child);
                Traverser.Result stop = Traverser.Result.Stop;
                if (result == stop) {
                    return result;
                }
                if (result != Traverser.Result.IgnoreChildren && visitor.shouldVisitChildren(child)) {
                    result = traverseReverse(child, visitor);
                    if (result == stop) {
                        return result;
                    }
                }
            }
            return Traverser.Result.Continue;
        }
    }

    public static class DepthFirstTraverser<Node> extends BaseTraverser<Node> {
        @Override
        public void walk(Node root, Traverser.Visitor<Node> visitor) {
            traverseDepth(root, visitor);
        }

        public Traverser.Result traverseDepth(Node root, Traverser.Visitor<Node> visitor) {
            if (!visitor.shouldVisitChildren(root)) {
                return Traverser.Result.Stop;
            }
            int childCount = visitor.getChildCount(root);
            for (int i = 0; i < childCount; i++) {
                Node child = visitor.getChild(root, i);
                // Null children are skipped, but onLoopStep still runs once for every child index.
                if (child != null) {
                    Traverser.Result result = visitNode(child, visitor);
                    Traverser.Result stop = Traverser.Result.Stop;
                    if (result == stop) {
                        return result;
                    }
                    if (result != Traverser.Result.IgnoreChildren && visitor.shouldVisitChildren(child)) {
                        // Each child is visited before its own children, and a Stop from any depth
                        // returns through every level at once.
                        result = traverseDepth(child, visitor);
                        if (result == stop) {
                            return result;
                        }
                    }
                }
                onLoopStep();
            }
            return Traverser.Result.Continue;
        }
    }
}
