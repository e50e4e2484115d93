/*
 * Combines several loaders for one model into a single loader. asInterface asks each loader that
 * accepts the model for its load data. It then wraps all the resulting fetchers in one
 * MultiFetcher, under the asInterface value of the last non-null load data. MultiFetcher runs
 * those fetchers one at a time and moves on when one fails or delivers null data. It hands the
 * first non-null data to the caller. Failure causes are gathered in a list taken from
 * exceptionsPool and reported together once every fetcher has failed; asInterface() on the fetcher
 * returns that list to the pool.
 */
package o;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class MultiModelLoader<Model, Data> implements getResolutionIntent<Model, Data> {
    private final List<getResolutionIntent<Model, Data>> modelLoaders;
    private final setFirstVerticalBias.IPackageStatsObserver<List<Throwable>> exceptionsPool;

    MultiModelLoader(List<getResolutionIntent<Model, Data>> modelLoaders, setFirstVerticalBias.IPackageStatsObserver<List<Throwable>> exceptionsPool) {
        this.modelLoaders = modelLoaders;
        this.exceptionsPool = exceptionsPool;
    }

    @Override
    public asInterface<Data> asInterface(Model model, int width, int height, ViewPager$SavedState$1 options) {
        final int size = modelLoaders.size();
        final List<DataFetcher<Data>> fetchers = new ArrayList<>(size);
        asInterface<Data> result = null;
        setPageTransformer keyGetDataClass = null;
        for (int i = 0; i < size; i++) {
            final getResolutionIntent<Model, Data> modelLoader = modelLoaders.get(i);
            // Loaders that reject the model are skipped, using the same test that
            // onGetStatsCompleted below applies.
            if (modelLoader.onGetStatsCompleted(model)) {
                final asInterface<Data> current = modelLoader.asInterface(model, width, height, options);
                if (current != null) {
                    // This is overwritten on each hit, so the combined result carries the key of
                    // the last loader that produced load data.
                    keyGetDataClass = current.asInterface;
                    fetchers.add(current.IPackageStatsObserver);
                }
            }
        }

        // The result stays null when no loader accepts the model or every accepting loader returns
        // null.
        if (!fetchers.isEmpty() && keyGetDataClass != null) {
            result = new asInterface<>(keyGetDataClass, new MultiFetcher<>(fetchers, exceptionsPool));
        }

        return result;
    }

    @Override
    public boolean onGetStatsCompleted(Model model) {
        // Returns true at the first loader that accepts the model; an empty loader list gives
        // false.
        for (getResolutionIntent<Model, Data> loader : modelLoaders) {
            if (loader.onGetStatsCompleted(model)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public String toString() {
        return "MultiModelLoader{modelLoaders=" + Arrays.toString(modelLoaders.toArray()) + '}';
    }

    static class MultiFetcher<Data>
            implements DataFetcher<Data>, DataFetcher.IPackageStatsObserver<Data> {
        private final List<DataFetcher<Data>> fetchers;
        private final setFirstVerticalBias.IPackageStatsObserver<List<Throwable>> exceptionsPool;

        /**
         * Index of the fetcher now running. It only grows, from 0 up to fetchers.size() - 1, one
         * step per failed or empty result.
         */
        private int currentIndex;
        private setScaleY priority;
        private DataFetcher.IPackageStatsObserver<? super Data> callback;
        private List<Throwable> exceptions;
        private boolean isCancelled;

        MultiFetcher(
                List<DataFetcher<Data>> fetchers,
                setFirstVerticalBias.IPackageStatsObserver<List<Throwable>> exceptionsPool) {
            this.exceptionsPool = exceptionsPool;
            // IPackageStatsObserver$Stub() and onGetStatsCompleted() read fetchers.get(0), so the
            // list must hold at least one fetcher. MultiModelLoader only builds a MultiFetcher
            // when its list is non-empty.
            AsyncHttpStack$Response.asInterface(fetchers);
            this.fetchers = fetchers;
            currentIndex = 0;
        }

        @Override
        public void IPackageStatsObserver$Stub(
                setScaleY priority, DataFetcher.IPackageStatsObserver<? super Data> callback) {
            this.priority = priority;
            this.callback = callback;
            exceptions = exceptionsPool.onGetStatsCompleted();
            // Passes this object as the callback, so the fetcher's outcome comes back to
            // b006300630063c0063c or onGetStatsCompleted(Exception) here rather than going
            // straight to the caller.
            fetchers.get(currentIndex).IPackageStatsObserver$Stub(priority, this);
            // If IPackageStatsObserver() ran before or during this start, the fetcher that was
            // just started is cancelled again through it.
            if (isCancelled) {
                IPackageStatsObserver();
            }
        }

        @Override
        public void asInterface() {
            if (exceptions != null) {
                exceptionsPool.b006300630063c0063c(exceptions);
            }

            // Clearing the reference means a second call does not hand the same list back to the
            // pool twice.
            exceptions = null;
            for (DataFetcher<Data> fetcher : fetchers) {
                fetcher.asInterface();
            }
        }

        @Override
        public void IPackageStatsObserver() {
            isCancelled = true;
            for (DataFetcher<Data> fetcher : fetchers) {
                fetcher.IPackageStatsObserver();
            }
        }

        @Override
        public Class<Data> IPackageStatsObserver$Stub() {
            return fetchers.get(0).IPackageStatsObserver$Stub();
        }

        @Override
        public VersionedParcel$ParcelException onGetStatsCompleted() {
            return fetchers.get(0).onGetStatsCompleted();
        }

        @Override
        public void b006300630063c0063c(Data data) {
            // Null data counts as a miss and moves on to the next fetcher, but it adds no cause to
            // exceptions.
            if (data != null) {
                callback.b006300630063c0063c(data);
            } else {
                startNextOrFail();
            }
        }

        @Override
        public void onGetStatsCompleted(Exception e) {
            AsyncHttpStack$Response.onGetStatsCompleted(exceptions).add(e);
            startNextOrFail();
        }

        private void startNextOrFail() {
            // After a cancel, no further fetcher is started and the caller's callback gets no
            // result.
            if (isCancelled) {
                return;
            }

            // Example with three fetchers: the first fails and the second delivers null, so
            // currentIndex goes 0, 1, 2. If the third also fails, 2 is not below 3 - 1, so the
            // failure is reported.
            if (currentIndex < fetchers.size() - 1) {
                currentIndex++;
                IPackageStatsObserver$Stub(priority, callback);
            } else {
                AsyncHttpStack$Response.onGetStatsCompleted(exceptions);
                // The causes are copied because asInterface() gives the pooled exceptions list
                // back to exceptionsPool, while the GlideException keeps its own list.
                callback.onGetStatsCompleted(
                        new com.bumptech.glide.load.engine.GlideException("Fetch failed", new ArrayList<>(exceptions)));
            }
        }
    }

}
