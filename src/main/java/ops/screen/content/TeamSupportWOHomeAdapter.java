/*
 * Binds rows for a three-bucket task list in a RecyclerView, where each item carries a new,
 * ongoing or completed model and onBindViewHolder fills the shared teamsupport_home_tab_content
 * row from the first non-null one, checked in that order. Because getItemViewType returns the
 * position, onCreateViewHolder receives a position and inspects that item to pick the holder, so
 * the list must hold the item before its view is created. Rows for new and ongoing items forward
 * taps to the callback's detail method with the item's moi, cfId and status. Completed rows get a
 * fixed background color and have no click listener.
 */
package ops.screen.content;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import global.utils.etc.TimeStampHelper;

import id.co.syvaria.mobile.R;

import java.util.List;

public class TeamSupportWOHomeAdapter extends RecyclerView.Adapter<TeamSupportWOHomeAdapter.ViewHolder>{

    /**
     * Read at tap time by the row click listeners through list.get(pos), so after updateList swaps
     * it, an already-bound listener reports whatever item now sits at its captured index.
     */
    private List<TeamSupportWOHomeTabModel> list;
    /**
     * Only its detail method is called here, from the new and ongoing row listeners.
     */
    private TeamSupportWOHomeTabCallback callback;
    /**
     * Serves only as the context passed to TimeStampHelper when the assign, re-assign and handle
     * times are formatted.
     */
    private Activity activity;

    public TeamSupportWOHomeAdapter(TeamSupportWOHomeTabCallback callback, List<TeamSupportWOHomeTabModel> list, Activity activity) {
        this.callback = callback;
        this.list = list;
        this.activity = activity;
    }

    /**
     * Replaces the whole list and redraws every row. Because view types equal positions, a longer
     * list also brings new view types, and each one gets its own holder from onCreateViewHolder.
     */
    public void updateList(List<TeamSupportWOHomeTabModel> list){
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public TeamSupportWOHomeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType is a position here, so this reads the item itself. All three branches inflate
        // the same layout and holder, and an item carrying none of the three models falls through
        // to the else branch.
        if (list.get(viewType).getNewModel() != null){
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.teamsupport_home_tab_content, parent, false);
            return new TeamSupportWOHomeContent(v);
        }else if (list.get(viewType).getOnGoingModel() != null){
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.teamsupport_home_tab_content, parent, false);
            return new TeamSupportWOHomeContent(v);
        }else if (list.get(viewType).getCompletedModel() != null){
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.teamsupport_home_tab_content, parent, false);
            return new TeamSupportWOHomeContent(v);
        }else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(final TeamSupportWOHomeAdapter.ViewHolder holder, final int pos) {
        // NEW MODEL
        if (list.get(pos).getNewModel() != null){
            // Unboxed below with intValue(), so every new item is expected to carry a late-day
            // count.
            Integer lateDays = list.get(pos).getNewModel().getLateDays();
            TeamSupportWOHomeContent teamsupportHolder = (TeamSupportWOHomeContent) holder;
            teamsupportHolder.name.setText(list.get(pos).getNewModel().getName());
            teamsupportHolder.ppk.setText(list.get(pos).getNewModel().getPpk());
            // Labelled "Assign : " and built from the item's download time, formatted through
            // TimeStampHelper.
            teamsupportHolder.date.setText("Assign : " + new TimeStampHelper(activity).ddMMyyyyhhmm(
                    list.get(pos).getNewModel().getDownloadTime()));
            teamsupportHolder.lateDays.setText(list.get(pos).getNewModel().getLateDays().toString());
            // The re-assign line appears only for this special case, matched ignoring case. Every
            // other case sets it to GONE so its space collapses, and a row rebound to a different
            // case drops the line.
            if("Re-Input Penanganan WO".equalsIgnoreCase(list.get(pos).getNewModel().getSpecialCases())){
                teamsupportHolder.dateFrom.setVisibility(View.VISIBLE);
                teamsupportHolder.dateFrom.setText("Re-Assign : " + new TimeStampHelper(activity).ddMMyyyyhhmm(
                        list.get(pos).getNewModel().getDateFrom()));
            }else {
                teamsupportHolder.dateFrom.setVisibility(View.GONE);
            }

            // With no special case and fewer than 30 late days, rows under 21 days get empty text
            // and rows from 21 to 29 are given the null special case. With a special case, or 30
            // days or more, the special case text is shown. For example, 25 days with no case
            // takes the inner first branch, while 35 days takes the else.
            if (list.get(pos).getNewModel().getSpecialCases() == null && lateDays.intValue() < 30){
                if (list.get(pos).getNewModel().getSpecialCases() == null && lateDays.intValue() >= 21 && lateDays.intValue() < 30){
                    teamsupportHolder.specialCases.setText(list.get(pos).getNewModel().getSpecialCases());
                }
                else if (list.get(pos).getNewModel().getSpecialCases() == null && lateDays.intValue() < 21){
                    teamsupportHolder.specialCases.setText("");
                }
            } else {
                teamsupportHolder.specialCases.setText(list.get(pos).getNewModel().getSpecialCases());
            }
            // VEHICLE
            teamsupportHolder.iconVehicle.clearColorFilter();
            // The filter was cleared just before, so the black tint from an electronic icon does
            // not carry over on rebinding. A null vehicle hides the icon with INVISIBLE, which
            // keeps its space in the layout.
            if (list.get(pos).getNewModel().getVehicle() != null){
                teamsupportHolder.iconVehicle.setVisibility(View.VISIBLE);
                // MOTOR and PEMBIAYAAN MOTOR share the motor icon, and every vehicle match ignores
                // case.
                if (list.get(pos).getNewModel().getVehicle().equalsIgnoreCase("MOTOR")){
                    teamsupportHolder.iconVehicle.setImageResource(R.drawable.ic_motor);
                }else if (list.get(pos).getNewModel().getVehicle().equalsIgnoreCase("PEMBIAYAAN MOTOR")){
                    teamsupportHolder.iconVehicle.setImageResource(R.drawable.ic_motor);
                }else if (list.get(pos).getNewModel().getVehicle().equalsIgnoreCase("MOBIL")){
                    teamsupportHolder.iconVehicle.setImageResource(R.drawable.ic_mobil);
                }else if (list.get(pos).getNewModel().getVehicle().equalsIgnoreCase("ELECTRONIK")){
                    teamsupportHolder.iconVehicle.setImageResource(R.drawable.ic_electronic);
                    // Only the electronic icon is tinted; SRC_ATOP paints its opaque pixels black
                    // and leaves transparent ones untouched.
                    teamsupportHolder.iconVehicle.setColorFilter(new PorterDuffColorFilter(Color.parseColor("#000000"), PorterDuff.Mode.SRC_ATOP));
                }else if (list.get(pos).getNewModel().getVehicle().equalsIgnoreCase("OTHER")){
                    teamsupportHolder.iconVehicle.setImageResource(R.drawable.ic_other);
                }
            }else {
                teamsupportHolder.iconVehicle.setVisibility(View.INVISIBLE);
            }
            // pos is captured when the row is bound, while the model is looked up only when the
            // tap happens.
            teamsupportHolder.topLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.detail(list.get(pos).getNewModel().getMoi(), list.get(pos).getNewModel().getCfId(),
                            list.get(pos).getNewModel().getStatus());
                }
            });
        }
        //ONGOING MODEL
        else if (list.get(pos).getOnGoingModel() != null){
            Integer lateDays = list.get(pos).getOnGoingModel().getLateDays();

            TeamSupportWOHomeContent teamsupportHolder = (TeamSupportWOHomeContent) holder;
            // Ongoing rows are the only ones that make layoutStatus visible.
            teamsupportHolder.layoutStatus.setVisibility(View.VISIBLE);
            teamsupportHolder.name.setText(list.get(pos).getOnGoingModel().getName());
            teamsupportHolder.ppk.setText(list.get(pos).getOnGoingModel().getPpk());
            // A handle time of 0 skips setting the date; any other value is labelled and formatted
            // like the assign time.
            if (list.get(pos).getOnGoingModel().getHandleTime() != 0){
                teamsupportHolder.date.setText("Penanganan  Pada: " + new TimeStampHelper(activity).ddMMyyyyhhmm(
                        list.get(pos).getOnGoingModel().getHandleTime()));
            }
            teamsupportHolder.lateDays.setText(list.get(pos).getOnGoingModel().getLateDays().toString());
            // Same special-case rules as for new items: below 21 days the text is empty, from 21
            // to 29 it gets the null case, and otherwise the case text is shown.
            if (list.get(pos).getOnGoingModel().getSpecialCases() == null && lateDays.intValue() < 30){
                if (list.get(pos).getOnGoingModel().getSpecialCases() == null && lateDays.intValue() >= 21 && lateDays.intValue() < 30){
                    teamsupportHolder.specialCases.setText(list.get(pos).getOnGoingModel().getSpecialCases());
                }
                else if (list.get(pos).getOnGoingModel().getSpecialCases() == null && lateDays.intValue() < 21){
                    teamsupportHolder.specialCases.setText("");
                }
            } else {
                teamsupportHolder.specialCases.setText(list.get(pos).getOnGoingModel().getSpecialCases());
            }
// VEHICLE
            teamsupportHolder.iconVehicle.clearColorFilter();
            // Visibility is set inside each recognised vehicle branch, so a non-null vehicle
            // matching none of them leaves the icon's visibility unchanged.
            if (list.get(pos).getOnGoingModel().getVehicle() != null){
                if (list.get(pos).getOnGoingModel().getVehicle().equalsIgnoreCase("PEMBIAYAAN MOTOR")){
                    teamsupportHolder.iconVehicle.setVisibility(View.VISIBLE);
                    teamsupportHolder.iconVehicle.setImageResource(R.drawable.ic_motor);
                }else if (list.get(pos).getOnGoingModel().getVehicle().equalsIgnoreCase("MOTOR")){
                    teamsupportHolder.iconVehicle.setVisibility(View.VISIBLE);
                    teamsupportHolder.iconVehicle.setImageResource(R.drawable.ic_motor);
                }else if (list.get(pos).getOnGoingModel().getVehicle().equalsIgnoreCase("MOBIL")){
                    teamsupportHolder.iconVehicle.setVisibility(View.VISIBLE);
                    teamsupportHolder.iconVehicle.setImageResource(R.drawable.ic_mobil);
                }else if (list.get(pos).getOnGoingModel().getVehicle().equalsIgnoreCase("ELECTRONIK")){
                    teamsupportHolder.iconVehicle.setVisibility(View.VISIBLE);
                    teamsupportHolder.iconVehicle.setImageResource(R.drawable.ic_electronic);
                    teamsupportHolder.iconVehicle.setColorFilter(new PorterDuffColorFilter(Color.parseColor("#000000"), PorterDuff.Mode.SRC_ATOP));
                }else if (list.get(pos).getOnGoingModel().getVehicle().equalsIgnoreCase("OTHER")){
                    teamsupportHolder.iconVehicle.setVisibility(View.VISIBLE);
                    teamsupportHolder.iconVehicle.setImageResource(R.drawable.ic_other);
                }
            }else {
                teamsupportHolder.iconVehicle.setVisibility(View.INVISIBLE);
            }
// status : saved, submit
            if (list.get(pos).getOnGoingModel().getStatus() != null){
                // Matching ignores case: saved shows a single check and submit a double check. Any
                // other status, or a null one, hides the icon with INVISIBLE.
                if (list.get(pos).getOnGoingModel().getStatus().equalsIgnoreCase("saved")){
                    teamsupportHolder.iconStatus.setVisibility(View.VISIBLE);
                    teamsupportHolder.iconStatus.setImageResource(R.drawable.ic_check);
                }else if (list.get(pos).getOnGoingModel().getStatus().equalsIgnoreCase("submit")){
                    teamsupportHolder.iconStatus.setVisibility(View.VISIBLE);
                    teamsupportHolder.iconStatus.setImageResource(R.drawable.ic_double_check);
                }
                else {
                    teamsupportHolder.iconStatus.setVisibility(View.INVISIBLE);
                }
            }else {
                teamsupportHolder.iconStatus.setVisibility(View.INVISIBLE);
            }

            teamsupportHolder.topLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the same arguments as the new-item listener, taken from the ongoing
                    // model at tap time.
                    callback.detail(list.get(pos).getOnGoingModel().getMoi(), list.get(pos).getOnGoingModel().getCfId(),
                            list.get(pos).getOnGoingModel().getStatus());
                }
            });
        }
        //COMPLETED MODEL
        else if (list.get(pos).getCompletedModel() != null){
            TeamSupportWOHomeContent teamsupportHolder = (TeamSupportWOHomeContent) holder;
            teamsupportHolder.name.setText(list.get(pos).getCompletedModel().getName());
            teamsupportHolder.ppk.setText(list.get(pos).getCompletedModel().getPpk());
            teamsupportHolder.lateDays.setText(list.get(pos).getCompletedModel().getLateDays().toString());
            // Unlike the other buckets, the special case is shown whenever it is present, with no
            // late-day threshold.
            if (list.get(pos).getCompletedModel().getSpecialCases() != null){
                teamsupportHolder.specialCases.setText(list.get(pos).getCompletedModel().getSpecialCases());
            }else {
                teamsupportHolder.specialCases.setText("");
            }
//Warna field kalo completed bucket
            teamsupportHolder.topLayout.setBackgroundColor(Color.parseColor("#EAEAEA"));
            // The same #EAEAEA background goes on the top layout, the days label, the late-day
            // count and the vehicle area to mark a completed row.
            teamsupportHolder.daysText.setBackgroundColor(Color.parseColor("#EAEAEA"));
            teamsupportHolder.lateDays.setBackgroundColor(Color.parseColor("#EAEAEA"));
            teamsupportHolder.layoutVehicle.setBackgroundColor(Color.parseColor("#EAEAEA"));
            // With the listener set to null, tapping a completed row does not reach the callback.
            teamsupportHolder.topLayout.setOnClickListener(null);
// VEHICLE
            teamsupportHolder.iconVehicle.clearColorFilter();
            // Visibility is set before matching here, so any non-null vehicle shows the icon, even
            // one that matches no branch.
            if (list.get(pos).getCompletedModel().getVehicle() != null){
                teamsupportHolder.iconVehicle.setVisibility(View.VISIBLE);
                if (list.get(pos).getCompletedModel().getVehicle().equalsIgnoreCase("PEMBIAYAAN MOTOR")){
                    teamsupportHolder.iconVehicle.setVisibility(View.VISIBLE);
                    teamsupportHolder.iconVehicle.setImageResource(R.drawable.ic_motor);
                }
                else if (list.get(pos).getCompletedModel().getVehicle().equalsIgnoreCase("MOTOR")){
                    teamsupportHolder.iconVehicle.setImageResource(R.drawable.ic_motor);
                }else if (list.get(pos).getCompletedModel().getVehicle().equalsIgnoreCase("MOBIL")){
                    teamsupportHolder.iconVehicle.setImageResource(R.drawable.ic_mobil);
                }else if (list.get(pos).getCompletedModel().getVehicle().equalsIgnoreCase("ELECTRONIK")){
                    teamsupportHolder.iconVehicle.setImageResource(R.drawable.ic_electronic);
                    teamsupportHolder.iconVehicle.setColorFilter(new PorterDuffColorFilter(Color.parseColor("#000000"), PorterDuff.Mode.SRC_ATOP));
                }else if (list.get(pos).getCompletedModel().getVehicle().equalsIgnoreCase("OTHER")){
                    teamsupportHolder.iconVehicle.setImageResource(R.drawable.ic_other);
                }
            }else if (list.get(pos).getCompletedModel().getVehicle() == null){
                teamsupportHolder.iconVehicle.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {

        // A null list counts as empty and yields zero rows.
        return list !=null ? list.size(): 0;
    }

    // each position is its own view type, so onCreateViewHolder can look up the item
    @Override
    public int getItemViewType(int position) {

        // As RecyclerView pools recycled holders by view type, a holder is never reused for a
        // different position.
        return position;
    }

    /**
     * Empty base type. Every bound row is cast to TeamSupportWOHomeContent, the subtype returned
     * by onCreateViewHolder, to reach the row's views.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{

        public ViewHolder(View itemView) {
            super(itemView);

        }
    }

}
