/*
 * Binds the image row's thumbnail and category views into the holder's fields and throws if either
 * ID is missing from the row view. unbind() nulls both fields and, because it clears target first,
 * throws on a second call.
 */
package ops.screen.content;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.syvaria.mobile.R;

public class TeamSupportWODetailImageContent_ViewBinding implements Unbinder {
  private TeamSupportWODetailImageContent target;

  public TeamSupportWODetailImageContent_ViewBinding(TeamSupportWODetailImageContent target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img_thumbnail, "field 'img'", ImageView.class);
    target.txt = Utils.findRequiredViewAsType(source, R.id.img_category, "field 'txt'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamSupportWODetailImageContent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.txt = null;
  }
}
