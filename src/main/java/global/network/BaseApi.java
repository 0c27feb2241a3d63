package global.network;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.afollestad.materialdialogs.MaterialDialog;

import global.network.metadata.ActivatedJson;
import global.network.metadata.ChangePasswordJson;
import global.network.metadata.FormJson;
import global.network.metadata.InActivatedJson;
import global.network.metadata.PasswordCheckJson;
import global.network.metadata.ResetPasswordJson;
import global.network.metadata.UserSignInJson;
import global.screen.BaseDialogActivity;
import global.screen.user.AddPinActivity;
import global.screen.user.ChangePasswordActivity;
import global.screen.user.LoginActivity;
import global.sqlite.ActiveData;
import global.sqlite.FormData;
import global.sqlite.LocationPoolData;
import global.sqlite.UserData;
import global.sqlite.UserMetaData;
import global.utils.enm.ResponseCode;
import global.utils.enm.ResponseStatus;
import global.utils.etc.Encrypt;

import global.utils.etc.NetworkConnection;
import global.utils.etc.SQLiteConfig;
import global.utils.etc.Security;

import id.co.syvaria.location.Tracking;
import id.co.syvaria.mobile.R;

import java.util.Date;

import ops.screen.HomeActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseApi extends BaseDialogActivity {

    protected SQLiteConfig config;
    protected NetworkConnection networkConnection;
    protected UserData userData;
    protected ActiveData activeData;
    protected LocationPoolData locationPoolData;
    protected FormData formData;

    protected TelephonyManager telephonyManager;

    protected Retrofit retrofit;
    protected BaseEndPoint endPoint;

    protected UserMetaData userMetaData;

    // A branch shown as "TYPE NAME", leaving out a part that is missing
    protected static String branchText(String type, String name) {
        return ((type == null ? "" : type) + " " + (name == null ? "" : name)).trim();
    }

    protected void initiateApiData() {
        config = new SQLiteConfig(this);
        networkConnection = new NetworkConnection(this);
        userData = new UserData(this);
        activeData = new ActiveData(this);
        locationPoolData = new LocationPoolData(this);
        formData = new FormData(this);

        telephonyManager = (TelephonyManager) getSystemService(this.TELEPHONY_SERVICE);

        retrofit = new Retrofit.Builder()
                .baseUrl(config.getServerName())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        endPoint = retrofit.create(BaseEndPoint.class);
    }

    /* =========================================================
     *                      LOGIN
     * =========================================================
     */

    protected void callSignIn(final String username, final String password, final String buildName, final String key, final String pusId) {
        dialog = new MaterialDialog.Builder(this)
                .content(R.string.loginCheck)
                .progress(true, 0)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .show();

        if (!networkConnection.isNetworkConnected()) {
            dialog.dismiss();
            dialog(R.string.errorNoInternetConnection);
            return;
        }

        if ("tswo".equalsIgnoreCase("surveyor")) {
            final FormJson.Request request = new FormJson().new Request();

            request.setFormName(getResources().getString(R.string.formName));

            endPoint.formTemplate(request)
                    .enqueue(new Callback<FormJson.Callback>() {

                        @Override
                        public void onResponse(Call<FormJson.Callback> call, Response<FormJson.Callback> response) {
                            if (response.isSuccessful()) {
                                if (response.body().getResponseStatus().equalsIgnoreCase(ResponseCode.OK.name())) {
                                    if (response.body().getForms().size() > 0) {
                                        for (FormJson.Callback.Form form : response.body().getForms()) {
                                            if (formData.checkVer(form.getName()).equalsIgnoreCase("")) {
                                                formData.save(response.body().getFormVersion().toString(), getResources().getString(R.string.formName),
                                                        form.getName(), form.getForm(), response.body().getResponseMessage());
                                            } else {
                                                if (!formData.checkVer(form.getName()).equalsIgnoreCase(response.body().getFormVersion().toString())) {
                                                    formData.update(response.body().getFormVersion().toString(), form.getName(), form.getForm(),
                                                            response.body().getResponseMessage());
                                                }
                                            }
                                        }
                                    }

                                    callLogin(username, password, buildName, key, pusId);
                                } else {
                                    dialog.dismiss();
                                    dialog(R.string.errorConnection);
                                }
                            } else if (response.code() >= 500 && response.code() <= 550) {
                                dialog.dismiss();
                                dialog(R.string.errorConnection);
                            }
                        }

                        @Override
                        public void onFailure(Call<FormJson.Callback> call, Throwable t) {
                            dialog.dismiss();
                            t.printStackTrace();
                            dialog(R.string.errorConnection);
                        }
                    });
        } else {
            callLogin(username, password, buildName, key, pusId);
        }
    }

    protected void callLogin(final String username, final String password, final String buildName, final String key, final String pusId) {
        if(getString(R.string.buildName).equalsIgnoreCase("CC")){
            dialog = new MaterialDialog.Builder(this)
                    .content(R.string.loginCheck)
                    .progress(true, 0)
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .show();
        }
        final UserSignInJson.Request request = new UserSignInJson().new Request();

        request.setVersion(config.getServerVersion());
        request.setUsername(username);
        request.setPassword(password);
        request.setKey(key);

        endPoint.signin(request).enqueue(new Callback<UserSignInJson.Callback>() {

            @Override
            public void onResponse(Call<UserSignInJson.Callback> call, Response<UserSignInJson.Callback> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body().getResponseStatus().equals(ResponseStatus.OK.name())) {

                            if (getString(R.string.buildName).equalsIgnoreCase("CC")) {
                                registerResult(username, response);
                            } else {
                                callActivateDevice(username, buildName, response, pusId);
                            }

                        } else {
                            dialog.dismiss();
                            if (response.body().getResponseMessage().equalsIgnoreCase("LOGIN_UNAUTHORIZED")) {
                                dialog(R.string.registerUnauthorized);
                            } else {
                                if (response.body().getResponseMessage().equalsIgnoreCase("LOGIN_INACTIVE")) {
                                    dialog(R.string.errorInactive);
                                } else {
                                    if (!response.body().getResponseMessage().equalsIgnoreCase("LOGIN_PARENT_ROLE_NOT_EXIST")) {
                                        if (response.body().getResponseMessage().equalsIgnoreCase("LOGIN_PARENT_NOT_EXIST")) {
                                            dialog(R.string.errorParent);
                                        } else {
                                            if (response.body().getResponseMessage().equalsIgnoreCase("LOGIN_PARENT_INVALID")) {
                                                dialog(R.string.parent_not_valid);
                                            } else {
                                                if (response.body().getResponseMessage().equalsIgnoreCase("LOGIN_PASSWORD_EXPIRED")) {
                                                    dialogMustChangePassword(R.string.errorMustChangePassword, username, response);
                                                } else {
                                                    if (response.body().getResponseMessage().equalsIgnoreCase("LOGIN_HR_POSITION_NOT_SAME")) {
                                                        dialog(R.string.ismutasi);
                                                    } else {
                                                        if (response.body().getResponseMessage().equalsIgnoreCase("LOGIN_HR_RESIGNED")) {
                                                            dialog(R.string.isresign);
                                                        } else {
                                                            if (response.body().getResponseMessage().equalsIgnoreCase("LOGIN_HR_UNAUTHORIZED")) {
                                                                dialog(R.string.isnotemployee);
                                                            } else {
                                                                if (response.body().getResponseMessage().equalsIgnoreCase("DUPLICATE")) {
                                                                    dialog(R.string.errorInvalidDevice);
                                                                } else {
                                                                    if (response.body().getResponseMessage().equalsIgnoreCase("PASSWORD_IS_NOT_THE_SAME")) {
                                                                        dialog(R.string.passwordNotSame);
                                                                    } else {
                                                                        if (response.body().getResponseMessage().equalsIgnoreCase("USER_DOES_NOT_EXIST")) {
                                                                            dialog(R.string.errorEmpty);
                                                                        } else {
                                                                            if (response.body().getResponseMessage().equalsIgnoreCase("CANNOT_RESET_PASSWORD")) {
                                                                                dialog(R.string.errorResetPassword);
                                                                            } else {
                                                                                if (response.body().getResponseMessage().equalsIgnoreCase("UNAUTHORIZED")) {
                                                                                    dialog(R.string.isnotemployee);
                                                                                } else {
                                                                                    if (response.body().getResponseMessage().equalsIgnoreCase("MUSTCHANGEPASSWORD")) {
                                                                                        dialogMustChangePassword(R.string.errorMustChangePassword, username, response);
                                                                                    } else {
                                                                                        dialog(response.body().getResponseMessage());
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            errorSlackLogin(response.body().getResponseSlack());
                        }
                    } else {
                        dialog.dismiss();
                        dialog(R.string.errorConnection);
                    }
                } catch (Exception e) {
                    dialog.dismiss();
                    dialog(R.string.errorCatch);
                }
            }

            @Override
            public void onFailure(Call<UserSignInJson.Callback> call, Throwable t) {
                dialog.dismiss();
                t.printStackTrace();
                dialog(R.string.errorConnection);
            }

        });
    }

    private void dialogMustChangePassword(int prompt, final String username, final Response<UserSignInJson.Callback> responseSignIn) {
        new MaterialDialog.Builder(this)
                .content(prompt)
                .positiveText(R.string.buttonClose)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog materialDialog) {
                        Intent changePasswordIntent = new Intent(BaseApi.this, ChangePasswordActivity.class);
                        changePasswordIntent.putExtra("USER_ID", responseSignIn.body().getUser().getUserId());
                        changePasswordIntent.putExtra("USERNAME", username);
                        startActivity(changePasswordIntent);
                    }
                })
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .show();

    }

    // Code Activated
    private void callActivateDevice(final String username, String buildName, final Response<UserSignInJson.Callback> responseSignIn, final String pusId) {

        String mf = Build.MANUFACTURER;
        if (mf == null) {
            mf = "";
        }

        String b = Build.BRAND;
        if (b == null) {
            b = "";
        }

        String p = Build.PRODUCT;
        if (p == null) {
            p = "";
        }

        String m = Build.MODEL;
        if (m == null) {
            m = "";
        }

        String os = "" + Build.VERSION.SDK_INT;

        // Reading the IMEI needs the phone state permission; without it activation is skipped.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            dialog.dismiss();
            return;
        }
        final String im = telephonyManager.getDeviceId();  // imei

        final ActivatedJson.Request request = new ActivatedJson().new Request();

        String appVersion = getString(R.string.aboutVersion);
        String apr = getString(R.string.buildName);

        request.setVersion(config.getServerVersion());
        request.setUsername(username);
        request.setIm(im);
        request.setMf(mf);
        request.setB(b);
        request.setP(p);
        request.setM(m);
        request.setOs(os);
        request.setPmi(pusId);
        request.setUserId(responseSignIn.body().getUser().getUserId().toString());
        request.setAppv(appVersion);
        request.setApr(apr);
        request.setBid(responseSignIn.body().getUser().getBranchId());
        request.setBn(responseSignIn.body().getUser().getBranch());
        request.setBt(responseSignIn.body().getUser().getBranchType());

        endPoint.activated(request).enqueue(new Callback<ActivatedJson.Callback>() {

            @Override
            public void onResponse(Call<ActivatedJson.Callback> call, Response<ActivatedJson.Callback> response) {
                try {
                    if (response.isSuccessful()) {
                        dialog.dismiss();
                        if (response.body().getResponseStatus().equals(ResponseStatus.OK.name())) {
                            registerResult(username, im, responseSignIn, response.body().getMdi());
                        } else {
                            dialog.dismiss();
                            if (response.body().getResponseMessage().equalsIgnoreCase("LOGIN_UNAUTHORIZED")) {
                                dialog(R.string.registerUnauthorized);
                            } else {
                                if (response.body().getResponseMessage().equalsIgnoreCase("LOGIN_INACTIVE")) {
                                    dialog(R.string.errorInactive);
                                } else {
                                    if (!response.body().getResponseMessage().equalsIgnoreCase("LOGIN_PARENT_ROLE_NOT_EXIST")) {
                                        if (response.body().getResponseMessage().equalsIgnoreCase("LOGIN_PARENT_NOT_EXIST")) {
                                            dialog(R.string.errorParent);
                                        } else {
                                            if (response.body().getResponseMessage().equalsIgnoreCase("LOGIN_PARENT_INVALID")) {
                                                dialog(R.string.parent_not_valid);
                                            } else {
                                                if (response.body().getResponseMessage().equalsIgnoreCase("LOGIN_PASSWORD_EXPIRED")) {
                                                    dialog(R.string.errorMustChangePassword);
                                                } else {
                                                    if (response.body().getResponseMessage().equalsIgnoreCase("LOGIN_HR_POSITION_NOT_SAME")) {
                                                        dialog(R.string.ismutasi);
                                                    } else {
                                                        if (response.body().getResponseMessage().equalsIgnoreCase("LOGIN_HR_RESIGNED")) {
                                                            dialog(R.string.isresign);
                                                        } else {
                                                            if (response.body().getResponseMessage().equalsIgnoreCase("LOGIN_HR_UNAUTHORIZED")) {
                                                                dialog(R.string.isnotemployee);
                                                            } else {
                                                                if (response.body().getResponseMessage().equalsIgnoreCase("DUPLICATE")) {
                                                                    dialog(R.string.errorInvalidDevice);
                                                                } else {
                                                                    if (response.body().getResponseMessage().equalsIgnoreCase("PASSWORD_IS_NOT_THE_SAME")) {
                                                                        dialog(R.string.passwordNotSame);
                                                                    } else {
                                                                        if (response.body().getResponseMessage().equalsIgnoreCase("USER_DOES_NOT_EXIST")) {
                                                                            dialog(R.string.errorEmpty);
                                                                        } else {
                                                                            if (response.body().getResponseMessage().equalsIgnoreCase("CANNOT_RESET_PASSWORD")) {
                                                                                dialog(R.string.errorResetPassword);
                                                                            } else {
                                                                                if (response.body().getResponseMessage().equalsIgnoreCase("UNAUTHORIZED")) {
                                                                                    dialog(R.string.isnotemployee);
                                                                                } else {
                                                                                    dialog(response.body().getResponseMessage());
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            errorSlackLogin(response.body().getResponseSlack());
                        }
                    } else {
                        dialog.dismiss();
                        dialog(R.string.errorConnection);
                    }
                } catch (Exception e) {
                    dialog.dismiss();
                    dialog(R.string.errorCatch);
                }
            }

            @Override
            public void onFailure(Call<ActivatedJson.Callback> call, Throwable t) {
                dialog.dismiss();
                dialog(R.string.errorConnection);
            }

        });
    }

    private void registerResult(final String username, final String im, final Response<UserSignInJson.Callback> response, final Long mdi) {
        Intent addPinIntent = new Intent(this, AddPinActivity.class);
        addPinIntent.putExtra("BRANCH_ID", response.body().getUser().getBranchId());
        addPinIntent.putExtra("BRANCH_TYPE", response.body().getUser().getBranchType());
        addPinIntent.putExtra("BRANCH_NAME", response.body().getUser().getBranch());
        addPinIntent.putExtra("USER_ID", response.body().getUser().getUserId());
        addPinIntent.putExtra("USERNAME", username);
        addPinIntent.putExtra("NAME", response.body().getUser().getName());
        addPinIntent.putExtra("ROLE_NAME", response.body().getUser().getRoleName().toUpperCase());
        addPinIntent.putExtra("ROLE_GROUP_ID", response.body().getUser().getRoleGroupId());
        addPinIntent.putExtra("IMEI", im);
        addPinIntent.putExtra("MDI", mdi);
        addPinIntent.putExtra("PARENT_ID", response.body().getUser().getParentId());
        addPinIntent.putExtra("EMAIL", response.body().getUser().getEmail());
        startActivity(addPinIntent);
    }

    //CC REGISTER
    private void registerResult(final String username, final Response<UserSignInJson.Callback> response) {
        Intent addPinIntent = new Intent(this, AddPinActivity.class);
        addPinIntent.putExtra("BRANCH_ID", response.body().getUser().getBranchId());
        addPinIntent.putExtra("BRANCH_TYPE", response.body().getUser().getBranchType());
        addPinIntent.putExtra("BRANCH_NAME", response.body().getUser().getBranch());
        addPinIntent.putExtra("USER_ID", response.body().getUser().getUserId());
        addPinIntent.putExtra("USERNAME", username);
        addPinIntent.putExtra("NAME", response.body().getUser().getName());
        addPinIntent.putExtra("ROLE_NAME", response.body().getUser().getRoleName().toUpperCase());
        addPinIntent.putExtra("ROLE_GROUP_ID", response.body().getUser().getRoleGroupId());
        addPinIntent.putExtra("PARENT_ID", response.body().getUser().getParentId());
        addPinIntent.putExtra("EMAIL", response.body().getUser().getEmail());
        startActivity(addPinIntent);
    }

    /* =========================================================
     *                      LOGIN
     * =========================================================
     */
 
    /* =========================================================
     *                    CHANGE PASSWORD
     * =========================================================
     */

    protected void changePassword(final Long userId, String oldPassword, String newPassword, String newPasswordConfirm, String key, final String username, final Integer maxRow) {
        dialog = new MaterialDialog.Builder(this)
                .content(R.string.changePasswordProsess)
                .progress(true, 0)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .show();

        if (!networkConnection.isNetworkConnected()) {
            dialog.dismiss();
            dialog(R.string.errorNoInternetConnection);
            return;
        }

        final ChangePasswordJson.Request request = new ChangePasswordJson().new Request();

        request.setVersion(config.getServerVersion());
        request.setOp(oldPassword);
        request.setNp(newPassword);
        request.setNpc(newPasswordConfirm);
        request.setK(key);
        request.setUserId(userId.toString());
        request.setUsername(username);
        request.setMaxRow(maxRow.toString());

        endPoint.changePassword(request)
                .enqueue(new Callback<ChangePasswordJson.Callback>() {

                    @Override
                    public void onResponse(Call<ChangePasswordJson.Callback> call, Response<ChangePasswordJson.Callback> response) {
                        try {
                            if (response.isSuccessful()) {
                                dialog.dismiss();

                                if (response.body().getResponseStatus().equals(ResponseStatus.OK.name())) {
                                    berhasil();
                                } else {
                                    if (response.body().getResponseMessage().equalsIgnoreCase("SAME_PASSWORD")) {
                                        dialog(R.string.passswordSame);
                                    } else {
                                        if (response.body().getResponseMessage().equalsIgnoreCase("PASSWORD_IS_NOT_THE_SAME")) {
                                            dialog(R.string.passwordNotSame);
                                        } else {
                                            if (response.body().getResponseMessage().equalsIgnoreCase("UNAUTHORIZED")) {
                                                dialog(R.string.salahPassword);
                                            } else {
                                                dialog(response.body().getResponseMessage());
                                            }
                                        }
                                    }
                                    errorSlackLogin(response.body().getResponseSlack());
                                }
                            } else {
                                dialog.dismiss();
                                dialog(R.string.errorConnection);
                            }
                        } catch (Exception e) {
                            dialog.dismiss();
                            dialog(R.string.errorBackend);
                        }
                    }

                    @Override
                    public void onFailure(Call<ChangePasswordJson.Callback> call, Throwable t) {
                        dialog.dismiss();
                        dialog(R.string.errorConnection);

                        t.printStackTrace();
                    }

                });
    }

    /* =========================================================
     *                    CHANGE PASSWORD
     * =========================================================
     */

    /* =========================================================
     *                    RESET PASSWORD
     * =========================================================
     */

    public void resetPassword(String username) {

        final ResetPasswordJson.Request request = new ResetPasswordJson().new Request();

        request.setVersion(config.getServerVersion());
        request.setUsername(username);

        endPoint.resetPassword(request).enqueue(new Callback<ResetPasswordJson.Callback>() {
            @Override
            public void onResponse(Call<ResetPasswordJson.Callback> call, Response<ResetPasswordJson.Callback> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body().getResponseStatus().equals(ResponseStatus.OK.name())) {
                            dialogBack(R.string.resetPassword);
                        } else {
                            dialog(response.body().getResponseMessage());
                            errorSlackLogin(response.body().getResponseSlack());
                        }
                    } else {
                        dialog(R.string.errorConnection);
                    }
                } catch (Exception e) {
                    dialog(R.string.errorBackend);
                }
            }

            @Override
            public void onFailure(Call<ResetPasswordJson.Callback> call, Throwable t) {
                t.printStackTrace();
                dialog(R.string.errorConnection);
            }
        });
    }

    /* =========================================================
     *                    RESET PASSWORD
     * =========================================================
     */

    /* =========================================================
     *                    PASSWORDCHECK
     * =========================================================
     */

    public void validate(EditText password, ProgressBar progressBar) {
        try {
            Date date = new Date();
            String key = new Encrypt().dateKey(date);
            String iv = new Encrypt().dateIv(date);

            String encrypted = Security.encryptStrAndToBase64(key, iv, password.getText().toString());

            changePin(encrypted, progressBar, key + "-" + iv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void changePin(String password, final ProgressBar progressBar, String key) {
        password = password.replaceAll(" ", "");
        if (password.length() == 0) {
            dialog(R.string.changePinRequired);
            return;
        }

        progressBar.setVisibility(ProgressBar.VISIBLE);

        if (!networkConnection.isNetworkConnected()) {
            progressBar.setVisibility(ProgressBar.INVISIBLE);
            dialog(R.string.errorNoInternetConnection);
            return;
        }

        final PasswordCheckJson.Request request = new PasswordCheckJson().new Request();

        request.setVersion(config.getServerVersion());
        request.setUsername(userData.getActiveUser().getUsername());
        request.setPassword(password);
        request.setKey(key);

        endPoint.passwordcheck(request).enqueue(new Callback<PasswordCheckJson.Callback>() {

            @Override
            public void onResponse(Call<PasswordCheckJson.Callback> call, Response<PasswordCheckJson.Callback> response) {
                progressBar.setVisibility(ProgressBar.GONE);

                try {
                    if (response.isSuccessful()) {
                        if (response.body().getResponseStatus().equals(ResponseStatus.OK.name())) {
                            passwordcheckResult();
                        } else {
                            if (response.body().getResponseMessage().equalsIgnoreCase("LOGIN_UNAUTHORIZED")) {
                                dialog(R.string.registerUnauthorized);
                            } else {
                                if (response.body().getResponseMessage().equalsIgnoreCase("LOGIN_INACTIVE")) {
                                    dialog(R.string.errorInactive);
                                } else {
                                    if (!response.body().getResponseMessage().equalsIgnoreCase("LOGIN_PARENT_ROLE_NOT_EXIST")) {
                                        if (response.body().getResponseMessage().equalsIgnoreCase("LOGIN_PARENT_NOT_EXIST")) {
                                            dialog(R.string.errorParent);
                                        } else {
                                            if (response.body().getResponseMessage().equalsIgnoreCase("LOGIN_PARENT_INVALID")) {
                                                dialog(R.string.parent_not_valid);
                                            } else {
                                                if (response.body().getResponseMessage().equalsIgnoreCase("LOGIN_PASSWORD_EXPIRED")) {
                                                    dialog(R.string.errorMustChangePassword);
                                                } else {
                                                    if (response.body().getResponseMessage().equalsIgnoreCase("LOGIN_HR_POSITION_NOT_SAME")) {
                                                        dialog(R.string.ismutasi);
                                                    } else {
                                                        if (response.body().getResponseMessage().equalsIgnoreCase("LOGIN_HR_RESIGNED")) {
                                                            dialog(R.string.isresign);
                                                        } else {
                                                            if (response.body().getResponseMessage().equalsIgnoreCase("LOGIN_HR_UNAUTHORIZED")) {
                                                                dialog(R.string.isnotemployee);
                                                            } else {
                                                                if (response.body().getResponseMessage().equalsIgnoreCase("DUPLICATE")) {
                                                                    dialog(R.string.errorInvalidDevice);
                                                                } else {
                                                                    if (response.body().getResponseMessage().equalsIgnoreCase("PASSWORD_IS_NOT_THE_SAME")) {
                                                                        dialog(R.string.passwordNotSame);
                                                                    } else {
                                                                        if (response.body().getResponseMessage().equalsIgnoreCase("USER_DOES_NOT_EXIST")) {
                                                                            dialog(R.string.errorEmpty);
                                                                        } else {
                                                                            if (response.body().getResponseMessage().equalsIgnoreCase("CANNOT_RESET_PASSWORD")) {
                                                                                dialog(R.string.errorResetPassword);
                                                                            } else {
                                                                                if (response.body().getResponseMessage().equalsIgnoreCase("UNAUTHORIZED")) {
                                                                                    dialog(R.string.isnotemployee);
                                                                                } else {
                                                                                    dialog(response.body().getResponseMessage());
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            errorSlackLogin(response.body().getResponseSlack());
                        }
                    } else {
                        dialog(R.string.errorConnection);
                    }
                } catch (Exception e) {
                    dialog(R.string.errorCatch);
                }
            }

            @Override
            public void onFailure(Call<PasswordCheckJson.Callback> call, Throwable t) {
                progressBar.setVisibility(ProgressBar.GONE);
                t.printStackTrace();
                dialog(R.string.errorConnection);
            }
        });
    }

    protected void passwordcheckResult() {

    }

    /* =========================================================
     *                    PASSWORDCHECK
     * =========================================================
     */

    /* =========================================================
     *                    LOGOUT
     * =========================================================
     */
    public void unregister() {
        if ("tswo".equalsIgnoreCase("CC")) {
            unregisterResult();
        } else {
            dialog = new MaterialDialog.Builder(this)
                    .content(R.string.logoutCheck)
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            if (!networkConnection.isNetworkConnected()) {
                dialog.dismiss();
                dialog(R.string.errorConnection);
                return;
            }

            final InActivatedJson.Request request = new InActivatedJson().new Request();

            request.setVersion(config.getServerVersion());
            request.setUsername(userData.getActiveUser().getUsername());
            request.setApr(getString(R.string.buildName));

            endPoint.inactivated(request).enqueue(new Callback<InActivatedJson.Callback>() {

                @Override
                public void onResponse(Call<InActivatedJson.Callback> call, Response<InActivatedJson.Callback> response) {
                    try {
                        if (response.isSuccessful()) {
                            dialog.dismiss();
                            if (response.body().getResponseStatus().equals(ResponseStatus.OK.name())) {
                                unregisterResult();
                            } else {
                                dialog(response.body().getResponseMessage());
                                errorSlackLogin(response.body().getResponseSlack());
                            }
                        } else {
                            dialog.dismiss();
                            dialog(R.string.errorConnection);
                        }
                    } catch (Exception e) {
                        dialog.dismiss();
                        dialog(R.string.errorCatch);
                    }
                }

                @Override
                public void onFailure(Call<InActivatedJson.Callback> call, Throwable t) {
                    dialog.dismiss();
                    t.printStackTrace();
                    dialog(R.string.errorConnection);
                }
            });
        }
    }

    private void unregisterResult() {
        locationPoolData.deleteAll();
        Tracking.Stop(this.getApplicationContext());
        userData.deleteAll();

        if (userData.count() == 0) {
            Intent loginIntent = new Intent(this, LoginActivity.class);
            loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

            startActivity(loginIntent);

            finish();
        }
    }

    /* =========================================================
     *                    LOGOUT
     * =========================================================
     */

    public void berhasil() {
        new MaterialDialog.Builder(this)
                .content(R.string.changePasswordBerhasil)
                .positiveText(R.string.buttonClose)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog materialDialog) {
                        goTo();
                        materialDialog.dismiss();
                    }
                })
                .cancelable(true)
                .show();
    }

    public void goTo() {
        Intent homeIntent = new Intent(this, HomeActivity.class);
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(homeIntent);

        finish();
    }

    @Override
    protected void dialogBack(int message) {

    }

}
