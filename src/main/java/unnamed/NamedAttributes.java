/*
 * Holds a name and a string map of attributes as given at construction; only the name has a
 * getter.
 */
package unnamed;

import java.util.Map;

public class NamedAttributes {
    public final String name;
    public final Map<String, String> attributes;

    public NamedAttributes(String name, Map<String, String> attributes) {
        this.name = name;
        this.attributes = attributes;
    }

    public String getName() {
        return name;
    }
}
