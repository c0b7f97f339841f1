package unnamed;

public interface Filter {
    /**
     * Returns whether the given options satisfy this filter.
     */
    boolean matches(@androidx.annotation.NonNull LoaderOptions options);
}
