/*
 * Collects a model, options, listeners, a transition and optional thumbnail and error builders,
 * then turns them into a request tree bound to a target. Each configuration call returns a
 * builder, which is a fresh copy when the inherited MediaBrowserCompat$MediaItem() check holds,
 * and load must run before into or doInto throws. The into methods resolve a target and call
 * doInto; buildRequest wraps the main and error requests in a Response, buildRequestWithThumbnails
 * pairs the main request with a thumbnail in a setNetworkTimeMs, and obtainRequest creates each
 * leaf. The request manager given to the constructor supplies the default listeners, options and
 * transitions, and tracks the target after each replacement.
 */
package o;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class ImageRequestBuilder<TranscodeType> extends isSuccess implements Cloneable {
    protected static final onResponse DEFAULT_REQUEST_OPTIONS = new onResponse()
            .IPackageStatsObserver(AsyncNetwork$1.onGetStatsCompleted).IPackageStatsObserver$Stub(setScaleY.LOW)
            .onGetStatsCompleted(true);
    private final Context context;
    private final com.bumptech.glide.Glide glide;
    private final setTranslateX glideContext;
    /**
     * Starts true and turns false only in transition(); while it is true, a builder used as a
     * thumbnail takes its parent's transition instead of its own.
     */
    private boolean isDefaultTransition;
    /**
     * Set only by setModel, even when the model is null; doInto rejects any builder whose flag is
     * still false.
     */
    private boolean isModelSet;
    private Object model;
    /**
     * Held by reference when set; copyBuilder swaps it for a recursive copy, so a copy and its
     * source do not share one thumbnail builder.
     */
    private ImageRequestBuilder<TranscodeType> thumbnailBuilder;
    private Float thumbSizeMultiplier;
    private final Class<TranscodeType> transcodeClass;
    /**
     * Created lazily by addListener; null means no listeners, and duplicate listeners are kept in
     * the order they were added.
     */
    private List<ResponseDelivery<TranscodeType>> requestListeners;
    private ImageRequestBuilder<TranscodeType> errorBuilder;
    private setPathData<?, ? super TranscodeType> transitionOptions;
    private final getRootAlpha requestManager;
    /**
     * Raised on the parent only while its thumbnail request is being built, so a thumbnail chain
     * that leads back to this builder can be detected.
     */
    private boolean buildingThumbnail;

    /**
     * Seeds the builder from the request manager: the transition options for cls, every default
     * listener through addListeners, and the manager's options through applyOptions.
     */
    protected ImageRequestBuilder(com.bumptech.glide.Glide glide, getRootAlpha getrootalpha, Class<TranscodeType> cls, Context context) {
        this.isDefaultTransition = true;
        this.glide = glide;
        this.requestManager = getrootalpha;
        this.transcodeClass = cls;
        this.context = context;
        this.transitionOptions = getrootalpha.b006300630063c0063c(cls);
        this.glideContext = glide.bccc00630063c();
        addListeners(getrootalpha.b006300630063c0063c());
        applyOptions(getrootalpha.IPackageStatsObserver());
    }

    /**
     * This override and clone both go through copyBuilder, so the inherited copy hook also
     * duplicates the listener list and the nested builders.
     */
    @Override
    public isSuccess b006300630063c0063c() {
        return copyBuilder();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copyBuilder();
    }

    @Override
    public isSuccess onGetStatsCompleted(isSuccess issuccess) {
        return applyOptions(issuccess);
    }

    private void addListeners(List<ResponseDelivery<Object>> list) {
        for (ResponseDelivery<Object> responseDelivery : list) {
            // The cast is unchecked, so no type check happens here.
            addListener((ResponseDelivery<TranscodeType>) responseDelivery);
        }
    }

    public ImageRequestBuilder<TranscodeType> applyOptions(isSuccess<?> issuccess) {
        AsyncHttpStack$Response.onGetStatsCompleted(issuccess);
        return (ImageRequestBuilder) super.onGetStatsCompleted(issuccess);
    }

    public ImageRequestBuilder<TranscodeType> transition(setPathData<?, ? super TranscodeType> setpathdata) {
        // The same guard opens every mutator: when MediaBrowserCompat$MediaItem() is true, this
        // builder stays unchanged and the change goes to a fresh copyBuilder() copy, which is
        // returned, so callers must keep using the returned builder.
        if (MediaBrowserCompat$MediaItem()) {
            return copyBuilder().transition(setpathdata);
        }
        this.transitionOptions = AsyncHttpStack$Response.onGetStatsCompleted(setpathdata);
        // Marks the transition as explicit, so buildRequestWithThumbnails keeps it when this
        // builder serves as a thumbnail.
        this.isDefaultTransition = false;
        return (ImageRequestBuilder) MediaSessionCompat$QueueItem();
    }

    public ImageRequestBuilder<TranscodeType> setListener(ResponseDelivery<TranscodeType> responseDelivery) {
        if (MediaBrowserCompat$MediaItem()) {
            return copyBuilder().setListener(responseDelivery);
        }
        // Dropping the list first makes this replace every listener; with a null argument the
        // builder ends with none, because addListener skips null.
        this.requestListeners = null;
        return addListener(responseDelivery);
    }

    public ImageRequestBuilder<TranscodeType> addListener(ResponseDelivery<TranscodeType> responseDelivery) {
        if (MediaBrowserCompat$MediaItem()) {
            return copyBuilder().addListener(responseDelivery);
        }
        if (responseDelivery != null) {
            if (this.requestListeners == null) {
                this.requestListeners = new ArrayList<>();
            }
            this.requestListeners.add(responseDelivery);
        }
        return (ImageRequestBuilder) MediaSessionCompat$QueueItem();
    }

    public ImageRequestBuilder<TranscodeType> thumbnail(ImageRequestBuilder<TranscodeType> imageRequestBuilder) {
        if (MediaBrowserCompat$MediaItem()) {
            return copyBuilder().thumbnail(imageRequestBuilder);
        }
        // A builder that ends up as its own thumbnail, directly or through a chain, makes
        // buildRequestWithThumbnails throw.
        this.thumbnailBuilder = imageRequestBuilder;
        return (ImageRequestBuilder) MediaSessionCompat$QueueItem();
    }

    public ImageRequestBuilder<TranscodeType> load(Object obj) {
        return setModel(obj);
    }

    private ImageRequestBuilder<TranscodeType> setModel(Object obj) {
        if (MediaBrowserCompat$MediaItem()) {
            return copyBuilder().setModel(obj);
        }
        this.model = obj;
        // doInto checks this flag and not the model, so load(null) still counts as loaded.
        this.isModelSet = true;
        return (ImageRequestBuilder) MediaSessionCompat$QueueItem();
    }

    public ImageRequestBuilder<TranscodeType> load(String str) {
        return setModel(str);
    }

    public ImageRequestBuilder<TranscodeType> load(Uri uri) {
        // setModel runs first, and its result, which may be a copy, is the builder that receives
        // the theme.
        return applyUriTheme(uri, setModel(uri));
    }

    private ImageRequestBuilder<TranscodeType> applyUriTheme(Uri uri, ImageRequestBuilder<TranscodeType> imageRequestBuilder) {
        // Only a Uri with the android.resource scheme gets the context theme; a null Uri or any
        // other scheme, such as content, returns the builder unchanged.
        return (uri == null || !"android.resource".equals(uri.getScheme())) ? imageRequestBuilder : applyTheme(imageRequestBuilder);
    }

    private ImageRequestBuilder<TranscodeType> applyTheme(ImageRequestBuilder<TranscodeType> imageRequestBuilder) {
        // Applies the context's theme and then the options from
        // AdaptedHttpStack.asInterface(context), chaining each call on the builder returned by the
        // one before.
        return imageRequestBuilder.b006300630063c0063c(this.context.getTheme()).IPackageStatsObserver(AdaptedHttpStack.asInterface(this.context));
    }

    public ImageRequestBuilder<TranscodeType> load(Integer num) {
        // Integer models always get the theme, unlike Uris, which need the resource scheme.
        return applyTheme(setModel(num));
    }

    public ImageRequestBuilder<TranscodeType> copyBuilder() {
        ImageRequestBuilder imageRequestBuilder = (ImageRequestBuilder) super.b006300630063c0063c();
        imageRequestBuilder.transitionOptions = imageRequestBuilder.transitionOptions.b006300630063c0063c();
        if (imageRequestBuilder.requestListeners != null) {
            // The list is new while the listener objects are shared, so a later addListener on
            // either builder does not reach the other.
            imageRequestBuilder.requestListeners = new ArrayList<>(imageRequestBuilder.requestListeners);
        }
        ImageRequestBuilder imageRequestBuilder2 = imageRequestBuilder.thumbnailBuilder;
        if (imageRequestBuilder2 != null) {
            imageRequestBuilder.thumbnailBuilder = imageRequestBuilder2.copyBuilder();
        }
        ImageRequestBuilder imageRequestBuilder3 = imageRequestBuilder.errorBuilder;
        if (imageRequestBuilder3 != null) {
            imageRequestBuilder.errorBuilder = imageRequestBuilder3.copyBuilder();
        }
        return imageRequestBuilder;
    }

    public <Y extends buildMessage<TranscodeType>> Y into(Y y) {
        // Adds no extra listener and runs on the executor from
        // getAuthTokenType.onGetStatsCompleted().
        return into(y, null, getAuthTokenType.onGetStatsCompleted());
    }

    <Y extends buildMessage<TranscodeType>> Y into(Y y, ResponseDelivery<TranscodeType> responseDelivery, Executor executor) {
        return doInto(y, responseDelivery, this, executor);
    }

    private <Y extends buildMessage<TranscodeType>> Y doInto(Y y, ResponseDelivery<TranscodeType> responseDelivery, isSuccess<?> issuccess, Executor executor) {
        AsyncHttpStack$Response.onGetStatsCompleted(y);
        if (!this.isModelSet) {
            throw new IllegalArgumentException("You must call #load() before calling #into()");
        }
        error buildRequest = buildRequest(y, responseDelivery, issuccess, executor);
        // The new request is compared with whatever the target holds now to decide which of the
        // two the target keeps.
        error previousRequest = y.asInterface();
        // The target takes the new request when it differs from the previous one under
        // IPackageStatsObserver, or when isRequestReusable holds; the manager clears the target
        // before the request is set and registers the pair after.
        if (!buildRequest.IPackageStatsObserver(previousRequest) || isRequestReusable(issuccess, previousRequest)) {
            this.requestManager.onGetStatsCompleted(y);
            y.b006300630063c0063c(buildRequest);
            this.requestManager.asInterface(y, buildRequest);
            return y;
        }
        // Otherwise the freshly built request is dropped and the previous one kept, and
        // IPackageStatsObserver$Stub() is called on it only when its onTransact() is false.
        if (!AsyncHttpStack$Response.onGetStatsCompleted(previousRequest).onTransact()) {
            previousRequest.IPackageStatsObserver$Stub();
        }
        return y;
    }

    private boolean isRequestReusable(isSuccess<?> issuccess, error errorVar) {
        // True only when the options' IconCompatParcelizer() is false and the previous request's
        // IPackageStatsObserver$Stub$dppppp() is true; if either check fails, the equivalence test
        // in doInto decides alone.
        return !issuccess.IconCompatParcelizer() && errorVar.IPackageStatsObserver$Stub$dppppp();
    }

    public VolleyLog<ImageView, TranscodeType> into(ImageView imageView) {
        isSuccess issuccess;
        onRequestSucceeded.IPackageStatsObserver$Stub();
        AsyncHttpStack$Response.onGetStatsCompleted(imageView);
        // Scale-type options apply only when MediaDescriptionCompat$1() is false,
        // MediaBrowserCompat$CustomActionResultReceiver() is true and the view has a scale type;
        // they go to a copy from b006300630063c0063c(), so this builder's own options stay
        // unchanged.
        if (!MediaDescriptionCompat$1() && MediaBrowserCompat$CustomActionResultReceiver() && imageView.getScaleType() != null) {
            // CENTER_INSIDE and FIT_XY share RatingCompat$1(), and the three FIT_ alignments share
            // MediaMetadataCompat$1(); other scale types, such as CENTER or MATRIX, keep this
            // builder's options.
            switch (imageView.getScaleType()) {
                case CENTER_CROP:
                    issuccess = b006300630063c0063c().MediaBrowserCompat$MediaItem$1();
                    break;
                case CENTER_INSIDE:
                    issuccess = b006300630063c0063c().RatingCompat$1();
                    break;
                case FIT_XY:
                    issuccess = b006300630063c0063c().RatingCompat$1();
                    break;
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                    issuccess = b006300630063c0063c().MediaMetadataCompat$1();
                    break;
                default:
                    issuccess = this;
                    break;
            }
        } else {
            issuccess = this;
        }
        // The target comes from glideContext for this view and transcodeClass; the model and
        // listeners still come from this builder, and only the options may be the adjusted copy.
        return doInto(this.glideContext.asInterface(imageView, this.transcodeClass), null, issuccess, getAuthTokenType.onGetStatsCompleted());
    }

    /**
     * Moves one step up and stops at the top: LOW gives NORMAL, NORMAL gives HIGH, and both HIGH
     * and IMMEDIATE give IMMEDIATE.
     */
    private setScaleY getNextPriority(setScaleY setscaley) {
        switch (setscaley) {
            case LOW:
                return setScaleY.NORMAL;
            case NORMAL:
                return setScaleY.HIGH;
            case HIGH:
            case IMMEDIATE:
                return setScaleY.IMMEDIATE;
            default:
                throw new IllegalArgumentException("unknown priority: " + PackageStats$1());
        }
    }

    private error buildRequest(buildMessage<TranscodeType> buildmessage, ResponseDelivery<TranscodeType> responseDelivery, isSuccess<?> issuccess, Executor executor) {
        // A new Object is made for each top-level build and passed unchanged to every request and
        // coordinator in the tree; the root has a null parent and takes its priority, width and
        // height from the options.
        return buildRequest(new Object(), buildmessage, responseDelivery, null, this.transitionOptions, issuccess.PackageStats$1(), issuccess.b00630063c0063c0063(), issuccess.PackageStats(), issuccess, executor);
    }

    private error buildRequest(Object obj, buildMessage<TranscodeType> buildmessage, ResponseDelivery<TranscodeType> responseDelivery, RetryPolicy retryPolicy, setPathData<?, ? super TranscodeType> setpathdata, setScaleY setscaley, int i, int i2, isSuccess<?> issuccess, Executor executor) {
        RetryPolicy retryPolicy2;
        Response response;
        // With an error builder, a Response becomes the parent of the main request tree and then
        // of the error request; without one, the caller's parent is used and no wrapper is made.
        if (this.errorBuilder != null) {
            Response response2 = new Response(obj, retryPolicy);
            retryPolicy2 = response2;
            response = response2;
        } else {
            retryPolicy2 = retryPolicy;
            response = null;
        }
        error buildRequestWithThumbnails = buildRequestWithThumbnails(obj, buildmessage, responseDelivery, retryPolicy2, setpathdata, setscaley, i, i2, issuccess, executor);
        if (response == null) {
            return buildRequestWithThumbnails;
        }
        int errorWidth = this.errorBuilder.b00630063c0063c0063();
        int errorHeight = this.errorBuilder.PackageStats();
        // The error request keeps its own size unless the main size passes
        // onRequestSucceeded.b006300630063c0063c(i, i2) and the error builder's
        // MediaMetadataCompat() is false, in which case it takes the main options' size.
        if (onRequestSucceeded.b006300630063c0063c(i, i2) && !this.errorBuilder.MediaMetadataCompat()) {
            errorWidth = issuccess.b00630063c0063c0063();
            errorHeight = issuccess.PackageStats();
        }
        // The error builder builds its own request with its own transition and priority, so any
        // thumbnail or error builder it holds nests recursively.
        response.b006300630063c0063c(buildRequestWithThumbnails, this.errorBuilder.buildRequest(obj, buildmessage, responseDelivery, response, this.errorBuilder.transitionOptions, this.errorBuilder.PackageStats$1(), errorWidth, errorHeight, this.errorBuilder, executor));
        return response;
    }

    private error buildRequestWithThumbnails(Object obj, buildMessage<TranscodeType> buildmessage, ResponseDelivery<TranscodeType> responseDelivery, RetryPolicy retryPolicy, setPathData<?, ? super TranscodeType> setpathdata, setScaleY setscaley, int i, int i2, isSuccess<?> issuccess, Executor executor) {
        setPathData<?, ? super TranscodeType> setpathdata2;
        setScaleY priority;
        ImageRequestBuilder<TranscodeType> imageRequestBuilder = this.thumbnailBuilder;
        if (imageRequestBuilder != null) {
            // Example: after a.thumbnail(a), building a raises a.buildingThumbnail and re-enters a
            // as its own thumbnail, which reaches this check and throws.
            if (this.buildingThumbnail) {
                throw new IllegalStateException("You cannot use a request as both the main request and a thumbnail, consider using clone() on the request(s) passed to thumbnail()");
            }
            setPathData<?, ? super TranscodeType> setpathdata3 = imageRequestBuilder.transitionOptions;
            if (this.thumbnailBuilder.isDefaultTransition) {
                setpathdata3 = setpathdata;
            }
            // The thumbnail keeps its own priority if MediaBrowserCompat$ItemReceiver() is true,
            // and otherwise gets one step above the main request, e.g. NORMAL under a LOW main
            // request.
            if (this.thumbnailBuilder.MediaBrowserCompat$ItemReceiver()) {
                priority = this.thumbnailBuilder.PackageStats$1();
            } else {
                priority = getNextPriority(setscaley);
            }
            int thumbWidth = this.thumbnailBuilder.b00630063c0063c0063();
            int thumbHeight = this.thumbnailBuilder.PackageStats();
            // Same size rule as for error requests; both branches assign the same transition.
            if (onRequestSucceeded.b006300630063c0063c(i, i2) && !this.thumbnailBuilder.MediaMetadataCompat()) {
                thumbWidth = issuccess.b00630063c0063c0063();
                thumbHeight = issuccess.PackageStats();
                setpathdata2 = setpathdata3;
            } else {
                setpathdata2 = setpathdata3;
            }
            setNetworkTimeMs setnetworktimems = new setNetworkTimeMs(obj, retryPolicy);
            // The main request is built before the flag is raised. The thumbnail is built by the
            // thumbnail builder, so it uses that builder's model and listener list with the
            // parent's target and listener.
            error obtainRequest = obtainRequest(obj, buildmessage, responseDelivery, issuccess, setnetworktimems, setpathdata, setscaley, i, i2, executor);
            this.buildingThumbnail = true;
            error buildRequest = this.thumbnailBuilder.buildRequest(obj, buildmessage, responseDelivery, setnetworktimems, setpathdata2, priority, thumbWidth, thumbHeight, this.thumbnailBuilder, executor);
            this.buildingThumbnail = false;
            setnetworktimems.b006300630063c0063c(obtainRequest, buildRequest);
            return setnetworktimems;
        } else if (this.thumbSizeMultiplier != null) {
            setNetworkTimeMs setnetworktimems2 = new setNetworkTimeMs(obj, retryPolicy);
            // With no thumbnail builder, a multiplier adds a second request for the same model,
            // using options from issuccess.b006300630063c0063c() adjusted by
            // b006300630063c0063c(multiplier) and the next higher priority, with both requests
            // under one setNetworkTimeMs.
            setnetworktimems2.b006300630063c0063c(obtainRequest(obj, buildmessage, responseDelivery, issuccess, setnetworktimems2, setpathdata, setscaley, i, i2, executor), obtainRequest(obj, buildmessage, responseDelivery, issuccess.b006300630063c0063c().b006300630063c0063c(this.thumbSizeMultiplier.floatValue()), setnetworktimems2, setpathdata, getNextPriority(setscaley), i, i2, executor));
            return setnetworktimems2;
        } else {
            // With neither a thumbnail builder nor a multiplier, the single request is attached
            // directly to the given parent.
            return obtainRequest(obj, buildmessage, responseDelivery, issuccess, retryPolicy, setpathdata, setscaley, i, i2, executor);
        }
    }

    private error obtainRequest(Object obj, buildMessage<TranscodeType> buildmessage, ResponseDelivery<TranscodeType> responseDelivery, isSuccess<?> issuccess, RetryPolicy retryPolicy, setPathData<?, ? super TranscodeType> setpathdata, setScaleY setscaley, int i, int i2, Executor executor) {
        Context context = this.context;
        setTranslateX settranslatex = this.glideContext;
        // The model, transcode class and listener list come from the builder this runs on, while
        // options, size, priority, transition and parent come from the parameters.
        return onErrorResponse.IPackageStatsObserver$Stub(context, settranslatex, obj, this.model, this.transcodeClass, issuccess, i, i2, setscaley, buildmessage, responseDelivery, this.requestListeners, retryPolicy, settranslatex.b006300630063c0063c(), setpathdata.IPackageStatsObserver(), executor);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ImageRequestBuilder) {
            ImageRequestBuilder imageRequestBuilder = (ImageRequestBuilder) obj;
            // Compares the inherited state plus every builder field except context, glide,
            // glideContext, requestManager and buildingThumbnail; nested thumbnail and error
            // builders are compared recursively through this method.
            if (super.equals(imageRequestBuilder) && java.util.Objects.equals(this.transcodeClass, imageRequestBuilder.transcodeClass) && this.transitionOptions.equals(imageRequestBuilder.transitionOptions) && java.util.Objects.equals(this.model, imageRequestBuilder.model) && java.util.Objects.equals(this.requestListeners, imageRequestBuilder.requestListeners) && java.util.Objects.equals(this.thumbnailBuilder, imageRequestBuilder.thumbnailBuilder) && java.util.Objects.equals(this.errorBuilder, imageRequestBuilder.errorBuilder) && java.util.Objects.equals(this.thumbSizeMultiplier, imageRequestBuilder.thumbSizeMultiplier) && this.isDefaultTransition == imageRequestBuilder.isDefaultTransition && this.isModelSet == imageRequestBuilder.isModelSet) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the nine fields that equals compares over super.hashCode(), transcodeClass
        // innermost and isModelSet outermost, so builders that compare equal also hash alike.
        return onRequestSucceeded.onGetStatsCompleted(this.isModelSet, onRequestSucceeded.onGetStatsCompleted(this.isDefaultTransition, onRequestSucceeded.IPackageStatsObserver$Stub(this.thumbSizeMultiplier, onRequestSucceeded.IPackageStatsObserver$Stub(this.errorBuilder, onRequestSucceeded.IPackageStatsObserver$Stub(this.thumbnailBuilder, onRequestSucceeded.IPackageStatsObserver$Stub(this.requestListeners, onRequestSucceeded.IPackageStatsObserver$Stub(this.model, onRequestSucceeded.IPackageStatsObserver$Stub(this.transitionOptions, onRequestSucceeded.IPackageStatsObserver$Stub(this.transcodeClass, super.hashCode())))))))));
    }
}
