/*
 * Connects ChangePinActivity to its layout by assigning three text labels, a password entry field
 * and a progress bar to the activity's fields, and routes the continue and back buttons to next()
 * and back(). Every lookup is required, so a layout that lacks any of these ids makes construction
 * throw. unbind() clears the five fields and both listeners. Because it nulls target first, any
 * later call fails.
 */
package global.screen.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.co.syvaria.mobile.R;

public class ChangePinActivity_ViewBinding implements Unbinder {
  private ChangePinActivity target;

  private View view2131296329;

  private View view2131296327;

  public ChangePinActivity_ViewBinding(ChangePinActivity target) {
    // Shortcut for use from the activity: it searches the decor view, so it belongs after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePinActivity_ViewBinding(final ChangePinActivity target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.changePinName, "field 'name'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.changePinUsername, "field 'username'", TextView.class);
    target.branch = Utils.findRequiredViewAsType(source, R.id.changePinBranch, "field 'branch'", TextView.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.changePinPassword, "field 'password'", EditText.class);
    // The progress bar is bound like the other fields but gets no listener, so unbind() only nulls
    // it.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.changePinProgressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.changePinContinue, "method 'next'");
    view2131296329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    view = Utils.findRequiredView(source, R.id.changePinBack, "method 'back'");
    view2131296327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.username = null;
    target.branch = null;
    target.password = null;
    target.progressBar = null;

    // Removing the listener drops the anonymous class's reference to the activity, which this view
    // would otherwise keep alive.
    view2131296329.setOnClickListener(null);
    view2131296329 = null;
    view2131296327.setOnClickListener(null);
    view2131296327 = null;
  }
}
