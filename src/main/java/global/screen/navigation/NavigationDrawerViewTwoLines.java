/*
 * A navigation drawer row holder with two text views, which ButterKnife fills from the row view as
 * soon as the holder is built.
 */
package global.screen.navigation;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.syvaria.mobile.R;

public class NavigationDrawerViewTwoLines extends NavigationDrawerAdapter.ViewHolder {
	@BindView(R.id.navigationDrawerTwoLinesText1) TextView text1;
	@BindView(R.id.navigationDrawerTwoLinesText2) TextView text2;
	public NavigationDrawerViewTwoLines(View view) {
		super(view);
		ButterKnife.bind(this, view);
	}
}
