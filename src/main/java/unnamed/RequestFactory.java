package unnamed;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Transformer;

public interface RequestFactory {
    /**
     * 创建请求
     * @param url 请求URL
     * @param responseType 响应类型
     * @param options 请求选项
     * @param converter 响应转换器
     * @param <T> 响应类型
     * @return 结果回调
     */
    <T> ResultCallback2<T> createRequest(
            String url, 
            Class<T> responseType, 
            Encoding options, 
            Transformer<T, byte[]> converter
    );
}
