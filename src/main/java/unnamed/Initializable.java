/*
 * Declares one no-argument setup hook that implementers run.
 */
package unnamed;

public interface Initializable {
    void initialize();
}
