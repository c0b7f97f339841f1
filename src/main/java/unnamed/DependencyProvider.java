/*
 * Contract for supplying a non-null set of Glide request managers.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Set;
import com.bumptech.glide.RequestManager;

public interface DependencyProvider {
    @NonNull
    Set<RequestManager> getDependencies();
}
