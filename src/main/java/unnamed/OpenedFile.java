package unnamed;

/**
 * What a FileSource hands back once it has opened its file.
 */
public interface OpenedFile {
}
