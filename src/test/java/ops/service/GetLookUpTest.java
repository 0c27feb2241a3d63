package ops.service;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ops.screen.HomeActivity;
import ops.sqlite.TeamSupportWOLookupData;
import ops.sqlite.TeamSupportWOLookupMetaData;
import testsupport.WorkOrderTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GetLookUpTest extends WorkOrderTest {

    @Test
    public void theServiceStoresResultCodesWithSubCodesAndPhotoCategories() throws Exception {
        Intent started = shadowOf(launch(HomeActivity.class)).getNextStartedService();
        assertEquals(GetLookUp.GetLookupService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(GetLookUp.GetLookupService.class, started).create().startCommand(0, 1);
        TeamSupportWOLookupData lookups = new TeamSupportWOLookupData(app);
        assertTrue(waitFor(() -> lookups.count("PHOTO") == 4));

        assertEquals(Arrays.asList("1 Bertemu Debitur", "2 Tidak Bertemu Debitur", "3 Unit Ditarik"), codes(lookups.selectList("KODE", 1)));
        assertEquals(Arrays.asList("11 Janji Bayar", "12 Menolak Bayar"), codes(lookups.selectList("KODE", 1L, 2)));
        assertEquals(Collections.emptyList(), codes(lookups.selectList("KODE", 3L, 2)));
        assertEquals(Arrays.asList("FOTO_RUMAH Foto Rumah", "FOTO_DEBITUR Foto Debitur"), codes(lookups.selectList("PHOTO", "DEBITUR")));
        assertEquals(Arrays.asList("FOTO_UNIT Foto Unit", "FOTO_PEMEGANG Foto Pemegang Unit"), codes(lookups.selectList("PHOTO", "UNIT_HOLDER")));

        synchronized (server) {
            server.state().getAsJsonArray("lookupCodes").remove(2); // the server drops a code: the next start forgets it
        }
        Robolectric.buildService(GetLookUp.GetLookupService.class, started).create().startCommand(0, 2);
        assertTrue(waitFor(() -> lookups.selectList("KODE", 1).size() == 2));
        assertEquals(Arrays.asList("1 Bertemu Debitur", "2 Tidak Bertemu Debitur"), codes(lookups.selectList("KODE", 1)));
    }

    @Test
    public void anErrorAnswerKeepsTheStoredLookups() throws Exception {
        Intent started = shadowOf(launch(HomeActivity.class)).getNextStartedService();
        Robolectric.buildService(GetLookUp.GetLookupService.class, started).create().startCommand(0, 1);
        TeamSupportWOLookupData lookups = new TeamSupportWOLookupData(app);
        assertTrue(waitFor(() -> lookups.count("PHOTO") == 4));

        final int[] asked = {0};
        server.route("/mobile/teamsupportwo/lookupCode.action", request -> {
            asked[0]++;
            return stub.server.StubServer.error("ERROR");
        });
        Robolectric.buildService(GetLookUp.GetLookupService.class, started).create().startCommand(0, 2);
        assertTrue(waitFor(() -> asked[0] == 1));
        assertEquals(3, lookups.selectList("KODE", 1).size());
        assertEquals(4, lookups.count("PHOTO"));
    }

    private static List<String> codes(List<TeamSupportWOLookupMetaData> lookups) {
        List<String> codes = new ArrayList<>();
        for (TeamSupportWOLookupMetaData l : lookups) {
            codes.add(l.getC().equals("PHOTO") ? l.getCp() + " " + l.getN() : l.getNsc() == null ? l.getIc() + " " + l.getNc() : l.getIsc() + " " + l.getNsc());
        }
        return codes;
    }
}
