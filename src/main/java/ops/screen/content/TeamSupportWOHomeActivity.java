/*
 * Home screen for team-support work orders, with three tabs (new, ongoing, completed) in a
 * ViewPager, background location tracking, a daily repeating alarm and a session check each time
 * the screen resumes. onCreate binds views, loads the stored tracking flag, derives a user type
 * from the role, builds the tabs, starts tracking when GPS is on and no earlier start is recorded,
 * then schedules the alarm and sets up the drawer. The tab adapter reads its rows back through
 * getNew, getOnGoing and getCompleted, which wrap listNew, listOnGoing and listCompleted from the
 * parent class. Swipe-to-refresh, onResume and launch extras reload data through refresh or
 * callMapping, and refresh refuses while any task is still in the "saved" state.
 */
package ops.screen.content;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;

import global.screen.navigation.NavigationDrawerFragment;
import global.screen.user.LoginActivity;
import global.utils.etc.TimeStampHelper;

import id.co.syvaria.location.Tracking;
import id.co.syvaria.mobile.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import ops.service.AlarmReceiver;
import ops.sqlite.TeamSupportWOApiData;

public class TeamSupportWOHomeActivity extends TeamSupportWOApiData implements TeamSupportWOHomeTabCallback {

    //region binding UI
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.textLeft)
    TextView textLeft;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.iconUpload)
    ImageView iconUpload;
    @BindView(R.id.iconSetting)
    ImageView iconSetting;
    @BindView(R.id.loadingProgress)
    SwipeRefreshLayout loading;
    @BindView(R.id.tsToolbar)
    Toolbar tsToolbar;
    //endregion

    //region global
    private Drawable icNew, icOn, icCom, icNewGrey, icOnGrey, icComGrey;

    /**
     * Set true by the first back press and reset 2000 ms later; a second press inside that window
     * leaves for the home screen.
     */
    private Boolean doubleBackToExitPressedOnce = false;

    /**
     * 0 for the MARKETING and MARKETING_INHOUSE roles (compared ignoring case), 1 for every other
     * role; it is handed to Tracking as the user type.
     */
    private Integer userManualType;

    /**
     * Read from the default shared preferences key "flag" by loadPreferences; when true, onCreate
     * does not start tracking again.
     */
    private boolean trackingStarted = false;

    //endregion

    //region implements
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.teamsupport_wo_home);
        // Binding must follow setContentView so the annotated views exist in the inflated layout.
        ButterKnife.bind(this);

        init();

        // Must run before the tracking checks below, which read trackingStarted.
        loadPreferences();

        // Everything after this dereferences the active user, so onCreate stops here and leaves
        // the tabs, tracking, alarm and drawer unset.
        if (this.userData.getActiveUser() == null)
            return; // onResume asks to sign in again

        if (this.userData.getActiveUser().getRoleName().equalsIgnoreCase("MARKETING") || this.userData.getActiveUser().getRoleName().equalsIgnoreCase("MARKETING_INHOUSE"))
            userManualType = 0;
        else
            userManualType = 1;

        setupTab();

        // Both branches start tracking the same way; only a launch with extras also calls
        // refresh(true) afterwards.
        if(this.getIntent().getExtras() != null) {
            // With GPS off, only the dialog is shown and the flag is not written, so the next
            // launch tries to start tracking again.
            if (!this.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                dialogGps(R.string.errorGps);
            } else {
                if (!trackingStarted) {
                    Tracking.setServer(this.configLoc.getServerLocName());
                    Tracking tracking = new Tracking();
                    tracking.setContext(getApplicationContext());
                    tracking.setUserid(this.userData.getActiveUser().getUserId());
                    tracking.setUsertype(userManualType);
                    tracking.setApps(getString(R.string.appNameLoc));
                    // The configured interval is multiplied by 1000 before it is passed on, so a
                    // configured 60 becomes 60000.
                    tracking.setInterval(this.configLoc.getTimeIntervalGetLocation().intValue() * 1000);
                    tracking.setDistance(this.configLoc.getDistanceInterval().intValue());
                    tracking.setRadius(this.configLoc.getRadius().intValue());
                    tracking.setActivityRecognition(true);
                    tracking.setTrackSunday(false);
                    tracking.doHistory(true, 30);
                    tracking.doTrackBetween(21, 6);

                    tracking.Start();

                    // Records the start so later launches skip this block; setPreference also
                    // clears every other key in the default preferences.
                    setPreference(true);
                }
            }

            refresh(true);
        } else {
            if (!this.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                dialogGps(R.string.errorGps);
            } else {
                if (!trackingStarted) {
                    Tracking.setServer(this.configLoc.getServerLocName());
                    Tracking tracking = new Tracking();
                    tracking.setContext(getApplicationContext());
                    tracking.setUserid(this.userData.getActiveUser().getUserId());
                    tracking.setUsertype(userManualType);
                    tracking.setApps(getString(R.string.appNameLoc));
                    tracking.setInterval(this.configLoc.getTimeIntervalGetLocation().intValue() * 1000);
                    tracking.setDistance(this.configLoc.getDistanceInterval().intValue());
                    tracking.setRadius(this.configLoc.getRadius().intValue());
                    tracking.setActivityRecognition(true);
                    tracking.setTrackSunday(false);
                    tracking.doHistory(true, 30);
                    tracking.doTrackBetween(21, 6);

                    tracking.Start();

                    setPreference(true);
                }
            }
        }

        // A GPS_ALARM_SERVICE value stored in activeData overrides the config: when a value is
        // present, config.getAlarmEnable is never read, and only "1" schedules the alarm.
        if (this.activeData.getString("GPS_ALARM_SERVICE") != null) {
            if (this.activeData.getString("GPS_ALARM_SERVICE").equals("1"))
                alarmManager();
        } else if (this.config.getAlarmEnable().equals("1"))
            alarmManager();

        // A null or zero V reloads data through callMapping and opens LoginActivity on top; this
        // activity is not finished and stays beneath it.
        if (this.userData.getActiveUser().getV() == null || this.userData.getActiveUser().getV().intValue() == 0) {
            callMapping(this.loading);
            startActivity(new Intent(this, LoginActivity.class));
        }

        // setupTab already made toolbar the action bar; this later call replaces it with
        // tsToolbar, which the drawer is then attached to.
        setSupportActionBar(tsToolbar);

        // The drawer fragment comes from the layout, so this cast relies on
        // R.id.tsNavigationDrawer holding a NavigationDrawerFragment.
        navigationDrawerFragment = (NavigationDrawerFragment)
                getSupportFragmentManager().findFragmentById(R.id.tsNavigationDrawer);
        navigationDrawerFragment.setup(R.id.tsNavigationDrawer, (DrawerLayout) findViewById(R.id.tsDrawerLayout), tsToolbar);
        navigationDrawerFragment.switchToTask();
        navigationDrawerFragment.closeDrawer();
    }

    @Override
    public List<TeamSupportWOHomeTabModel> getNew() {
        // Wraps each new-bucket entry in its own tab model with only the new part set, keeping
        // list order; an empty bucket yields an empty list.
        List<TeamSupportWOHomeTabModel> tabModel = new ArrayList<>();

        for(TeamSupportWOHomeBucketModel.newModel model: listNew) {
            TeamSupportWOHomeTabModel tab = new TeamSupportWOHomeTabModel();
            tab.setNewModel(model);

            tabModel.add(tab);
        }
        return tabModel;
    }

    @Override
    public List<TeamSupportWOHomeTabModel> getOnGoing() {
        // Same wrapping as getNew, for the ongoing bucket.
        List<TeamSupportWOHomeTabModel> tabModel = new ArrayList<>();

        for(TeamSupportWOHomeBucketModel.onGoingModel model: listOnGoing) {
            TeamSupportWOHomeTabModel tab = new TeamSupportWOHomeTabModel();
            tab.setOnGoingModel(model);

            tabModel.add(tab);
        }

        return tabModel;
    }

    @Override
    public List<TeamSupportWOHomeTabModel> getCompleted() {
        // Same wrapping as getNew, for the completed bucket.
        List<TeamSupportWOHomeTabModel> tabModel = new ArrayList<>();

        for(TeamSupportWOHomeBucketModel.completedModel model: listCompleted) {
            TeamSupportWOHomeTabModel tab = new TeamSupportWOHomeTabModel();
            tab.setCompletedModel(model);

            tabModel.add(tab);
        }

        return tabModel;
    }

    @Override
    public void detail(Long moi, Long cfid, String flag) {
        // Opens the detail screen with the row's ids and its tab flag under the extra keys "moi",
        // "cfid" and "flag".
        Intent detail = new Intent(this, TeamSupportWODetailActivity.class);
        detail.putExtra("flag", flag);
        detail.putExtra("moi", moi);
        detail.putExtra("cfid", cfid);

        startActivity(detail);
    }

    @Override
    public void updateList() {
        // Rebuilds the whole tab setup: a new adapter, a jump back to the first tab, and one more
        // page-change listener added to the same ViewPager.
        setupTab();
    }

    public void refresh(Boolean refresh) {
        // Counts this user's tasks whose status is "saved"; any non-zero count blocks the reload.
        long assigned = this.taskData.count(this.userData.getActiveUser().getUserId(), "saved");

        if (assigned != 0) {
            // Stops the spinner that a swipe started, because callMapping is not called on this
            // path.
            loading.setRefreshing(false);
            // The dialog cannot be cancelled, so it closes only through its positive button.
            new MaterialDialog.Builder(this)
                    .content(R.string.dialogErrorRefresh)
                    .positiveText(R.string.buttonLanjut)
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            dialog.dismiss();
                        }
                    })
                    .cancelable(false)
                    .show();
        } else
            callMapping(loading);
    }

    @Override
    public void onResume() {
        super.onResume();

        // With no active user, a non-cancellable dialog stops tracking and opens LoginActivity;
        // this activity is not finished.
        if(this.userData.getActiveUser() == null) {
            new MaterialDialog.Builder(this)
                    .content(R.string.dialogErrorSignIn)
                    .positiveText(R.string.buttonKeluar)
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            Tracking.Stop(getApplicationContext());
                            startActivity(new Intent(getApplicationContext(), LoginActivity.class));

                        }
                    })
                    .cancelable(false)
                    .show();
        } else if(this.userData.getActiveUser().getLoginTime() != TimeStampHelper.getStartDateTimeMillis().getTime()) {
            new MaterialDialog.Builder(this)
                    .content(R.string.dialogErrorSignIn)
                    .positiveText(R.string.buttonKeluar)
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            Tracking.Stop(getApplicationContext());
                            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                        }
                    })
                    .cancelable(false)
                    .show();
        } else
            callMapping(loading);
    }
    //endregion

    //region method
    private void setupTab() {
        setSupportActionBar(toolbar);

        getColorWhiteIcon();
        getColorGreyIcon();

        getLoading();

        Display display = getWindowManager().getDefaultDisplay();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            Point size = new Point();
            display.getSize(size);
        }

        // The activity is passed as both the context and the tab callback, so the adapter reads
        // its rows through getNew, getOnGoing and getCompleted.
        TeamSupportWOHomeTab tabAdapter = new TeamSupportWOHomeTab(this, this);

        viewPager.setAdapter(tabAdapter);
        viewPager.setCurrentItem(0);
        // setupWithViewPager recreates the tabs from the adapter, so icons must be set after it,
        // as getIconTab does next.
        tabLayout.setupWithViewPager(viewPager);

        getIconTab();

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The selected tab gets the white icon and the others grey, and the header text
                // follows the page; the upload icon is hidden on every page.
                if (position == 0) {
                    getIconTab();
                    iconUpload.setVisibility(View.INVISIBLE);

                    textLeft.setText(R.string.ts_tugas_baru);
                } else if (position == 1) {
                    tabLayout.getTabAt(0).setIcon(icNewGrey);
                    tabLayout.getTabAt(1).setIcon(icOn);
                    tabLayout.getTabAt(2).setIcon(icComGrey);
                    iconUpload.setVisibility(View.INVISIBLE);

                    textLeft.setText(R.string.ts_penanganan_berjalan);
                } else if (position == 2) {
                    tabLayout.getTabAt(0).setIcon(icNewGrey);
                    tabLayout.getTabAt(1).setIcon(icOnGrey);
                    tabLayout.getTabAt(2).setIcon(icCom);
                    iconUpload.setVisibility(View.INVISIBLE);

                    textLeft.setText(R.string.ts_penanganan_terselesaikan);
                } else {
                    getIconTab();
                    iconUpload.setVisibility(View.INVISIBLE);

                    textLeft.setText("");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        viewPager.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Swipe-to-refresh is off while a finger is on the pager, so a horizontal swipe is
                // not read as a pull to refresh.
                loading.setEnabled(false); //disable refresh view pager
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    loading.setEnabled(true); //enable after user have finished interacting with viewPager
                }
                return false; // return false for viewpager to get scrolled as usual.
            }
        });
    }

    private void getLoading() {
        loading.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull always goes through refresh, so it is also blocked while saved tasks
                // remain.
                refresh(false);
            }
        });
        loading.setColorSchemeResources(R.color.slidingTabBackground);
        loading.setSize(SwipeRefreshLayout.LARGE);
    }

    private void getColorWhiteIcon() {
        // mutate gives this copy its own state, so tinting it does not change the grey set loaded
        // from the same resources.
        icNew = getResources().getDrawable(R.drawable.ic_task_new_white).mutate();
        // SRC_ATOP keeps the icon's alpha and paints its visible pixels in the filter colour,
        // white here.
        icNew.setColorFilter(new PorterDuffColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP));

        icOn = getResources().getDrawable(R.drawable.ic_task_ongoing_white).mutate();
        icOn.setColorFilter(new PorterDuffColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP));

        icCom = getResources().getDrawable(R.drawable.ic_task_completed_white).mutate();
        icCom.setColorFilter(new PorterDuffColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP));

        iconSetting.setColorFilter(new PorterDuffColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP));
    }

    private void getColorGreyIcon() {
        icNewGrey = getResources().getDrawable(R.drawable.ic_task_new_white).mutate();
        // Same three resources as the white set, tinted #EAEAEA instead of #FFFFFF.
        icNewGrey.setColorFilter(new PorterDuffColorFilter(Color.parseColor("#EAEAEA"), PorterDuff.Mode.SRC_ATOP));

        icOnGrey = getResources().getDrawable(R.drawable.ic_task_ongoing_white).mutate();
        icOnGrey.setColorFilter(new PorterDuffColorFilter(Color.parseColor("#EAEAEA"), PorterDuff.Mode.SRC_ATOP));

        icComGrey = getResources().getDrawable(R.drawable.ic_task_completed_white).mutate();
        icComGrey.setColorFilter(new PorterDuffColorFilter(Color.parseColor("#EAEAEA"), PorterDuff.Mode.SRC_ATOP));
    }

    private void getIconTab() {
        // Default state with the first tab selected; getTabAt returns null for an index the
        // adapter did not create, so at least three pages are needed.
        tabLayout.getTabAt(0).setIcon(icNew);
        tabLayout.getTabAt(1).setIcon(icOnGrey);
        tabLayout.getTabAt(2).setIcon(icComGrey);
    }

    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            // Second press inside the window: launches the launcher home in a new cleared task and
            // finishes this activity.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            return;
        }

        this.doubleBackToExitPressedOnce = true;

        Toast.makeText(this, R.string.doubleBackPressConfirmation, Toast.LENGTH_SHORT).show();

        // The Handler is created on the main thread, so the reset runs there 2000 ms after the
        // first press.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce=false;
            }
        }, 2000);
    }

    private void alarmManager() {
        Calendar calendar;
        PendingIntent pendingIntent = null;
        AlarmManager alarmManager = null;

        // Only hour, minute and second are set, so the date stays today and milliseconds keep
        // their current value; for example "7", "30", "0" gives today at 07:30:00, which lies in
        // the past if the alarm is set later in the day.
        calendar = Calendar.getInstance();
        // Each stored value wins over its config default, and Integer.parseInt throws
        // NumberFormatException if the stored text is not a whole number.
        if (this.activeData.getString("GPS_ALARM_CONFIG_HOUR") != null)
            calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(this.activeData.getString("GPS_ALARM_CONFIG_HOUR")));
        else
            calendar.set(Calendar.HOUR_OF_DAY, config.getAlarmHours().intValue());

        if (this.activeData.getString("GPS_ALARM_CONFIG_MINUTE") != null)
            calendar.set(Calendar.MINUTE, Integer.parseInt(this.activeData.getString("GPS_ALARM_CONFIG_MINUTE")));
        else
            calendar.set(Calendar.MINUTE, config.getAlarmMinute().intValue());

        if (this.activeData.getString("GPS_ALARM_CONFIG_SECOND") != null)
            calendar.set(Calendar.SECOND, Integer.parseInt(this.activeData.getString("GPS_ALARM_CONFIG_SECOND")));
        else
            calendar.set(Calendar.SECOND, config.getAlarmSecond().intValue());

        Intent alarmIntent = new Intent(this, AlarmReceiver.class);
        // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent on each call, so
        // setting the alarm again replaces the earlier schedule rather than adding one.
        pendingIntent = PendingIntent.getBroadcast(this, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // Repeats once a day from the computed time, with inexact timing, and RTC_WAKEUP wakes the
        // device to deliver it.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
    }

    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);

        // Compares class names against every running service the ActivityManager reports; the
        // first match returns true.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    private void setPreference(Boolean trackingStarted) {
        SharedPreferences.Editor gpsPrefs;
        gpsPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        // clear() removes every key in the default preferences before "flag" is written, and
        // commit writes synchronously.
        gpsPrefs.clear();
        gpsPrefs.putBoolean("flag", trackingStarted);
        gpsPrefs.commit();
    }

    private void loadPreferences() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Falls back to false when the key was never written, so a fresh install starts tracking.
        trackingStarted = sp.getBoolean("flag", false);
    }
    //endregion
}
