package unnamed;

public final class TokenSuccessRunnable implements Runnable {

    public final OneKeyLoginListener listener;
    public final String resultJson;

    @Override
    public final void run() {
        // Posts the success work again through the main thread's handler instead of running it inline.
        AppContextHolder.mainHandler.post(new LoginSuccessAction(this)::invoke);
    }

    public TokenSuccessRunnable(OneKeyLoginListener listener, String resultJson) {
        this.listener = listener;
        this.resultJson = resultJson;
    }
}
