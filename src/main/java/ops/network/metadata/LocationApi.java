package ops.network.metadata;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LocationApi {

    @GET("mobileConfig/config.action")
    Call<MobileConfigJson.Callback> config(@Query("version") Integer version, @Query("key") String key);
}
