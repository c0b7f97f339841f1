package unnamed;

/**
 * The environment a WrapperBase is made in.
 */
public class WrapperEnvironment {
}
