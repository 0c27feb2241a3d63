/*
 * Startup screen that checks stored user data, opens either the login or the home screen, and then
 * closes itself.
 */
package global.screen;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import global.network.BaseApi;
import global.screen.user.LoginActivity;
import global.sqlite.UserData;

import ops.screen.HomeActivity;

public class MainActivity extends BaseApi {
  private UserData userData;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
    initiateApiData();
    userData = new UserData(this);

    check();
  }

  /**
   * No stored users, or stored users with none active, both lead to LoginActivity; only an active
   * user reaches HomeActivity.
   */
  private void check() {
    if (userData.count() == 0) {
      startActivity(new Intent(this, LoginActivity.class));
    } else {
      if (userData.getActiveUser() != null) {
        startActivity(new Intent(this, HomeActivity.class));
      } else {
        startActivity(new Intent(this, LoginActivity.class));
      }
    }

    // Finishing removes this screen, so Back from the next screen does not return here.
    finish();
  }
}
