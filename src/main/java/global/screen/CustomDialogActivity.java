/*
 * Builds one modal dialog from a single inflated layout, in which every optional view starts
 * hidden and is shown only when content is supplied for it. It offers two styles of use over the
 * same Dialog and bound views. In the parameter style, many preset methods feed into byParams and
 * then the private alert, which fills the views, wires the clicks and shows the dialog. In the
 * fluent style, title, message, image, button and colour setters each return this, and the chain
 * ends with show(). A separate ProgressDialog is driven by showProgressDialog and
 * closeProgressDialog.
 */
package global.screen;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import global.utils.etc.SQLiteConfig;

import id.co.syvaria.mobile.R;

/**
 * One instance wraps one Dialog. Because init runs in the constructor and setCustom hides the
 * optional views, each instance starts non-cancelable and shows only the main button. alert only
 * ever makes views visible, so if one instance is used for a second alert, views revealed by the
 * first stay on screen.
 */
public class CustomDialogActivity {
    /**
     * Builds the Dialog, inflates the layout, reads string resources and starts every target
     * Activity.
     */
    private Context context;

    @BindView(R.id.inputText)
    EditText editText;

    @BindView(R.id.dialogMessageBottom)
    TextView dialogMessageBottom;

    @BindView(R.id.dialogMessage7)
    TextView dialogMessage7;

    @BindView(R.id.dialogMessage6)
    TextView dialogMessage6;

    @BindView(R.id.dialogMessage5)
    TextView dialogMessage5;

    @BindView(R.id.dialogMessage4)
    TextView dialogMessage4;

    @BindView(R.id.dialogMessage3)
    TextView dialogMessage3;

    @BindView(R.id.dialogMessage2)
    TextView dialogMessage2;

    @BindView(R.id.dialogMessage1)
    TextView dialogMessage1;

    @BindView(R.id.dialogPicture)
    ImageView dialogPicture;

    @BindView(R.id.dialogTitle)
    TextView dialogTitle;

    /**
     * Secondary button. setCustom hides it; dialogPlayStore shows it as the update button, and
     * negativeButton reuses it.
     */
    @BindView(R.id.dialogButtonPlaystore)
    Button dialogButtonPlaystore;

    /**
     * Main button. setCustom never hides it, so every dialog has it. alert always replaces its
     * click listener.
     */
    @BindView(R.id.dialogButton)
    Button dialogButton;

    private Dialog dialog;
    /**
     * Stays null until showProgressDialog runs; closeProgressDialog relies on it.
     */
    private ProgressDialog progressDialog;

    /**
     * The views are bound and reset here, so any method may be called on a freshly built instance.
     */
    public CustomDialogActivity(Context context) {
        this.context = context;
        init();
    }

    private void init() {
        dialog = new Dialog(context);
        // The no-title feature must be requested before setContentView; Android rejects window
        // features requested after content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(context, R.layout.base_custom_dialog, null);
        dialog.setContentView(view);
        // Fills the @BindView fields from the inflated view. This must come before setCustom, or
        // the fields are still null there.
        ButterKnife.bind(this, view);
        setCustom();
    }

    private void setCustom() {
        // Back presses and outside touches will not close the dialog, so only the button handlers
        // dismiss it. dialogPlayStore later turns this back on.
        dialog.setCancelable(false);
        dialogButtonPlaystore.setVisibility(View.GONE);
        dialogPicture.setVisibility(View.GONE);
        dialogTitle.setVisibility(View.GONE);
        dialogMessage1.setVisibility(View.GONE);
        dialogMessage2.setVisibility(View.GONE);
        dialogMessage3.setVisibility(View.GONE);
        dialogMessage4.setVisibility(View.GONE);
        dialogMessage5.setVisibility(View.GONE);
        dialogMessage6.setVisibility(View.GONE);
        dialogMessage7.setVisibility(View.GONE);
        editText.setVisibility(View.GONE);
        dialogMessageBottom.setVisibility(View.GONE);
    }

    /**
     * Fills the views from whichever arguments are non-null and leaves the rest hidden. It then
     * sets the main button's listener and shows the dialog. A null Class argument means a tap only
     * dismisses.
     */
    private void alert(Integer dialogPic, String title,
                       String message, String message2,
                       String message3, String message4,
                       String message5, String message6,
                       String message7,
                       String textClickable, final Class descendant, String descendantF,
                       String button, final Class buttonClass, String frag,
                       String bottomMessage, final Class bottomClass, String actuallyBottomMessage
                       ) {

        if (dialogPic != null) {
            dialogPicture.setVisibility(View.VISIBLE);
            dialogPicture.setImageResource(dialogPic);
        }
        if (title != null) {
            dialogTitle.setVisibility(View.VISIBLE);
            dialogTitle.setText(title);
        }
        if (message != null) {
            // textClickable is only used when message is non-null; it is appended to message after
            // a space on the same line.
            if (textClickable != null) {
                // Example: message "Need help?" and textClickable "Contact us" give "Need help?
                // Contact us" (21 chars). indexOf returns 11, so the span covers 11 to 21. If
                // textClickable also occurs inside message, indexOf finds that earlier copy, and
                // the span starts there.
                String mystring = message + " " + textClickable;
                SpannableString ss1 = new SpannableString(mystring);
                ClickableSpan myClickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (descendant != null) // the ToFragment variants give no screen
                            context.startActivity(new Intent(context, descendant));
                        // Runs whether or not an Activity was started, so tapping the link always
                        // closes the dialog.
                        dialog.dismiss();
                    }
                };
                ss1.setSpan(myClickableSpan, mystring.indexOf(textClickable), mystring.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                dialogMessage1.setText(ss1);
                // Without LinkMovementMethod the TextView does not send taps to ClickableSpan, and
                // the link would do nothing.
                dialogMessage1.setMovementMethod(LinkMovementMethod.getInstance());
            } else
                dialogMessage1.setText(message);
            // Allows wrapping up to five lines; the same limit is applied to every message slot
            // below.
            dialogMessage1.setSingleLine(false);
            dialogMessage1.setMaxLines(5);
            dialogMessage1.setVisibility(View.VISIBLE);
        }
        if (message2 != null) {
            dialogMessage2.setText(message2);
            dialogMessage2.setSingleLine(false);
            dialogMessage2.setMaxLines(5);
            dialogMessage2.setVisibility(View.VISIBLE);
        }
        if (message3 != null) {
            dialogMessage3.setText(message3);
            dialogMessage3.setSingleLine(false);
            dialogMessage3.setMaxLines(5);
            dialogMessage3.setVisibility(View.VISIBLE);
        }
        if (message4 != null) {
            dialogMessage4.setText(message4);
            dialogMessage4.setSingleLine(false);
            dialogMessage4.setMaxLines(5);
            dialogMessage4.setVisibility(View.VISIBLE);
        }
        if (message5 != null) {
            dialogMessage5.setText(message5);
            dialogMessage5.setSingleLine(false);
            dialogMessage5.setMaxLines(5);
            dialogMessage5.setVisibility(View.VISIBLE);
        }
        if (message6 != null) {
            dialogMessage6.setText(message6);
            dialogMessage6.setSingleLine(false);
            dialogMessage6.setMaxLines(5);
            dialogMessage6.setVisibility(View.VISIBLE);
        }
        if (message7 != null) {
            dialogMessage7.setText(message7);
            dialogMessage7.setSingleLine(false);
            dialogMessage7.setMaxLines(5);
            dialogMessage7.setVisibility(View.VISIBLE);
        }

        if (bottomMessage != null) {
            // Html.fromHtml wraps the text in <u> to underline it, so any markup inside
            // bottomMessage is parsed as HTML too. The trailing newline adds a blank line below
            // it.
            dialogMessageBottom.setText(TextUtils.concat(Html.fromHtml("<u>"+ bottomMessage  +"</u>"), "\n"));
            dialogMessageBottom.setVisibility(View.VISIBLE);
            // The colour string is parsed on every call; an invalid string would make parseColor
            // throw.
            dialogMessageBottom.setTextColor(Color.parseColor("#33b7ee"));
            // With no bottomClass, the underlined text shows but has no click listener.
            if (bottomClass != null) {
                dialogMessageBottom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, bottomClass));
                        dialog.dismiss();
                    }
                });
            }
        }

        // A null label keeps whatever text the layout or an earlier call gave the button.
        if (button != null) {
            dialogButton.setText(button);
        }
        // Either way a new listener replaces the old one, so a button left over from reuse cannot
        // keep an earlier target.
        if (buttonClass != null) {
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, buttonClass));
                    dialog.dismiss();
                }
            });
        } else {
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        // Shown only after every view is set, so the dialog appears already complete.
        dialog.show();
    }

    /**
     * Public form of alert with identical parameters in the same order. Every preset method below
     * calls this one.
     */
    public void byParams(Integer dialogPic, String title,
                                String message, String message2,
                                String message3, String message4,
                                String message5, String message6,
                                String message7,
                                String textClickable, Class descendant, String descendantF,
                                String button, Class buttonClass, String frag,
                                String bottomMessage, Class bottomClass, String actuallyBottomMessage) {

        alert(dialogPic, title, message, message2, message3, message4,
                message5, message6, message7,
                textClickable, descendant, descendantF,
                button, buttonClass, frag, bottomMessage, bottomClass, actuallyBottomMessage
        );

    }

    /**
     * No picture and no clickable link; the other slots are passed through.
     */
    public void noImage(String title, String message, String message2, String message3, String message4, String message5, String message6, String message7, String button, Class buttonClass, String frag, String bottomMessage, Class bottomClass, String actuallyBottomMessage) {
        byParams(null, title, message, message2, message3, message4,
                 message5, message6, message7,
                 null, null, null,
                 button, buttonClass, frag, bottomMessage, bottomClass, actuallyBottomMessage
        );
    }

    /**
     * Like noImage, but the title is also hidden.
     */
    public void noImageAndTitle(String message, String message2, String message3, String message4, String message5, String message6, String message7, String button, Class buttonClass, String frag, String bottomMessage, Class bottomClass, String actuallyBottomMessage) {
        byParams(null, null, message, message2, message3, message4,
                message5, message6, message7,
                null, null, null,
                button, buttonClass, frag, bottomMessage, bottomClass, actuallyBottomMessage
        );
    }

    /**
     * Message with a tappable link appended. buttonClass is null, so the main button only
     * dismisses.
     */
    public void withLeftMsg(Integer dialogPic, String title, String message, String textClickable, Class descendant, String button) {
        byParams(dialogPic, title, message, null, null, null,
                 null, null, null,
                 textClickable, descendant, null,
                 button, null, null, null, null, null);
    }



    /**
     * Success preset with the check icon. A null buttonClass makes the button dismiss only.
     */
    public void onSuccessOneMessageDialog(String title, String message, String button, Class buttonClass) {
        byParams(R.drawable.v5_icon_popup_check_100px, title, message, null, null, null,
                 null, null, null,
                 null, null, null,
                 button, buttonClass, null, null, null, null);
    }

    /**
     * Same layout as the success preset, but with the close icon.
     */
    public void onFailedOneMessageDialog(String title, String message, String button, Class buttonClass) {
        byParams(R.drawable.v5_icon_popup_close_100px, title, message, null, null, null,
                 null, null, null,
                 null, null, null,
                 button, buttonClass, null, null, null, null);
    }

    /**
     * buttonClass is passed as null, so here the main button only dismisses.
     */
    public void onSuccessOneMessageToFragmentDialog(String title, String message, String button, String frag) {
        byParams(R.drawable.v5_icon_popup_check_100px, title, message, null, null, null,
                null, null, null,
                null, null, null,
                button, null, frag, null, null, null);
    }

    public void onFailedOneMessageToFragmentDialog(String title, String message, String button, String frag) {
        byParams(R.drawable.v5_icon_popup_close_100px, title, message, null, null, null,
                 null, null, null,
                 null, null, null,
                 button, null, frag, null, null, null);
    }



    public void onSuccessTwoMessageDialog(String title, String message, String message2, String button, Class buttonClass) {
        byParams(R.drawable.v5_icon_popup_check_100px, title, message, message2, null, null,
                 null, null, null,
                 null, null, null,
                 button, buttonClass, null, null, null, null);
    }

    /**
     * Same slot values as onSuccessTwoMessageDialog except the icon; the nulls are only grouped
     * differently across lines.
     */
    public void onFailedTwoMessageDialog(String title, String message, String message2, String button, Class buttonClass) {
        byParams(R.drawable.v5_icon_popup_close_100px, title, message, message2,
                 null, null, null, null,
                 null, null, null, null,
                 button, buttonClass, null, null, null, null);
    }

    public void onSuccessTwoMessageToFragmentDialog(String title, String message, String message2, String button, String frag) {
        byParams(R.drawable.v5_icon_popup_check_100px, title, message, message2,
                 null, null, null, null,
                 null, null, null, null,
                 button, null, frag, null, null, null);
    }

    /**
     * Close-icon form of onSuccessTwoMessageToFragmentDialog; the argument positions are the same.
     */
    public void onFailedTwoMessageToFragmentDialog(String title, String message, String message2, String button, String frag) {
        byParams(R.drawable.v5_icon_popup_close_100px, title, message, message2, null, null,
                 null, null, null, null,
                 null, null, button, null, frag, null, null, null);
    }



    /**
     * Message with a link that opens descendant, and a main button that opens buttonClass. Either
     * one closes the dialog.
     */
    public void onSuccessLeftMessageDialog(String title, String message, String textClickable, Class descendant, String button, Class buttonClass) {
        byParams(R.drawable.v5_icon_popup_check_100px, title, message, null, null, null, null,
                 null, null, textClickable, descendant, null, button, buttonClass, null, null, null, null);
    }

    public void onFailedLeftMessageDialog(String title, String message, String textClickable, Class descendant, String button, Class buttonClass) {
        byParams(R.drawable.v5_icon_popup_close_100px, title, message, null, null, null, null,
                 null, null, textClickable, descendant, null, button, buttonClass, null, null, null, null);
    }

    /**
     * buttonClass still routes the main button; only the link opens no Activity.
     */
    public void onSuccessLeftMessageToFragmentDialog(String title, String message, String textClickable, String frag, String button, Class buttonClass) {
        byParams(R.drawable.v5_icon_popup_check_100px, title, message, null, null, null, null,
                 null, null, textClickable, null, frag, button, buttonClass, null, null, null, null);
    }

    public void onFailedLeftMessageToFragmentDialog(String title, String message, String textClickable, String frag, String button, Class buttonClass) {
        byParams(R.drawable.v5_icon_popup_close_100px, title, message, null, null, null, null,
                null, null, textClickable, null, frag, button, buttonClass, null, null, null, null);
    }


    /**
     * Adds the underlined bottom line, which opens bottomClass when that is non-null.
     */
    public void onSuccessWithBottomMessageDialog(String title, String message, String bottomMessage, Class bottomClass, String button, Class buttonClass) {
        byParams(R.drawable.v5_icon_popup_check_100px, title, message, null, null, null, null,
                null, null, null, null, null,
                button, buttonClass, null, bottomMessage, bottomClass, null);
    }

    /**
     * Passes exactly the same arguments as onSuccessWithBottomMessageToFragmentDialog.
     */
    public void onSuccessWithBottomMessageFragDialog(String title, String message, String bottomMessage, Class bottomClass, String button, String frag) {
        byParams(R.drawable.v5_icon_popup_check_100px, title, message, null, null, null, null,
                null, null, null, null, null,
                button, null, frag, bottomMessage, bottomClass, null);
    }

    /**
     * Close-icon form of onSuccessWithBottomMessageDialog.
     */
    public void onFailedWithBottomMessageDialog(String title, String message, String bottomMessage, Class bottomClass, String button, Class buttonClass) {
        byParams(R.drawable.v5_icon_popup_close_100px, title, message, null, null, null, null,
                null, null, null, null, null,
                button, buttonClass, null, bottomMessage, bottomClass, null);
    }

    public void onSuccessWithBottomMessageToFragmentDialog(String title, String message, String bottomMessage, Class bottomClass, String button, String frag) {
        byParams(R.drawable.v5_icon_popup_check_100px, title, message, null, null, null, null,
                null, null, null, null, null,
                button, null, frag, bottomMessage, bottomClass, null);
    }

    public void onFailedWithBottomMessageToFragmentDialog(String title, String message, String bottomMessage, Class bottomClass, String button, String frag) {
        byParams(R.drawable.v5_icon_popup_close_100px, title, message, null, null, null, null,
                null, null, null, null, null,
                button, null, frag, bottomMessage, bottomClass, null);
    }



    /**
     * Bare dialog: no icon, no title, one message and the main button.
     */
    public void noTitleAndImageOneMessage(String message, String button, Class buttonClass) {
        byParams(null, null, message, null, null, null, null,
                null, null, null, null, null,
                button, buttonClass, null, null, null, null);
    }

    /**
     * Like noTitleAndImageOneMessage, with a second message line.
     */
    public void noTitleAndImageTwoMessage(String message, String message2, String button, Class buttonClass) {
        byParams(null, null, message, message2, null, null, null,
                null, null, null, null, null,
                button, buttonClass, null, null, null, null);
    }

    /**
     * The order matters. onFailedOneMessageDialog already calls show(), so the update button and
     * cancelable flag are applied to a dialog already on screen; the view changes take effect
     * live.
     */
    public void dialogPlayStore() {
        // Declared final so the anonymous listener below can capture it.
        final SQLiteConfig sqLiteConfig = new SQLiteConfig(context);

        onFailedOneMessageDialog(context.getString(R.string.dialogMessageIncompatibleVersion),
                                 context.getString(R.string.errorIncompatibleVersion),
                                context.getString(R.string.buttonBatal),
                                null
        );
        // The main button reads buttonBatal and only dismisses, because buttonClass is null. This
        // button is the second choice.
        dialogButtonPlaystore.setText(R.string.buttonPerbarui);
        dialogButtonPlaystore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String appPackageName = context.getPackageName();
                try {
                    // Tries the first URI prefix from SQLiteConfig with the package name appended.
                    // This listener does not dismiss, so the dialog stays open under the store
                    // screen.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(sqLiteConfig.getGoogleMarket() + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    // Used when no installed app handles the first URI and startActivity throws
                    // ActivityNotFoundException.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(sqLiteConfig.getGooglePlaystore() + appPackageName)));
                }
            }
        });
        dialogButtonPlaystore.setVisibility(View.VISIBLE);
        // From here on, back or an outside touch can close the update prompt.
        dialog.setCancelable(true);
    }

    /**
     * Callback for the fluent buttons. It receives the dialog and the tapped view, and it runs
     * before the dialog is dismissed.
     */
    public interface onClick {
        void clicked(DialogInterface dialog, View view);
    }

    /**
     * The fluent setters change the views only; nothing appears until show() is called.
     */
    public CustomDialogActivity title(String title) {
        dialogTitle.setText(title);
        dialogTitle.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Plain-text form; it replaces whatever text dialogMessage1 held.
     */
    public CustomDialogActivity message(String message) {
        dialogMessage1.setText(message);
        dialogMessage1.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Reveals the input field with the hint "Pin", a numeric keyboard and a limit of four
     * characters.
     */
    public CustomDialogActivity inputText() {
        editText.setVisibility(View.VISIBLE);
        editText.setHint("Pin");
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(4)});
        return this;
    }

    /**
     * CharSequence overload, so styled text such as a Spannable keeps its spans.
     */
    public CustomDialogActivity message(CharSequence message) {
        dialogMessage1.setText(message);
        dialogMessage1.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Takes a drawable resource id, as alert does with dialogPic.
     */
    public CustomDialogActivity image(int image) {
        dialogPicture.setImageResource(image);
        dialogPicture.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * onClicked must be non-null, or the tap fails before dismiss. The callback runs first, then
     * the dialog closes.
     */
    public CustomDialogActivity positiveButton(String title, final onClick onClicked) {
        dialogButton.setText(title);
        dialogButton.setVisibility(View.VISIBLE);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClicked.clicked(dialog, view);
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * Drives the secondary button, the one dialogPlayStore uses, with the same
     * callback-then-dismiss order.
     */
    public CustomDialogActivity negativeButton(String title, final onClick onClicked) {
        dialogButtonPlaystore.setText(title);
        dialogButtonPlaystore.setVisibility(View.VISIBLE);
        dialogButtonPlaystore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClicked.clicked(dialog, view);
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * Returns this so it can end a fluent chain; it shows the same Dialog the preset methods use.
     */
    public CustomDialogActivity show() {
        dialog.show();
        return this;
    }

    /**
     * Drawable form replaces the whole background; the int form below sets a flat colour.
     */
    public CustomDialogActivity setPositiveBackground(Drawable drawable) {
        dialogButton.setBackground(drawable);
        return this;
    }

    public CustomDialogActivity setPositiveBackground(int color) {
        dialogButton.setBackgroundColor(color);
        return this;
    }

    /**
     * Same pair of overloads for the secondary button.
     */
    public CustomDialogActivity setNegativeBackground(Drawable drawable) {
        dialogButtonPlaystore.setBackground(drawable);
        return this;
    }

    public CustomDialogActivity setNegativeBackground(int color) {
        dialogButtonPlaystore.setBackgroundColor(color);
        return this;
    }

    /**
     * Colours are ints as Android expects, not resource ids.
     */
    public CustomDialogActivity setPositiveTextColor(int color) {
        dialogButton.setTextColor(color);
        return this;
    }

    public CustomDialogActivity setNegativeTextColor(int color) {
        dialogButtonPlaystore.setTextColor(color);
        return this;
    }

    /**
     * Any earlier progress dialog is closed first, so only the newest one is tracked.
     */
    public void showProgressDialog() {
        if (progressDialog != null) progressDialog.dismiss(); // one shown at a time, the one closeProgressDialog closes
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.dialogMessageLoading));
        progressDialog.isIndeterminate();
        // Unlike the main dialog, the user can back out of this one.
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    /**
     * showProgressDialog must have been called first; otherwise progressDialog is still null.
     */
    public void closeProgressDialog() {
        progressDialog.dismiss();
    }
}
