/*
 * Shows the unregister layout. Its back button leaves for HomeActivity, and its delete button
 * calls the inherited unregister().
 */
package global.screen.user;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import global.network.BaseApi;

import id.co.syvaria.mobile.R;

import ops.screen.HomeActivity;

public class LogoutActivity extends BaseApi {

    @BindView(R.id.unregisterAccountProgressBar)
    ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_user_unregister);
        // Binding must follow setContentView, because the lookup searches the window's current
        // views.
        ButterKnife.bind(this);
        initiateApiData();
    }

    @OnClick(R.id.unregisterAccountBack)
    public void back()
    {
        // Goes through onBackPressed so that this button and the system back key both lead to
        // HomeActivity.
        onBackPressed();
    }

    @OnClick(R.id.unregisterAccountDelete)
    public void next()
    {
        unregister();
    }

    @Override
    public void onBackPressed()
    {
        // super is not called, so the back key does not finish this screen; HomeActivity is
        // started on top of it.
        startActivity(new Intent(this, HomeActivity.class));
    }
}
