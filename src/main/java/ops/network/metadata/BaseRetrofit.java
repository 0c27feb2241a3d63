package ops.network.metadata;

import android.content.Intent;
import android.provider.Settings;

import com.afollestad.materialdialogs.MaterialDialog;

import global.network.BaseResponse;
import global.screen.navigation.NavigationDrawerActivity;
import global.utils.enm.ResponseStatus;
import global.utils.etc.NetworkClient;

import id.co.syvaria.mobile.R;

import ops.sqlite.SQLiteConfigOps;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseRetrofit extends NavigationDrawerActivity {

    protected Retrofit retrofitLoc;
    protected SQLiteConfigOps configLoc;

    public interface GetCode<T> {
        void responseOk(T data);

        void serviceUnavailable();
    }

    @Override
    protected void initiateApiData() {
        super.initiateApiData();
        configLoc = new SQLiteConfigOps(this);
        retrofitLoc = new Retrofit.Builder()
                .baseUrl(config.getServerName())
                .addConverterFactory(GsonConverterFactory.create())
                .client(NetworkClient.getOkHttpClient())
                .build();
    }

    // OK answers go to responseOk; an order assigned to someone else to taskAssign; anything else is a failure
    protected <T extends BaseResponse> void callRetrofit(Call<T> call, final GetCode<T> getCode) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (ResponseStatus.OK.name().equalsIgnoreCase(response.body().getResponseStatus())) {
                        getCode.responseOk(response.body());
                    } else if ("TASK_ASSIGNED".equalsIgnoreCase(response.body().getResponseMessage())) {
                        taskAssign();
                    } else {
                        getCode.serviceUnavailable();
                    }
                } else {
                    getCode.serviceUnavailable();
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                t.printStackTrace();
                getCode.serviceUnavailable();
            }
        });
    }

    public void taskAssign() {
    }

    protected void showFailureDialog() {
        dialog(R.string.errorConnection);
    }

    protected void dialogGps(int message) {
        new MaterialDialog.Builder(this)
                .content(message)
                .positiveText(R.string.buttonClose)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog materialDialog) {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        materialDialog.dismiss();
                    }
                })
                .cancelable(false)
                .show();
    }
}
