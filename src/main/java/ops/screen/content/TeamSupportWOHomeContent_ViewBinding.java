/*
 * Connects each view field of the row holder to its view in a row layout, and disconnects them on
 * request. The constructor keeps the holder, then looks up every bound ID in the source view.
 * unbind drops the holder and sets each field back to null, so the row's views are no longer
 * reachable through it.
 */
package ops.screen.content;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.syvaria.mobile.R;

public class TeamSupportWOHomeContent_ViewBinding implements Unbinder {
  private TeamSupportWOHomeContent target;

  public TeamSupportWOHomeContent_ViewBinding(TeamSupportWOHomeContent target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent from the source view or the view is not of the given
    // class, so every ID must exist in any layout this holder is bound to.
    target.ppk = Utils.findRequiredViewAsType(source, R.id.ppk, "field 'ppk'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.dateFrom = Utils.findRequiredViewAsType(source, R.id.dateFrom, "field 'dateFrom'", TextView.class);
    target.specialCases = Utils.findRequiredViewAsType(source, R.id.textCases, "field 'specialCases'", TextView.class);
    target.lateDays = Utils.findRequiredViewAsType(source, R.id.textStatus, "field 'lateDays'", TextView.class);
    target.daysText = Utils.findRequiredViewAsType(source, R.id.daysText, "field 'daysText'", TextView.class);
    target.iconVehicle = Utils.findRequiredViewAsType(source, R.id.iconVehicle, "field 'iconVehicle'", ImageView.class);
    target.layoutStatus = Utils.findRequiredViewAsType(source, R.id.layoutStatus, "field 'layoutStatus'", LinearLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", LinearLayout.class);
    target.layoutVehicle = Utils.findRequiredViewAsType(source, R.id.layoutVehicle, "field 'layoutVehicle'", LinearLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", RelativeLayout.class);
    target.iconStatus = Utils.findRequiredViewAsType(source, R.id.iconStatus, "field 'iconStatus'", ImageView.class);
  }

  @Override
  public void unbind() {
    TeamSupportWOHomeContent target = this.target;
    // Clearing works only once: a second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this binding stops holding the holder even though
    // the local copy is still used below.
    this.target = null;

    target.ppk = null;
    target.name = null;
    target.date = null;
    target.dateFrom = null;
    target.specialCases = null;
    target.lateDays = null;
    target.daysText = null;
    target.iconVehicle = null;
    target.layoutStatus = null;
    target.topLayout = null;
    target.layoutVehicle = null;
    target.mainLayout = null;
    target.iconStatus = null;
  }
}
