package global.screen;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import id.co.syvaria.mobile.R;

public class AboutActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_about);
        ((TextView) findViewById(R.id.aboutName)).setText(R.string.app_name);
        ((TextView) findViewById(R.id.aboutVersionText)).setText(getString(R.string.aboutVersion));
    }
}
