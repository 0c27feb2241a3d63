/*
 * Binds ChangePasswordActivity's username label and three password fields from its layout, and
 * connects the confirm and back buttons to the activity's change() and cancel() methods through
 * ButterKnife. The constructor looks up every view as soon as it runs and throws if any id is
 * absent. unbind() then undoes each assignment and detaches both click listeners. One binding
 * serves one activity, and unbind() can succeed only once.
 */
package global.screen.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.co.syvaria.mobile.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View view2131296324;

  private View view2131296323;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // The window's decor view is the search root, so this constructor must run after the activity
    // has set its content view; otherwise the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    target._username = Utils.findRequiredViewAsType(source, R.id.addPinUsername, "field '_username'", TextView.class);
    target._passwordLama = Utils.findRequiredViewAsType(source, R.id.oldPassword, "field '_passwordLama'", EditText.class);
    target._passwordBaru = Utils.findRequiredViewAsType(source, R.id.changePasswordNew, "field '_passwordBaru'", EditText.class);
    target._passwordBaruConfirm = Utils.findRequiredViewAsType(source, R.id.changePasswordNewConfirm, "field '_passwordBaruConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.changePassOk, "method 'change'");
    view2131296324 = view;
    // The anonymous listener holds the final target, so the button keeps the activity reachable
    // until unbind() removes it; the debouncing base drops a repeat tap that arrives before clicks
    // are re-enabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.change();
      }
    });
    view = Utils.findRequiredView(source, R.id.changePassBack, "method 'cancel'");
    view2131296323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second unbind() stops here instead of calling setOnClickListener on view fields that were
    // already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._username = null;
    target._passwordLama = null;
    target._passwordBaru = null;
    target._passwordBaruConfirm = null;

    view2131296324.setOnClickListener(null);
    view2131296324 = null;
    view2131296323.setOnClickListener(null);
    view2131296323 = null;
  }
}
