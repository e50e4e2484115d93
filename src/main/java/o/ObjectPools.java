package o;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import o.PoolSupport.Pool;
import o.PoolSupport.SimplePool;

/**
 * Static factory methods for pools that create their objects through a {@link Factory}.
 */
public final class ObjectPools {
  /**
   * One shared instance serves every type through the unchecked cast in defaultResetter; the cast
   * holds because reset ignores its argument.
   */
  private static final Resetter<Object> noOpResetter = new Resetter<Object>() {
    @Override public void reset(Object object) {
      // Do nothing.
    }
  };

  /**
   * Objects from this pool are not reset on release; only their in-pool flag changes.
   */
  public static <T extends Poolable> Pool<T> createPool(int size, Factory<T> factory) {
    return createPool(new SimplePool<T>(size), factory);
  }

  public static <T> Pool<List<T>> createDefaultListPool() {
    return createListPool(20);
  }

  /**
   * Each list is cleared on release, so every acquired list starts empty.
   */
  public static <T> Pool<List<T>> createListPool(int size) {
    return createPool(
        new SimplePool<List<T>>(size),
        new Factory<List<T>>() {
          @Override public List<T> create() {
            return new ArrayList<>();
          }
        },
        new Resetter<List<T>>() {
          @Override public void reset(List<T> object) {
            object.clear();
          }
        });
  }


  private static <T extends Poolable> Pool<T> createPool(Pool<T> pool, Factory<T> factory) {
    return createPool(pool, factory, ObjectPools.<T>defaultResetter());
  }

  private static <T> Pool<T> createPool(Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
    return new FactoryPool<>(pool, factory, resetter);
  }

  @SuppressWarnings("unchecked")
  private static <T> Resetter<T> defaultResetter() {
    return (Resetter<T>) noOpResetter;
  }

  /**
   * Pool that creates missing objects with its factory and resets objects on release.
   *
   * @param <T> The type of object in this pool.
   */
  static final class FactoryPool<T> implements Pool<T> {
    private final Pool<T> pool;
    private final Factory<T> factory;
    private final Resetter<T> resetter;

    FactoryPool(
      Pool<T> pool,
      Factory<T> factory,
      Resetter<T> resetter
    ) {
      this.pool = pool;
      this.factory = factory;
      this.resetter = resetter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T acquire() {
      // An empty pool yields null, and a new object is created instead, so acquire returns null
      // only if the factory does.
      T result = pool.acquire();
      if (result == null) {
        result = factory.create();
        if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
          Log.v("FactoryPools", "Created new " + result.getClass());
        }
      }
      // The flag is cleared on every acquire, fresh or reused, so it reflects the object's current
      // status.
      if (result instanceof Poolable) {
        ((Poolable) result).getStateHolder().setInPool(false /*isInPool*/);
      }
      return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean release(T object) {
      // The flag is set and the reset runs before the pool is asked; the flag stays true even if
      // pool.release returns false.
      if (object instanceof Poolable) {
        ((Poolable) object).getStateHolder().setInPool(true /*isInPool*/);
      }
      resetter.reset(object);
      return pool.release(object);
    }
  }

  public interface Factory<T> {
    /** Returns a new instance of the object. */
    T create();
  }

  public interface Poolable {
    /** Returns the {@link StateHolder} that tracks whether the object is in the pool. */
    StateHolder getStateHolder();
  }

  /**
   * An interface used to reset instances before they are re-pooled.
   * @param <T> The type of instance used with this resetter.
   */
  public interface Resetter<T> {
    void reset(T object);
  }
}
