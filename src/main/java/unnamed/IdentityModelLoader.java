/*
 * A Glide model loader whose data is the model itself: buildLoadData wraps the model in a fetcher
 * that hands it straight back, and the factory returns the one shared loader. The fetcher does no
 * conversion, I/O or cleanup.
 */
package unnamed;

import com.bumptech.glide.load.Options;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoaderRegistry;

public class IdentityModelLoader<Model> implements ModelLoader<Model, Model> {
  /**
   * One stateless instance serves every Model type; getInstance only casts it.
   */
  public static final IdentityModelLoader<?> INSTANCE = new IdentityModelLoader<>();

  @Deprecated
  public IdentityModelLoader() {}

  @SuppressWarnings("unchecked")
  public static <T> IdentityModelLoader<T> getInstance() {
    return (IdentityModelLoader<T>) INSTANCE;
  }

  @Override
  public LoadData<Model> buildLoadData(
      @NonNull Model model, int width, int height, @NonNull Options options) {
    return new LoadData<>(new ObjectKey(model), new ModelFetcher<>(model));
  }

  @Override
  public boolean canHandle(@NonNull Model model) {
    return true;
  }

  public static class ModelFetcher<Model> implements DataFetcher<Model> {
    public final Model model;

    public ModelFetcher(Model model) {
      this.model = model;
    }

    @Override
    public void loadData(
        @NonNull Priority priority,
        @NonNull final DataFetcher.DataCallback<? super Model> callback) {
      // Delivers the model at once on the calling thread; priority is ignored.
      callback.onDataReady(model);
    }

    @Override
    public void cleanup() {
      // Do nothing.
    }

    @Override
    public void cancel() {
      // Do nothing.
    }

    @NonNull
    @Override
    public Class<Model> getDataClass() {
      // Reports the model's runtime class, which may be a subclass of Model.
      return (Class<Model>) model.getClass();
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
      return DataSource.LOCAL;
    }
  }

  public static class Factory2<Model> implements ModelLoaderFactory<Model, Model> {
    public static final Factory2<?> INSTANCE = new Factory2<>();

    @Deprecated
    public Factory2() {}

    @SuppressWarnings("unchecked")
    public static <T> Factory2<T> getInstance() {
      return (Factory2<T>) INSTANCE;
    }

    @Override
    @NonNull
    public ModelLoader<Model, Model> build(ModelLoaderRegistry registry) {
      // Ignores the registry and returns the shared loader.
      return IdentityModelLoader.getInstance();
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }
}
