/*
 * Looks up the text view of a NavigationDrawerViewOneLine holder by id in the given source view
 * and assigns it, then clears it again in unbind, which may run only once.
 */
package global.screen.navigation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.syvaria.mobile.R;

public class NavigationDrawerViewOneLine_ViewBinding implements Unbinder {
	private NavigationDrawerViewOneLine target;

	public NavigationDrawerViewOneLine_ViewBinding(NavigationDrawerViewOneLine target, View source) {
		this.target = target;

		target.text = Utils.findRequiredViewAsType(source, R.id.navigationDrawerOneLineText, "field 'text'", TextView.class);
	}

	@Override
	public void unbind() {
		NavigationDrawerViewOneLine target = this.target;
		// A second unbind finds target already null and fails here instead of clearing the holder
		// twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.text = null;
	}
}
