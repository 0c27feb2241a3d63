/*
 * Assigns the icon and text views of a NavigationDrawerViewOneLineWithIcon from its row view and
 * clears them on unbind. Each lookup throws if its id is absent or the view has the wrong type.
 * unbind throws if called twice, since the first call set target to null.
 */
package global.screen.navigation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.syvaria.mobile.R;

public class NavigationDrawerViewOneLineWithIcon_ViewBinding implements Unbinder {
    private NavigationDrawerViewOneLineWithIcon target;

    public NavigationDrawerViewOneLineWithIcon_ViewBinding(NavigationDrawerViewOneLineWithIcon target, View source) {
        this.target = target;

        target.icon = Utils.findRequiredViewAsType(source, R.id.navigationDrawerOneLineWithIconIcon, "field 'icon'", ImageView.class);
        target.iconText = Utils.findRequiredViewAsType(source, R.id.navigationDrawerOneLineWithIconText, "field 'iconText'", TextView.class);
    }

    @Override
    public void unbind() {
        NavigationDrawerViewOneLineWithIcon target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
        target.iconText = null;
    }
}
