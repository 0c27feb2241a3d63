/*
 * Looks up each view the work-order detail screen needs under one root view and stores it in a
 * field of the activity. It then attaches click handlers that send the submit button to validate()
 * and the logo to back(). The binding keeps the activity and the two clicked views so that
 * unbind() can later null every field and detach both listeners. Construction must come first, and
 * unbind() may run only once.
 */
package ops.screen.content;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.co.syvaria.mobile.R;

public class TeamSupportWODetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind() sets it to null, which marks the binding as
   * cleared.
   */
  private TeamSupportWODetailActivity target;

  /**
   * Kept only so unbind() can remove the click listener from the submit button.
   */
  private View buttonSubmitView;

  /**
   * The logo has no field on the activity, so this reference is the only handle unbind() has for
   * detaching its listener.
   */
  private View logoView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content
   * hierarchy can be found.
   */
  public TeamSupportWODetailActivity_ViewBinding(TeamSupportWODetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws with a message naming the field if the ID is absent under source or the
   * view has another type, so a layout lacking any of these IDs cannot be shown with this screen.
   */
  public TeamSupportWODetailActivity_ViewBinding(final TeamSupportWODetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.nama = Utils.findRequiredViewAsType(source, R.id.nama, "field 'nama'", TextView.class);
    target.ppk = Utils.findRequiredViewAsType(source, R.id.ppk, "field 'ppk'", TextView.class);
    target.lateDays = Utils.findRequiredViewAsType(source, R.id.lateDays, "field 'lateDays'", TextView.class);
    // Field names and layout IDs differ here (spinner1 from spinnerStatus1), as with ostJum,
    // addDeb and the penanganan values below; renaming either side means updating this mapping.
    target.spinner1 = Utils.findRequiredViewAsType(source, R.id.spinnerStatus1, "field 'spinner1'", Spinner.class);
    target.spinner2 = Utils.findRequiredViewAsType(source, R.id.spinnerStatus2, "field 'spinner2'", Spinner.class);
    target.iconVehicle = Utils.findRequiredViewAsType(source, R.id.iconVehicle, "field 'iconVehicle'", ImageView.class);
    target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", TextView.class);
    target.nohp = Utils.findRequiredViewAsType(source, R.id.nohp, "field 'nohp'", TextView.class);
    target.ostJum = Utils.findRequiredViewAsType(source, R.id.ost, "field 'ostJum'", TextView.class);
    target.addDeb = Utils.findRequiredViewAsType(source, R.id.addressDebitur, "field 'addDeb'", TextView.class);
    target.inputKrono = Utils.findRequiredViewAsType(source, R.id.inputKrono, "field 'inputKrono'", EditText.class);
    target.layoutKrono = Utils.findRequiredViewAsType(source, R.id.layoutKrono, "field 'layoutKrono'", LinearLayout.class);
    target.inputResult = Utils.findRequiredViewAsType(source, R.id.inputResult, "field 'inputResult'", EditText.class);
    target.uploadHasil = Utils.findRequiredViewAsType(source, R.id.uploadHasil, "field 'uploadHasil'", ImageView.class);
    target.imageHasilRecycler = Utils.findRequiredViewAsType(source, R.id.imageHasilRecycler, "field 'imageHasilRecycler'", RecyclerView.class);
    target.layoutPemegangUnit = Utils.findRequiredViewAsType(source, R.id.layoutPemegangUnit, "field 'layoutPemegangUnit'", LinearLayout.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    target.inputNamaPemegang = Utils.findRequiredViewAsType(source, R.id.inputNamaPemegang, "field 'inputNamaPemegang'", EditText.class);
    target.inputAlamatPemegang = Utils.findRequiredViewAsType(source, R.id.inputAlamatPemegang, "field 'inputAlamatPemegang'", EditText.class);
    target.inputHpPemegang = Utils.findRequiredViewAsType(source, R.id.inputHpPemegang, "field 'inputHpPemegang'", EditText.class);
    target.layoutUploadPemegang = Utils.findRequiredViewAsType(source, R.id.layoutUploadPemegang, "field 'layoutUploadPemegang'", LinearLayout.class);
    target.uploadHasilPemegang = Utils.findRequiredViewAsType(source, R.id.uploadHasilPemegang, "field 'uploadHasilPemegang'", ImageView.class);
    target.imageHasilPemegangRecycler = Utils.findRequiredViewAsType(source, R.id.imageHasilPemegangRecycler, "field 'imageHasilPemegangRecycler'", RecyclerView.class);
    target.layoutCatatan = Utils.findRequiredViewAsType(source, R.id.layoutCatatan, "field 'layoutCatatan'", LinearLayout.class);
    target.layoutCatTam = Utils.findRequiredViewAsType(source, R.id.layoutCatTam, "field 'layoutCatTam'", LinearLayout.class);
    target.inputCatatanTambahan = Utils.findRequiredViewAsType(source, R.id.inputCatatanTambahan, "field 'inputCatatanTambahan'", EditText.class);
    target.layoutDatapenanganan = Utils.findRequiredViewAsType(source, R.id.layoutParentDataPenanganan, "field 'layoutDatapenanganan'", LinearLayout.class);
    target.jumlahPenanganan = Utils.findRequiredViewAsType(source, R.id.jmlhPenangananValue, "field 'jumlahPenanganan'", TextView.class);
    target.lastNotePenanganan = Utils.findRequiredViewAsType(source, R.id.lastNoteValue, "field 'lastNotePenanganan'", TextView.class);
    // The submit button is fetched untyped first because the same view is both cast into a field
    // and given a listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.buttonSubmit, "field 'buttonSubmit' and method 'validate'");
    target.buttonSubmit = Utils.castView(view, R.id.buttonSubmit, "field 'buttonSubmit'", Button.class);
    buttonSubmitView = view;
    // The debouncing listener drops clicks that arrive before the main thread has finished with
    // the current one, so a quick double tap does not run validate() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.validate();
      }
    });
    // The logo is needed only for its click, so it is neither cast nor stored on the activity.
    view = Utils.findRequiredView(source, R.id.logo, "method 'back'");
    logoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second call throw
    // IllegalStateException instead of repeating the work.
    TeamSupportWODetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in the activity that touches any of these fields will see null.
    target.appBar = null;
    target.toolbar = null;
    target.nama = null;
    target.ppk = null;
    target.lateDays = null;
    target.spinner1 = null;
    target.spinner2 = null;
    target.iconVehicle = null;
    target.unit = null;
    target.nohp = null;
    target.ostJum = null;
    target.addDeb = null;
    target.inputKrono = null;
    target.layoutKrono = null;
    target.inputResult = null;
    target.uploadHasil = null;
    target.imageHasilRecycler = null;
    target.layoutPemegangUnit = null;
    target.checkBox = null;
    target.inputNamaPemegang = null;
    target.inputAlamatPemegang = null;
    target.inputHpPemegang = null;
    target.layoutUploadPemegang = null;
    target.uploadHasilPemegang = null;
    target.imageHasilPemegangRecycler = null;
    target.layoutCatatan = null;
    target.layoutCatTam = null;
    target.inputCatatanTambahan = null;
    target.layoutDatapenanganan = null;
    target.jumlahPenanganan = null;
    target.lastNotePenanganan = null;
    target.buttonSubmit = null;

    // The anonymous listeners capture the activity, so detaching them stops the views from keeping
    // it reachable.
    buttonSubmitView.setOnClickListener(null);
    buttonSubmitView = null;
    logoView.setOnClickListener(null);
    logoView = null;
  }
}
