/*
 * Wraps a Glide-backed request builder so that every chained configuration call returns
 * ImageRequestBuilder instead of the wider RequestSettings or BaseRequestBuilder types. Each
 * public override forwards its arguments unchanged to a matching method ending in Typed. That
 * method calls the superclass implementation and casts the result back to this class, so callers
 * can keep chaining without casts of their own. Along the way every method rewrites two static
 * counters shared by all instances, each new value taken from the other counter plus a constant,
 * modulo 128. The copy entry points duplicate, clone and copy all go through copyTyped, and
 * mergeWith reuses applyTyped.
 */
package o;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.Glide;

/**
 * TranscodeType is the result type of the finished request. It only reaches the superclass through
 * the Typed signatures such as listenerTyped, transitionTyped and thumbnailTyped; the overrides
 * themselves use raw parameter types.
 */
public class ImageRequestBuilder<TranscodeType> extends BaseRequestBuilder implements Cloneable {
    // Flow counters: evenCounter always holds an even value and oddCounter an odd one,
    // so the guarded failing branches below are never taken.
    private static int evenCounter = 0;
    /**
     * Both counters are static, so one pair is shared by every instance and every call. Each
     * update adds a non-negative constant to a value in 0..127 and reduces it modulo 128, so
     * starting from 0 and 1 they stay within 0..127.
     */
    private static int oddCounter = 1;

    /**
     * Returns the object centerCropTyped produced, widened to RequestSettings to match the
     * overridden signature. On a first call with oddCounter at 1, evenCounter becomes (1 + 123) %
     * 128 = 124.
     */
    @Override
    public RequestSettings centerCrop() {
        evenCounter = (oddCounter + 123) % 128;
        ImageRequestBuilder<TranscodeType> builder = centerCropTyped();
        evenCounter = (oddCounter + 103) % 128;
        return builder;
    }

    /**
     * The resource id goes unchanged to placeholderTyped and then to the superclass; no range or
     * validity check on the id happens at this level.
     */
    @Override
    public RequestSettings placeholder(int i) {
        int i1 = oddCounter + 65;
        evenCounter = i1 % 128;
        ImageRequestBuilder<TranscodeType> builder = placeholderTyped(i);
        if (i1 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int i2 = evenCounter + 35;
        oddCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int unused = 53 / 0;
        }
        return builder;
    }

    /**
     * The strategy is forwarded as given, null included. Whether null is accepted is decided by
     * the superclass cacheStrategy that cacheStrategyTyped calls.
     */
    @Override
    public RequestSettings cacheStrategy(CacheStrategy strategy) {
        int i = evenCounter + 21;
        oddCounter = i % 128;
        ImageRequestBuilder<TranscodeType> builder = cacheStrategyTyped(strategy);
        if (i % 2 == 0) {
            int unused = 43 / 0;
        }
        return builder;
    }

    /**
     * Uses a raw ConfigOption and an Object value, so the compiler cannot check that the value
     * matches the option's type. setOptionTyped ties the two together with its type parameter Y
     * for callers that use it directly.
     */
    @Override
    public RequestSettings setOption(ConfigOption option, Object value) {
        evenCounter = (oddCounter + 7) % 128;
        ImageRequestBuilder builder = setOptionTyped(option, value);
        int i = evenCounter + 41;
        oddCounter = i % 128;
        if (i % 2 == 0) {
            ((Object) null).hashCode();
        }
        return builder;
    }

    /**
     * The raw ImageTransform is passed to transformTyped, which declares ImageTransform<Bitmap>,
     * through an unchecked conversion. The declared Bitmap type is therefore not enforced at this
     * call site.
     */
    @Override
    public RequestSettings transform(ImageTransform transform) {
        int i = evenCounter + 89;
        oddCounter = i % 128;
        ImageRequestBuilder<TranscodeType> builder = transformTyped(transform);
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return builder;
    }

    /**
     * Forwards the mode to downsampleTyped. The counter written before the call is read again by
     * downsampleTyped, so these updates run in a fixed order across the two methods.
     */
    @Override
    public RequestSettings downsample(DownsampleMode mode) {
        oddCounter = (evenCounter + 93) % 128;
        ImageRequestBuilder<TranscodeType> builder = downsampleTyped(mode);
        int i = oddCounter + 53;
        evenCounter = i % 128;
        if (i % 2 != 0) {
            ((Object) null).hashCode();
        }
        return builder;
    }

    /**
     * fitCenterTyped rewrites evenCounter twice, so the value read when oddCounter is recomputed
     * after the call is the one fitCenterTyped left, not the one read on entry.
     */
    @Override
    public RequestSettings fitCenter() {
        int i = evenCounter + 95;
        oddCounter = i % 128;
        ImageRequestBuilder<TranscodeType> builder = fitCenterTyped();
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        oddCounter = (evenCounter + 95) % 128;
        return builder;
    }

    /**
     * The order of counter updates matters here. Starting with evenCounter 124, oddCounter becomes
     * (124 + 39) % 128 = 35. priorityTyped then sets evenCounter to (35 + 31) % 128 = 66 and then
     * to (35 + 99) % 128 = 6. Back here, oddCounter becomes (6 + 61) % 128 = 67.
     */
    @Override
    public RequestSettings priority(RequestPriority priority) {
        oddCounter = (evenCounter + 39) % 128;
        ImageRequestBuilder<TranscodeType> builder = priorityTyped(priority);
        oddCounter = (evenCounter + 61) % 128;
        return builder;
    }

    /**
     * The flag is forwarded unchanged to onlyRetrieveFromCacheTyped and then to the superclass
     * method of the same name.
     */
    @Override
    public RequestSettings onlyRetrieveFromCache(boolean z) {
        int i = evenCounter + 41;
        oddCounter = i % 128;
        ImageRequestBuilder<TranscodeType> builder = onlyRetrieveFromCacheTyped(z);
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int i2 = oddCounter + 91;
        evenCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int unused = 56 / 0;
        }
        return builder;
    }

    /**
     * Delegates to centerInsideTyped, which calls the superclass centerInside and casts the
     * result.
     */
    @Override
    public RequestSettings centerInside() {
        int i = evenCounter + 55;
        oddCounter = i % 128;
        ImageRequestBuilder<TranscodeType> builder = centerInsideTyped();
        if (i % 2 == 0) {
            int unused = 2 / 0;
        }
        return builder;
    }

    /**
     * Delegates to circleCropTyped. The counter written before the call feeds the first counter
     * update inside circleCropTyped.
     */
    @Override
    public RequestSettings circleCrop() {
        evenCounter = (oddCounter + 5) % 128;
        ImageRequestBuilder<TranscodeType> builder = circleCropTyped();
        oddCounter = (evenCounter + 47) % 128;
        return builder;
    }

    /**
     * Forwards to dontTransformTyped, which calls the superclass dontTransform and casts the
     * result back to this class.
     */
    @Override
    public RequestSettings dontTransform() {
        evenCounter = (oddCounter + 53) % 128;
        ImageRequestBuilder<TranscodeType> builder = dontTransformTyped();
        int i = evenCounter + 3;
        oddCounter = i % 128;
        if (i % 2 == 0) {
            int unused = 41 / 0;
        }
        return builder;
    }

    /**
     * Forwards to dontAnimateTyped; the builder returned is whatever the superclass dontAnimate
     * produced, after the cast.
     */
    @Override
    public RequestSettings dontAnimate() {
        evenCounter = (oddCounter + 119) % 128;
        ImageRequestBuilder<TranscodeType> builder = dontAnimateTyped();
        int i = evenCounter + 29;
        oddCounter = i % 128;
        if (i % 2 == 0) {
            int unused = 18 / 0;
        }
        return builder;
    }

    /**
     * A boxed Integer argument selects this overload over load(Object). Resource ids therefore
     * reach the superclass Integer overload through loadFromIdTyped rather than the generic model
     * path.
     */
    @Override
    public BaseRequestBuilder load(Integer id) {
        int i = oddCounter + 31;
        evenCounter = i % 128;
        ImageRequestBuilder<TranscodeType> builder = loadFromIdTyped(id);
        if (i % 2 != 0) {
            ((Object) null).hashCode();
        }
        oddCounter = (evenCounter + 87) % 128;
        return builder;
    }

    /**
     * Any model that matches no more specific overload (String, Uri, Integer) lands here and goes
     * to the superclass load(Object) through loadTyped.
     */
    @Override
    public BaseRequestBuilder load(Object model) {
        evenCounter = (oddCounter + 11) % 128;
        ImageRequestBuilder<TranscodeType> builder = loadTyped(model);
        oddCounter = (evenCounter + 73) % 128;
        return builder;
    }

    /**
     * Goes through listenerTyped to the superclass listener method. This is a separate superclass
     * path from addListener below, even though both take a ResponseDelivery.
     */
    @Override
    public BaseRequestBuilder listener(ResponseDelivery delivery) {
        int i = evenCounter + 33;
        oddCounter = i % 128;
        ImageRequestBuilder<TranscodeType> builder = listenerTyped(delivery);
        if (i % 2 == 0) {
            int unused = 49 / 0;
        }
        oddCounter = (evenCounter + 57) % 128;
        return builder;
    }

    /**
     * Forwards to autoCloneTyped. The returned object is whatever the superclass autoClone
     * returns, after the cast.
     */
    @Override
    public RequestSettings autoClone() {
        evenCounter = (oddCounter + 79) % 128;
        ImageRequestBuilder<TranscodeType> builder = autoCloneTyped();
        oddCounter = (evenCounter + 103) % 128;
        return builder;
    }

    /**
     * The error resource id is passed unchanged through errorTyped to the superclass error method.
     */
    @Override
    public RequestSettings error(int i) {
        int i1 = oddCounter + 35;
        evenCounter = i1 % 128;
        ImageRequestBuilder<TranscodeType> builder = errorTyped(i);
        if (i1 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int i2 = evenCounter + 39;
        oddCounter = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
        }
        return builder;
    }

    /**
     * The raw Class is passed to decodeTypeTyped, which declares Class<?>, so any class object is
     * accepted here.
     */
    @Override
    public RequestSettings decodeType(Class cls) {
        evenCounter = (oddCounter + 111) % 128;
        ImageRequestBuilder<TranscodeType> builder = decodeTypeTyped(cls);
        int i = evenCounter + 125;
        oddCounter = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return builder;
    }

    /**
     * The thumbnail builder is forwarded as given to thumbnailTyped, which requires it to share
     * this builder's TranscodeType.
     */
    @Override
    public BaseRequestBuilder thumbnail(BaseRequestBuilder thumbnail) {
        evenCounter = (oddCounter + 83) % 128;
        ImageRequestBuilder<TranscodeType> builder = thumbnailTyped(thumbnail);
        evenCounter = (oddCounter + 51) % 128;
        return builder;
    }

    /**
     * Same path as mergeWith: both call applyTyped, so the two change the builder in the same way
     * and differ only in their declared return type.
     */
    @Override
    public BaseRequestBuilder apply(RequestSettings settings) {
        int i = evenCounter + 107;
        oddCounter = i % 128;
        ImageRequestBuilder<TranscodeType> builder = applyTyped(settings);
        if (i % 2 == 0) {
            int unused = 39 / 0;
        }
        return builder;
    }

    /**
     * The raw TransitionConfig is passed to transitionTyped, whose parameter only accepts configs
     * written for TranscodeType or a supertype.
     */
    @Override
    public BaseRequestBuilder transition(TransitionConfig config) {
        int i = evenCounter + 37;
        oddCounter = i % 128;
        ImageRequestBuilder<TranscodeType> builder = transitionTyped(config);
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        evenCounter = (oddCounter + 53) % 128;
        return builder;
    }

    /**
     * duplicate, clone and copy all call copyTyped. Each returns a builder produced by the
     * superclass copy, not by Object.clone.
     */
    @Override
    public RequestSettings duplicate() {
        int i = evenCounter + 57;
        oddCounter = i % 128;
        ImageRequestBuilder<TranscodeType> builder = copyTyped();
        if (i % 2 == 0) {
            ((Object) null).hashCode();
        }
        return builder;
    }

    /**
     * The multiplier is forwarded unchanged; any range rule on the float belongs to the superclass
     * sizeMultiplier.
     */
    @Override
    public RequestSettings sizeMultiplier(float f) {
        int i = evenCounter + 39;
        oddCounter = i % 128;
        ImageRequestBuilder<TranscodeType> builder = sizeMultiplierTyped(f);
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return builder;
    }

    /**
     * Width and height are passed in that order through overrideTyped to the superclass override.
     */
    @Override
    public RequestSettings override(int width, int height) {
        int i = evenCounter + 35;
        oddCounter = i % 128;
        ImageRequestBuilder<TranscodeType> builder = overrideTyped(width, height);
        if (i % 2 == 0) {
            ((Object) null).hashCode();
        }
        return builder;
    }

    /**
     * Forwards the theme to themeTyped, which calls the superclass theme method and casts the
     * result.
     */
    @Override
    public RequestSettings theme(Resources.Theme theme) {
        int i = oddCounter + 85;
        evenCounter = i % 128;
        ImageRequestBuilder<TranscodeType> builder = themeTyped(theme);
        if (i % 2 != 0) {
            int unused = 34 / 0;
        }
        evenCounter = (oddCounter + 115) % 128;
        return builder;
    }

    /**
     * Forwards the header set to setHeadersTyped. The counter written here feeds the first counter
     * update in setHeadersTyped.
     */
    @Override
    public RequestSettings setHeaders(HeaderSet headers) {
        evenCounter = (oddCounter + 65) % 128;
        ImageRequestBuilder<TranscodeType> builder = setHeadersTyped(headers);
        oddCounter = (evenCounter + 47) % 128;
        return builder;
    }

    /**
     * Declares CloneNotSupportedException to match Object.clone but does not call Object.clone.
     * The copy comes from the superclass copy through copyTyped, so implementing Cloneable does
     * not change how the builder is copied.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        evenCounter = (oddCounter + 63) % 128;
        ImageRequestBuilder<TranscodeType> builder = copyTyped();
        int i = evenCounter + 25;
        oddCounter = i % 128;
        if (i % 2 == 0) {
            ((Object) null).hashCode();
        }
        return builder;
    }

    /**
     * With evenCounter at 124, oddCounter becomes (124 + 99) % 128 = 95 before copyTyped runs.
     * copyTyped then recomputes evenCounter from that value.
     */
    @Override
    public BaseRequestBuilder copy() {
        oddCounter = (evenCounter + 99) % 128;
        ImageRequestBuilder<TranscodeType> builder = copyTyped();
        evenCounter = (oddCounter + 69) % 128;
        return builder;
    }

    /**
     * A Uri argument selects this overload, which reaches the superclass load(Uri) through
     * loadUriTyped.
     */
    @Override
    public BaseRequestBuilder load(Uri uri) {
        int i = evenCounter + 121;
        oddCounter = i % 128;
        ImageRequestBuilder<TranscodeType> builder = loadUriTyped(uri);
        if (i % 2 == 0) {
            int unused = 62 / 0;
        }
        return builder;
    }

    /**
     * A String argument selects this overload over load(Object) and goes through loadStringTyped
     * to the superclass String overload.
     */
    @Override
    public BaseRequestBuilder load(String str) {
        int i = oddCounter + 87;
        evenCounter = i % 128;
        ImageRequestBuilder<TranscodeType> builder = loadStringTyped(str);
        if (i % 2 != 0) {
            ((Object) null).hashCode();
        }
        int i2 = oddCounter + 35;
        evenCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int unused = 31 / 0;
        }
        return builder;
    }

    /**
     * Routes to the superclass addListener through addListenerTyped, not to the superclass
     * listener method used by listener above.
     */
    @Override
    public BaseRequestBuilder addListener(ResponseDelivery delivery) {
        int i = evenCounter + 115;
        oddCounter = i % 128;
        ImageRequestBuilder<TranscodeType> builder = addListenerTyped(delivery);
        if (i % 2 == 0) {
            int unused = 73 / 0;
        }
        int i2 = oddCounter + 71;
        evenCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return builder;
    }

    /**
     * Behaves like apply: it calls applyTyped with the given settings and returns the result
     * widened to RequestSettings.
     */
    @Override
    public RequestSettings mergeWith(RequestSettings settings) {
        oddCounter = (evenCounter + 107) % 128;
        ImageRequestBuilder<TranscodeType> builder = applyTyped(settings);
        oddCounter = (evenCounter + 31) % 128;
        return builder;
    }

    /**
     * The flag goes unchanged through skipMemoryCacheTyped to the superclass skipMemoryCache.
     */
    @Override
    public RequestSettings skipMemoryCache(boolean z) {
        evenCounter = (oddCounter + 45) % 128;
        ImageRequestBuilder<TranscodeType> builder = skipMemoryCacheTyped(z);
        int i = evenCounter + 9;
        oddCounter = i % 128;
        if (i % 2 == 0) {
            int unused = 50 / 0;
        }
        return builder;
    }

    /**
     * Package-private, so only classes in package o can create this builder. All four arguments go
     * straight to the superclass constructor.
     */
    ImageRequestBuilder(Glide glide, ImageRequestManager requestManager, Class cls, Context context) {
        super(glide, requestManager, cls, context);
    }

    /**
     * Every Typed method follows this shape: call the superclass method, then cast its result to
     * ImageRequestBuilder. The cast succeeds only when the superclass returns an instance of this
     * class; any other type raises ClassCastException.
     */
    public ImageRequestBuilder<TranscodeType> sizeMultiplierTyped(float f) {
        int i = evenCounter + 109;
        oddCounter = i % 128;
        RequestSettings settings = super.sizeMultiplier(f);
        ImageRequestBuilder builder = (ImageRequestBuilder) settings;
        if (i % 2 == 0) {
            ((Object) null).hashCode();
        }
        int i2 = evenCounter + 7;
        oddCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int unused = 88 / 0;
        }
        return builder;
    }

    /**
     * Calls the superclass onlyRetrieveFromCache with the flag and casts the RequestSettings it
     * returns back to this class.
     */
    public ImageRequestBuilder<TranscodeType> onlyRetrieveFromCacheTyped(boolean z) {
        int i = evenCounter + 69;
        oddCounter = i % 128;
        RequestSettings settings = super.onlyRetrieveFromCache(z);
        ImageRequestBuilder builder = (ImageRequestBuilder) settings;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return builder;
    }

    /**
     * The superclass cacheStrategy result is cast back to this class; the strategy argument itself
     * is not checked here.
     */
    public ImageRequestBuilder<TranscodeType> cacheStrategyTyped(CacheStrategy strategy) {
        int i = oddCounter + 7;
        evenCounter = i % 128;
        RequestSettings settings = super.cacheStrategy(strategy);
        ImageRequestBuilder builder = (ImageRequestBuilder) settings;
        if (i % 2 != 0) {
            int unused = 89 / 0;
        }
        return builder;
    }

    /**
     * Writes evenCounter twice from the same oddCounter value: with oddCounter 35 it becomes 66
     * and then (35 + 99) % 128 = 6.
     */
    public ImageRequestBuilder<TranscodeType> priorityTyped(RequestPriority priority) {
        evenCounter = (oddCounter + 31) % 128;
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) super.priority(priority);
        evenCounter = (oddCounter + 99) % 128;
        return builder;
    }

    public ImageRequestBuilder<TranscodeType> placeholderTyped(int i) {
        oddCounter = (evenCounter + 87) % 128;
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) super.placeholder(i);
        evenCounter = (oddCounter + 103) % 128;
        return builder;
    }

    public ImageRequestBuilder<TranscodeType> errorTyped(int i) {
        int i1 = oddCounter + 81;
        evenCounter = i1 % 128;
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) super.error(i);
        if (i1 % 2 != 0) {
            int unused = 40 / 0;
        }
        return builder;
    }

    public ImageRequestBuilder<TranscodeType> themeTyped(Resources.Theme theme) {
        int i = evenCounter + 23;
        oddCounter = i % 128;
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) super.theme(theme);
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int i2 = evenCounter + 1;
        oddCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return builder;
    }

    public ImageRequestBuilder<TranscodeType> skipMemoryCacheTyped(boolean z) {
        oddCounter = (evenCounter + 45) % 128;
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) super.skipMemoryCache(z);
        int i = oddCounter + 111;
        evenCounter = i % 128;
        if (i % 2 != 0) {
            int unused = 57 / 0;
        }
        return builder;
    }

    public ImageRequestBuilder<TranscodeType> overrideTyped(int width, int height) {
        evenCounter = (oddCounter + 47) % 128;
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) super.override(width, height);
        int i = oddCounter + 85;
        evenCounter = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return builder;
    }

    public ImageRequestBuilder<TranscodeType> downsampleTyped(DownsampleMode mode) {
        oddCounter = (evenCounter + 45) % 128;
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) super.downsample(mode);
        int i = oddCounter + 37;
        evenCounter = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return builder;
    }

    /**
     * Y binds the option to its value type, so for a ConfigOption<Y> the compiler accepts only a
     * value of type Y. The raw cast on the result drops TranscodeType, which the return type
     * restores unchecked.
     */
    public <Y> ImageRequestBuilder<TranscodeType> setOptionTyped(ConfigOption<Y> configOption, Y value) {
        oddCounter = (evenCounter + 27) % 128;
        ImageRequestBuilder builder = (ImageRequestBuilder) super.setOption(configOption, value);
        evenCounter = (oddCounter + 35) % 128;
        return builder;
    }

    /**
     * Accepts any Class<?> and passes it to the superclass decodeType; the cast restores this
     * builder type.
     */
    public ImageRequestBuilder<TranscodeType> decodeTypeTyped(Class<?> cls) {
        oddCounter = (evenCounter + 29) % 128;
        RequestSettings settings = super.decodeType(cls);
        ImageRequestBuilder builder = (ImageRequestBuilder) settings;
        oddCounter = (evenCounter + 95) % 128;
        return builder;
    }

    public ImageRequestBuilder<TranscodeType> setHeadersTyped(HeaderSet headers) {
        int i = oddCounter + 115;
        evenCounter = i % 128;
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) super.setHeaders(headers);
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return builder;
    }

    public ImageRequestBuilder<TranscodeType> centerInsideTyped() {
        oddCounter = (evenCounter + 115) % 128;
        RequestSettings settings = super.centerInside();
        ImageRequestBuilder builder = (ImageRequestBuilder) settings;
        int i = evenCounter + 85;
        oddCounter = i % 128;
        if (i % 2 == 0) {
            int unused = 61 / 0;
        }
        return builder;
    }

    public ImageRequestBuilder<TranscodeType> fitCenterTyped() {
        evenCounter = (oddCounter + 95) % 128;
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) super.fitCenter();
        evenCounter = (oddCounter + 19) % 128;
        return builder;
    }

    public ImageRequestBuilder<TranscodeType> dontTransformTyped() {
        int i = evenCounter + 19;
        oddCounter = i % 128;
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) super.dontTransform();
        if (i % 2 == 0) {
            int unused = 65 / 0;
        }
        oddCounter = (evenCounter + 43) % 128;
        return builder;
    }

    public ImageRequestBuilder<TranscodeType> dontAnimateTyped() {
        int i = oddCounter + 87;
        evenCounter = i % 128;
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) super.dontAnimate();
        if (i % 2 != 0) {
            int unused = 7 / 0;
        }
        int i2 = evenCounter + 109;
        oddCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int unused = 67 / 0;
        }
        return builder;
    }

    public ImageRequestBuilder<TranscodeType> centerCropTyped() {
        oddCounter = (evenCounter + 57) % 128;
        RequestSettings settings = super.centerCrop();
        ImageRequestBuilder builder = (ImageRequestBuilder) settings;
        int i = evenCounter + 115;
        oddCounter = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return builder;
    }

    /**
     * Declares ImageTransform<Bitmap>, so direct callers must supply a Bitmap transform. The raw
     * transform override bypasses this check.
     */
    public ImageRequestBuilder<TranscodeType> transformTyped(ImageTransform<Bitmap> transform) {
        evenCounter = (oddCounter + 125) % 128;
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) super.transform(transform);
        int i = evenCounter + 3;
        oddCounter = i % 128;
        if (i % 2 == 0) {
            int unused = 80 / 0;
        }
        return builder;
    }

    public ImageRequestBuilder<TranscodeType> circleCropTyped() {
        oddCounter = (evenCounter + 61) % 128;
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) super.circleCrop();
        evenCounter = (oddCounter + 95) % 128;
        return builder;
    }

    public ImageRequestBuilder<TranscodeType> autoCloneTyped() {
        evenCounter = (oddCounter + 27) % 128;
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) super.autoClone();
        int i = oddCounter + 101;
        evenCounter = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return builder;
    }

    /**
     * The superclass apply returns BaseRequestBuilder<TranscodeType>. That result is cast down to
     * this class, which keeps the transcode type.
     */
    public ImageRequestBuilder<TranscodeType> applyTyped(RequestSettings<?> settings) {
        oddCounter = (evenCounter + 109) % 128;
        BaseRequestBuilder<TranscodeType> baseBuilder = super.apply(settings);
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) baseBuilder;
        oddCounter = (evenCounter + 23) % 128;
        return builder;
    }

    /**
     * The ? super TranscodeType bound lets a transition written for a wider result type be reused,
     * for example one declared for Object when TranscodeType is narrower.
     */
    public ImageRequestBuilder<TranscodeType> transitionTyped(TransitionConfig<?, ? super TranscodeType> config) {
        evenCounter = (oddCounter + 113) % 128;
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) super.transition(config);
        int i = oddCounter + 61;
        evenCounter = i % 128;
        if (i % 2 != 0) {
            ((Object) null).hashCode();
        }
        return builder;
    }

    /**
     * The listener must be a ResponseDelivery for exactly TranscodeType, since it is handed the
     * request's result type.
     */
    public ImageRequestBuilder<TranscodeType> listenerTyped(ResponseDelivery<TranscodeType> responseDelivery) {
        int i = evenCounter + 77;
        oddCounter = i % 128;
        BaseRequestBuilder<TranscodeType> baseBuilder = super.listener(responseDelivery);
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) baseBuilder;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        evenCounter = (oddCounter + 43) % 128;
        return builder;
    }

    /**
     * Same cast pattern as listenerTyped, but through the superclass addListener.
     */
    public ImageRequestBuilder<TranscodeType> addListenerTyped(ResponseDelivery<TranscodeType> responseDelivery) {
        evenCounter = (oddCounter + 105) % 128;
        BaseRequestBuilder<TranscodeType> baseBuilder = super.addListener(responseDelivery);
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) baseBuilder;
        evenCounter = (oddCounter + 119) % 128;
        return builder;
    }

    /**
     * Requires a thumbnail builder with the same TranscodeType, so the thumbnail produces the same
     * kind of result as the main request.
     */
    public ImageRequestBuilder<TranscodeType> thumbnailTyped(BaseRequestBuilder<TranscodeType> thumbnail) {
        int i = evenCounter + 17;
        oddCounter = i % 128;
        BaseRequestBuilder<TranscodeType> baseBuilder = super.thumbnail(thumbnail);
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) baseBuilder;
        if (i % 2 == 0) {
            int unused = 1 / 0;
        }
        return builder;
    }

    /**
     * Generic model path used by load(Object). The superclass load result is widened to
     * BaseRequestBuilder and then cast back to this class.
     */
    public ImageRequestBuilder<TranscodeType> loadTyped(Object obj) {
        evenCounter = (oddCounter + 87) % 128;
        BaseRequestBuilder<TranscodeType> baseBuilder = super.load(obj);
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) baseBuilder;
        oddCounter = (evenCounter + 109) % 128;
        return builder;
    }

    public ImageRequestBuilder<TranscodeType> loadStringTyped(String str) {
        int i = evenCounter + 47;
        oddCounter = i % 128;
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) super.load(str);
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return builder;
    }

    /**
     * Calls the superclass Uri overload; static overload resolution on the Uri parameter type
     * picks it.
     */
    public ImageRequestBuilder<TranscodeType> loadUriTyped(Uri uri) {
        evenCounter = (oddCounter + 37) % 128;
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) super.load(uri);
        int i = oddCounter + 43;
        evenCounter = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return builder;
    }

    /**
     * Because num is declared Integer, super.load(num) binds to the superclass Integer overload,
     * not the Object one.
     */
    public ImageRequestBuilder<TranscodeType> loadFromIdTyped(Integer num) {
        int i = oddCounter + 113;
        evenCounter = i % 128;
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) super.load(num);
        if (i % 2 != 0) {
            ((Object) null).hashCode();
        }
        return builder;
    }

    /**
     * Shared by duplicate, clone and copy. The result is whatever the superclass copy returns, and
     * the cast requires it to be an ImageRequestBuilder.
     */
    public ImageRequestBuilder<TranscodeType> copyTyped() {
        int i = oddCounter + 67;
        evenCounter = i % 128;
        ImageRequestBuilder<TranscodeType> builder = (ImageRequestBuilder) super.copy();
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int i2 = oddCounter + 77;
        evenCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return builder;
    }
}
