package unnamed;

/**
 * State object a WrapperBase makes.
 */
public class WrapperState {
}
