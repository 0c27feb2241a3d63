/*
 * View holder for one image row in the work-order detail adapter. It holds a thumbnail and a
 * category label, which ButterKnife binds from the row view in the constructor.
 */
package ops.screen.content;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.syvaria.mobile.R;

public class TeamSupportWODetailImageContent extends TeamSupportWODetailAdapter.ViewHolder {

    @BindView(R.id.img_thumbnail)
    ImageView img;

    @BindView(R.id.img_category)
    TextView txt;

    public TeamSupportWODetailImageContent(View v) {
        super(v);

        ButterKnife.bind(this, v);
    }
}
