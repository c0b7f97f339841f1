/*
 * Callback interface that receives a single PickResult through onResult.
 */
package unnamed;

public interface ResultListener2 {
	void onResult(PickResult result);
}
