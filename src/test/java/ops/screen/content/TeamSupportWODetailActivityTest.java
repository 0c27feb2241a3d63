package ops.screen.content;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.location.LocationListener;
import android.location.LocationManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import id.co.syvaria.mobile.R;
import ops.sqlite.TeamSupportWOImageData;
import stub.server.StubServer;
import testsupport.WorkOrderTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TeamSupportWODetailActivityTest extends WorkOrderTest {

    @Test
    public void aResultLeftIsFoundAgainThenSubmittedWithItsPhotos() throws Exception {
        home();
        waitForTab(0, 2);
        Activity detail = open(0, "Rahmat Hidayat");
        assertTrue(shown(detail.findViewById(android.R.id.content)).startsWith("Detail Tugas|Nama Debitur|Rahmat Hidayat|No. PPK|PPK-0001001"
                + "|Hari Keterlambatan|45|Unit|ic_motor|HONDA VARIO 2019|No. HP|081234561001|Outstanding|Rp 12.500.000"
                + "|Alamat Debitur|Jl. Merdeka No. 1, Jakarta|Hasil Penanganan|-- Pilih --|"));
        pick(detail, R.id.spinnerStatus1, "Bertemu Debitur");
        pick(detail, R.id.spinnerStatus2, "Menolak Bayar");
        type(detail, R.id.inputKrono, "Datang pukul 10");
        type(detail, R.id.inputResult, "Debitur menolak bayar");
        detail.findViewById(R.id.checkBox).performClick();
        type(detail, R.id.inputNamaPemegang, "Agus Salim");
        type(detail, R.id.inputAlamatPemegang, "Jl. Sudirman 5");
        type(detail, R.id.inputHpPemegang, "081299990000");
        type(detail, R.id.inputCatatanTambahan, "Unit dipinjam saudara");
        takePhotos(detail, R.id.imageHasilRecycler);
        takePhotos(detail, R.id.imageHasilPemegangRecycler);
        String left = shown(detail.findViewById(android.R.id.content));
        detail.findViewById(R.id.logo).performClick();
        assertTrue(detail.isFinishing());

        backHome();
        Activity again = open(1, "Rahmat Hidayat");
        assertEquals(left, shown(again.findViewById(android.R.id.content)));
        again.findViewById(R.id.buttonSubmit).performClick();
        assertTrue(dialogSays("Berhasil Unggah"));
        synchronized (server) {
            JsonObject result = server.state().getAsJsonArray("results").get(0).getAsJsonObject();
            assertEquals(1001, result.get("mappingWoId").getAsLong());
            assertEquals(12, result.get("idSubKodePenanganan").getAsLong());
            assertEquals("Debitur menolak bayar", result.get("note").getAsString());
            assertEquals("Agus Salim", result.get("unitHolderName").getAsString());
            List<String> photos = new ArrayList<>();
            for (JsonElement photo : server.state().getAsJsonArray("photos")) {
                JsonObject p = photo.getAsJsonObject();
                assertEquals(result.get("penangananWoId"), p.get("penangananWoId"));
                assertEquals("-6.2", p.get("latitude").getAsString());
                assertTrue(p.get("bytes").getAsInt() > 0);
                photos.add(p.get("fileCategory").getAsString());
            }
            assertEquals(Arrays.asList("FOTO_RUMAH", "FOTO_DEBITUR", "FOTO_UNIT", "FOTO_PEMEGANG"), photos);
        }

        pressDialogButton();
        homeFrom(again);
        waitFor(() -> tab(0).size() == 1);
        assertEquals(Arrays.asList("Joko Susilo", "Rahmat Hidayat"), names(1));
        assertTrue(tab(1).get(1).endsWith("|ic_double_check|45|Hari"));
    }

    @Test
    public void submitRefusesAFormMissingWhatItNeeds() throws Exception {
        home();
        waitForTab(0, 2);
        Activity detail = open(0, "Rahmat Hidayat");
        submitSays(detail, "Kode hasil penanganan wajib dipilih");
        pick(detail, R.id.spinnerStatus1, "Bertemu Debitur");
        submitSays(detail, "Sub kode hasil penanganan wajib dipilih");
        pick(detail, R.id.spinnerStatus1, "Unit Ditarik"); // a code without sub-codes needs none
        submitSays(detail, "Hasil penanganan wajib diisi");
        type(detail, R.id.inputResult, "Unit ditarik di rumah debitur");
        detail.findViewById(R.id.checkBox).performClick();
        type(detail, R.id.inputNamaPemegang, "Agus Salim");
        type(detail, R.id.inputAlamatPemegang, "Jl. Sudirman 5");
        submitSays(detail, "Nama, alamat dan no. HP pemegang unit wajib diisi");
        type(detail, R.id.inputHpPemegang, "081299990000");
        submitSays(detail, "Foto Rumah wajib difoto");
        takePhotos(detail, R.id.imageHasilRecycler);
        submitSays(detail, "Foto Unit wajib difoto");
        assertEquals(0, server.state().getAsJsonArray("results").size());
    }

    @Test
    public void aFailedUploadShowsTheErrorAndRemovesWhatWasUploaded() throws Exception {
        uploadFailed();
        assertEquals(2, photosOf(5001).size());
        pressDialogButton();
        assertTrue(waitFor(() -> photosOf(5001).size() == 0));
        assertEquals(0, server.state().getAsJsonArray("results").size());
    }

    @Test
    public void aTakenPhotoCanBeDeletedOrRetaken() throws Exception {
        home();
        waitForTab(0, 2);
        Activity detail = open(0, "Rahmat Hidayat");
        RecyclerView cells = detail.findViewById(R.id.imageHasilRecycler);
        cells.getChildAt(0).findViewById(R.id.img_thumbnail).performClick();
        answerCamera(detail);
        assertEquals("Foto Rumah", shown(cells.getChildAt(0)));

        choose(cells, "Hapus Foto");
        assertEquals("icon_add_photo|Foto Rumah", shown(cells.getChildAt(0)));
        cells.getChildAt(0).findViewById(R.id.img_thumbnail).performClick();
        answerCamera(detail);
        choose(cells, "Foto Kembali");
        answerCamera(detail);
        assertEquals("Foto Rumah", shown(cells.getChildAt(0)));
        assertEquals(1, new TeamSupportWOImageData(app).count("Foto Rumah", 1001L));
    }

    @Test
    public void aSubmittedOrderOpensReadOnly() throws Exception {
        home();
        waitForTab(1, 1);
        Activity detail = open(1, "Joko Susilo");
        assertTrue(shown(detail.findViewById(android.R.id.content)).contains("Jumlah Penanganan|1|Catatan Terakhir|Janji bayar minggu depan"));
        for (int view : new int[]{R.id.spinnerStatus1, R.id.spinnerStatus2, R.id.inputResult, R.id.checkBox, R.id.inputCatatanTambahan}) {
            assertFalse(detail.findViewById(view).isEnabled());
        }
        assertEquals(View.GONE, detail.findViewById(R.id.buttonSubmit).getVisibility());
        assertFalse(((RecyclerView) detail.findViewById(R.id.imageHasilRecycler)).getChildAt(0).findViewById(R.id.img_thumbnail).hasOnClickListeners());
    }

    @Test
    public void aPhotoIsKeptWhenTheScreenIsRecreatedWhileTheCameraIsOpen() throws Exception {
        ActivityController<TeamSupportWODetailActivity> detail = photoTaken(false);
        RecyclerView cells = detail.get().findViewById(R.id.imageHasilRecycler);
        assertEquals("Foto Rumah", shown(cells.getChildAt(0)));
        assertEquals(1, new TeamSupportWOImageData(app).count("Foto Rumah", 1001L));
    }

    @Test
    public void aClosedScreenNoLongerListensForPositions() throws Exception {
        ActivityController<TeamSupportWODetailActivity> detail = photoTaken(true);
        LocationManager locations = (LocationManager) detail.get().getSystemService(Context.LOCATION_SERVICE);
        detail.pause().stop().destroy();
        for (LocationListener listener : shadowOf(locations).getLocationUpdateListeners()) {
            assertFalse(listener instanceof LocationActivity);
        }
    }

    /** Opens the first order's detail and takes its first photo, the screen recreated while the camera is open or not. */
    private ActivityController<TeamSupportWODetailActivity> photoTaken(boolean keep) throws Exception {
        home();
        waitForTab(0, 2);
        ActivityController<TeamSupportWODetailActivity> detail = Robolectric.buildActivity(TeamSupportWODetailActivity.class,
                open(0, "Rahmat Hidayat").getIntent()).setup();
        ((RecyclerView) detail.get().findViewById(R.id.imageHasilRecycler)).getChildAt(0).findViewById(R.id.img_thumbnail).performClick();
        if (!keep) detail.recreate();
        answerCamera(detail.get());
        return detail;
    }

    @Test
    public void withoutPhotoCategoriesTheResultIsSubmittedAlone() throws Exception {
        submittedWithoutPhotoCategories(false);
    }

    @Test
    public void withoutPhotoCategoriesAUnitHolderResultIsSubmittedAlone() throws Exception {
        submittedWithoutPhotoCategories(true);
    }

    private void submittedWithoutPhotoCategories(boolean unitHolder) throws Exception {
        server.state().getAsJsonObject("lookupPhotos").add("PA_WO_FILE_CATEGORY", new JsonArray());
        home();
        waitForTab(0, 2);
        Activity detail = open(0, "Rahmat Hidayat");
        pick(detail, R.id.spinnerStatus1, "Unit Ditarik");
        type(detail, R.id.inputResult, "Unit ditarik di rumah debitur");
        if (unitHolder) {
            detail.findViewById(R.id.checkBox).performClick();
            type(detail, R.id.inputNamaPemegang, "Agus Salim");
            type(detail, R.id.inputAlamatPemegang, "Jl. Sudirman 5");
            type(detail, R.id.inputHpPemegang, "081299990000");
        }
        detail.findViewById(R.id.buttonSubmit).performClick();
        assertTrue(dialogSays("Berhasil Unggah"));
        assertEquals(1, server.state().getAsJsonArray("results").size());
    }

    @Test
    public void closingTheUploadErrorCleansUpOnceWhileTheServerStaysUnavailable() throws Exception {
        uploadFailed();
        AtomicInteger deletes = new AtomicInteger();
        server.route("/mobile/teamsupportwo/deleteFile.action", request -> {
            deletes.incrementAndGet();
            return StubServer.error("SERVICE_UNAVAILABLE");
        });
        pressDialogButton();
        assertTrue(waitFor(() -> deletes.get() > 0));
        for (int i = 0; i < 50; i++) {
            idle();
            Thread.sleep(20);
        }
        assertEquals(1, deletes.get());
    }

    @Test
    public void aResultWithoutUnitHolderKeepsTheUnitHolderPhotosOfAnotherOrder() throws Exception {
        home();
        waitForTab(0, 2);
        Activity left = open(0, "Siti Aminah");
        click(left, R.id.checkBox);
        takePhotos(left, R.id.imageHasilPemegangRecycler);
        assertEquals(2, new TeamSupportWOImageData(app).selectList(null, 1002L, "UNIT_HOLDER").size());
        left.findViewById(R.id.logo).performClick();
        backHome();
        Activity detail = open(0, "Rahmat Hidayat");
        pick(detail, R.id.spinnerStatus1, "Unit Ditarik");
        type(detail, R.id.inputResult, "Unit ditarik di rumah debitur");
        takePhotos(detail, R.id.imageHasilRecycler);
        detail.findViewById(R.id.buttonSubmit).performClick();
        assertTrue(dialogSays("Berhasil Unggah"));
        assertEquals(2, new TeamSupportWOImageData(app).selectList(null, 1002L, "UNIT_HOLDER").size());
    }

    /** Opens the first order, fills and photographs it, and submits it after the server withdrew it: the upload fails. */
    private void uploadFailed() throws Exception {
        home();
        waitForTab(0, 2);
        Activity detail = open(0, "Rahmat Hidayat");
        pick(detail, R.id.spinnerStatus1, "Unit Ditarik");
        type(detail, R.id.inputResult, "Unit ditarik di rumah debitur");
        takePhotos(detail, R.id.imageHasilRecycler);
        synchronized (server) {
            server.state().getAsJsonArray("workOrders").remove(order(1001)); // withdrawn meanwhile: submit is refused
        }
        detail.findViewById(R.id.buttonSubmit).performClick();
        assertTrue(dialogSays("Unggah Gagal Harap Coba Lagi"));
    }

    private void submitSays(Activity detail, String message) throws Exception {
        detail.findViewById(R.id.buttonSubmit).performClick();
        assertTrue(message, dialogSays(message));
        ShadowDialog.getLatestDialog().dismiss();
    }

    /** Taps the first photo and answers its dialog with the choice. */
    private void choose(RecyclerView cells, String choice) {
        cells.getChildAt(0).findViewById(R.id.img_thumbnail).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        for (int i = 0; i < dialog.getListView().getCount(); i++) {
            if (dialog.getListView().getItemAtPosition(i).equals(choice)) dialog.getListView().performItemClick(null, i, i);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private List<JsonObject> photosOf(long cfApplicationId) {
        List<JsonObject> photos = new ArrayList<>();
        synchronized (server) {
            for (JsonElement photo : server.state().getAsJsonArray("photos")) {
                if (photo.getAsJsonObject().get("cfApplicationId").getAsLong() == cfApplicationId) photos.add(photo.getAsJsonObject());
            }
        }
        return photos;
    }
}
