/*
 * Passes every chain lookup through to the wrapped source and listens for the supported
 * configuration codes itself. On a change it walks the pending, head, done and tail chains in that
 * order, following getNext until null, and notifies each node that is a ConfigListener whose codes
 * contain the change's code.
 */
package o;

import java.util.Collection;

public class ForwardingChainSource implements ConfigListener, EventChainSource {
    public final EventChainSource wrapped;

    public ForwardingChainSource(final EventChainSource wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public EventNode getHeadNode() {
        return wrapped.getHeadNode();
    }

    @Override
    public EventNode getTailNode() {
        return wrapped.getTailNode();
    }

    @Override
    public Collection<Integer> getCodes() {
        return ConfigChange.supportedCodes;
    }

    @Override
    public EventNode getPendingNode() {
        return wrapped.getPendingNode();
    }

    @Override
    public EventNode getDoneNode() {
        return wrapped.getDoneNode();
    }

    /**
     * A node reachable from more than one of the four starts is notified once per walk that
     * reaches it; nodes that are not listeners are passed over.
     */
    public final void visit(EventNode node, final ConfigChange change) {
        while (node != null) {
            if (node instanceof ConfigListener) {
                final ConfigListener listener = (ConfigListener)node;
                if (listener.getCodes().contains(change.getCode())) {
                    listener.onConfigChanged(change);
                }
            }
            node = node.getNext();
        }
    }

    @Override
    public void onConfigChanged(final ConfigChange change) {
        // Visit all nodes.
        visit(wrapped.getPendingNode(), change);
        visit(wrapped.getHeadNode(), change);
        visit(wrapped.getDoneNode(), change);
        visit(wrapped.getTailNode(), change);
    }
}
