/*
 * Pager adapter with three pages for new, ongoing and completed tasks, each page a vertical
 * RecyclerView. instantiateItem asks the callback for that page's list, inflates
 * teamsupport_home_tab, adds it to the container and attaches a new TeamSupportWOHomeAdapter. The
 * returned view serves as the page key, which isViewFromObject compares by identity and
 * destroyItem removes.
 */
package ops.screen.content;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import id.co.syvaria.mobile.R;

import java.util.ArrayList;
import java.util.List;

public class TeamSupportWOHomeTab extends PagerAdapter {

    private FragmentActivity activity;
    private String[] tab;
    private TeamSupportWOHomeTabCallback callback;

    public TeamSupportWOHomeTab(FragmentActivity activity, TeamSupportWOHomeTabCallback callback) {
        this.activity   = activity;
        this.callback   = callback;
        // Three entries read from string resources; their count sets the page count.
        tab             = new String[3];
        tab[0]          = activity.getString(R.string.ts_new_task);
        tab[1]          = activity.getString(R.string.ts_ongoing_task);
        tab[2]          = activity.getString(R.string.ts_completed_task);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Empty default for a position outside 0 to 2; getCount keeps pages within that range.
        List<TeamSupportWOHomeTabModel> list = new ArrayList<>();
        switch (position) {
            case 0:
                list = callback.getNew();
                break;
            case 1:
                list = callback.getOnGoing();
                break;
            case 2:
                list = callback.getCompleted();
                break;
        }
        View view = activity.getLayoutInflater().inflate(R.layout.teamsupport_home_tab, container, false);
        // The view is added by hand because inflate was told not to attach it to the container.
        container.addView(view);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.tabRecyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(new TeamSupportWOHomeAdapter(callback, list, activity));
        return view;
    }

    @Override
    public int getCount() {
        return tab.length;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return o == view;
    }
}
