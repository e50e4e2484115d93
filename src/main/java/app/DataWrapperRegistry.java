/*
 * Picks a Glide DataRewinder for a piece of data from factories keyed by the data class each
 * reports. build tries an exact class match first. Failing that, it takes the first factory in map
 * order whose class is a supertype of the data's class. If none fits, it falls back to a wrapper
 * that hands back the same object. Registration and lookup both lock the registry.
 */
package app;

import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.util.Preconditions;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class DataWrapperRegistry {

   /**
    * Fallback factory; its getDataClass throws, so it cannot be passed to register, which calls
    * that method.
    */
   private static final DataRewinder.Factory<?> defaultFactory = new DataRewinder.Factory<Object>() {
      @Override
      public DataRewinder<Object> build(Object data) {
         return new DataWrapperRegistry.Wrapper(data);
      }

      @Override
      public Class<Object> getDataClass() {
         throw new UnsupportedOperationException("Not implemented");
      }
   };
   private final Map<Class<?>, DataRewinder.Factory<?>> factories = new HashMap<>();

   public void register(DataRewinder.Factory<?> factory) {
      synchronized(this) {
         // A later factory for the same data class replaces the earlier one.
         this.factories.put(factory.getDataClass(), factory);
      }
   }

   public <T> DataRewinder<T> build(T data) {
      DataRewinder merger;
      synchronized(this) {
         Preconditions.checkNotNull(data);
         DataRewinder.Factory factory = this.factories.get(data.getClass());
         if(factory == null) {
            Iterator iterator = this.factories.values().iterator();

            // HashMap order is unspecified, so when several factories fit, which one is chosen is
            // not fixed.
            while(iterator.hasNext()) {
               DataRewinder.Factory candidate = (DataRewinder.Factory)iterator.next();
               if(candidate.getDataClass().isAssignableFrom(data.getClass())) {
                  factory = candidate;
                  break;
               }
            }
         }

         DataRewinder.Factory chosen = factory;
         if(factory == null) {
            chosen = defaultFactory;
         }

         merger = chosen.build(data);
      }

      return merger;
   }

   /**
    * Rewinder that returns the held object as is and has nothing to release.
    */
   static final class Wrapper implements DataRewinder<Object> {
      private final Object value;

      Wrapper(Object value) {
         this.value = value;
      }

      @Override
      public Object rewindAndGet() {
         return this.value;
      }

      @Override
      public void cleanup() {
      }
   }
}
