package unnamed;

public interface ResultListener3 {
    /**
     * Called with the request together with the response for it.
     */
    void onResult(Request request, Response response);
}
