package unnamed;

import java.io.IOException;

public  interface Interceptor2 {

    /**
     * Gets the chain for the current call, and normally passes the request on by calling
     * chain.proceed.
     */
    HttpResponse intercept(Chain chain) throws IOException;

    public interface Chain{
        HttpResponse proceed(HttpRequest request) throws IOException;
        HttpRequest request();
        HttpConnection connection();
        HttpCall call();
    }

}
