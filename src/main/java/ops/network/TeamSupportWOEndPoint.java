package ops.network;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import ops.network.metadata.TeamSupportDeleteWOImageJson;
import ops.network.metadata.TeamSupportWOImageJson;
import ops.network.metadata.TeamSupportWOLookupJson;
import ops.network.metadata.TeamSupportWOSubmitJson;
import ops.network.metadata.TeamSupportWOTaskJson;
import ops.network.metadata.TeamSupportWOUpdateIdJson;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface TeamSupportWOEndPoint {

    @POST("teamsupportwo/task.action")
    Call<TeamSupportWOTaskJson.Callback> task(@Body TeamSupportWOTaskJson.Request request);

    @POST("teamsupportwo/lookupCode.action")
    Call<TeamSupportWOLookupJson.Callback.Code> lookupCode(@Body TeamSupportWOLookupJson.Request.Code request);

    @POST("teamsupportwo/lookupPhoto.action")
    Call<TeamSupportWOLookupJson.Callback.Photo> lookupPhoto(@Body TeamSupportWOLookupJson.Request.Photo request);

    @POST("teamsupportwo/deleteFile.action")
    Call<TeamSupportDeleteWOImageJson.Callback> deleteFile(@Body TeamSupportDeleteWOImageJson.Request request);

    @Multipart
    @POST("teamsupportwo/postImage.action")
    Call<TeamSupportWOImageJson.Callback> postImage(@PartMap Map<String, RequestBody> fields, @Part MultipartBody.Part file);

    @POST("teamsupportwo/submit.action")
    Call<TeamSupportWOSubmitJson.Callback> submit(@Body TeamSupportWOSubmitJson.Request request);

    @POST("teamsupportwo/updateId.action")
    Call<TeamSupportWOUpdateIdJson.Callback> updateId(@Body TeamSupportWOUpdateIdJson.Request request);
}
