/*
 * Lets a user set a four-character PIN, either for a login profile passed in through the intent
 * extras or for the already active local user. onCreate copies any extras into static fields, and
 * prepare fills the name, username and branch labels from those fields or from the active user
 * record. save validates both PIN entries; when extras exist it stores the profile through
 * UserData and makes it the active user, then it stores the PIN and restarts on the home screen.
 * The cancel and back paths go to the home screen only when the active user already has a PIN, and
 * to the login screen otherwise.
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
import global.sqlite.UserData;
import global.sqlite.UserMetaData;
import global.utils.etc.SQLiteConfig;
import global.utils.etc.TimeStampHelper;

import id.co.syvaria.mobile.R;

import ops.screen.HomeActivity;

public class AddPinActivity extends BaseApi {

    /**
     * Intent extra keys read in onCreate; the same names are used for every value of the passed-in
     * profile.
     */
    public static final String USER_ID = "USER_ID";
    public static final String USERNAME = "USERNAME";
    public static final String NAME = "NAME";
    public static final String ROLE_NAME = "ROLE_NAME";
    public static final String BRANCH_ID = "BRANCH_ID";
    public static final String BRANCH_TYPE = "BRANCH_TYPE";
    public static final String BRANCH_NAME = "BRANCH_NAME";
    public static final String ROLE_GROUP_ID = "ROLE_GROUP_ID";
    public static final String IMEI = "IMEI";
    public static final String MDI = "MDI";
    public static final String PARENT_ID = "PARENT_ID";
    public static final String EMAIL = "EMAIL";


    @BindView(R.id.addPinPin) EditText _pin;
    @BindView(R.id.addPinRepeat) EditText _repeatPin;
    @BindView(R.id.addPinName) TextView _name;
    @BindView(R.id.addPinUsername) TextView _username;
    @BindView(R.id.addPinBranch) TextView _branch;

    /**
     * Filled from the extras in onCreate, then read by prepare for display and by save for the
     * stored record.
     */
    private static Long branchId, userId, roleGroupId, mdi, pid;

    private static String branchName, branchType, name, username, imei, roleName, email;

    private SQLiteConfig configSvy;
    private UserData userData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_pin_add);
        ButterKnife.bind(this);
        initiateApiData();
        userData=new UserData(this);
        configSvy=new SQLiteConfig(this);
        // Bundle.getLong returns 0 for a missing key and getString returns null, so a partial set
        // of extras leaves zeros and nulls that save will write.
        if(getIntent().getExtras()!=null){
            branchId  = getIntent().getExtras().getLong(BRANCH_ID);
            branchType   = getIntent().getExtras().getString(BRANCH_TYPE);
            branchName   = getIntent().getExtras().getString(BRANCH_NAME);
            userId     = getIntent().getExtras().getLong(USER_ID);
            username   = getIntent().getExtras().getString(USERNAME);
            name       = getIntent().getExtras().getString(NAME);
            roleName       = getIntent().getExtras().getString(ROLE_NAME);
            roleGroupId= getIntent().getExtras().getLong(ROLE_GROUP_ID);
            imei       = getIntent().getExtras().getString(IMEI);
            mdi       = getIntent().getExtras().getLong(MDI);
            pid       = getIntent().getExtras().getLong(PARENT_ID);
            email       = getIntent().getExtras().getString(EMAIL);
        }
        prepare();
    }

    private void prepare() {
        if(getIntent().getExtras()!=null){
            this._name.setText(name);
            this._username.setText(username);
            // The label stays blank only when both branch parts are null; if only one is null,
            // branchText still gets both values.
            if (branchName==null&&branchType==null){
                this._branch.setText("");
            }else{
                this._branch.setText(branchText(branchType, branchName));
            }
        }else {
            // Without extras the labels come from the user already active in local storage.
            UserMetaData userMetaData = userData.getActiveUser();
            this._name.setText(userMetaData.getName());
            this._username.setText(userMetaData.getUsername());
            if (userMetaData.getBranchName()==null&&userMetaData.getBranchType()==null){
                this._branch.setText("");
            }else{
                this._branch.setText(branchText(userMetaData.getBranchType(), userMetaData.getBranchName()));
            }
        }
    }

    @OnClick (R.id.addPinSaveButton)
    public void save()	{
        String pinStr1 = _pin.getText().toString();
        String pinStr2 = _repeatPin.getText().toString();
        // Emptiness is checked before spaces are stripped, so an entry of only spaces passes this
        // check and is rejected by the length check below.
        if (pinStr1.length() == 0 || pinStr2.length() == 0) {
            dialog(R.string.addPinRequired);
            return;
        }
        // Spaces are removed before measuring, so " 12 34" becomes "1234" and counts as four
        // characters.
        pinStr1 = pinStr1.replaceAll(" ", "");
        pinStr2 = pinStr2.replaceAll(" ", "");
        if (pinStr1.length()!=4 || pinStr2.length()!=4) {
            dialog(R.string.addPinNumber);
            return;
        }
        if (!pinStr1.equals(pinStr2)) {
            dialog(R.string.addPinSame);
            return;
        }
        // Only a profile that came through the intent is written; otherwise the existing active
        // user keeps its data and only the PIN changes.
        if (getIntent().getExtras() != null) {

            // An existing record for this username is updated in place; a new one is created only
            // when the lookup finds none.
            UserMetaData userMetaData=userData.selectBy(username);
            if(userMetaData==null){
                userMetaData = new UserMetaData();
            }

            userMetaData.setUsername(username);
            userMetaData.setImei(imei);
            userMetaData.setAppName(getString(R.string.buildName));
            userMetaData.setLoginTime(TimeStampHelper.getStartDateTimeMillis().getTime());
            userMetaData.setBranchId(branchId);
            userMetaData.setBranchType(branchType);
            userMetaData.setBranchName(branchName);
            userMetaData.setUserId(userId);
            userMetaData.setName(name);
            userMetaData.setRoleName(roleName);
            userMetaData.setRoleGroupId(roleGroupId);
            userMetaData.setMobileId(mdi);
            userMetaData.setParentId(pid);
            userMetaData.setV(configSvy.getServerVersion());
            userMetaData.setEmail(email);
            userData.save(userMetaData);
            // The record is saved and made active before changePin runs.
            userData.setActiveUser(userMetaData);
        }
        userData.changePin(pinStr1);
        end();
    }

    public void end(){
        Intent intent = new Intent(this, HomeActivity.class);
        // NEW_TASK with CLEAR_TASK empties the current task, so the home screen becomes its only
        // screen and back cannot return to this one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @OnClick (R.id.addPinBackButton)
    public void cancel()	{
        // A user with a non-empty PIN goes home; a missing user or an empty PIN goes back to
        // login.
        if(userData.getActiveUser()!=null) {
            if (userData.getActiveUser().getPin() != null && !userData.getActiveUser().getPin().isEmpty()) {
                Intent intent = new Intent(this, HomeActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
            }
        }else{
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
        finish(); // the screen started takes this one's place
    }

    @Override
    public void onBackPressed() {
        // Same routing as cancel, written as one condition.
        if (userData.getActiveUser() != null && userData.getActiveUser().getPin() != null && !userData.getActiveUser().getPin().isEmpty()) {
            Intent intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
        finish(); // the screen started takes this one's place
    }
}
