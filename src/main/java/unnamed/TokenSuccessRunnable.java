package unnamed;

public final class TokenSuccessRunnable implements Runnable {

    public final OneKeyLoginListener listener;
    public final String resultJson;

    @Override
    public final void run() {
        // Posts the success work again through ThemeResolver instead of running it inline.
        ThemeResolver.post(new LoginSuccessAction(this));
    }

    public TokenSuccessRunnable(OneKeyLoginListener listener, String resultJson) {
        this.listener = listener;
        this.resultJson = resultJson;
    }
}
