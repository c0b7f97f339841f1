/*
 * getEnabled returns a boxed Boolean, so an implementation may answer null as well as true or
 * false.
 */
package unnamed;

/**
 * Platform part of the login SDK's config: the platform type the login APIs send, whether the SDK
 * is on, and the SMS scene types (as a ColumnConfig: layout mode = login, portrait = password
 * reset, landscape = WeChat binding).
 */
public interface NetConfig {
    ColumnConfig getPolicy();

    Boolean getEnabled();

    int getPriority();
}
