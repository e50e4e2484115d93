/*
 * On each process call it skips Crash and Debug events, then acts only when service 29 yields a
 * PlatformView whose view is a SurfaceView. If the tree already holds params, it builds the view
 * at once with ViewBuilder and attaches it. Otherwise it asks the EventSink for a tree with a 1000
 * ms timeout and builds asynchronously in the callback, attaching the root on success or resetting
 * and logging the tree on failure, timeout or interruption. The result is Processed in every case
 * except a null synchronous build, which gives Discard.
 */
package o;

import android.view.SurfaceView;
import android.view.View;

/**
 * Screen processor for flutter that builds a view tree either from the
 * params already held by the tree or from a flutter tree it requests.
 */
public class FlutterProcessor extends Processor {
    public final EventSink eventSink;
    public final ViewBuilder viewBuilder;
    public static final Logger LOGGER = LoggerFactory.getLogger(FlutterProcessor.class);

    public FlutterProcessor(ServiceProvider services) {
        super(services);
        viewBuilder = new ViewBuilder(services);
        // The service with id 9 is read once here and reused for every tree request.
        eventSink = (EventSink) this.services.getService(9);
    }

    @Override
    public Processor.Result process(final FlutterTree tree, EventContract.Type type) {
        // don't request a tree after a crash
        if (type == EventContract.Type.Crash) {
            return Result.Processed;
        }
        // don't request a tree when we're debugging
        if (type == EventContract.Type.Debug) {
            return Result.Processed;
        }

        // Looked up on each call. When it is null, or its view is not a SurfaceView, nothing is
        // built and the result is still Processed.
        PlatformView view = (PlatformView) services.getService(29);
        if (view != null) {
            View nativeView = view.getView();
            if (nativeView instanceof SurfaceView) {
                // does our tree already exist?  if not request it
                if (tree.getParams() != null && !tree.getParams().isEmpty()) {
                    // Params already present are built at the default size and padding. A null
                    // view returns Discard and leaves the tree untouched.
                    View v = viewBuilder.buildView(tree.getParams(),
                                    ViewBuilder.defaultSize, ViewBuilder.defaultSize, ViewBuilder.defaultPadding);
                    if (v == null) {
                        return Result.Discard;
                    }
                    // The same two steps run in the reverse order in the asynchronous success path
                    // below.
                    tree.setRootView(v);
                    tree.attachView(v);

                } else {
                    try {
                        // The tree is built in onTree rather than inline, so the root may not be
                        // attached yet when process returns; 1000L is the timeout handed to
                        // requestTree.
                        eventSink.requestTree(new EventSink.Callback() {
                            @Override
                            public void onTree(TreeRequest.UiCompletion completion) {
                                viewBuilder.buildTree(new ViewBuildCallback<View>() {
                                    @Override
                                    public void onViewCreated(View rootView, boolean succeeded, Exception error) {
                                        if (succeeded) {
                                            tree.attachView(rootView);
                                            tree.setRootView(rootView);
                                        } else {
                                            tree.reset();
                                            tree.log("Flutter_FlutterProcessor_1", "error: " + error + " " + (error != null?error.getMessage():" "));
                                        }
                                        // Completion is signalled after both success and failure,
                                        // once the tree has been attached or reset.
                                        if (completion != null) {
                                            completion.onComplete();
                                        }
                                    }
                                }, tree);
                            }

                            @Override
                            public void onTimeout() {
                                LOGGER.log('e', "timeout trying to get flutter tree");
                                // On timeout the tree is reset and logged, and no completion
                                // object exists to signal.
                                tree.reset();
                                tree.log("Flutter_FlutterProcessor_2", "timeout!!: ");
                            }
                        }, 1000L);

                    } catch (InterruptedException e) {
                        // An interrupted request is handled like a timeout, by resetting and
                        // logging the tree.
                        LOGGER.log('e', "error trying to get flutter tree", e);
                        tree.reset();
                        tree.log("Flutter_FlutterProcessor_3", "error: " + e.getMessage());
                    }
                }
            }
        }
        return Result.Processed;
    }
}
