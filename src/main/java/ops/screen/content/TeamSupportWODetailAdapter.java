package ops.screen.content;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import global.utils.etc.BaseCamera;

import id.co.syvaria.mobile.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import ops.sqlite.TeamSupportWOImageData;
import ops.sqlite.TeamSupportWOImageMetaData;
import ops.sqlite.TeamSupportWOLookupMetaData;

/**
 * Shows each row of list as a thumbnail tile whose picture comes from imageData, looked up first
 * by mwid and then by cfId; taps either ask callback for a new photo or open a retake/delete
 * dialog, and taps are wired only while status still allows editing.
 */
public class TeamSupportWODetailAdapter extends RecyclerView.Adapter<TeamSupportWODetailAdapter.ViewHolder> {
    private List<TeamSupportWOLookupMetaData> list;
    private Context context;
    private Long cfId;
    private Long mwid;
    private TeamSupportWODetailCallback callback;
    /**
     * Scratch field shared by every bind, so each bind overwrites it; it is null after a decode
     * failure.
     */
    private Bitmap bitmap;
    private TeamSupportWOImageData imageData;
    /**
     * Compared case-insensitively against SUBMIT and OK to decide whether tiles react to taps.
     */
    private String status;


    public TeamSupportWODetailAdapter(List<TeamSupportWOLookupMetaData> list, Context context, Long cfId, Long mwid, TeamSupportWODetailCallback callback, String status) {
        this.list = list;
        this.context = context;
        this.cfId = cfId;
        this.mwid = mwid;
        this.callback = callback;
        this.imageData = new TeamSupportWOImageData(context);
        this.status = status;
    }

    /**
     * Stores the caller's list reference itself rather than a copy, then redraws every row.
     */
    public void updateList(List<TeamSupportWOLookupMetaData> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public TeamSupportWODetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.base_img_thumbnail, parent, false);
        // Every view type gets this same holder class, which onBindViewHolder relies on when it
        // casts the holder.
        return new TeamSupportWODetailImageContent(view);
    }

    @Override
    public void onBindViewHolder(final TeamSupportWODetailAdapter.ViewHolder holder, final int pos) {
        // Rows whose getT() returns null get nothing bound, so they keep the inflated layout with
        // no text, picture or click listener.
        if (list.get(pos).getT() != null) {
            TeamSupportWODetailImageContent imageItem = (TeamSupportWODetailImageContent) holder;
            imageItem.txt.setText(list.get(pos).getN());
            // Image stored for this work order id takes precedence over one stored for the cfId
            TeamSupportWOImageMetaData imageMetaData = imageData.select(list.get(pos).getN(), mwid);
            if (imageMetaData != null) {
                final Integer id = imageMetaData.getSqliteId();

                try {
                    // The file at getP() is decoded through BaseCamera, then scaled and
                    // center-cropped to 200 wide by 267 high; on IOException bitmap becomes null,
                    // so setImageBitmap clears the tile instead of showing an older picture.
                    bitmap = ThumbnailUtils.extractThumbnail(BaseCamera.handleSamplingAndRotationBitmap(context, Uri.fromFile(new File(imageMetaData.getP()))),
                            200, 267);
                } catch (IOException e) {
                    e.printStackTrace();
                    bitmap = null;
                }

                imageItem.img.setImageBitmap(bitmap);
                // Editing is allowed only when status is neither SUBMIT nor OK; otherwise the tile
                // shows its picture but no listener is set.
                if (!status.equalsIgnoreCase("SUBMIT") && !status.equalsIgnoreCase("OK") ) {
                    imageItem.img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onCreateDialogSingleChoice(list.get(pos).getN(), list.get(pos).getCp(), id).show();
                        }
                    });
                }

            } else {

                // Fallback lookup, reached only when no record exists for the mwid key.
                TeamSupportWOImageMetaData cfIdImageMetaData = imageData.select(cfId, list.get(pos).getN());
                if (cfIdImageMetaData == null) {
                    // No record under either key, so the tile shows the add-photo icon and a tap
                    // goes straight to callback.getPhoto without a dialog.
                    imageItem.img.setImageResource(R.drawable.icon_add_photo);
                    if (!status.equalsIgnoreCase("SUBMIT") && !status.equalsIgnoreCase("OK")) {
                        imageItem.img.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                               callback.getPhoto(list.get(pos).getN(), list.get(pos).getCp());
                            }
                        });
                    }
                } else {
                    // The id of the cfId record is captured, so a delete from the dialog removes
                    // this record and not one stored under mwid.
                    final Integer id = cfIdImageMetaData.getSqliteId();

                    try {
                        bitmap = ThumbnailUtils.extractThumbnail(BaseCamera.handleSamplingAndRotationBitmap(context, Uri.fromFile(new File(cfIdImageMetaData.getP()))),
                                200, 267);
                    } catch (IOException e) {
                        e.printStackTrace();
                        bitmap = null;
                    }
                    imageItem.img.setImageBitmap(bitmap);
                    if (!status.equalsIgnoreCase("SUBMIT") && !status.equalsIgnoreCase("OK")) {
                        imageItem.img.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                onCreateDialogSingleChoice(list.get(pos).getN(), list.get(pos).getCp(), id).show();
                            }
                        });
                    }
                }
            }
        }

    }

    /**
     * Builds a two-choice dialog titled with code and returns it unshown; callers call show(). id
     * is the sqlite id of the record that Hapus Foto deletes.
     */
    public Dialog onCreateDialogSingleChoice(final String name, final String code, final Integer id) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        List<String> choices = new ArrayList<String>();
        choices.add("Foto Kembali");
        choices.add("Hapus Foto");
        builder.setTitle(code)
                .setSingleChoiceItems(choices.toArray(new String[choices.size()]), 0,
                        new DialogInterface.OnClickListener() {
                            // Left empty because the selection is read only when the positive
                            // button is pressed.
                            public void onClick(DialogInterface dialog,
                                                int which) {
                            }
                        })
                .setPositiveButton(R.string.buttonYa,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                // Item 0 retakes the photo, any other deletes it
                                Integer chosen = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
                                // Index 0 is checked by default, so pressing the Ya button without
                                // touching the list retakes the photo.
                                if (chosen == 0) {
                                    // No redraw here; the row shows a new photo only after a later
                                    // rebind such as updateList.
                                    callback.getPhoto(name, code);
                                } else {
                                    // After the delete, the full redraw makes the row fall back to
                                    // the image under the other key, or to the add-photo icon when
                                    // none is left.
                                    imageData.delete(id);
                                    notifyDataSetChanged();
                                }
                            }
                        })
                .setNegativeButton(R.string.buttonBatal,
                        new DialogInterface.OnClickListener() {
                            // Does nothing beyond the dialog closing, so the record is kept.
                            public void onClick(
                                    DialogInterface dialog, int which) {

                            }
                        });
        return builder.create();
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never called with it.
        return list != null ? list.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView never reuses a holder from one
        // position at another position.
        return position;
    }

    /**
     * Carries no view references itself; the holder made in onCreateViewHolder supplies txt and
     * img.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

}
