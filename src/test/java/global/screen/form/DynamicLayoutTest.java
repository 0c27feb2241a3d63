package global.screen.form;

import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import global.sqlite.FormData;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.AppTest.dialogText;

@RunWith(RobolectricTestRunner.class)
public class DynamicLayoutTest {
    // pages of sections ("title", "content": the inputs); a radio option enables or disables inputs of any page
    static final String TEMPLATE = ("[[{'title':'Data_Debitur','content':["
            + "{'key':'nama','label':'Nama','component':'edittext','keyboard':'TEXT','length':'20','value':null,'isEnabled':'true','isRequired':'true','multiple':null,'notEquals':null},"
            + "{'key':'email','label':'Email','component':'email','keyboard':'TEXT','length':null,'value':null,'isEnabled':'true','isRequired':'true','multiple':null,'notEquals':null},"
            + "{'key':'unit','label':'Unit','component':'dropdown','options':[{'optionCode':'MTR','optionLabel':'Motor','optionEnable':null,'optionDisable':null},"
            + "{'optionCode':'MBL','optionLabel':'Mobil','optionEnable':null,'optionDisable':null}],'value':null,'isEnabled':'true','isRequired':'true','multiple':null,'notEquals':null},"
            + "{'key':'bayar','label':'Bayar','component':'radio','options':[{'optionCode':'Y','optionLabel':'Ya','optionEnable':[{'key':'jumlah','component':'currency'}],'optionDisable':null},"
            + "{'optionCode':'N','optionLabel':'Tidak','optionEnable':null,'optionDisable':[{'key':'jumlah','component':'currency'},{'key':'kontak','component':'note'}]}],"
            + "'value':null,'isEnabled':'true','isRequired':'true','multiple':null,'notEquals':null},"
            + "{'key':'jumlah','label':'Jumlah','component':'currency','length':null,'value':'0','isEnabled':'true','isRequired':'true','multiple':null,'notEquals':null}]}],"
            + "[{'title':null,'content':["
            + "{'key':'tenor','label':'Lama','component':'dateYM','multiple':[{'key':'tahun','label':'Thn','component':'edittext','value':null,'isRequired':'true'},"
            + "{'key':'bulan','label':'Bln','component':'dropdown','value':null,'isRequired':'true'}],'isEnabled':'true','isRequired':'true'},"
            + "{'key':'kontak','label':'Kontak','component':'note','length':null,'value':null,'isEnabled':'true','isRequired':'true','multiple':null,'notEquals':[{'key':'nama'}]}]}]]")
            .replace('\'', '"');

    AppCompatActivity activity;

    @Before
    public void storeTemplate() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new FormData(activity).save("1", "TSWO", "kunjungan", TEMPLATE, "OK");
    }

    /** The page as a screen shows it: the form lays its inputs into itself, in a scroll view. */
    DynamicLayout show(DynamicLayout form) {
        ScrollView scroll = new ScrollView(activity);
        form.setFormName("kunjungan");
        form.setTopLayout(form);
        form.setScrollView(scroll);
        form.create();
        scroll.addView(form);
        activity.setContentView(scroll);
        shadowOf(Looper.getMainLooper()).idle();
        return form;
    }

    static <T extends View> T find(View view, Class<T> type, String tag) {
        if (type.isInstance(view) && tag.equals(view.getTag())) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type, tag);
            if (found != null) return found;
        }
        return null;
    }

    static void type(View form, String key, String text) {
        find(form, EditText.class, key).setText(text);
    }

    static void fillFirstPage(DynamicLayout form, String name, String option) {
        type(form, "nama", name);
        type(form, "email", "budi@mail.co.id");
        find(form, Spinner.class, "unit").setSelection(2);
        find(form, RadioButton.class, option).performClick();
    }

    @Test
    public void pagesOfInputsAreFilledValidatedAndAnsweredAsJson() throws Exception {
        DynamicLayout first = show(new DynamicLayout(activity));
        StringBuilder shown = new StringBuilder();
        testsupport.AppTest.collect(first, shown);
        assertEquals("Data Debitur\nUnit\n- Pilih -\nBayar\nYa\nTidak\nJumlah\nRp \n0\n", shown.toString());
        assertEquals("Nama", find(first, EditText.class, "nama").getHint().toString());
        Spinner unit = find(first, Spinner.class, "unit");
        assertEquals("Mobil", ((TextView) unit.getAdapter().getDropDownView(2, null, unit)).getText().toString());

        fillFirstPage(first, "Budi \"Abang\"", "Y");
        type(first, "jumlah", "1500000");
        assertEquals("1.500.000", find(first, EditText.class, "jumlah").getText().toString());
        assertTrue(first.validate());
        assertEquals(1, (int) first.getNextIndex());

        DynamicLayout second = show(new DynamicLayout(activity, first.getNextIndex(), "", first.getResult()));
        assertEquals(1, (int) second.getLastIndex());
        type(second, "tahun", "3");
        find(second, Spinner.class, "bulan").setSelection(6);
        type(second, "kontak", "Ani");
        assertTrue(second.validate());
        assertEquals(new JSONArray(("[{'key':'nama','value':'Budi \\'Abang\\''},{'key':'email','value':'budi@mail.co.id'},{'key':'unit','value':'MBL'},"
                + "{'key':'bayar','value':'Y'},{'key':'jumlah','value':'1500000'},"
                + "{'key':'tenor','multiple':[{'key':'tahun','value':'3'},{'key':'bulan','value':'6'}]},{'key':'kontak','value':'Ani'}]").replace('\'', '"')).toString(),
                new JSONArray(second.getFinalResult()).toString());
    }

    @Test
    public void anEmptyRequiredInputOrAWrongEmailRefusesThePageAndSaysWhy() {
        DynamicLayout first = show(new DynamicLayout(activity));
        assertFalse(first.validate());
        assertEquals("Harap isi kolom wajib Nama\nTutup\n", dialogText());
        type(first, "nama", "Budi");
        type(first, "email", "budi@mail");
        assertFalse(first.validate());
        assertEquals("Format email tidak valid\nTutup\n", dialogText());
        type(first, "email", "budi@mail.co.id");
        assertFalse(first.validate());
        assertEquals("Harap pilih salah satu Unit\nTutup\n", dialogText());
        find(first, Spinner.class, "unit").setSelection(1);
        assertFalse(first.validate());
        assertEquals("Harap pilih salah satu Bayar\nTutup\n", dialogText());
    }

    @Test
    public void anEmptyPartOfAMultipleInputOrAValueEqualToAnEarlierOneRefusesThePage() {
        DynamicLayout first = show(new DynamicLayout(activity));
        fillFirstPage(first, "Budi", "Y");
        type(first, "jumlah", "250000");
        assertTrue(first.validate());
        DynamicLayout second = show(new DynamicLayout(activity, 1, "", first.getResult()));
        type(second, "kontak", "Ani");
        assertFalse(second.validate());
        assertEquals("Harap isi kolom wajib\nTutup\n", dialogText());

        type(second, "tahun", "2");
        type(second, "kontak", "Budi");
        assertFalse(second.validate());
        assertEquals("kontak tidak boleh sama dengan nama\nTutup\n", dialogText());
    }

    @Test
    public void anOptionDisablesInputsOfThisAndLaterPagesWhichThenNeedNoValue() throws Exception {
        DynamicLayout first = show(new DynamicLayout(activity));
        fillFirstPage(first, "Budi", "N");
        EditText amount = find(first, EditText.class, "jumlah");
        assertFalse(amount.isEnabled());
        find(first, RadioButton.class, "Y").performClick();
        assertTrue(amount.isEnabled());
        find(first, RadioButton.class, "N").performClick();
        assertEquals("0", amount.getText().toString());
        assertTrue(first.validate());

        DynamicLayout second = show(new DynamicLayout(activity, 1, "", first.getResult()));
        assertFalse(find(second, EditText.class, "kontak").isEnabled());
        type(second, "tahun", "1");
        assertTrue(second.validate());
        JSONArray answers = new JSONArray(second.getFinalResult());
        assertEquals("0", answers.getJSONObject(4).getString("value"));
        assertEquals("", answers.getJSONObject(6).getString("value"));
    }

    @Test
    public void aDisabledRadioInputDropsItsChoiceAndTakesNoNewOne() {
        DynamicLayout first = show(new DynamicLayout(activity));
        RadioButton yes = find(first, RadioButton.class, "Y");
        yes.performClick();
        first.disableField("bayar", "radio");
        assertFalse(yes.isChecked());
        assertFalse(yes.isEnabled());
    }

    @Test
    public void savedAnswersFillTheInputsBack() {
        DynamicLayout first = new DynamicLayout(activity);
        String saved = ("[{'key':'nama','value':'Budi'},{'key':'unit','value':'MBL'},{'key':'bayar','value':'Y'},{'key':'jumlah','value':'1500000'},"
                + "{'key':'tenor','multiple':[{'key':'tahun','value':'3'},{'key':'bulan','value':'6'}]},{'key':'kontak','value':'Ani'}]").replace('\'', '"');
        first.setValue(saved);
        show(first);
        assertEquals("Budi", find(first, EditText.class, "nama").getText().toString());
        assertEquals(2, find(first, Spinner.class, "unit").getSelectedItemPosition());
        assertTrue(find(first, RadioButton.class, "Y").isChecked());
        assertEquals("1.500.000", find(first, EditText.class, "jumlah").getText().toString());

        type(first, "email", "budi@mail.co.id");
        assertTrue(first.validate());
        DynamicLayout second = show(new DynamicLayout(activity, 1, saved, first.getResult()));
        assertEquals("3", find(second, EditText.class, "tahun").getText().toString());
        assertEquals(6, find(second, Spinner.class, "bulan").getSelectedItemPosition());
        assertEquals("Ani", find(second, EditText.class, "kontak").getText().toString());
    }
}
