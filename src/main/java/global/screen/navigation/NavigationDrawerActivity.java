/*
 * Turns a tap on a navigation drawer row, reported as a list position, into starting the matching
 * screen. onNavigationDrawerSelected ensures the inherited config, activeData and userData objects
 * exist. It reads the drawer side stored under NAVIGATION_DRAWER and passes the position to
 * listUser or linkTask. On the user side, positions shift with the number of other saved users, so
 * they are computed from that count. onBackPressed closes an open drawer through
 * navigationDrawerFragment before normal Back handling.
 */
package global.screen.navigation;

import android.content.Intent;

import global.screen.AboutActivity;
import global.screen.BasePinActivity;
import global.screen.user.AskPinActivity;
import global.screen.user.ChangePasswordActivity;
import global.screen.user.ChangePinActivity;
import global.screen.user.LoginActivity;
import global.screen.user.LogoutActivity;
import global.sqlite.ActiveData;
import global.sqlite.UserData;
import global.sqlite.UserMetaData;
import global.utils.etc.SQLiteConfig;

import java.util.List;

import ops.screen.HomeActivity;

public class NavigationDrawerActivity extends BasePinActivity implements NavigationDrawerCallback {
    protected NavigationDrawerFragment navigationDrawerFragment;

    @Override
    public void onNavigationDrawerSelected(int position) {
        // Each helper is created on first use and then reused, so the lookups below do not see
        // null.
        if (config == null) {
            config = new SQLiteConfig(this);
        }

        if (activeData == null) {
            activeData = new ActiveData(this);
        }

        if (userData == null) {
            userData = new UserData(this);
        }

        // The stored value is a Side ordinal (0 user, 1 task); when nothing is stored, the user
        // list is assumed.
        Integer sideOrdinal = activeData.getInteger("NAVIGATION_DRAWER");
        if (sideOrdinal != null) {
            NavigationDrawerModel.Side side = NavigationDrawerModel.Side.byOrdinal(sideOrdinal);
            switch (side) {
                case USER:
                    listUser(position);
                    break;
                case TASK:
                    linkTask(position);
                    break;
            }
        } else {
            listUser(position);
        }
    }

    /**
     * Maps a position to an action on the user side. With no active user and two other users,
     * positions 2 and 3 make that user active and open AskPinActivity, 5 opens login and 7 opens
     * About. With an active user and two others, 2 and 3 switch user, 5 logs in, 7 changes PIN, 8
     * changes password, 9 logs out and 11 opens About. Positions 0 and 1 do nothing.
     */
    private void listUser(int position) {
        UserMetaData active = userData.getActiveUser();
        if (active == null) {
            // The list index is position minus 2, so the first listed user sits at position 2.
            List<UserMetaData> listOthers = userData.getListOtherUser(null);
            if (listOthers.size() > 0) {
                if (position < 2 || position >= listOthers.size() + 2) {
                    if (position == listOthers.size() + 3) {
                        startActivity(new Intent(NavigationDrawerActivity.this, LoginActivity.class));
                    }
                } else {
                    userData.setActiveUser(listOthers.get(position - 2));
                    startActivity(new Intent(NavigationDrawerActivity.this, AskPinActivity.class));
                }

                if (position == listOthers.size() + 5) {
                    startActivity(new Intent(NavigationDrawerActivity.this, AboutActivity.class));
                }
            } else {
                // With no other users, the offsets collapse to fixed positions: 2 for login and 4
                // for About.
                if (position == 2) {
                    startActivity(new Intent(NavigationDrawerActivity.this, LoginActivity.class));
                }

                if (position == 4) {
                    startActivity(new Intent(NavigationDrawerActivity.this, AboutActivity.class));
                }
            }
        }

        if (active != null) {
            List<UserMetaData> listOthers = userData.getListOtherUser(active.getUsername());
            if (listOthers.size() > 0) {
                if (position >= 2 && position < 2 + listOthers.size()) {
                    // The chosen user is stored as active before AskPinActivity starts.
                    userData.setActiveUser(listOthers.get(position - 2));
                    startActivity(new Intent(NavigationDrawerActivity.this, AskPinActivity.class));
                } else if (position == 3 + listOthers.size()) {
                    startActivity(new Intent(NavigationDrawerActivity.this, LoginActivity.class));
                }

                if (position == 5 + listOthers.size()) {
                    startActivity(new Intent(NavigationDrawerActivity.this, ChangePinActivity.class));
                }

                if (position == 6 + listOthers.size()) {
                    startActivity(new Intent(NavigationDrawerActivity.this, ChangePasswordActivity.class));
                }

                if (position == 7 + listOthers.size()) {
                    startActivity(new Intent(NavigationDrawerActivity.this, LogoutActivity.class));
                }

                if (position == 9 + listOthers.size()) {
                    startActivity(new Intent(NavigationDrawerActivity.this, AboutActivity.class));
                }

                if (position == 10 + listOthers.size()) {

                }
            } else {
                // Without other users, the active-user rows sit at fixed positions: 2 login, 4
                // change PIN, 5 change password, 6 logout, 8 About.
                if (position == 2) {
                    startActivity(new Intent(NavigationDrawerActivity.this, LoginActivity.class));
                }

                if (position == 4) {
                    startActivity(new Intent(NavigationDrawerActivity.this, ChangePinActivity.class));
                }

                if (position == 5) {
                    startActivity(new Intent(NavigationDrawerActivity.this, ChangePasswordActivity.class));
                }

                if (position == 6) {
                    startActivity(new Intent(NavigationDrawerActivity.this, LogoutActivity.class));
                }

                if (position == 8) {
                    startActivity(new Intent(NavigationDrawerActivity.this, AboutActivity.class));
                }
            }
        }
    }

    /**
     * Task rows act only while a user is active. Any position above 1 opens HomeActivity with the
     * raw position in the pos extra, leaving its meaning to HomeActivity.
     */
    private void linkTask(int position) {
        if (userData.getActiveUser() != null) {
            if (position > 1) {
                startActivity(new Intent(this, HomeActivity.class).putExtra("pos", position));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the first Back press; only when it is closed does the activity
        // handle Back normally.
        if (navigationDrawerFragment.isDrawerOpen()) {
            navigationDrawerFragment.closeDrawer();
        } else {
            super.onBackPressed();
        }
    }
}
