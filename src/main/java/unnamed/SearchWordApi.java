/*
 * Declares Retrofit GET requests for search suggestions as suspend functions, which take a
 * Continuation and return the body wrapped in NodeRsp.
 */
package unnamed;

import com.zendador.max.homepage.search.sug.data.DiscoveryWordWithLabel;
import com.zendador.max.homepage.search.sug.data.KeywordsDTO;
import com.zendador.remote.response.NodeRsp;

import retrofit2.http.GET;
import retrofit2.http.Query;
import kotlin.coroutines.Continuation;

public interface SearchWordApi {

    /**
     * The typed keyword is sent as the name query parameter.
     */
    @GET("https://api.example/biz/search/associational-words")
    Object fetchAssociationalWords(@Query("name") String keyword, Continuation<? super NodeRsp<KeywordsDTO>> $completion);

    @GET("https://api.example/biz/search/underlying-and-discovery-words")
    Object fetchDiscoveryWords(Continuation<? super NodeRsp<DiscoveryWordWithLabel>> $completion);
}
