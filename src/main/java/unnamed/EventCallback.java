/*
 * Callback with one method that receives a MonthSection; it can be written as a lambda.
 */
package unnamed;

public interface EventCallback {

    void onEvent(MonthSection evt);

}
