/*
 * Binds ResetPasswordActivity's agencyCode entry field and wires its reset and cancel buttons to
 * the no-argument resetPassword() and to cancelReset(). Both buttons and the field are required
 * lookups, so a missing id throws at construction. unbind() reverses the field assignment and both
 * listeners once, and a second call throws.
 */
package global.screen.user;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.co.syvaria.mobile.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  private View view2131296576;

  private View view2131296316;

  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.agencyCode = Utils.findRequiredViewAsType(source, R.id.agencyId, "field 'agencyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.resetPassword, "method 'resetPassword'");
    view2131296576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This targets the no-argument resetPassword(), which does the empty check before any
        // request.
        target.resetPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelResetPassword, "method 'cancelReset'");
    view2131296316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelReset();
      }
    });
  }

  @Override
  public void unbind() {
    ResetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes the guard above reject any later call.
    this.target = null;

    target.agencyCode = null;

    // Detaching the listener releases its captured reference to the activity.
    view2131296576.setOnClickListener(null);
    view2131296576 = null;
    view2131296316.setOnClickListener(null);
    view2131296316 = null;
  }
}
