/*
 * Wires an AddPinActivity to its layout by filling its three text views and two PIN inputs, and by
 * attaching click handlers that call save and cancel on the activity. The two button views are
 * kept in fields so unbind can remove those listeners and drop every reference; after that, a
 * second unbind throws.
 */
package global.screen.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.co.syvaria.mobile.R;

public class AddPinActivity_ViewBinding implements Unbinder {
	private AddPinActivity target;

	private View saveButton;
	private View backButton;

	public AddPinActivity_ViewBinding(AddPinActivity target) {
		// With no source given, lookups search the window's decor view, so the activity's content
		// view must already be set or the required lookups fail.
		this(target, target.getWindow().getDecorView());
	}

	public AddPinActivity_ViewBinding(final AddPinActivity target, View source) {
		this.target = target;

		View view;
		target._name = Utils.findRequiredViewAsType(source, R.id.addPinName, "field '_name'", TextView.class);
		target._username = Utils.findRequiredViewAsType(source, R.id.addPinUsername, "field '_username'", TextView.class);
		target._branch = Utils.findRequiredViewAsType(source, R.id.addPinBranch, "field '_branch'", TextView.class);
		target._pin = Utils.findRequiredViewAsType(source, R.id.addPinPin, "field '_pin'", EditText.class);
		target._repeatPin = Utils.findRequiredViewAsType(source, R.id.addPinRepeat, "field '_repeatPin'", EditText.class);
		view = Utils.findRequiredView(source, R.id.addPinSaveButton, "method 'save'");
		saveButton = view;
		// The debouncing listener drops a click that arrives before the previous one has been
		// released, so a quick double tap calls save once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.save();
			}
		});
		view = Utils.findRequiredView(source, R.id.addPinBackButton, "method 'cancel'");
		backButton = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.cancel();
			}
		});
	}

	@Override
	public void unbind() {
		AddPinActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target._name = null;
		target._username = null;
		target._branch = null;
		target._pin = null;
		target._repeatPin = null;

		// Listeners are removed before the references are dropped, so the buttons no longer hold
		// the activity through the anonymous handlers.
		saveButton.setOnClickListener(null);
		saveButton = null;
		backButton.setOnClickListener(null);
		backButton = null;
	}
}
