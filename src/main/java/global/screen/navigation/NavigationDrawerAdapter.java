/*
 * Supplies the rows of a RecyclerView navigation drawer from a list of NavigationDrawerModel
 * entries. getItemViewType turns each entry's kind into a number from 0 to 5, and
 * onCreateViewHolder inflates the matching layout and holder for that number. onBindViewHolder
 * fills text and icons from the entry, marks the row selected when it matches selectedPosition,
 * and passes clicks to the callback with the row position. updateList swaps the list and
 * selectPosition moves the highlight; each tells the RecyclerView which rows to redraw.
 */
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
    /**
     * Starts at 0, so the first row is drawn selected until selectPosition is called.
     */
    private int selectedPosition;
    private int touchedPosition = -1;

    /**
     * The list is kept by reference, not copied, so changes the caller makes to it appear only
     * after a notify call such as updateList.
     */
    public NavigationDrawerAdapter(NavigationDrawerCallback callback, List<NavigationDrawerModel> list) {
        this.callback = callback;
        this.list = list;
    }

    /**
     * Redraws every row. selectedPosition is kept, so it then points at whatever entry sits at
     * that index in the new list.
     */
    public void updateList(List<NavigationDrawerModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // These numbers must match the ones getItemViewType returns for each kind of row.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout._navigationdrawer_header, parent, false);
            return new NavigationDrawerViewHeader(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout._navigationdrawer_oneline, parent, false);
            return new NavigationDrawerViewOneLine(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout._navigationdrawer_onelinewithicon, parent, false);
            return new NavigationDrawerViewOneLineWithIcon(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout._navigationdrawer_twolines, parent, false);
            return new NavigationDrawerViewTwoLines(view);
        } else if (viewType == 4) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout._navigationdrawer_divider, parent, false);
            return new NavigationDrawerViewDivider(view);
        } else if (viewType == 5) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout._navigationdrawer_empty, parent, false);
            return new NavigationDrawerViewEmpty(view);
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int pos) {
        // Divider and empty rows match none of these branches, so they get only the selection
        // state and click listener below. Each cast relies on the holder having been created for
        // the same kind of row.
        if (list.get(pos).isHeader()) {
            NavigationDrawerViewHeader header = (NavigationDrawerViewHeader) holder;
            header.headerText1.setText(list.get(pos).getHeaderText1());
            header.headerText2.setText(list.get(pos).getHeaderText2());
            header.headerText3.setText(list.get(pos).getHeaderText3());
            // A header icon of 0 means no icon. INVISIBLE rather than GONE keeps its space, so the
            // header layout does not shift.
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

        // Selection is worked out again on every bind, which is why selectPosition needs to rebind
        // only the old and new rows.
        holder.itemView.setSelected(pos == selectedPosition);
        // The listener reports pos as it was at bind time. With a null callback, clicks on rows do
        // nothing.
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
        // A null list shows an empty drawer instead of failing.
        return list != null ? list.size() : 0;
    }

    /**
     * Rebinds the previous and the new row so the highlight moves; for example, going from 0 to 3
     * redraws rows 0 and 3.
     */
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
    public int getItemViewType(int position) { // one type a kind of row, in the order onCreateViewHolder reads them
        NavigationDrawerModel row = list.get(position);
        return row.isHeader() ? 0 : row.isOneLine() ? 1 : row.isOneLineWithIcon() ? 2 : row.isTwoLines() ? 3 : row.isDivider() ? 4 : row.isEmpty() ? 5 : -1;
    }

    /**
     * The adapter is generic over this base type. Each holder that onCreateViewHolder returns
     * extends it, and onBindViewHolder casts back to the concrete kind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
