/*
 * Holds a drawer row with an icon and one line of text; ButterKnife.bind in the constructor fills
 * both fields from the row view by id.
 */
package global.screen.navigation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.syvaria.mobile.R;

public class NavigationDrawerViewOneLineWithIcon extends NavigationDrawerAdapter.ViewHolder {
    @BindView(R.id.navigationDrawerOneLineWithIconIcon)
    ImageView icon;
    @BindView(R.id.navigationDrawerOneLineWithIconText)
    TextView iconText;

    public NavigationDrawerViewOneLineWithIcon(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
