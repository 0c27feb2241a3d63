/*
 * Lets a user change their password under rules that the server sends for the organisation.
 * onCreate reads the profile from the extras or from the active user, then asks the server for the
 * rules; until a reply arrives, the fields keep defaults that accept any password of fewer than 20
 * characters. change checks the new password against those rules, then checks that all fields are
 * filled and that old, new and confirmation passwords relate correctly. Only then does it encrypt
 * the three values with a date-based key and IV and send them through changePassword. Cancel and
 * back return to home or login, depending on whether an active user exists.
 */
package global.screen.user;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import global.network.BaseApi;
import global.network.BaseEndPoint;
import global.network.OrganizationSetup;
import global.sqlite.UserData;
import global.sqlite.UserMetaData;
import global.utils.enm.ResponseStatus;
import global.utils.etc.Encrypt;
import global.utils.etc.SQLiteConfig;
import global.utils.etc.Security;

import id.co.syvaria.mobile.R;

import java.util.Date;

import ops.screen.HomeActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ChangePasswordActivity extends BaseApi {

    public static final String USER_ID = "USER_ID";
    public static final String USERNAME = "USERNAME";
    public static final String NAME = "NAME";
    public static final String ROLE_NAME = "ROLE_NAME";
    public static final String BRANCH_ID = "BRANCH_ID";
    public static final String BRANCH_TYPE = "BRANCH_TYPE";
    public static final String BRANCH_NAME = "BRANCH_NAME";
    public static final String ROLE_GROUP_ID = "ROLE_GROUP_ID";

    @BindView(R.id.oldPassword) EditText _passwordLama;
    @BindView(R.id.changePasswordNew) EditText _passwordBaru;
    @BindView(R.id.changePasswordNewConfirm) EditText _passwordBaruConfirm;
    @BindView(R.id.addPinUsername) TextView _username;

    private static Long branchId, userId, roleGroupId;

    private static String branchName, branchType, name, username, roleName;

    private SQLiteConfig configSvy;
    private UserData userData;
    private BaseEndPoint baseEndPoint;
    private Retrofit retrofit;

    /**
     * Rule flags from the server; "T" in any case turns a rule on. Empty strings and zero lengths
     * mean no rule until the server replies.
     */
    private String upperCase="",alphabetCase="",numericCase="";
    private Integer minLength=0, maxRow=0;
    private String regexUper="", regexNum="", regexAlp="";
    /**
     * cek and dialogCek collect every failed rule, so one dialog lists them all; change resets
     * them after showing it.
     */
    private String dialogCek="";
    private Boolean cek=true;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_change_password);
        ButterKnife.bind(this);
        initiateApiData();
        userData=new UserData(this);
        configSvy=new SQLiteConfig(this);
        retrofit=new Retrofit.Builder().baseUrl(config.getServerName()).addConverterFactory(GsonConverterFactory.create()).build();
        baseEndPoint =  retrofit.create(BaseEndPoint.class);
        // Missing long extras come back as 0 and missing strings as null.
        if(getIntent().getExtras()!=null){
            branchId  = getIntent().getExtras().getLong(BRANCH_ID);
            branchType  = getIntent().getExtras().getString(BRANCH_TYPE);
            branchName  = getIntent().getExtras().getString(BRANCH_NAME);
            userId     = getIntent().getExtras().getLong(USER_ID);
            username   = getIntent().getExtras().getString(USERNAME);
            name       = getIntent().getExtras().getString(NAME);
            roleName    = getIntent().getExtras().getString(ROLE_NAME);
            roleGroupId= getIntent().getExtras().getLong(ROLE_GROUP_ID);
        }
        prepare();
        // Load the organisation's password rules
        endPoint.organizationSetup(config.getServerVersion(),_username.getText().toString()).enqueue(new Callback<OrganizationSetup.CallBack>() {
            @Override
            public void onResponse(Call<OrganizationSetup.CallBack> call, Response<OrganizationSetup.CallBack> response) {
                try{
                    if (response.isSuccessful()) {
                        // A successful HTTP reply whose status is not OK keeps the defaults and
                        // shows a connection error.
                        if(response.body().getResponseStatus().equalsIgnoreCase(ResponseStatus.OK.name())){
                            upperCase=response.body().getUpperCaseLetter();
                            numericCase=response.body().getNumericUserPass();
                            alphabetCase=response.body().getAlphabetUserPass();
                            maxRow=response.body().getMaxRowPass();
                            minLength=response.body().getMinLengthPass();
                        }else{
                            dialog(R.string.errorConnection);
                            errorSlackLogin(response.body().getResponseMessage());
                        }
                    }

                }catch (Exception e){
                    // Any exception while reading the reply, including a null body, shows a
                    // general error and leaves the defaults in place.
                    dialog(R.string.errorCatch);
                }
            }

            @Override
            public void onFailure(Call<OrganizationSetup.CallBack> call, Throwable t) {
                dialog(R.string.errorConnection);
            }
        });
    }

    private void prepare() {
        if(getIntent().getExtras()!=null){
            this._username.setText(username);
        }else {
            UserMetaData userMetaData = userData.getActiveUser();
            // Without extras, userId comes from the active user, so the change request still has
            // an id.
            userId = userMetaData.getUserId();
            this._username.setText(userMetaData.getUsername());
        }
    }

    @OnClick (R.id.changePasswordBtnChange)
    public void change(){
        String oldPassword=_passwordLama.getText().toString();
        String newpass=_passwordBaru.getText().toString();
        String confirPass=_passwordBaruConfirm.getText().toString();
        // With matches() the whole string must fit; the lookahead needs one uppercase letter and
        // .{1,} needs a non-empty value. A rule that is off uses .*, which accepts anything, even
        // an empty string.
        if(upperCase.equalsIgnoreCase("T")){
            regexUper="^(?=.*[A-Z]).{1,}";
        }else{
            regexUper =".*";
        }

        if(numericCase.equalsIgnoreCase("T")){
            regexNum ="^(?=.*[0-9]).{1,}";
        }else{
            regexNum =".*";
        }

        if(alphabetCase.equalsIgnoreCase("T")){
            regexAlp ="^(?=.*[a-z]).{1,}";
        }else{
            regexAlp =".*";
        }

        // Each failed rule appends one line, so "abc" with the numeric and uppercase rules on gets
        // two lines.
        if(!this._passwordBaru.getText().toString().matches(regexNum)) {
            cek=false;
            dialogCek+="* Harus ada angka\n";
        }
        if(!this._passwordBaru.getText().toString().matches(regexAlp)) {
            dialogCek+="* Harus ada huruf kecil\n";
            cek=false;
        }
        if(!this._passwordBaru.getText().toString().matches(regexUper )) {
            cek=false;
            dialogCek+="* Harus ada salah satu huruf besar\n";
        }
        // With minLength 8, "Abc1234" has 7 characters and fails; exactly 8 passes.
        if(this._passwordBaru.getText().toString().length()<minLength){
            cek=false;
            dialogCek+="* Harus lebih dari "+minLength +" karakter\n";
        }
        // The upper bound is fixed at 20 and is not a server rule, so at most 19 characters pass.
        if(this._passwordBaru.getText().toString().length()>=20){
            cek=false;
            dialogCek+="* Harus kurang dari 20\n";
        }

        // Resetting here lets the next tap start with an empty message list and a passing flag.
        if(!cek) {
            dialog(dialogCek, "Kata Sandi Baru");
            dialogCek="";
            cek=true;
        }else{
            try {
                // One Date feeds both the key and the IV, so they match the same moment, and the
                // pair is sent joined by "-" with the ciphertexts.
                Date date=new Date();
                String key=new Encrypt().dateKey(date);
                String iv=new Encrypt().dateIv(date);
                String passLama= Security.encryptStrAndToBase64(key,iv, oldPassword);
                String passBaru=Security.encryptStrAndToBase64(key,iv, newpass);
                String passConfirm=Security.encryptStrAndToBase64(key,iv, confirPass);
                // Emptiness is checked in order old, new, confirmation, and only the first empty
                // field is reported.
                if (oldPassword!=null&&!oldPassword.equalsIgnoreCase("")){
                    if(newpass!=null&&!newpass.equalsIgnoreCase("")){
                        if(confirPass!=null&&!confirPass.equalsIgnoreCase("")){
                            // Reusing the old password in either new field is reported before any
                            // mismatch between the two new fields.
                            if(oldPassword.equals(newpass) || oldPassword.equals(confirPass)){
                                dialog(R.string.passswordSame);
                            }else{
                                if(!newpass.equals(confirPass)){
                                    dialog(R.string.passwordNotSame);
                                }else{
                                    changePassword(userId,passLama,passBaru,passConfirm,key+"-"+iv,_username.getText().toString(),maxRow);
                                }
                            }
                        }else{
                            dialog(R.string.passwordnewConfirEmpty);
                        }
                    }else{
                        dialog(R.string.passwordnewEmpty);
                    }
                }else{
                    dialog(R.string.passwordOldEmpty);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick(R.id.changePasswordBtnCancel)
    public void cancel(){
        // Only checks whether an active user exists, with no PIN check, and leaves this screen in
        // the back stack.
        if(userData.getActiveUser()!=null) {
            Intent intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
        }else{
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed(){
        cancel();
    }

}
