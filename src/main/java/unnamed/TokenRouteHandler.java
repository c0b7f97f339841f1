/*
 * Checks the stored app token before dispatching a push task. A missing token reports 1005 and
 * stops. An invalid token reports 1004, and a FallbackTask is then dispatched in place of the
 * original. A valid token dispatches the original only when MessageValidator returns 0; otherwise
 * that code is reported.
 */
package unnamed;

import kotlinx.coroutines.scheduling.TaskContext;

public final class TokenRouteHandler extends BasePushTask {
    public TokenRouteHandler(TaskContext taskContext) {
        super(taskContext);
    }

    @Override
    public final void handle(TaskContext taskContext) {
        // The cast assumes every incoming task is a MessageTask; any other type throws
        // ClassCastException.
        MessageTask messageTask = (MessageTask) taskContext;
        AppToken andCheckToken = TokenStore.getAndCheckToken(this.context);
        if (andCheckToken == null) {
            String requestId = messageTask.getRequestId();
            PushHandler pushHandler = PushHandler.getInstance();
            pushHandler.notifyResult(requestId, 1005);
            return;
        }
        String tokenValue = andCheckToken.getValue();
        if (andCheckToken.isInvalid()) {
            // report the invalid token and continue with a replacement task
            String requestId = messageTask.getRequestId();
            PushHandler pushHandler = PushHandler.getInstance();
            pushHandler.notifyResult(requestId, 1004);
            taskContext = new FallbackTask();
        } else {
            int resultCode = MessageValidator.validate(messageTask);
            if (resultCode != 0) {
                String requestId = messageTask.getRequestId();
                PushHandler pushHandler = PushHandler.getInstance();
                pushHandler.notifyResult(requestId, resultCode);
                return;
            }
        }
        // The token value is read before the validity check, so the FallbackTask is dispatched
        // with the invalid token's value.
        TaskDispatcher.dispatch(this.context, tokenValue, taskContext);
    }
}
