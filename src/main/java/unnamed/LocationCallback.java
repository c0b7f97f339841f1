/*
 * A location listener is called once per fix or error; a search calls back once.
 */
package unnamed;

/**
 * Receives one result of the map module: a location fix, a reverse-geocoded address or a POI
 * search, or the reason it failed.
 */
public interface LocationCallback<T> {

    void onSuccess(T data);

    void onFailure(LocationException exception);
}
