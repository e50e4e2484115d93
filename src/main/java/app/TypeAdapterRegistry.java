/*
 * Holds a map from types to the adapters that handle them. Each new instance fills it with a date
 * adapter and an adapter for every primitive and boxed array type. It also creates an object
 * adapter and an array adapter, passing each this registry. Four JSON types all map to the single
 * object adapter.
 */
package app;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;

public class TypeAdapterRegistry {
  /**
   * A concurrent map, so lookups and later puts can come from several threads. It starts with a
   * capacity of 100.
   */
  public final ConcurrentHashMap<Type, TypeAdapter<?>> typeAdapters = new ConcurrentHashMap<>(100);
  public TypeAdapter<JsonValue> objectAdapter;
  public TypeAdapter<JsonValue> arrayAdapter;

  {
    typeAdapters.put(Date.class, DateAdapter.INSTANCE);
    typeAdapters.put(int[].class, ArrayAdapters.INT_ARRAY);
    typeAdapters.put(Integer[].class, ArrayAdapters.BOXED_INT_ARRAY);
    // Short arrays reuse the int-array adapters rather than having adapters of their own.
    typeAdapters.put(short[].class, ArrayAdapters.INT_ARRAY);
    typeAdapters.put(Short[].class, ArrayAdapters.BOXED_INT_ARRAY);
    typeAdapters.put(long[].class, ArrayAdapters.LONG_ARRAY);
    typeAdapters.put(Long[].class, ArrayAdapters.BOXED_LONG_ARRAY);
    typeAdapters.put(byte[].class, ArrayAdapters.BYTE_ARRAY);
    typeAdapters.put(Byte[].class, ArrayAdapters.BOXED_BYTE_ARRAY);
    typeAdapters.put(char[].class, ArrayAdapters.CHAR_ARRAY);
    typeAdapters.put(Character[].class, ArrayAdapters.BOXED_CHAR_ARRAY);
    typeAdapters.put(float[].class, ArrayAdapters.FLOAT_ARRAY);
    typeAdapters.put(Float[].class, ArrayAdapters.BOXED_FLOAT_ARRAY);
    typeAdapters.put(double[].class, ArrayAdapters.DOUBLE_ARRAY);
    typeAdapters.put(Double[].class, ArrayAdapters.BOXED_DOUBLE_ARRAY);
    typeAdapters.put(boolean[].class, ArrayAdapters.BOOLEAN_ARRAY);
    typeAdapters.put(Boolean[].class, ArrayAdapters.BOXED_BOOLEAN_ARRAY);

    // Both adapters are built inside this instance initializer, so they receive the registry
    // before its construction has finished.
    objectAdapter = new JsonObjectAdapter<>(this);
    arrayAdapter = new JsonArrayAdapter(this);

    // The array adapter is stored in its field but is not entered in the map here.
    typeAdapters.put(JsonValue.class, objectAdapter);
    typeAdapters.put(JsonData.class, objectAdapter);
    typeAdapters.put(JsonRecord.class, objectAdapter);
    typeAdapters.put(JsonEscaper.class, objectAdapter);
  }
}
