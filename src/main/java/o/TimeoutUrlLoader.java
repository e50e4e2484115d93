package o;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import java.io.InputStream;

/**
 * Glide data loader implementation which inject "request timeouts" for fetching data
 */
public class TimeoutUrlLoader implements ModelLoader<GlideUrl, InputStream> {

  /** Config values */
  public static final Option<Integer> TIMEOUT = Option.memory(
      "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);

  /** cached model to avoid instantiation */
  private final ModelCache<GlideUrl, GlideUrl> modelCache;

  /**
   * Creates an instance with defaults
   */
  public TimeoutUrlLoader() {
    // With no cache, buildLoadData uses each model exactly as given.
    this(null);
  }

  /**
   * Creates a new instance with a custom model cache
   *
   * @param modelCache the cached model to avoid instantiation
   */
  public TimeoutUrlLoader(ModelCache<GlideUrl, GlideUrl> modelCache) {
    this.modelCache = modelCache;
  }

  @Override
  public LoadData<InputStream> buildLoadData(GlideUrl model, int width, int height,
      Options options) {
    GlideUrl url = model;
    if (modelCache != null) {
      // Width and height are fixed at 0, so there is one entry per URL whatever size is requested.
      // On a miss the model itself is stored, so later equal URLs reuse that first instance.
      GlideUrl cachedUrl = modelCache.get(model, 0, 0);
      if (cachedUrl == null) {
        modelCache.put(model, 0, 0, model);
      } else {
        url = cachedUrl;
      }
    }

    // read config value and use it for timeouts
    int configTimeout = options.get(TIMEOUT);
    // The timeout comes from the load options and is 2500 unless a caller sets TIMEOUT.
    return new LoadData<>(url, new HttpUrlFetcher(url, configTimeout));
  }

  @Override
  public boolean handles(GlideUrl url) {
    // Every GlideUrl is accepted, so this loader never declines a model.
    return true;
  }

  /**
   * Factory for creating {@link TimeoutUrlLoader}.
   */
  public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {

    /** cached model for loader */
    private final ModelCache<GlideUrl, GlideUrl> modelCache = new ModelCache<>(500L);

    @Override
    public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
      // All loaders built by one factory share the one cache of size 500.
      return new TimeoutUrlLoader(modelCache);
    }

    @Override
    public void teardown() {
    }
  }
}
