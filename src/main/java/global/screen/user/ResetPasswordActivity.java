/*
 * Lets the user request a password reset using the agencyCode field. An empty field shows an error
 * dialog; otherwise the inherited resetPassword(String) runs with the typed text. Both the cancel
 * button and the close button of the dialogBack dialog go to LoginActivity.
 */
package global.screen.user;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;

import global.network.BaseApi;

import id.co.syvaria.mobile.R;

public class ResetPasswordActivity extends BaseApi {

    @BindView(R.id.agencyId)
    EditText agencyCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_forgot_password);
        ButterKnife.bind(this);
        initiateApiData();
    }

    @OnClick(R.id.resetPassword)
    public void resetPassword() {
        // Only a zero-length string is rejected here. Input such as " " is not empty and is passed
        // on unchanged.
        if (agencyCode.getText().toString().isEmpty()) {
            dialog(R.string.errorResetPassword);
        } else {
            // This calls the one-argument overload from BaseApi, not this no-argument method
            // again.
            resetPassword(agencyCode.getText().toString());
        }
    }

    @OnClick(R.id.cancelResetPassword)
    public void cancelReset() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public void dialogBack(int id) {
        // This dialog cannot be dismissed by an outside touch or the back key, so its close
        // button, which leads to login, is the only way out.
        new MaterialDialog.Builder(this)
                .content(id)
                .canceledOnTouchOutside(false)
                .positiveText(R.string.buttonClose)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog materialDialog) {
                        cancelReset();
                    }
                })
                .cancelable(false)
                .show();
    }
}
