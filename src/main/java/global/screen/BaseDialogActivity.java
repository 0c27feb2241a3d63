package global.screen;

import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.afollestad.materialdialogs.MaterialDialog;

import id.co.syvaria.mobile.R;

public class BaseDialogActivity extends AppCompatActivity {

    protected MaterialDialog dialog;

    protected void dialog(int message) {
        dialog(getString(message));
    }

    protected void dialog(String message) {
        new MaterialDialog.Builder(this)
                .content(message)
                .positiveText(R.string.buttonClose)
                .show();
    }

    protected void dialog(String message, String title) {
        new MaterialDialog.Builder(this)
                .title(title)
                .content(message)
                .positiveText(R.string.buttonClose)
                .show();
    }

    protected void dialogBack(int message) {
        new MaterialDialog.Builder(this)
                .content(message)
                .positiveText(R.string.buttonClose)
                .cancelable(false)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog materialDialog) {
                        finish(); // back to the previous screen
                    }
                })
                .show();
    }

    protected void dialogPlaystore(int message) {
        CustomDialogActivity playStore = new CustomDialogActivity(this);
        playStore.dialogPlayStore();
        playStore.message(getString(message));
    }

    // the server's ready-made support message about a failed sign-in
    protected void errorSlackLogin(String message) {
        if (message != null) Log.e("errorSlackLogin", message);
    }
}
