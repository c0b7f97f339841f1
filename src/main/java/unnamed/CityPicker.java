/*
 * One-method source of the city list the picker reads, as JSON text.
 */
package unnamed;

/**
 * The city picker's data source.
 */
public interface CityPicker {

    /**
     * Hands the picker its city list as JSON text.
     */
    interface CityJsonProvider {
        String getCityJson();
    }
}
