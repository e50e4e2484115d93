package app;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class DataWrapperRegistry {

   /**
    * Fallback that wraps data as is. Its getDataClass throws, so passing it to register would
    * throw.
    */
   private static final OverwritingInputMerger.Factory<?> defaultFactory = new OverwritingInputMerger.Factory<Object>() {
      @Override
      public OverwritingInputMerger<Object> build(Object data) {
         return new DataWrapperRegistry.Wrapper(data);
      }

      @Override
      public Class<Object> getDataClass() {
         throw new UnsupportedOperationException("Not implemented");
      }
   };
   private final Map<Class<?>, OverwritingInputMerger.Factory<?>> factories = new HashMap<>();

   /**
    * Keyed by getDataClass. A later factory for the same class replaces the earlier one.
    */
   public void register(OverwritingInputMerger.Factory<?> factory) {
      synchronized(this) {
         this.factories.put(factory.getDataClass(), factory);
      }
   }

   public <T> OverwritingInputMerger<T> build(T data) {
      OverwritingInputMerger merger;
      synchronized(this) {
         Checks.checkNotNull(data);
         OverwritingInputMerger.Factory factory = this.factories.get(data.getClass());
         if(factory == null) {
            // When there is no exact match, takes the first factory whose class is a supertype.
            // HashMap order is unspecified, so if several match, which one is chosen is not fixed.
            Iterator iterator = this.factories.values().iterator();

            while(iterator.hasNext()) {
               OverwritingInputMerger.Factory candidate = (OverwritingInputMerger.Factory)iterator.next();
               if(candidate.getDataClass().isAssignableFrom(data.getClass())) {
                  factory = candidate;
                  break;
               }
            }
         }

         OverwritingInputMerger.Factory chosen = factory;
         if(factory == null) {
            chosen = defaultFactory;
         }

         merger = chosen.build(data);
      }

      return merger;
   }

   static final class Wrapper implements OverwritingInputMerger<Object> {
      private final Object value;

      Wrapper(Object value) {
         this.value = value;
      }

      @Override
      public Object getData() {
         return this.value;
      }

      @Override
      public void cleanup() {
      }
   }
}
