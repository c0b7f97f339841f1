/*
 * Produces a Glide Transition for a resource from its DataSource and from whether it is the first
 * resource.
 */
package unnamed;

public interface ResourceFactory<R> {
    com.bumptech.glide.request.transition.Transition<R> createResource(com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource);
}
