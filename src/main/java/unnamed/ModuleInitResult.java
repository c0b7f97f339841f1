package unnamed;

/**
 * What a module's initialisation gives back.
 */
public class ModuleInitResult {
}
