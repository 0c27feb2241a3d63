/*
 * Holds the widgets of one list row for the adapter's view holder type, so code filling a row
 * reaches each widget by field. The constructor passes the row view to the base holder first, then
 * binds every annotated field from that view.
 */
package ops.screen.content;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.syvaria.mobile.R;

public class TeamSupportWOHomeContent extends TeamSupportWOHomeAdapter.ViewHolder{

    @BindView(R.id.ppk) TextView ppk;
    @BindView(R.id.name) TextView name;
    @BindView(R.id.date) TextView date;
    /**
     * Field names differ from their view IDs here and on the next line, so search by ID when
     * editing the layout.
     */
    @BindView(R.id.textCases) TextView specialCases;
    @BindView(R.id.textStatus) TextView lateDays;
    @BindView(R.id.daysText) TextView daysText;
    @BindView(R.id.iconVehicle) ImageView iconVehicle;
    @BindView(R.id.layoutStatus) LinearLayout layoutStatus;
    @BindView(R.id.topLayout) LinearLayout topLayout;
    @BindView(R.id.layoutVehicle) LinearLayout layoutVehicle;
    @BindView(R.id.dateFrom) TextView dateFrom;
    @BindView(R.id.mainLayout) RelativeLayout mainLayout;
    @BindView(R.id.iconStatus) ImageView iconStatus;

    public TeamSupportWOHomeContent(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
