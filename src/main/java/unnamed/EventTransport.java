/*
 * Hands prioritized events to a scheduler, bundling each event with the fixed transport context,
 * event name, transformer and encoder into a Request.
 */
package unnamed;

import okhttp3.Response;

public final class EventTransport<T> implements ResultCallback2<T> {
    public final TableInfo transportContext;
    public final String eventName;
    public final RequestOptions encoder;
    public final ResponseConverter<T, byte[]> transformer;
    public final ResultListener3 scheduler;

    public EventTransport(TableInfo context, String eventName, RequestOptions encoder, ResponseConverter<T, byte[]> transformer, ResultListener3 scheduler) {
        this.transportContext = context;
        this.eventName = eventName;
        this.encoder = encoder;
        this.transformer = transformer;
        this.scheduler = scheduler;
    }

    @Override
    public void onResult(PrioritizedEvent<T> event) {
        dispatch(event, IgnoreException.getInstance());
    }

    public void dispatch(PrioritizedEvent<T> event, Response response) {
        // A new Request is built per event from the stored fields, and the response is passed
        // alongside it. onResult supplies IgnoreException.getInstance() as that response.
        this.scheduler.onResult(Request.builder().setTransportContext(this.transportContext).setEvent(event).setEventName(this.eventName).setTransformer(this.transformer).setEncoder(this.encoder).build(), response);
    }

    // Error callback that intentionally discards the exception.
    public static void ignoreException(Exception e) {
    }
}
