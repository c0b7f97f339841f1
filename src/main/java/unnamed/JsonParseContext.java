package unnamed;

/**
 * Parse context a JsonConverter reads its value from.
 */
public class JsonParseContext {
}
