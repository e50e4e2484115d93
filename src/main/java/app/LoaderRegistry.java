/*
 * Keeps loader factories per model and data class in a Cache, and memoizes per model class the
 * loader lists built from it. Adding a factory clears that memo, so later lookups rebuild from the
 * updated registrations. getModelLoaders takes the list for the model's runtime class and keeps
 * only the loaders that accept that model. It throws Glide's NoModelLoaderAvailableException when
 * the list is empty or no loader accepts the model.
 */
package app;

import com.bumptech.glide.Registry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoaderRegistry {
   private final LoaderCache loaderCache = new LoaderCache();
   private final Cache cache;

   private LoaderRegistry(Cache cache) {
      this.cache = cache;
   }

   public LoaderRegistry(ObjectPools.Pool<List<Throwable>> throwableListPool) {
      this(new Cache(throwableListPool));
   }

   public <Model, Data> void add(Class<Model> modelClass, Class<Data> dataClass, LoaderFactory<? extends Model, ? extends Data> factory) {
      synchronized(this) {
         this.cache.register(modelClass, dataClass, factory);
         // The memo is cleared under the same lock as registration, so no cached list misses a new
         // factory.
         this.loaderCache.clear();
      }
   }

   public <A> List<Loader<A, ?>> getModelLoaders(A model) {
      List loaders = this.getLoaders(classOf(model));
      if(loaders.isEmpty()) {
         throw new Registry.NoModelLoaderAvailableException(model);
      } else {
         boolean noneMatched = true;
         int size = loaders.size();
         // The result is allocated on the first match, sized for the remaining entries. For
         // example, with 5 loaders and the first match at i=2, it gets capacity 3. With no match
         // it stays the empty list.
         List filtered = Collections.emptyList();

         for(int i = 0; i < size; ++i) {
            Loader loader = (Loader)loaders.get(i);
            if(loader.handles(model)) {
               if(noneMatched) {
                  filtered = new ArrayList<>(size - i);
                  noneMatched = false;
               }

               filtered.add(loader);
            }
         }

         if(filtered.isEmpty()) {
            throw new Registry.NoModelLoaderAvailableException(model, loaders);
         } else {
            return filtered;
         }
      }
   }

   public List<Class<?>> getDataClasses(Class<?> modelClass) {
      List dataClasses;
      synchronized(this) {
         dataClasses = this.cache.getCached(modelClass);
      }
      return dataClasses;
   }

   private <A> List<Loader<A, ?>> getLoaders(Class<A> modelClass) {
      List loaders;
      synchronized(this) {
         loaders = this.loaderCache.get(modelClass);
         if(loaders == null) {
            // The list is wrapped unmodifiable because the same cached instance goes to every
            // caller.
            loaders = Collections.unmodifiableList(this.cache.buildLoaders(modelClass));
            this.loaderCache.put(modelClass, loaders);
         }
      }
      return loaders;
   }

   private static <A> Class<A> classOf(A model) {
      return (Class<A>)model.getClass();
   }

   static class LoaderCache {
      private final Map<Class<?>, LoaderEntry<?>> entries = new HashMap<>();

      public void clear() {
         this.entries.clear();
      }

      public <Model> void put(Class<Model> modelClass, List<Loader<Model, ?>> loaders) {
         // put is only reached after get returned null under the same lock, so an existing entry
         // breaks that invariant.
         if(this.entries.put(modelClass, new LoaderEntry<>(loaders)) != null) {
            throw new IllegalStateException("Already cached loaders for model: " + modelClass);
         }
      }

      public <Model> List<Loader<Model, ?>> get(Class<Model> modelClass) {
         LoaderEntry entry = this.entries.get(modelClass);
         return entry == null?null:entry.loaders;
      }

      static class LoaderEntry<Model> {
         final List<Loader<Model, ?>> loaders;

         public LoaderEntry(List<Loader<Model, ?>> loaders) {
            this.loaders = loaders;
         }
      }
   }
}
