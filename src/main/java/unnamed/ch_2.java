package unnamed;

/**
 * Declares no members; its subclasses hold their own state.
 */
public class ch_2 {
}
