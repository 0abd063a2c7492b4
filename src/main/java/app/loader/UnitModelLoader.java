package app.loader;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

/**
 * A {@link ModelLoader} for models that actually contain their own data.
 *
 * @param <Model> The type of the model that will also be the type of the data.
 */
public final class UnitModelLoader<Model> implements ModelLoader<Model, Model> {
    /**
     * The loader has no fields and generics are erased, so this one instance can be cast to any
     * model type.
     */
    private static final UnitModelLoader<?> INSTANCE = new UnitModelLoader<>();

    /**
     * Use {@link #getInstance()} to get an instance
     */
    @Deprecated
    public UnitModelLoader() {}

    /**
     * Returns an instance of the class.
     *
     * @param <T> The type of the model that will also be the type of the data.
     */
    @SuppressWarnings("unchecked")
    public static <T> UnitModelLoader<T> getInstance() {
        return (UnitModelLoader<T>) INSTANCE;
    }

    @Override
    public boolean handles(Model model) {
        // Every model is handled, because the model object is itself the data.
        return true;
    }

    @Override
    public LoadData<Model> buildLoadData(Model model, int width, int height, Options options) {
        // The same model object goes into both parts of the LoadData, and the fetcher hands it
        // back unchanged.
        return new LoadData<>(new ObjectKey(model), new UnitDataFetcher<>(model));
    }

    /**
     * A fetcher for data that are actually the objects themselves.
     */
    private static final class UnitDataFetcher<Model> implements DataFetcher<Model> {
        private final Model model;

        UnitDataFetcher(Model model) {
            this.model = model;
        }

        /** Returns the class of the model, which is also the data class. */
        @Override
        public Class<Model> getDataClass() {
            @SuppressWarnings("unchecked")
            Class<Model> result = (Class<Model>) model.getClass();
            return result;
        }

        /**
         * Nothing to release, since the fetcher holds only a reference to the model.
         */
        @Override
        public void cleanup() {
            // Do nothing.
        }

        /**
         * Delivery in loadData() completes before it returns, so nothing is ever pending to cancel.
         */
        @Override
        public void cancel() {
            // Do nothing.
        }

        /** Hands the model itself to the callback as the loaded data. */
        @Override
        public void loadData(Priority priority,
                DataFetcher.DataCallback<? super Model> callback) {
            // The model is delivered at once on the calling thread, and priority is ignored.
            callback.onDataReady(model);
        }

        /** The data is always local. */
        @Override
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }
    }

    /**
     * A Factory for producing instances of {@link UnitModelLoader}s.
     *
     * @param <Model> The type of the Unit model.
     */
    public static final class UnitModelLoaderFactory<Model>
            implements ModelLoaderFactory<Model, Model> {
        /**
         * Stateless like the loader it builds, so one instance is shared for all model types.
         */
        private static final UnitModelLoaderFactory<?> INSTANCE = new UnitModelLoaderFactory<>();

        /**
         * Use {@link #getInstance()} to get an instance
         */
        @Deprecated
        public UnitModelLoaderFactory() {}

        /** Returns a singleton instance of the factory. */
        @SuppressWarnings("unchecked")
        public static <T> UnitModelLoaderFactory<T> getInstance() {
            return (UnitModelLoaderFactory<T>) INSTANCE;
        }

        @Override
        public ModelLoader<Model, Model> build(MultiModelLoaderFactory multiFactory) {
            // Every build returns the same shared loader. multiFactory is not consulted.
            return UnitModelLoader.getInstance();
        }
    }
}
