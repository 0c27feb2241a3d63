/*
 * Holds the drawer header row: three text views and an icon, looked up by id when the constructor
 * calls ButterKnife.bind.
 */
package global.screen.navigation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.syvaria.mobile.R;

public class NavigationDrawerViewHeader extends NavigationDrawerAdapter.ViewHolder {
    /**
     * Fields are package-private so the binding class in this package can assign them directly.
     */
    @BindView(R.id.navigationDrawerHeaderText1)
    TextView headerText1;
    @BindView(R.id.navigationDrawerHeaderText2)
    TextView headerText2;
    @BindView(R.id.navigationDrawerHeaderText3)
    TextView headerText3;
    @BindView(R.id.navigationDrawerHeaderIcon)
    ImageView headerIcon;

    public NavigationDrawerViewHeader(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
