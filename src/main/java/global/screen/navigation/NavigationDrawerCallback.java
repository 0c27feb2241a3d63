/*
 * Receives the list position of a tapped navigation drawer row.
 */
package global.screen.navigation;

public interface NavigationDrawerCallback {
    void onNavigationDrawerSelected(int position);
}
