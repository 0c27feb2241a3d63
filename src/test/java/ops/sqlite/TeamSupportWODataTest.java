package ops.sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TeamSupportWODataTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final TeamSupportWOTaskData tasks = new TeamSupportWOTaskData(context);

    private void task(long uid, long mwid, String status, String statusProcess) {
        TeamSupportWOTaskMetaData task = new TeamSupportWOTaskMetaData();
        task.setUid(uid);
        task.setMwid(mwid);
        task.setS(status);
        task.setSt(statusProcess);
        task.setJp(BigDecimal.ONE);
        tasks.save(task);
    }

    private static List<Long> mwids(List<TeamSupportWOTaskMetaData> list) {
        List<Long> mwids = new ArrayList<>();
        for (TeamSupportWOTaskMetaData task : list) mwids.add(task.getMwid());
        return mwids;
    }

    @Test
    public void taskSelectionsFilterByUserOrderStatusAndProcess() {
        task(1, 10, "new", "NOT_RECOVERED");
        task(1, 11, "saved", "NOT_RECOVERED");
        task(1, 12, "new", "RECOVERED");
        task(2, 20, "new", "NOT_RECOVERED");

        assertEquals("saved", tasks.select(1L, 11L).getS());
        assertNull(tasks.select(2L, 10L));
        assertEquals(Long.valueOf(12), tasks.select(1L, "new").getMwid()); // the last matching row
        assertEquals(Long.valueOf(11), tasks.select("NOT_RECOVERED", 1L).getMwid());
        assertEquals(Arrays.asList(10L, 12L), mwids(tasks.selectList(1L, "new")));
        assertEquals(Arrays.asList(10L, 11L), mwids(tasks.selectList("NOT_RECOVERED", 1L)));
        assertEquals(Arrays.asList(20L), mwids(tasks.selectList(2L, 20L)));
        assertEquals(1, tasks.count(1L, "saved"));
        assertEquals(1, tasks.count("RECOVERED", 1L));
        assertEquals(0, tasks.count(2L, 11L));
        assertEquals(4, tasks.count());
    }

    @Test
    public void taskUpdatesAndDeletesTouchOnlyTheirRows() {
        task(1, 10, "new", "NOT_RECOVERED");
        task(1, 11, "new", "NOT_RECOVERED");
        task(2, 20, "new", "NOT_RECOVERED");
        TeamSupportWOTaskMetaData stored = tasks.select(1L, 11L);
        stored.setN("Andi");
        tasks.save(stored);
        assertEquals("Andi", tasks.select(1L, 11L).getN());
        assertEquals(3, tasks.count());

        tasks.updateBy(1L, 11L, "saved");
        assertEquals(Arrays.asList(11L), mwids(tasks.selectList(1L, "saved")));
        tasks.deleteAllBy(1L); // the user's new orders only
        assertEquals(Arrays.asList(11L, 20L), mwids(tasks.selectList()));
        tasks.deleteAll(2L);
        assertEquals(Arrays.asList(11L), mwids(tasks.selectList()));
        tasks.deleteAll(null);
        assertEquals(0, tasks.count());
    }

    @Test
    public void resultsAreSelectedByUserOrderAndApplication() {
        TeamSupportWOResultData results = new TeamSupportWOResultData(context);
        long[][] rows = {{1, 10, 100}, {1, 11, 110}, {2, 20, 200}};
        for (long[] row : rows) {
            TeamSupportWOResultMetaData result = new TeamSupportWOResultMetaData();
            result.setUid(row[0]);
            result.setMwid(row[1]);
            result.setCfid(row[2]);
            result.setSts("saved");
            results.save(result);
        }
        TeamSupportWOResultMetaData stored = results.select(1L, 10L);
        assertEquals(Long.valueOf(100), stored.getCfid());
        stored.setSts("submit");
        results.save(stored);
        assertEquals("submit", results.select(1L, 10L, 100L).getSts());
        assertNull(results.select(1L, 10L, 110L));
        assertEquals(Long.valueOf(11), results.select(1L).getMwid());
        assertEquals(2, results.selectList(1L).size());
        assertEquals(1, results.count(2L, 20L));

        results.deleteAll(10L);
        assertEquals(2, results.count());
        assertNull(results.select(1L, 10L));
        results.deleteAll(null);
        assertEquals(0, results.count());
    }

    @Test
    public void imagesAreSelectedByCategoryOrderApplicationAndKind() {
        TeamSupportWOImageData images = new TeamSupportWOImageData(context);
        Object[][] rows = {{"KTP", 10L, 100L, "DEBITUR"}, {"STNK", 10L, 100L, "UNIT_HOLDER"}, {"KTP", 11L, 110L, "DEBITUR"}};
        for (Object[] row : rows) {
            TeamSupportWOImageMetaData image = new TeamSupportWOImageMetaData();
            image.setT((String) row[0]);
            image.setMwid((Long) row[1]);
            image.setCfid((Long) row[2]);
            image.setJn((String) row[3]);
            image.setP(row[0] + "-" + row[1] + ".jpg");
            images.save(image);
        }
        assertEquals("KTP-10.jpg", images.select("KTP", 10L).getP());
        assertEquals("KTP-11.jpg", images.select(110L, "KTP").getP());
        assertEquals("STNK-10.jpg", images.select(100L, "STNK", "UNIT_HOLDER").getP());
        assertNull(images.select(100L, "STNK", "DEBITUR"));
        assertEquals("KTP-11.jpg", images.select("KTP").getP()); // the last matching row
        assertEquals(2, images.selectList(null, 10L).size());
        assertEquals(2, images.selectList(100L, null).size());
        assertEquals("KTP-10.jpg", images.selectList(null, 10L, "DEBITUR").get(0).getP());
        assertEquals(1, images.selectList(100L, null, "DEBITUR").size());
        assertEquals(2, images.count("KTP"));
        assertEquals(1, images.count("KTP", 11L));
        assertEquals(2, images.count(100L, null));

        images.delete("UNIT_HOLDER");
        assertEquals(2, images.count());
        images.deleteAll(10L);
        assertEquals("KTP-11.jpg", images.select().getP());
        images.deleteAll(null);
        assertEquals(0, images.count());
    }

    @Test
    public void lookupsAreSelectedByCategoryCodeSubCodeStatusAndType() {
        TeamSupportWOLookupData lookups = new TeamSupportWOLookupData(context);
        lookup(lookups, "KODE", 1L, null, 1, "Bertemu", null, null);
        lookup(lookups, "KODE", 1L, 11L, 2, null, null, null);
        lookup(lookups, "KODE", 1L, 12L, 2, null, null, null);
        lookup(lookups, "KODE", 2L, null, 1, "Tidak bertemu", null, null);
        lookup(lookups, "PHOTO", null, null, null, null, 5L, "DEBITUR");
        lookup(lookups, "PHOTO", null, null, null, null, 6L, "UNIT_HOLDER");

        List<Long> codes = new ArrayList<>();
        for (TeamSupportWOLookupMetaData code : lookups.selectList("KODE", null, 1)) codes.add(code.getIc());
        assertEquals(Arrays.asList(1L, 2L), codes);
        List<TeamSupportWOLookupMetaData> subCodes = lookups.selectList("KODE", 1L, 2);
        assertEquals(Arrays.asList(11L, 12L), Arrays.asList(subCodes.get(0).getIsc(), subCodes.get(1).getIsc()));
        assertEquals(Long.valueOf(5), lookups.selectList("PHOTO", "DEBITUR").get(0).getIdCp());
        assertEquals("Tidak bertemu", lookups.select("KODE", 2L).getNc());
        assertEquals(Long.valueOf(1), lookups.select("KODE", null, 12L).getIc());
        assertEquals("UNIT_HOLDER", lookups.select(6L, "PHOTO").getT());
        assertEquals(3, lookups.count("KODE", 1L));
        assertEquals(1, lookups.count("PHOTO", "DEBITUR"));

        lookups.deleteAll("PHOTO");
        assertEquals(0, lookups.count("PHOTO"));
        assertEquals(4, lookups.count());
        lookups.deleteAll(null);
        assertEquals(0, lookups.count());
    }

    private static void lookup(TeamSupportWOLookupData lookups, String category, Long code, Long subCode, Integer status,
                               String name, Long photoId, String type) {
        TeamSupportWOLookupMetaData lookup = new TeamSupportWOLookupMetaData();
        lookup.setC(category);
        lookup.setIc(code);
        lookup.setIsc(subCode);
        lookup.setStatus(status);
        lookup.setNc(name);
        lookup.setIdCp(photoId);
        lookup.setT(type);
        lookups.save(lookup);
    }
}
