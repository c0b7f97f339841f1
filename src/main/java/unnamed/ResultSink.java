/*
 * Abstract sink that accepts an E and returns a ResultSink of the same type, which allows chained
 * calls.
 */
package unnamed;

public abstract class ResultSink<E> {

    public abstract ResultSink<E> setResult(E result);

}
