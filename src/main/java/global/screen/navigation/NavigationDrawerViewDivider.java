/*
 * Holds a drawer divider row; ButterKnife.bind has no annotated fields to fill here.
 */
package global.screen.navigation;

import android.view.View;

import butterknife.ButterKnife;

public class NavigationDrawerViewDivider extends NavigationDrawerAdapter.ViewHolder {
    public NavigationDrawerViewDivider(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
