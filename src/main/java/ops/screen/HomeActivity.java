/*
 * Decides where the app goes at start from the stored user, and signs users out. onCreate builds a
 * Retrofit endpoint on the server name kept in SQLiteConfig. It then sends a device with no user
 * rows, or with no active user, to LoginActivity. The two field roles go to
 * TeamSupportWOHomeActivity, and any other role gets a dialog that signs out. unregister either
 * clears local data at once for the COL role or first asks the server to inactivate the user. Only
 * an OK reply leads to unregisterResult, which wipes the user and location tables and restarts at
 * login in a fresh task.
 */
package ops.screen;

import android.content.Intent;
import android.os.Bundle;

import com.afollestad.materialdialogs.MaterialDialog;

import global.network.BaseEndPoint;
import global.network.metadata.InActivatedJson;
import global.screen.BasePinActivity;
import global.screen.user.LoginActivity;
import global.sqlite.ActiveData;
import global.sqlite.LocationPoolData;
import global.sqlite.UserData;
import global.utils.enm.ResponseStatus;

import global.utils.etc.NetworkConnection;
import global.utils.etc.SQLiteConfig;

import id.co.syvaria.mobile.R;

import ops.screen.content.TeamSupportWOHomeActivity;
import ops.service.GetLookUp;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HomeActivity extends BasePinActivity {

    private BaseEndPoint endPoint;
    private SQLiteConfig sqLiteConfig;
    private NetworkConnection networkConnection;
    public UserData userData;
    private LocationPoolData locationPoolData;
    public ActiveData activeData;
    /**
     * Progress dialog for the inactivation call; the Retrofit callbacks dismiss it, so it is
     * assigned before the call is enqueued.
     */
    private MaterialDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sqLiteConfig = new SQLiteConfig(this);
        networkConnection = new NetworkConnection(this);
        userData = new UserData(this);
        locationPoolData = new LocationPoolData(this);
        // The endpoint is rebuilt on every create from the stored server name, so a changed server
        // name applies the next time this activity is created.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(sqLiteConfig.getServerName())
                .addConverterFactory(GsonConverterFactory.create());
        Retrofit retrofit = builder.build();
        endPoint = retrofit.create(BaseEndPoint.class);

        // With no user rows at all, login is needed; a stored user that is not marked active also
        // ends at login in the last branch.
        if (userData.count() == 0) {
            startActivity(new Intent(HomeActivity.this, LoginActivity.class));
        } else if (userData.getActiveUser() != null) {
            // Role names are compared case-insensitively, so "ts_wo" also matches; every other
            // role gets the sign-out dialog instead.
            if (userData.getActiveUser().getRoleName().equalsIgnoreCase("TS_WO") || userData.getActiveUser().getRoleName().equalsIgnoreCase("ASSET_RECOVERY_STAFF")) {
                // Lookup data is fetched by a service while the home screen opens with a
                // FirstLogin extra.
                startService(new Intent(this, GetLookUp.GetLookupService.class));
                Intent intent = new Intent(HomeActivity.this, TeamSupportWOHomeActivity.class);
                intent.putExtra("FirstLogin","FirstLogin");
                startActivity(intent);
            } else {
                new MaterialDialog.Builder(HomeActivity.this)
                        .content(R.string.role_differens)
                        .positiveText(R.string.buttonClose)
                        .callback(new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                dialog.dismiss();
                                // unregister reads the active user's username synchronously while
                                // it builds its request, so deleting the active user right after
                                // still sends the right name, even though the server reply comes
                                // later.
                                unregister();
                                userData.deleteActiveUser();
                            }
                        })
                        .cancelable(true)
                        .show();
            }
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }


    @Override
    @SuppressWarnings("ConstantConditions")
    public void unregister() {
        // COL users are signed out locally with no server call. An active user is assumed to exist
        // here.
        if (userData.getActiveUser().getRoleName().equalsIgnoreCase("COL")) {
            unregisterResult();
        } else {
            dialog = new MaterialDialog.Builder(HomeActivity.this)
                    .content(R.string.loginCheck)
                    .progress(true, 0).cancelable(false).show();
            networkConnection.isNetworkConnected();
            InActivatedJson inActivatedJson = new InActivatedJson();
            final InActivatedJson.Request request = inActivatedJson.new Request();
            // The request carries the server version, username and build name; the server may
            // reject an old version with INCOMPATIBLE_VERSION.
            request.setVersion(sqLiteConfig.getServerVersion());
            request.setUsername(userData.getActiveUser().getUsername());
            request.setApr(getString(R.string.buildName));
            Call<InActivatedJson.Callback> resultCall = endPoint.inactivated(request);
            resultCall.enqueue(new retrofit2.Callback<InActivatedJson.Callback>() {
                @Override
                public void onResponse(Call<InActivatedJson.Callback> call, Response<InActivatedJson.Callback> response) {
                    try {
                        if (response.isSuccessful()) {
                            dialog.dismiss();
                            // Only an OK status signs out locally. Any other status keeps the user
                            // and shows why, mapping two known error codes to local strings or
                            // else showing the server's message, and then forwards the Slack text.
                            if (response.body().getResponseStatus().equals(ResponseStatus.OK.name())) {
                                unregisterResult();
                            } else {
                                if (response.body().getErrorMessage().equalsIgnoreCase("INCOMPATIBLE_VERSION")) {
                                    dialogPlaystore(R.string.errorIncompatibleVersion);
                                } else if (response.body().getErrorMessage().equalsIgnoreCase("LOGIN_HR_POSITION_NOT_SAME")){
                                    dialog(R.string.ismutasi);
                                } else {
                                    dialog(response.body().getResponseMessage());
                                }
                                errorSlackLogin(response.body().getResponseSlack());
                            }
                        } else {
                            dialog.dismiss();
                            dialog(R.string.errorConnection);
                        }
                    } catch (Exception e) {
                        dialog(R.string.errorCatch);
                    }
                }

                @Override
                public void onFailure(Call<InActivatedJson.Callback> call, Throwable t) {
                    // A network failure keeps the stored user; nothing is deleted.
                    dialog.dismiss();
                    dialog(R.string.errorConnection);
                }
            });
        }
    }

    private void unregisterResult() {
        // The active-user check after both deletes confirms the user table is empty before
        // navigating away.
        locationPoolData.deleteAll();
        userData.deleteAll();
        if (userData.getActiveUser() == null) {
            Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
            // Together these flags drop every existing activity, so Back cannot return to a
            // signed-in screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

}
