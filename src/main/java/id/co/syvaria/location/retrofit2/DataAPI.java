/*
 * Declares two POST endpoints for Retrofit, with paths resolved against its base URL. Each request
 * object is converted into the body, and each method returns an unexecuted Call for the caller to
 * run.
 */
package id.co.syvaria.location.retrofit2;

import id.co.syvaria.location.json.ClientConfigJson;
import id.co.syvaria.location.json.TrackingJson;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DataAPI {

    @POST("tracking/config.action")
    Call<ClientConfigJson.ClientConfigCallback> callClientConfig(@Body ClientConfigJson.ClientConfigRequest clientConfigRequest);

    @POST("tracking/save.action")
    Call<TrackingJson.TrackingCallback> callTracking(@Body TrackingJson.TrackingRequest trackingRequest);

}
