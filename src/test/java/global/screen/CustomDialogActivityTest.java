package global.screen;

import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.InputType;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import global.screen.user.LoginActivity;
import global.screen.user.ResetPasswordActivity;
import id.co.syvaria.mobile.R;
import ops.screen.HomeActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.AppTest.dialogText;

@RunWith(RobolectricTestRunner.class)
public class CustomDialogActivityTest {
    static final int OK = R.drawable.v5_icon_popup_check_100px, FAIL = R.drawable.v5_icon_popup_close_100px;
    AboutActivity host;

    @Before
    public void openScreen() {
        host = testsupport.AppTest.launch(AboutActivity.class);
    }

    CustomDialogActivity dialog() {
        return new CustomDialogActivity(host);
    }

    <T extends View> T view(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    String opened() {
        Intent intent = shadowOf(host).getNextStartedActivity();
        return intent == null ? null : intent.getComponent() == null ? intent.getData().toString() : intent.getComponent().getClassName();
    }

    /** Shows the variant, reads what it shows, presses its button and says which screen that opened (null: it only closed). */
    String press(Runnable variant, Integer image, String text) {
        variant.run();
        assertEquals(text, dialogText());
        ImageView picture = view(R.id.dialogPicture);
        assertEquals(image == null ? View.GONE : View.VISIBLE, picture.getVisibility());
        if (image != null) assertEquals((int) image, shadowOf(picture.getDrawable()).getCreatedFromResId());
        view(R.id.dialogButton).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return opened();
    }

    @Test
    public void everyVariantShowsWhatItIsGivenAndItsButtonOpensItsScreenOrCloses() {
        String home = HomeActivity.class.getName();
        assertEquals(home, press(() -> dialog().byParams(OK, "T", "1", "2", "3", "4", "5", "6", "7", null, null, null, "B", HomeActivity.class, null, null, null, null), OK, "T\n1\n2\n3\n4\n5\n6\n7\nB\n"));
        assertEquals(home, press(() -> dialog().noImage("T", "1", "2", "3", "4", "5", "6", "7", "B", HomeActivity.class, null, "U", null, null), null, "T\n1\n2\n3\n4\n5\n6\n7\nU\n\nB\n"));
        assertNull(press(() -> dialog().noImageAndTitle("1", "2", "3", "4", "5", "6", "7", "B", null, "f", null, null, null), null, "1\n2\n3\n4\n5\n6\n7\nB\n"));
        assertNull(press(() -> dialog().withLeftMsg(OK, "T", "M", "L", LoginActivity.class, "B"), OK, "T\nM L\nB\n"));
        assertEquals(home, press(() -> dialog().onSuccessOneMessageDialog("T", "M", "B", HomeActivity.class), OK, "T\nM\nB\n"));
        assertEquals(home, press(() -> dialog().onFailedOneMessageDialog("T", "M", "B", HomeActivity.class), FAIL, "T\nM\nB\n"));
        assertNull(press(() -> dialog().onSuccessOneMessageToFragmentDialog("T", "M", "B", "f"), OK, "T\nM\nB\n"));
        assertNull(press(() -> dialog().onFailedOneMessageToFragmentDialog("T", "M", "B", "f"), FAIL, "T\nM\nB\n"));
        assertEquals(home, press(() -> dialog().onSuccessTwoMessageDialog("T", "M", "N", "B", HomeActivity.class), OK, "T\nM\nN\nB\n"));
        assertEquals(home, press(() -> dialog().onFailedTwoMessageDialog("T", "M", "N", "B", HomeActivity.class), FAIL, "T\nM\nN\nB\n"));
        assertNull(press(() -> dialog().onSuccessTwoMessageToFragmentDialog("T", "M", "N", "B", "f"), OK, "T\nM\nN\nB\n"));
        assertNull(press(() -> dialog().onFailedTwoMessageToFragmentDialog("T", "M", "N", "B", "f"), FAIL, "T\nM\nN\nB\n"));
        assertEquals(home, press(() -> dialog().onSuccessLeftMessageDialog("T", "M", "L", LoginActivity.class, "B", HomeActivity.class), OK, "T\nM L\nB\n"));
        assertEquals(home, press(() -> dialog().onFailedLeftMessageDialog("T", "M", "L", LoginActivity.class, "B", HomeActivity.class), FAIL, "T\nM L\nB\n"));
        assertEquals(home, press(() -> dialog().onSuccessLeftMessageToFragmentDialog("T", "M", "L", "f", "B", HomeActivity.class), OK, "T\nM L\nB\n"));
        assertEquals(home, press(() -> dialog().onFailedLeftMessageToFragmentDialog("T", "M", "L", "f", "B", HomeActivity.class), FAIL, "T\nM L\nB\n"));
        assertEquals(home, press(() -> dialog().onSuccessWithBottomMessageDialog("T", "M", "U", LoginActivity.class, "B", HomeActivity.class), OK, "T\nM\nU\n\nB\n"));
        assertNull(press(() -> dialog().onSuccessWithBottomMessageFragDialog("T", "M", "U", LoginActivity.class, "B", "f"), OK, "T\nM\nU\n\nB\n"));
        assertEquals(home, press(() -> dialog().onFailedWithBottomMessageDialog("T", "M", "U", LoginActivity.class, "B", HomeActivity.class), FAIL, "T\nM\nU\n\nB\n"));
        assertNull(press(() -> dialog().onSuccessWithBottomMessageToFragmentDialog("T", "M", "U", LoginActivity.class, "B", "f"), OK, "T\nM\nU\n\nB\n"));
        assertNull(press(() -> dialog().onFailedWithBottomMessageToFragmentDialog("T", "M", "U", LoginActivity.class, "B", "f"), FAIL, "T\nM\nU\n\nB\n"));
        assertEquals(home, press(() -> dialog().noTitleAndImageOneMessage("M", "B", HomeActivity.class), null, "M\nB\n"));
        assertEquals(home, press(() -> dialog().noTitleAndImageTwoMessage("M", "N", "B", HomeActivity.class), null, "M\nN\nB\n"));
        assertNull(press(() -> dialog().noTitleAndImageOneMessage("M", null, null), null, "M\nTutup\n"));
    }

    @Test
    public void theClickableTextAndTheBottomMessageOpenTheirScreens() {
        dialog().onSuccessLeftMessageDialog("Berhasil", "Sandi diubah.", "Masuk", LoginActivity.class, "Tutup", null);
        TextView message = view(R.id.dialogMessage1);
        Spanned text = (Spanned) message.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("Masuk", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        links[0].onClick(message);
        assertEquals(LoginActivity.class.getName(), opened());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        dialog().onFailedWithBottomMessageDialog("Gagal", "Sandi salah.", "Lupa sandi?", ResetPasswordActivity.class, "Tutup", null);
        view(R.id.dialogMessageBottom).performClick();
        assertEquals(ResetPasswordActivity.class.getName(), opened());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aToFragmentClickableTextOnlyClosesItsDialog() {
        dialog().onSuccessLeftMessageToFragmentDialog("T", "M", "L", "f", "B", null);
        TextView message = view(R.id.dialogMessage1);
        Spanned text = (Spanned) message.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(message);
        assertNull(opened());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aDialogsButtonClosesItsOwnDialogWhileALaterOneIsShown() {
        dialog().noTitleAndImageOneMessage("1", null, null);
        Dialog first = ShadowDialog.getLatestDialog();
        View firstButton = view(R.id.dialogButton);
        dialog().noTitleAndImageOneMessage("2", null, null);
        firstButton.performClick();
        assertFalse(first.isShowing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void builderCallsChainIntoAPinPromptWithTwoButtons() {
        final DialogInterface[] clicked = new DialogInterface[1];
        CustomDialogActivity.onClick remember = (dialog, view) -> clicked[0] = dialog;
        CustomDialogActivity prompt = dialog();
        assertSame(prompt, prompt.image(OK).title("PIN").message("Masukkan PIN").inputText()
                .positiveButton("Ya", remember).negativeButton("Tidak", remember)
                .setPositiveTextColor(Color.WHITE).setNegativeBackground(Color.RED).show());

        assertEquals("PIN\nMasukkan PIN\nYa\nTidak\n", dialogText());
        EditText pin = view(R.id.inputText);
        assertEquals("Pin", pin.getHint().toString());
        assertEquals(InputType.TYPE_CLASS_NUMBER, pin.getInputType());
        pin.setText("123456");
        assertEquals("1234", pin.getText().toString());
        assertEquals(Color.WHITE, ((Button) view(R.id.dialogButton)).getCurrentTextColor());
        assertEquals(Color.RED, ((ColorDrawable) view(R.id.dialogButtonPlaystore).getBackground()).getColor());

        Dialog shown = ShadowDialog.getLatestDialog();
        view(R.id.dialogButtonPlaystore).performClick();
        assertSame(shown, clicked[0]);
        assertFalse(shown.isShowing());
    }

    @Test
    public void playStoreDialogOffersTheUpdateInTheStoreAppOrElseOnTheWeb() {
        String market = "market://details?id=id.co.syvaria.mobile", web = "https://play.google.com/store/apps/details?id=id.co.syvaria.mobile";
        dialog().dialogPlayStore();
        assertEquals("Versi Aplikasi Tidak Sesuai\nVersi aplikasi Anda sudah tidak berlaku. Silakan perbarui aplikasi.\nBatal\nPerbarui\n", dialogText());
        assertTrue(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
        view(R.id.dialogButtonPlaystore).performClick();
        assertEquals(market, opened());

        shadowOf((Application) RuntimeEnvironment.getApplication()).checkActivities(true); // no store app, a browser
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(host.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        view(R.id.dialogButtonPlaystore).performClick();
        assertEquals(web, opened());
    }

    @Test
    public void progressDialogOpensAndCloses() {
        CustomDialogActivity progress = dialog();
        progress.showProgressDialog();
        ProgressDialog shown = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        assertEquals("Mohon tunggu...\n", dialogText());
        progress.closeProgressDialog();
        assertFalse(shown.isShowing());
    }
}
