/*
 * Copies views from a layout root into a CustomDialogActivity's fields and later clears them. The
 * constructor looks up each view by resource id and casts it to the widget type the field expects.
 * unbind then sets the same fields back to null, and it may succeed only once for each binding.
 */
package global.screen;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.syvaria.mobile.R;

public class CustomDialogActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the bindings as already cleared.
   */
  private CustomDialogActivity target;

  public CustomDialogActivity_ViewBinding(CustomDialogActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from source or the
    // view has another type, so every id below must exist in the layout.
    target.dialogButton = Utils.findRequiredViewAsType(source, R.id.dialogButton, "field 'dialogButton'", Button.class);
    target.dialogButtonPlaystore = Utils.findRequiredViewAsType(source, R.id.dialogButtonPlaystore, "field 'dialogButtonPlaystore'", Button.class);
    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialogTitle, "field 'dialogTitle'", TextView.class);
    target.dialogPicture = Utils.findRequiredViewAsType(source, R.id.dialogPicture, "field 'dialogPicture'", ImageView.class);
    target.dialogMessage1 = Utils.findRequiredViewAsType(source, R.id.dialogMessage1, "field 'dialogMessage1'", TextView.class);
    target.dialogMessage2 = Utils.findRequiredViewAsType(source, R.id.dialogMessage2, "field 'dialogMessage2'", TextView.class);
    target.dialogMessage3 = Utils.findRequiredViewAsType(source, R.id.dialogMessage3, "field 'dialogMessage3'", TextView.class);
    target.dialogMessage4 = Utils.findRequiredViewAsType(source, R.id.dialogMessage4, "field 'dialogMessage4'", TextView.class);
    target.dialogMessage5 = Utils.findRequiredViewAsType(source, R.id.dialogMessage5, "field 'dialogMessage5'", TextView.class);
    target.dialogMessage6 = Utils.findRequiredViewAsType(source, R.id.dialogMessage6, "field 'dialogMessage6'", TextView.class);
    target.dialogMessage7 = Utils.findRequiredViewAsType(source, R.id.dialogMessage7, "field 'dialogMessage7'", TextView.class);
    // The field name editText differs from its view id inputText; the description string names the
    // field, not the id.
    target.editText = Utils.findRequiredViewAsType(source, R.id.inputText, "field 'editText'", EditText.class);
    target.dialogMessageBottom = Utils.findRequiredViewAsType(source, R.id.dialogMessageBottom, "field 'dialogMessageBottom'", TextView.class);
  }

  @Override
  public void unbind() {
    // A local copy keeps the activity reachable for clearing after this.target is set to null.
    CustomDialogActivity target = this.target;
    // A second unbind call fails loudly instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogButton = null;
    target.dialogButtonPlaystore = null;
    target.dialogTitle = null;
    target.dialogPicture = null;
    target.dialogMessage1 = null;
    target.dialogMessage2 = null;
    target.dialogMessage3 = null;
    target.dialogMessage4 = null;
    target.dialogMessage5 = null;
    target.dialogMessage6 = null;
    target.dialogMessage7 = null;
    target.editText = null;
    target.dialogMessageBottom = null;
  }
}
