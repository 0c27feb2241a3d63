/*
 * Sign-in screen. Text and focus watchers flag an empty username or password, and a background
 * thread fetches the Firebase push token. The login button encrypts the password with a key and IV
 * derived from the current date, then calls the inherited sign-in or login request, chosen by
 * build name. Server errors are shown through responseError. Back must be pressed twice within two
 * seconds to leave to the home screen, and each creation clears the default shared preferences.
 */
package global.screen.user;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.iid.FirebaseInstanceId;

import global.network.BaseApi;
import global.utils.etc.Encrypt;
import global.utils.etc.Security;

import id.co.syvaria.mobile.R;

import java.util.Date;

public class LoginActivity extends BaseApi {

    @BindView(R.id.input_layout_user)
    TextInputLayout layoutInputUser;

    @BindView(R.id.input_layout_password)
    TextInputLayout layoutInputPassword;

    @BindView(R.id.input_layout_error)
    TextInputLayout layoutInputError;

    @BindView(R.id.inputUser)
    EditText inputUser;

    @BindView(R.id.inputPassword)
    EditText inputPassword;

    @BindView(R.id.lupaPasswordText)
    TextView lupaPassword;

    /**
     * Set by the first back press and reset by a delayed task two seconds later; a second press
     * while it is true leaves the app.
     */
    private Boolean doubleBackToExitPressedOnce = false;

    /**
     * Starts as an empty string, so a login pressed before the token thread finishes sends "".
     */
    volatile String pushMessagingId = ""; // written by the token thread, read on the main thread

    @BindString(R.string.buildName)
    String buildName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_signin);
        ButterKnife.bind(this);
        initiateApiData();

        if ("tswo".equalsIgnoreCase("Agency")) {
            lupaPassword.setVisibility(View.VISIBLE);
            underlineText();
            forgotPassword();
        }

        prepare();
        prepareLocation();

        // Fetch the push messaging token off the main thread
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // An exception here is only printed, and pushMessagingId keeps its previous
                    // value.
                    pushMessagingId = FirebaseInstanceId.getInstance().getToken();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public void underlineText() {
        SpannableString mSp = new SpannableString("Lupa Password?");
        // The span covers index 0 to the full length, so the whole label is underlined.
        mSp.setSpan(new UnderlineSpan(), 0, mSp.length(), 0);
        lupaPassword.setText(mSp);
    }

    public void forgotPassword() {
        lupaPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, ResetPasswordActivity.class));
            }
        });
    }

    private void prepare() {
        // Both fields share one watcher setup; the id checks inside decide which layout receives
        // the error.
        setWatcher(inputUser);
        setWatcher(inputPassword);
    }

    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            // Second press within the window: launches the home screen in a new, cleared task and
            // finishes this activity instead of stepping back.
            Intent a = new Intent(Intent.ACTION_MAIN);
            a.addCategory(Intent.CATEGORY_HOME);
            a.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            a.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(a);
            finish();

            return;
        }

        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, R.string.doubleBackPressConfirmation, Toast.LENGTH_SHORT).show();

        // The Handler is created on the main thread, so the flag reset runs there after 2000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce=false;
            }
        }, 2000);
    }

    private void setWatcher(final EditText editText){
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Any edit clears the errors on both fields, not only the one being typed in;
                // afterTextChanged then re-adds an error if this field became empty.
                layoutInputUser.setError(null);
                layoutInputPassword.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editText.getText().toString().equals("") || editText.getText().toString().isEmpty()) {
                    if (editText.getId() == R.id.inputUser) {
                        layoutInputUser.setError(getResources().getString(R.string.errorEmptyUsername));
                    } else if (editText.getId() == R.id.inputPassword) {
                        layoutInputPassword.setError(getResources().getString(R.string.errorEmptyPassword));
                    }
                }
            }
        });

        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // On losing focus, whitespace-only text counts as empty because of the trim,
                // unlike afterTextChanged, which checks the untrimmed text.
                if (!hasFocus) {
                    if (editText.getText().toString().trim().length() > 0) {
                        if (editText.getId() == R.id.inputUser) {
                            layoutInputUser.setError(null);
                        } else if (editText.getId() == R.id.inputPassword) {
                            layoutInputPassword.setError(null);
                        }
                    } else {
                        if (editText.getId() == R.id.inputUser) {
                            layoutInputUser.setError(getResources().getString(R.string.errorEmptyUsername));
                        } else if (editText.getId() == R.id.inputPassword) {
                            layoutInputPassword.setError(getResources().getString(R.string.errorEmptyPassword));
                        }
                    }

                    view.refreshDrawableState();
                }
            }
        });
    }

    @OnClick(R.id.buttonLogin)
    public void login() {
        // Passes whatever token value is current at the moment of the click.
        validate(pushMessagingId);
    }

    private void validate(String token) {
        // Both fields non-empty: encrypt and send. Otherwise, a non-empty username with an empty
        // password marks the password field, and an empty username marks only the username field,
        // even when the password is also empty.
        if (inputUser.getText().toString().length() > 0 && inputPassword.getText().toString().length() > 0) {
            try {
                // One Date feeds both key and IV, so the pair is derived from the same instant;
                // they are sent joined with "-" alongside the Base64 encrypted password.
                Date date = new Date();
                String key = new Encrypt().dateKey(date);
                String iv = new Encrypt().dateIv(date);
                String password64 = Security.encryptStrAndToBase64(key, iv, inputPassword.getText().toString());

                // Builds whose buildName string equals "CC", ignoring case, use callLogin; every
                // other build uses callSignIn, with the same arguments.
                if(!getString(R.string.buildName).equalsIgnoreCase("CC")) {
                    callSignIn(inputUser.getText().toString(), password64, buildName, key + "-" + iv, token);
                } else {
                    callLogin(inputUser.getText().toString(), password64, buildName, key + "-" + iv, token);
                }
            } catch (Exception e) {
                // Encryption or request failures are only printed; no error is shown on screen.
                e.printStackTrace();
            }
        } else if (!inputUser.getText().toString().isEmpty() && !inputUser.getText().toString().equals("")) {
            if (!inputPassword.getText().toString().isEmpty() && !inputPassword.getText().toString().equals("")) {
                if (inputUser.getText().toString().isEmpty() || inputUser.getText().toString().equals("") && inputPassword.getText().toString().isEmpty() || inputPassword.getText().toString().equals("")) {
                    layoutInputUser.setError(getString(R.string.errorEmptyUsername));
                    layoutInputPassword.setError(getString(R.string.errorEmptyPassword));
                }
            } else {
                layoutInputPassword.setError(getString(R.string.errorEmptyPassword));
            }
        } else {
            layoutInputUser.setError(getString(R.string.errorEmptyUsername));
        }
    }

    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public void responseError(String val) {
        // Uses the separate error layout; the field watchers never clear this one.
        layoutInputError.setError(val);
    }

    private void prepareLocation() {
        // Removes every key in the default shared preferences on each onCreate, leaving only
        // "flag" set to false; commit writes synchronously.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.putBoolean("flag", false);
        editor.commit();
    }
}
