/*
 * Wires a NavigationDrawerViewHeader's fields to views found in its row layout and can later
 * release them. ButterKnife.bind locates this class by name, and the constructor assigns each
 * field. unbind nulls the fields and drops the held holder.
 */
package global.screen.navigation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.syvaria.mobile.R;

public class NavigationDrawerViewHeader_ViewBinding implements Unbinder {
    private NavigationDrawerViewHeader target;

    public NavigationDrawerViewHeader_ViewBinding(NavigationDrawerViewHeader target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing from the row or
        // the view has another type.
        target.headerText1 = Utils.findRequiredViewAsType(source, R.id.navigationDrawerHeaderText1, "field 'headerText1'", TextView.class);
        target.headerText2 = Utils.findRequiredViewAsType(source, R.id.navigationDrawerHeaderText2, "field 'headerText2'", TextView.class);
        target.headerText3 = Utils.findRequiredViewAsType(source, R.id.navigationDrawerHeaderText3, "field 'headerText3'", TextView.class);
        target.headerIcon = Utils.findRequiredViewAsType(source, R.id.navigationDrawerHeaderIcon, "field 'headerIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        NavigationDrawerViewHeader target = this.target;
        // A second unbind call throws rather than doing nothing, because the first call already
        // cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerText1 = null;
        target.headerText2 = null;
        target.headerText3 = null;
        target.headerIcon = null;
    }
}
