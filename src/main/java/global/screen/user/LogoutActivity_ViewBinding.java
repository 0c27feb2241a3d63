/*
 * Attaches LogoutActivity's progress bar and its two buttons, sending back to back() and delete to
 * next(), matching the @BindView and @OnClick ids declared on the activity. Every id is required,
 * so a layout missing one makes the constructor throw. unbind() nulls the progress bar field,
 * detaches both listeners and refuses to run twice.
 */
package global.screen.user;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.co.syvaria.mobile.R;

public class LogoutActivity_ViewBinding implements Unbinder {
  private LogoutActivity target;

  private View view2131296684;

  private View view2131296685;

  public LogoutActivity_ViewBinding(LogoutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogoutActivity_ViewBinding(final LogoutActivity target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.unregisterAccountProgressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.unregisterAccountBack, "method 'back'");
    view2131296684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Reuses the local view variable. The first button is already saved in view2131296684, so
    // overwriting the local here loses nothing.
    view = Utils.findRequiredView(source, R.id.unregisterAccountDelete, "method 'next'");
    view2131296685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  public void unbind() {
    LogoutActivity target = this.target;
    // Clearing target before the fields means the check above trips on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;

    view2131296684.setOnClickListener(null);
    view2131296684 = null;
    view2131296685.setOnClickListener(null);
    view2131296685 = null;
  }
}
