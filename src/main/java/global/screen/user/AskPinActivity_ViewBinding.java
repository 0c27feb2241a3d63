/*
 * Assigns AskPinActivity's name, username, branch and PIN views by id, either from a given source
 * view or from the activity's window decor view, and nulls them on unbind. Each lookup is
 * required, so a missing id fails at bind time. Once unbound, target is null and any further
 * unbind throws.
 */
package global.screen.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.syvaria.mobile.R;

public class AskPinActivity_ViewBinding implements Unbinder {
	private AskPinActivity target;

	public AskPinActivity_ViewBinding(AskPinActivity target) {
		// The decor view covers the whole window, so this works only after setContentView has run.
		this(target, target.getWindow().getDecorView());
	}

	public AskPinActivity_ViewBinding(AskPinActivity target, View source) {
		this.target = target;

		target.name = Utils.findRequiredViewAsType(source, R.id.askPinName, "field 'name'", TextView.class);
		target.username = Utils.findRequiredViewAsType(source, R.id.askPinUsername, "field 'username'", TextView.class);
		target.branch = Utils.findRequiredViewAsType(source, R.id.askPinBranch, "field 'branch'", TextView.class);
		target.pin = Utils.findRequiredViewAsType(source, R.id.askPinPin, "field 'pin'", EditText.class);
	}

	@Override
	public void unbind() {
		AskPinActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.name = null;
		target.username = null;
		target.branch = null;
		target.pin = null;
	}
}
