/*
 * Screen that shows the active user's name, username and branch and asks for their password before
 * they can set a new PIN. The continue button hands the password field and progress bar to the
 * inherited validate. The inherited passwordcheckResult hook, overridden here, then moves on to
 * AddPinActivity. Both the on-screen back button and the system back key open HomeActivity.
 */
package global.screen.user;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import global.network.BaseApi;
import global.sqlite.UserMetaData;

import id.co.syvaria.mobile.R;

import ops.screen.HomeActivity;

public class ChangePinActivity extends BaseApi {
  private UserMetaData user;

  @BindView(R.id.changePinName)
  TextView name;

  @BindView(R.id.changePinUsername)
  TextView username;

  @BindView(R.id.changePinBranch)
  TextView branch;

  @BindView(R.id.changePinPassword)
  EditText password;

  @BindView(R.id.changePinProgressBar)
  ProgressBar progressBar;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.base_pin_change);
    ButterKnife.bind(this);
    // initiateApiData is called before prepare(), which reads the inherited userData to find the
    // active user.
    initiateApiData();
    prepare();
  }

  private void prepare()
  {
    user=userData.getActiveUser();
    if( user!=null )
    {
      name.setText(user.getName());
      username.setText(user.getUsername());
      // The branch is left blank only when both type and name are null; if just one of them is
      // null, branchText still receives that null.
      if( user.getBranchName()==null && user.getBranchType()==null ) branch.setText("");
      else branch.setText(branchText(user.getBranchType(), user.getBranchName()));
    }
  }

  @OnClick(R.id.changePinContinue)
  public void next()
  {
    validate(password, progressBar);
  }

  @Override
  public void passwordcheckResult() {
    startActivity(new Intent(this, AddPinActivity.class));
  }

  @OnClick(R.id.changePinBack)
  public void back()
  {
    onBackPressed();
  }

  @Override
  public void onBackPressed()
  {
    startActivity(new Intent(this, HomeActivity.class));
  }
}
