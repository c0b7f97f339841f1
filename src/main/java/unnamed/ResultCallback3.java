/*
 * Callback that receives a PlayerFactory as its result.
 */
package unnamed;

public interface ResultCallback3 {
    void onResult(PlayerFactory playerFactory);
}
