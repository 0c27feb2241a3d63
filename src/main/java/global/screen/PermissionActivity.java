/*
 * Acts as a gate in front of MainActivity: on creation it checks a set of runtime permissions,
 * opens MainActivity and closes itself when they are granted, and otherwise asks for them.
 * dialogPermission builds and sends the request, and onRequestPermissionsResult reads the answer.
 * It asks again while the user can still be asked, shows a toast and leaves once a permission is
 * refused for good, and opens MainActivity when every answer is a grant. The two methods share
 * only the request code 1, which must match for the answer to be handled.
 */
package global.screen;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import id.co.syvaria.mobile.R;

import java.util.ArrayList;
import java.util.List;

public class PermissionActivity extends AppCompatActivity implements ActivityCompat.OnRequestPermissionsResultCallback {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The three network permissions are checked first. MainActivity is opened only when these
        // and, in the inner branch below, the ten further permissions all report granted, so a
        // single missing permission leads to dialogPermission.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED) {
            if ("convens".equalsIgnoreCase("CC")) {
                startActivity(new Intent(this, MainActivity.class));
                // finish removes this screen from the back stack, so Back from MainActivity does
                // not return here.
                finish();
            } else {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.RECEIVE_BOOT_COMPLETED) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.WAKE_LOCK) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                } else {
                    dialogPermission();
                }
            }
        } else {
            dialogPermission();
        }
    }

    /**
     * Requests the whole list again, already granted entries included; the system answers those as
     * granted without asking, so the result arrays line up entry by entry with this list.
     */
    private void dialogPermission() {
        List<String> listPermissions = new ArrayList<>();
        listPermissions.add(Manifest.permission.INTERNET);
        listPermissions.add(Manifest.permission.ACCESS_NETWORK_STATE);
        listPermissions.add(Manifest.permission.ACCESS_WIFI_STATE);

        if (!"convens".equalsIgnoreCase("CC")) {
            listPermissions.add(Manifest.permission.CALL_PHONE);
            listPermissions.add(Manifest.permission.READ_PHONE_STATE);
            listPermissions.add(Manifest.permission.CAMERA);
            listPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            listPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            listPermissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            listPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            listPermissions.add(Manifest.permission.RECEIVE_BOOT_COMPLETED);
            listPermissions.add(Manifest.permission.WAKE_LOCK);
            listPermissions.add(Manifest.permission.RECORD_AUDIO);
        }

        // Request code 1 is the value onRequestPermissionsResult switches on.
        ActivityCompat.requestPermissions(this, listPermissions.toArray(new String[listPermissions.size()]), 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Any request code other than 1 falls through the switch with no action.
        switch (requestCode) {
            case 1:
                // An empty grantResults array means the request was interrupted before the user
                // answered, so the request is made again.
                if (grantResults.length > 0) {
                    Boolean result = false;
                    boolean askable = true;
                    // Stops at the first denial, so result ends true only when every entry is
                    // granted. For example, answers granted, denied, granted leave result false,
                    // with askable taken from the second permission.
                    for (int index = 0; index < grantResults.length; index++) {
                        if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                            result = true;
                        } else {
                            result = false;
                            // shouldShowRequestPermissionRationale returns false once the user has
                            // chosen not to be asked again, and that false is what sends control
                            // to the toast branch below.
                            askable = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[index]);
                            break;
                        }
                    }

                    // A denial that can still be asked leads straight into a fresh request, so the
                    // user keeps being asked until they grant or refuse for good.
                    if (!result && askable) {
                        dialogPermission();
                    } else if (!result) { // refused for good: the system would refuse every new request at once
                        Toast.makeText(this, R.string.permissionDenied, Toast.LENGTH_LONG).show();
                        finish();
                    } else {
                        startActivity(new Intent(this, MainActivity.class));
                        finish();
                    }
                } else {
                    dialogPermission();
                }
                break;
        }
    }
}
