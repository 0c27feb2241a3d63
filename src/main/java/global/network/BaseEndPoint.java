package global.network;

import global.network.metadata.ActivatedJson;
import global.network.metadata.ChangePasswordJson;
import global.network.metadata.FormJson;
import global.network.metadata.InActivatedJson;
import global.network.metadata.PasswordCheckJson;
import global.network.metadata.ResetPasswordJson;
import global.network.metadata.UserSignInJson;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface BaseEndPoint {

    @POST("user/signin.action")
    Call<UserSignInJson.Callback> signin(@Body UserSignInJson.Request request);

    @POST("device/activated.action")
    Call<ActivatedJson.Callback> activated(@Body ActivatedJson.Request request);

    @POST("device/inactivated.action")
    Call<InActivatedJson.Callback> inactivated(@Body InActivatedJson.Request request);

    @POST("user/passwordcheck.action")
    Call<PasswordCheckJson.Callback> passwordcheck(@Body PasswordCheckJson.Request request);

    @POST("user/changePassword.action")
    Call<ChangePasswordJson.Callback> changePassword(@Body ChangePasswordJson.Request request);

    @POST("user/resetPassword.action")
    Call<ResetPasswordJson.Callback> resetPassword(@Body ResetPasswordJson.Request request);

    @POST("form/formTemplate.action")
    Call<FormJson.Callback> formTemplate(@Body FormJson.Request request);

    @GET("user/organizationSetup.action")
    Call<OrganizationSetup.CallBack> organizationSetup(@Query("version") Integer version, @Query("username") String username);
}
