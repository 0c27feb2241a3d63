/*
 * Asks the active user for their PIN before letting them into the app. On create it binds its
 * views, prepares API data, shows the user's name, username and branch, and then watches the PIN
 * field. Once four characters are entered, userData checks the PIN. A match opens HomeActivity in
 * a fresh task, and a miss clears the field and shows an error dialog. Back goes to the device
 * home screen rather than leaving this screen.
 */
package global.screen.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import global.network.BaseApi;
import global.sqlite.UserMetaData;

import id.co.syvaria.mobile.R;

import ops.screen.HomeActivity;

public class AskPinActivity extends BaseApi {
    @BindView(R.id.askPinPin)EditText pin;
    @BindView(R.id.askPinName)TextView name;
    @BindView(R.id.askPinUsername)TextView username;
    @BindView(R.id.askPinBranch)TextView branch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_pin_ask);
        ButterKnife.bind(this);
        initiateApiData();
        // prepare reads userData and the bound views, so it runs after bind and initiateApiData.
        prepare();
    }

    private void prepare() {
        UserMetaData userMetaData = userData.getActiveUser();
        if (userMetaData != null) {
            name.setText(userMetaData.getName());
            username.setText(userMetaData.getUsername());
            // Branch text is the type and name joined by a space, and it is left blank only when
            // both are null.
            if (userMetaData.getBranchName()==null&&userMetaData.getBranchType()==null){
                this.branch.setText("");
            }else{
                branch.setText(userMetaData.getBranchType() + " " + userMetaData.getBranchName());
            }
        }

        // Check the PIN as soon as four characters have been entered
        pin.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable arg0) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,int count) {
                // The check runs each time the length is exactly four, so typing a fifth character
                // does not recheck.
                if(pin.getText().toString().length()==4) process();
            }


        });
    }

    private void process() {
        // The watcher's length test counts spaces, but the compared PIN has them removed.
        String currentPin=pin.getText().toString().replaceAll(" ","");
        boolean auth=userData.askPin(currentPin);
        if (auth) {
            end();
        } else {
            // Clearing the field fires the watcher again with length zero, so process is not
            // re-entered.
            pin.setText("");
            dialog(R.string.askPinUnauthorized);
        }
    }

    public void end(){
        Intent intent = new Intent(this, HomeActivity.class);
        // Together these flags start HomeActivity as the root of a new task and clear the old one,
        // so pressing back from home cannot return to this PIN screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so this activity is not finished. The launcher home screen opens in
        // a new task instead, and the user cannot pass the PIN check by pressing back.
        Intent a = new Intent(Intent.ACTION_MAIN);
        a.addCategory(Intent.CATEGORY_HOME);
        a.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        a.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(a);
    }

}
