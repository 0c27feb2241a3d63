/*
 * Binds LoginActivity's three TextInputLayout wrappers, its user and password fields and the
 * lupaPassword text view, and routes the single login button to login(). Besides views, it
 * resolves one string resource, buildName, through the source view's context when binding.
 * unbind() nulls the six view fields and detaches the one click listener. buildName is a plain
 * string and stays set after unbind.
 */
package global.screen.user;

import android.content.Context;
import android.content.res.Resources;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.co.syvaria.mobile.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131296313;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.layoutInputUser = Utils.findRequiredViewAsType(source, R.id.input_layout_user, "field 'layoutInputUser'", TextInputLayout.class);
    target.layoutInputPassword = Utils.findRequiredViewAsType(source, R.id.input_layout_password, "field 'layoutInputPassword'", TextInputLayout.class);
    target.layoutInputError = Utils.findRequiredViewAsType(source, R.id.input_layout_error, "field 'layoutInputError'", TextInputLayout.class);
    target.inputUser = Utils.findRequiredViewAsType(source, R.id.inputUser, "field 'inputUser'", EditText.class);
    target.inputPassword = Utils.findRequiredViewAsType(source, R.id.inputPassword, "field 'inputPassword'", EditText.class);
    target.lupaPassword = Utils.findRequiredViewAsType(source, R.id.lupaPasswordText, "field 'lupaPassword'", TextView.class);
    // This screen has only one click target, so only one view field is kept for unbind() to
    // detach.
    view = Utils.findRequiredView(source, R.id.buttonLogin, "method 'login'");
    view2131296313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });

    // The context comes from the source view, which for the one-argument constructor is the
    // activity's decor view. The string is read once here, not on each login() call.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.buildName = res.getString(R.string.buildName);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a second unbind(). Without it, the code below would dereference fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutInputUser = null;
    target.layoutInputPassword = null;
    target.layoutInputError = null;
    target.inputUser = null;
    target.inputPassword = null;
    target.lupaPassword = null;

    view2131296313.setOnClickListener(null);
    view2131296313 = null;
  }
}
