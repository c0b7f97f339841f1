/*
 * Pages report their selections as plain objects; pages that draw no poster inherit the null
 * default of getPosterInfo.
 */
package unnamed;

import java.util.List;

/**
 * A page of the custom material editor: what the user selected on it (pictures, then the text),
 * and for the poster page the poster drawn to a file.
 */
public interface CustomMaterialProvider {
    List<Object> getSelectedContents();

    default PosterInfo getPosterInfo() {
        return null;
    }
}
