/*
 * Builds four linked chains of EventNode objects and returns them through the EventChainSource
 * accessors first(), second(), third() and fourth(). Each static factory fetches services from a
 * ServiceProvider and builds chains with ChainBuilder, which links each new node by calling then
 * on the current tail. It then passes the chain heads to the constructor in order. Some objects
 * are shared across chains: one MemoryInfo node is appended to several chains, and one
 * ViewTreeMasker is handed to several nodes.
 */
package o;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class EventChain implements EventChainSource {
    /**
     * Heads of the four chains, stored in constructor order; each is either the node a
     * ChainBuilder started with or a lone node such as IgnoringProcessor.
     */
    public final EventNode first;
    public final EventNode secondStep;
    public final EventNode third;
    public final EventNode fourth;

    public EventChain(
            final EventNode inFirst,
            final EventNode second,
            final EventNode third,
            final EventNode fourth) {

        this.first = inFirst;
        this.secondStep = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Builds the smaller set. First runs ViewDescriptionProcessor then touchDown; second is a
     * single IgnoringProcessor; third runs FocusHighlighter then touchDown; fourth runs
     * CrashFilter, ToOutlineSource, touchEnd and ElevationFactory.
     */
    public static EventChainSource createChain(ServiceProvider provider) {
        // One flag shared by both ViewDescriptionProcessor instances created below.
        final AtomicBoolean log = new AtomicBoolean();
        JsonFactory factory = new JsonFactory();

        MemoryInfo touchEnd = new MemoryInfo(provider, factory.create());

        // Services are looked up by numeric key and cast; a key mapped to an object of another
        // type fails here with ClassCastException.
        DpiProvider dpiProvider = (DpiProvider) provider.getService(32);



        ChainBuilder clipInverse = new ChainBuilder(new CrashFilter(provider))
                .then(new ToOutlineSource(dpiProvider))
                .then(touchEnd)
                .then(new ElevationFactory(provider));

        // touchDown ends both the first and the third chain, so both heads lead to this same
        // object.
        MemoryInfo touchDown = new MemoryInfo(provider, factory.create());
        ChainBuilder add = new ChainBuilder(new FocusHighlighter(provider))
                .then(touchDown);

        ChainBuilder firstStrokeTouchDown = new ChainBuilder(new ViewDescriptionProcessor(log))
                .then(touchDown);
        // built and linked, but not kept
        new ChainBuilder(new ViewDescriptionProcessor(log))
                .then(touchDown);

        return new EventChain(
                firstStrokeTouchDown.build(),
                new IgnoringProcessor(),
                add.build(),
                clipInverse.build());
    }

    /**
     * Builds the full set. First is the long chain from CrashFilter to ElevationFactory, second is
     * secondStrokeTouchDown, third is add and fourth is thirdStrokeTouchDown; the accessors follow
     * constructor position, not the local names.
     */
    public static EventChainSource buildChain(
            ServiceProvider provider, ProgressDialog uiThreadFlags, CanvasGuard collectorProvider,  boolean inLawnMower, boolean bookmarkMode) {

        ScreenRuleSource rulesProvider = (ScreenRuleSource) provider.getService(7);
        WebViewBridge webViewBridge = (WebViewBridge) provider.getService(21);
        DpiProvider dpiProvider = (DpiProvider) provider.getService(32);
        JsonFactory factory = new JsonFactory();
        ActivityState mt = (ActivityState) provider.getService(2);
        FocusableHolder res = (FocusableHolder) provider.getService(16);
        ClusterHolder backgroundObserver = (ClusterHolder) provider.getService(19);

        // One masker is passed to ObscuredFilter, to both ClipSource nodes and to ContextSource,
        // so they all work on the same instance and its map.
        ViewTreeMasker obscuredDetector = new ViewTreeMasker(
                HandwritingHelper.instance().depthFirst(), rulesProvider, new HashMap<>(), dpiProvider);


        // touchEnd is appended to all four chains, each time followed by its own ElevationFactory.
        // then is therefore called on this one node once per chain, and which successor it keeps
        // depends on EventNode.then and on the order of the blocks below.
        MemoryInfo touchEnd = new MemoryInfo(provider, factory.create());
        final AtomicBoolean log = new AtomicBoolean();

        ChainBuilder firstStrokeTouchDown = new ChainBuilder(new CrashFilter(provider))
                .then(new ObscuredFilter(collectorProvider, uiThreadFlags, provider, obscuredDetector, new MainThreadChecker()))
                .then(new ClientSource(provider, HandwritingHelper.instance().reverseDepthFirst()))
                .then(new TrafficSource(provider))
                .then(new ChannelConfig(provider, webViewBridge, HandwritingHelper.instance().reverseDepthFirst(), res, bookmarkMode))
                .then(new LowerBoundSource(provider))
                .then(new CameraSource(provider))
                .then(new ClipSource(provider, HandwritingHelper.instance().traversal(), HandwritingHelper.instance().depthFirst(), inLawnMower, obscuredDetector))
                .then(new BottomState(provider, HandwritingHelper.instance().depthFirst()))
                .then(new SequenceSource(provider, mt))
                .then(new ContextSource(obscuredDetector, HandwritingHelper.instance().depthFirst(), provider))
                .then(new ViewDescriptionProcessor(log))
                .then(new GenericSource())
                .then(new FocusedSource())
                .then(new BackgroundSource(backgroundObserver))
                .then(touchEnd)
                .then(new ElevationFactory(provider));

        ChainBuilder add = new ChainBuilder(new CrashFilter(provider))
                .then(new FocusHighlighter(provider))
                .then(new BackgroundSource(backgroundObserver))
                .then(touchEnd)
                .then(new ElevationFactory(provider));



        final ChainBuilder secondStrokeTouchDown = new ChainBuilder(new CrashFilter(provider))
                .then(new ChannelConfig(provider, webViewBridge, HandwritingHelper.instance().reverseDepthFirst(), res, bookmarkMode))
                .then(new ClipSource(provider, HandwritingHelper.instance().traversal(), HandwritingHelper.instance().depthFirst(), inLawnMower, obscuredDetector))
                .then(new UpperBoundSource())
                .then(touchEnd)
                .then(new ElevationFactory(provider));

        ChainBuilder thirdStrokeTouchDown = new ChainBuilder(new CrashFilter(provider))
                .then(new BackgroundSource(backgroundObserver))
                .then(new ToOutlineSource(dpiProvider))
                .then(touchEnd)
                .then(new ElevationFactory(provider));

        return new EventChain(firstStrokeTouchDown.build(), secondStrokeTouchDown.build(), add.build(), thirdStrokeTouchDown.build());
    }



    @Override
    public EventNode third() {
        return this.third;
    }

    @Override
    public EventNode fourth() {
        return this.fourth;
    }

    @Override
    public EventNode first() {
        return first;
    }

    @Override
    public EventNode second() {
        return secondStep;
    }

    /**
     * Links nodes into a chain by keeping the head, which build returns, and the tail, which then
     * extends.
     */
    public static class ChainBuilder {
        public EventNode head;
        public EventNode tail;

        /**
         * The given node becomes both head and tail before getNode is called on it, so every chain
         * starts with the node passed here.
         */
        public ChainBuilder(NodeSource p) {
            setHead(p);
            p.getNode();
        }
        /**
         * Returns the head itself; later then calls on this builder still extend the chain
         * reachable from it.
         */
        public EventNode build() {
            return this.head;
        }

        public final void setHead(EventNode builder) {
            this.head = builder;
            this.tail = builder;
        }

        /**
         * Nodes are linked, not copied, so passing a node that is already in another chain joins
         * that same node into both chains.
         */
        public ChainBuilder then(EventNode next) {
            if (this.head == null) {
                setHead(next);
            } else {
                // The tail moves to next so the following call appends after it, which keeps the
                // nodes in call order.
                this.tail.then(next);
                this.tail = next;
            }
            return this;
        }
    }
}
