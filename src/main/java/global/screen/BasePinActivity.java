package global.screen;

import android.content.Intent;

import global.network.BaseApi;
import global.screen.user.AddPinActivity;
import global.sqlite.UserData;
import global.sqlite.UserMetaData;

// Screens of a signed-in user, who must have set a PIN
public class BasePinActivity extends BaseApi {

    @Override
    protected void onResume() {
        super.onResume();
        UserMetaData active = new UserData(this).getActiveUser();
        if (active != null && (active.getPin() == null || active.getPin().isEmpty())) {
            startActivity(new Intent(this, AddPinActivity.class));
        }
    }
}
