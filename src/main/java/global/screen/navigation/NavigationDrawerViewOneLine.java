/*
 * Holds a one-line drawer row whose single text view is found by id when the constructor calls
 * ButterKnife.bind.
 */
package global.screen.navigation;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.syvaria.mobile.R;

public class NavigationDrawerViewOneLine extends NavigationDrawerAdapter.ViewHolder {
    @BindView(R.id.navigationDrawerOneLineText)
    TextView text;

    public NavigationDrawerViewOneLine(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
