/*
 * Maps method names to response classes. create looks up the class and builds a fresh
 * BaseResponse2 through its no-argument constructor. A name that was never registered throws
 * InstantiationException.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ResponseBeanRegistry {
    public ResponseBeanRegistry() {
    }
    public static final Map<String,Class> registry = new HashMap<>();
    public static BaseResponse2 create(String method) throws InstantiationException, IllegalAccessException {
        Class responseBean = registry.get(method);
        if (responseBean == null){
            throw new InstantiationException("ResponseBean class not found, method:"+method);
        }
        return (BaseResponse2) responseBean.newInstance();
    }

    public static void register(String method,Class clz){
        // Registering a name a second time replaces the earlier class.
        registry.put(method,clz);
    }
}
