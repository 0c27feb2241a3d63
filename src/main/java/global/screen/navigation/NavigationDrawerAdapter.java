package global.screen.navigation;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import id.co.syvaria.mobile.R;

import java.util.List;

public class NavigationDrawerAdapter extends RecyclerView.Adapter<NavigationDrawerAdapter.ViewHolder> {
    private List<NavigationDrawerModel> list;
    private NavigationDrawerCallback callback;
    private int selectedPosition;
    private int touchedPosition = -1;

    public NavigationDrawerAdapter(NavigationDrawerCallback callback, List<NavigationDrawerModel> List) {
        this.callback = callback;
        this.list = List;
    }

    public void updateList(List<NavigationDrawerModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        if (list.get(position).isHeader()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout._navigationdrawer_header, parent, false);
            return new NavigationDrawerViewHeader(view);
        } else if (list.get(position).isOneLine()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout._navigationdrawer_oneline, parent, false);
            return new NavigationDrawerViewOneLine(view);
        } else if (list.get(position).isOneLineWithIcon()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout._navigationdrawer_onelinewithicon, parent, false);
            return new NavigationDrawerViewOneLineWithIcon(view);
        } else if (list.get(position).isTwoLines()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout._navigationdrawer_twolines, parent, false);
            return new NavigationDrawerViewTwoLines(view);
        } else if (list.get(position).isDivider()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout._navigationdrawer_divider, parent, false);
            return new NavigationDrawerViewDivider(view);
        } else if (list.get(position).isEmpty()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout._navigationdrawer_empty, parent, false);
            return new NavigationDrawerViewEmpty(view);
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int pos) {
        if (list.get(pos).isHeader()) {
            NavigationDrawerViewHeader header = (NavigationDrawerViewHeader) holder;
            header.headerText1.setText(list.get(pos).getHeaderText1());
            header.headerText2.setText(list.get(pos).getHeaderText2());
            header.headerText3.setText(list.get(pos).getHeaderText3());
            if (list.get(pos).getHeaderIcon() == 0) {
                header.headerIcon.setVisibility(View.INVISIBLE);
            } else {
                header.headerIcon.setVisibility(View.VISIBLE);
                header.headerIcon.setImageResource(list.get(pos).getHeaderIcon());
            }
        } else if (list.get(pos).isOneLine()) {
            NavigationDrawerViewOneLine oneLine = (NavigationDrawerViewOneLine) holder;
            oneLine.text.setText(list.get(pos).getOneLineText());
        } else if (list.get(pos).isTwoLines()) {
            NavigationDrawerViewTwoLines twoLines = (NavigationDrawerViewTwoLines) holder;
            twoLines.text1.setText(list.get(pos).getTwoLinesText1());
            twoLines.text2.setText(list.get(pos).getTwoLinesText2());
        } else if (list.get(pos).isOneLineWithIcon()) {
            NavigationDrawerViewOneLineWithIcon oneLineWithIcon = (NavigationDrawerViewOneLineWithIcon) holder;
            oneLineWithIcon.icon.setImageResource(list.get(pos).getOneLineWithIconIcon());
            oneLineWithIcon.iconText.setText(list.get(pos).getOneLineWithIconText());
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onNavigationDrawerSelected(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    public void selectPosition(int position) {
        int lastSelectedPosition = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(lastSelectedPosition);
        notifyItemChanged(position);
    }

    private void touchPosition(int position) {
        int lastTouchedPosition = touchedPosition;
        touchedPosition = position;
        if (lastTouchedPosition >= 0) notifyItemChanged(lastTouchedPosition);
        if (position >= 0) notifyItemChanged(position);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
