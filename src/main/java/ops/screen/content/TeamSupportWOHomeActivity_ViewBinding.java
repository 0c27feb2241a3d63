/*
 * Looks up the activity's views by resource id under a root view, checks each one's type, and
 * stores it in the matching activity field; unbind later nulls all nine fields. Create one
 * instance per binding and call unbind at most once, since a second call throws.
 */
package ops.screen.content;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.syvaria.mobile.R;

public class TeamSupportWOHomeActivity_ViewBinding implements Unbinder {
    private TeamSupportWOHomeActivity target;

    /**
     * Uses the window's decor view as the root, so the activity's layout must already be set when
     * this constructor runs.
     */
    public TeamSupportWOHomeActivity_ViewBinding(TeamSupportWOHomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TeamSupportWOHomeActivity_ViewBinding(TeamSupportWOHomeActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception if the id is absent or the view has another type;
        // the quoted text names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.textLeft = Utils.findRequiredViewAsType(source, R.id.textLeft, "field 'textLeft'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
        target.iconUpload = Utils.findRequiredViewAsType(source, R.id.iconUpload, "field 'iconUpload'", ImageView.class);
        target.iconSetting = Utils.findRequiredViewAsType(source, R.id.iconSetting, "field 'iconSetting'", ImageView.class);
        // The field name and the layout id differ here: field loading is bound to id
        // loadingProgress.
        target.loading = Utils.findRequiredViewAsType(source, R.id.loadingProgress, "field 'loading'", SwipeRefreshLayout.class);
        target.tsToolbar = Utils.findRequiredViewAsType(source, R.id.tsToolbar, "field 'tsToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        TeamSupportWOHomeActivity target = this.target;
        // Clearing target before the fields makes a second unbind throw here instead of silently
        // repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to its views once they are no longer
        // needed.
        target.toolbar = null;
        target.textLeft = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.appBar = null;
        target.iconUpload = null;
        target.iconSetting = null;
        target.loading = null;
        target.tsToolbar = null;
    }
}
