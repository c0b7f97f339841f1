/*
 * An OkHttp-style interceptor: intercept gets a Chain that exposes the current request, connection
 * and call, and it calls proceed to get a Response.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.Request;
import okhttp3.Response;

public  interface Interceptor2 {

    Response intercept(Chain chain) throws IOException;

    public interface Chain{
        Response proceed(Request request) throws IOException;
        Request request();
        Connection connection();
        Call call();
    }

}
