/*
 * Holds an empty drawer row; the class declares no view fields, so ButterKnife.bind attaches
 * nothing.
 */
package global.screen.navigation;

import android.view.View;

import butterknife.ButterKnife;

public class NavigationDrawerViewEmpty extends NavigationDrawerAdapter.ViewHolder {
    public NavigationDrawerViewEmpty(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
