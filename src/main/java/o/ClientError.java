/*
 * Supplies a pass-through model loader that hands any model straight back as its own data.
 * buildLoadData keys the load with an ObjectKey over the model and pairs it with a UnitFetcher
 * that returns the same object. One shared instance each of the loader and its Factory is reused.
 */
package o;

public class ClientError<Model> implements ModelLoader<Model, Model> {
  /**
   * Holds no per-type state, so getInstance can cast this one object to any model type.
   */
  private static final ClientError<?> INSTANCE = new ClientError<>();

  @SuppressWarnings("unchecked")
  public static <T> ClientError<T> getInstance() {
    return (ClientError<T>) INSTANCE;
  }

  @Deprecated
  public ClientError() { }

  @Override
  public ModelLoader.LoadData<Model> buildLoadData(Model model, int i, int i1,
      LoadOptions options) {
    // Width, height and options are ignored; the cache key depends only on the model itself.
    return new ModelLoader.LoadData<>(new ObjectKey(model), new UnitFetcher<>(model));
  }

  @Override
  public boolean handles(Model model) {
    // Accepts every model, so this loader never declines a request.
    return true;
  }

  public static class Factory<Model> implements ModelLoaderFactory<Model, Model> {
    private static final Factory<?> INSTANCE = new ClientError.Factory<>();

    @SuppressWarnings("unchecked")
    public static <T> Factory<T> getInstance() {
      return (ClientError.Factory<T>)
          INSTANCE;
    }

    @Deprecated
    public Factory() { }

    @Override
    public ModelLoader<Model, Model> build(Cache multiFactory) {
      // Ignores the passed Cache and returns the shared loader rather than building a new one.
      return ClientError.getInstance();
    }
  }

  static class UnitFetcher<Model> implements DataFetcher<Model> {
    private final Model value;

    UnitFetcher(Model value) {
      this.value = value;
    }

    @Override
    public void load(Priority priority,
        DataFetcher.DataCallback<? super Model> callback) {
      // Delivers the value synchronously on the calling thread, so cleanup and cancel have nothing
      // to release or stop.
      callback.onDataLoaded(value);
    }

    @Override
    public void cleanup() {
      // Do nothing.
    }

    @Override
    public void cancel() {
      // Do nothing.
    }

    @Override
    @SuppressWarnings("unchecked")
    public Class<Model> getDataClass() {
      // Reports the value's runtime class, so a subclass model reports the subclass rather than
      // the declared type.
      return (Class<Model>) value.getClass();
    }

    @Override
    public DataSource getDataSource() {
      return DataSource.LOCAL;
    }
  }
}
