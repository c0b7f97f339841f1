/*
 * Supplies a single model item, or the list of models for a page index.
 */
package unnamed;

import com.microsoft.appcenter.ingestion.models.Model;

import java.util.List;

public interface ResultSource<T extends Model> {
    T get();

    List<T> getPage(int index);
}
