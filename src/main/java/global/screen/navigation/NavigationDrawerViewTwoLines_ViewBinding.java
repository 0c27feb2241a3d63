/*
 * Assigns the two text views of a NavigationDrawerViewTwoLines holder by id from a source view and
 * nulls them on unbind. Both lookups are required, so a layout lacking either id fails at
 * construction.
 */
package global.screen.navigation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.syvaria.mobile.R;

public class NavigationDrawerViewTwoLines_ViewBinding implements Unbinder {
	private NavigationDrawerViewTwoLines target;

	public NavigationDrawerViewTwoLines_ViewBinding(NavigationDrawerViewTwoLines target, View source) {
		this.target = target;

		target.text1 = Utils.findRequiredViewAsType(source, R.id.navigationDrawerTwoLinesText1, "field 'text1'", TextView.class);
		target.text2 = Utils.findRequiredViewAsType(source, R.id.navigationDrawerTwoLinesText2, "field 'text2'", TextView.class);
	}

	@Override
	public void unbind() {
		NavigationDrawerViewTwoLines target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Target is cleared before the fields, so any later unbind throws instead of touching the
		// holder again.
		this.target = null;

		target.text1 = null;
		target.text2 = null;
	}
}
