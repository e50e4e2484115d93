/*
 * Gathers the shared parts an image load needs into one Context bound to the application context:
 * the engine, handler, target factory, manager retriever, listeners, transcoders, registry and a
 * thumbnail size. The constructor only stores what it is given. getCachedResponse fills its single
 * cached value lazily under the object's lock. getTranscoder resolves a transcoder by exact class
 * first, then by supertype, and then falls back to a shared default.
 */
package o;

import android.content.Context;
import android.content.ContextWrapper;
import android.widget.ImageView;

import com.bumptech.glide.Registry;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class GlideContext extends ContextWrapper {
   /**
    * A single shared fallback that getTranscoder returns when no registered key matches the
    * requested class.
    */
   static final Transcoder<?, ?> DEFAULT_TRANSCODER = new DefaultTranscoder<>();
   private final LoadEngine engine;
   private final com.bumptech.glide.Glide.b006300630063c0063c glide;
   private final EntryHandler handler;
   private final TargetFactory imageViewTargetFactory;
   private final ManagerRetriever managerRetriever;
   private final List<EntryListener<Object>> entries;
   private final Suppliers.Supplier<Registry> registryHolder;
   private final Map<Class<?>, Transcoder<?, ?>> transcoders;
   private final int thumbnailSize;
   private Response cachedResponse;

   public GlideContext(
      Context context,
      EntryHandler handler,
      Suppliers.Supplier<Registry> registrySupplier,
      TargetFactory imageViewTargetFactory,
      com.bumptech.glide.Glide.b006300630063c0063c glide,
      Map<Class<?>, Transcoder<?, ?>> transcoders,
      List<EntryListener<Object>> entries,
      LoadEngine engine,
      ManagerRetriever managerRetriever,
      int thumbnailSize
   ) {
      // Keeping the application context rather than the given one stops this object from holding a
      // shorter-lived context such as an activity.
      super(context.getApplicationContext());
      this.handler = handler;
      this.imageViewTargetFactory = imageViewTargetFactory;
      this.glide = glide;
      this.entries = entries;
      this.transcoders = transcoders;
      this.engine = engine;
      this.managerRetriever = managerRetriever;
      this.thumbnailSize = thumbnailSize;
      this.registryHolder = Suppliers.wrap(registrySupplier);
   }

   public List<EntryListener<Object>> getEntries() {
      return this.entries;
   }

   public Response getCachedResponse() {
      Response response;
      // The lock makes the first caller compute the value and later callers reuse the same
      // instance. If the call returns null, the value is computed again on the next call.
      synchronized (this) {
         if (this.cachedResponse == null) {
            this.cachedResponse = this.glide.IPackageStatsObserver().lock();
         }

         response = this.cachedResponse;
      }

      return response;
   }

   /**
    * Example: with keys Object and Number and a request for Integer, there is no exact match. Both
    * keys are assignable, so whichever entry the map iterates last wins, which means the map's
    * iteration order decides the result.
    */
   public <T> Transcoder<?, T> getTranscoder(Class<T> type) {
      Transcoder found = (Transcoder)this.transcoders.get(type);
      Transcoder result = found;
      if (found == null) {
         Iterator iterator = this.transcoders.entrySet().iterator();

         // Falls back to the last registered transcoder whose key is a supertype of the requested class
         while (true) {
            // result trails found by one step and catches up each time the loop checks hasNext, so
            // after the loop it holds the last match.
            result = found;
            if (!iterator.hasNext()) {
               break;
            }

            Entry entry = (Entry)iterator.next();
            if (((Class)entry.getKey()).isAssignableFrom(type)) {
               found = (Transcoder)entry.getValue();
            }
         }
      }

      Transcoder transcoder = result;
      // Reached when nothing matches, including when the map is empty.
      if (result == null) {
         transcoder = DEFAULT_TRANSCODER;
      }

      return transcoder;
   }

   public <X> ImageTarget<ImageView, X> buildImageViewTarget(ImageView view, Class<X> type) {
      return this.imageViewTargetFactory.buildTarget(view, type);
   }

   public LoadEngine getEngine() {
      return this.engine;
   }

   public Registry getRegistry() {
      return this.registryHolder.get();
   }

   public int getThumbnailSize() {
      return this.thumbnailSize;
   }

   public EntryHandler getHandler() {
      return this.handler;
   }

   public ManagerRetriever getManagerRetriever() {
      return this.managerRetriever;
   }
}
