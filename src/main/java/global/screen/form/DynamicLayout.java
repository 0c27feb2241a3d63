/*
 * Builds one page of a data-driven Android form inside a container supplied by the caller, then
 * reads, validates and serializes what the user entered. The form is a JSON array of pages; each
 * page is an array of titled sections whose content lists the fields. create() parses the shared
 * static copy, takes the page at index and turns every field into widgets, keeping per-type lists
 * keyed by view tags. Option rules enable or disable other fields by key and record the change
 * back into that shared JSON. validate() copies widget values into a result array, which
 * getResult() and getFinalResult() return.
 */
package global.screen.form;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.ActionMode;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.GsonBuilder;

import global.network.metadata.FormJson;
import global.sqlite.FormData;
import global.utils.etc.JSONConverter;
import global.utils.etc.NumberSeparator;
import global.utils.etc.NumberSeparatorTextWatcher;

import id.co.syvaria.mobile.R;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every view it creates goes into topLayout rather than into this layout itself, so setTopLayout
 * must be called before create(). setScrollView is optional, because its only use sits inside a
 * catch-all.
 */
public class DynamicLayout extends LinearLayout {

    // Global components of the layout
    private Activity context;
    private TextView labelText, titleText, currencyText; // labelText for main label, titleText for update title
    private EditText editText;
    private List<EditText> editTexts;
    /**
     * Per-type registries filled by createItem. Every later lookup (enable, disable, isEnable,
     * getValue) scans one of these lists and compares each view's tag, which is the field key,
     * ignoring case. Writes therefore reach every view sharing a key, and reads take the last one.
     */
    private List<TextInputEditText> textInputEditTexts;
    private List<TextInputLayout> textInputLayouts;
    private List<RadioButton> radioButtons;
    private List<RadioGroup> radioGroups;
    private List<RelativeLayout> relativeLayouts;
    /**
     * linearLayouts holds one wrapper per field. linearContents holds the inner block whose
     * background marks a field as disabled or enabled; for dateYM, its first child is the row of
     * parts.
     */
    private List<LinearLayout> linearLayouts, linearContents;
    /**
     * One entry per section: layers1 holds the outer wrapper added to topLayout, and layers2 the
     * inner column that holds the title and the field wrappers.
     */
    private List<LinearLayout> layers1, layers2;
    private List<CardView> cardViews;
    private List<TextView> textViews, titleTexts;
    private List<Spinner> spinners;
    /**
     * Scratch references, reassigned for each field while createItem runs; only the list entries
     * stay meaningful after a page is built.
     */
    private Spinner spinner;
    private LinearLayout linearLayout, linearContent, dummy;
    private RelativeLayout relativeLayout;
    private LinearLayout layer1, layer2;
    private CardView cardView;
    private TextInputEditText textInputEditText;
    private TextInputLayout textInputLayout;
    private RadioButton radioButton;
    private RadioGroup radioGroup;

    // Local components (general)
    private JSONArray array, resultObject, jsonArray, spinnerArray; // array and result array used locally
    private JSONArray arrayObject, multipleArray;
    private JSONArray content;
    private JSONObject object, data, jsonResult, objectResult; // object is the main parser, data for component parser inside the object
    /**
     * The pattern "#" with zero fraction digits turns a double into a plain integer string without
     * grouping, so 1500000.0 becomes "1500000". DecimalFormat rounds half-even, so 2.5 becomes
     * "2".
     */
    private DecimalFormat decimalFormat;
    /**
     * Carries the outcome of the last field checked in validate(). As a field, it keeps its value
     * between calls.
     */
    private Boolean isValid = false;
    /**
     * Position of this page in the top-level array. 0 is the first page and the only one that
     * rebuilds the shared form in createView.
     */
    private Integer index = 0;
    /**
     * Static, so one form text is shared by every DynamicLayout in the process. The index-0 page
     * fills it, later pages parse it, and changeJson rewrites it each time a field is enabled or
     * disabled.
     */
    private static String staticArray;
    private String strRadio, valueRadio, codeRadio;
    private String strSpinner, valueSpinner, codeSpinner;
    /**
     * strArray holds the saved values that fillValue merges, as a flat array of objects with key,
     * value and multiple. result holds the all-pages JSON from earlier pages, read by validate and
     * getValue(String) when index is above 0.
     */
    private String strArray = "", result = "";
    /**
     * formName selects the stored template that fillValue loads through FormData. form holds that
     * template and, after merging, the text that becomes staticArray.
     */
    private String formName = "", form = "";
    private ScrollView scrollView;
    private LinearLayout topLayout;

    /**
     * Created in init with the Activity and used only by fillValue, to look up the template by
     * formName.
     */
    private FormData formData;

    /**
     * Every constructor chains here, so init() runs exactly once and all lists exist before any
     * setter or create() runs. Nothing is drawn until create().
     */
    public DynamicLayout(final Activity context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * Same effect as calling setValue afterwards, since the saved values are only read when
     * create() reaches fillValue.
     */
    public DynamicLayout(final Activity context, String strArray) {
        this(context);
        this.strArray = strArray;
    }

    /**
     * For later pages: index picks which page to draw, and result carries the all-pages JSON from
     * the previous page's getResult, which validate() reparses for this page.
     */
    public DynamicLayout(final Activity context, Integer index, String strArray, String result) {
        this(context, strArray);
        this.index = index;
        this.result = result;
    }

    /**
     * Call after setTopLayout and, for the first page, setFormName and setValue, because building
     * reads all three.
     */
    public void create() {
        createView();
    }

    /**
     * Allocates the registries and the integer-only formatter. The lists only grow as createItem
     * adds views, so calling create() twice on one instance registers every field twice.
     */
    private void init() {
        editTexts = new ArrayList<>();
        textInputEditTexts = new ArrayList<>();
        textInputLayouts = new ArrayList<>();
        radioButtons = new ArrayList<>();
        radioGroups = new ArrayList<>();
        relativeLayouts = new ArrayList<>();
        layers1 = new ArrayList<>();
        layers2 = new ArrayList<>();
        linearLayouts = new ArrayList<>();
        linearContents = new ArrayList<>();
        textViews = new ArrayList<>();
        titleTexts = new ArrayList<>();
        cardViews = new ArrayList<>();
        spinners = new ArrayList<>();

        formData = new FormData(context);

        decimalFormat = new DecimalFormat("#");
        decimalFormat.setMaximumFractionDigits(0); //Number with no decimal places
    }

    /**
     * Sizes this layout, then picks the page to draw. Page 0 regenerates the shared form from the
     * template and saved values; any other page parses whatever staticArray already holds. Parse
     * errors are printed and leave the page empty.
     */
    private void createView() {

        // Initializing LinearLayout as main layout
        setOrientation(VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        try {

            // Precondition for an index above 0: an index-0 layout must already have run create()
            // in this process, because only that path fills staticArray.
            if (index == 0)
                staticArray = fillValue();

            // The whole parsed form is kept in jsonArray, so getLastIndex and a page-0 validate()
            // work on this same object, and validate writes values straight into it.
            jsonArray = new JSONArray(JSONConverter.convertStandardJSONString(staticArray));

            // Only the page at index is drawn. An index past the end makes getJSONArray throw
            // JSONException, which is printed and leaves the page empty.
            setData(jsonArray.getJSONArray(index));


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives every section wrapper that createItem builds; must be set before create().
     */
    public void setTopLayout(LinearLayout topLayout) {
        this.topLayout = topLayout;
    }

    /**
     * Used only to pull focus at the start of each section build. A null value just prints a stack
     * trace there.
     */
    public void setScrollView(ScrollView scrollView) {
        this.scrollView = scrollView;
    }

    /**
     * Set the saved values (JSON array) to be filled into the form by fillValue()
     *
     * @param strArray JSONArray
     */

    public void setValue(String strArray) {
        this.strArray = strArray;
    }

    /**
     * Name that fillValue looks up in FormData. Left empty, no template is loaded, and form keeps
     * whatever text it already had.
     */
    public void setFormName(String formName) {
        this.formName = formName;
    }

    /*
     * Set current Index form
     * [parameter] index Integer
     */
    public void setIndex(Integer index) {
        this.index = index;
    }

    /**
     * Get the current index of the form.
     */
    public Integer getCurrentIndex() {
        return index;
    }

    /**
     * Clamps at the last page. With three pages getLastIndex is 2, so index 1 gives 2 and index 2
     * stays 2. Before create(), jsonArray is null and the last index reads as 0.
     */
    public Integer getNextIndex() {
        return index == getLastIndex() ? getLastIndex() : index + 1;
    }

    /**
     * Clamps at the first page: index 0 gives 0, and index 3 gives 2.
     */
    public Integer getPrevIndex() {
        return index == 0 ? 0 : getCurrentIndex() - 1;
    }

    public String getFormName() {
        return formName;
    }

    /**
     * Returns the shared form text. It reflects isEnabled changes made by changeJson, but not
     * values typed on screen, which go only into resultObject during validate().
     */
    public String getForm() {
        return staticArray;
    }

    /**
     * Replaces result, the all-pages JSON that validate reparses for pages after the first and
     * that getValue(String) searches for earlier answers.
     */
    public void setLastValue(String result) {
        this.result = result;
    }

    /**
     * Get the last value of form which has been edited.
     */
    public String getLastValue() {
        return result;
    }

    /**
     * Builds one section: an outer wrapper on topLayout, an optional titled card, and an inner
     * column holding one wrapper per content entry. The component text, matched ignoring case,
     * chooses the widgets; an unknown component leaves only an empty wrapper. A missing key throws
     * JSONException, which ends the section at that field while earlier fields stay shown.
     */
    private void createItem(JSONObject object) {

        try {
            // Takes focus away from whichever input held it before new views are added. A missing
            // scrollView only prints a stack trace.
            scrollView.requestFocus();
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        try {
            layer1 = new LinearLayout(context); // Main wrapper
            layer1.setTag(object.getString("title")); // used for update title by using tag
            layer1.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            layer1.setOrientation(LinearLayout.VERTICAL);
            topLayout.addView(layer1);

            layers1.add(layer1);

            titleText = new TextView(context); // Shown only if title is not null
            titleText.setTag(object.getString("title")); // used for update title by using tag
            titleText.setText(object.getString("title").replace("_", " ")); // reassign space character
            titleText.setPadding(0, 0, 0, 10); // set padding bottom of 10
            titleText.setTextSize(16);
            titleText.setTextColor(getResources().getColor(R.color.black));

            cardView = new CardView(context);
            cardView.setTag(object.getString("title")); // used for updating title and create the card
            cardView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            cardView.setPreventCornerOverlap(true);
            cardView.setUseCompatPadding(true);
            cardView.setContentPadding(15, 15, 15, 5); // Padding of card with content
            cardView.setRadius(2f);
            cardView.requestLayout();

            layer2 = new LinearLayout(context); // Main wrapper
            layer2.setTag(object.getString("title")); // used for update title by using tag
            layer2.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
            layer2.setOrientation(LinearLayout.VERTICAL);

            // A title equal to the text null, in any case, means no card: the inner column goes
            // straight into the outer wrapper, and neither cardViews nor titleTexts gains an
            // entry. Those two lists can therefore be shorter than layers1 and layers2.
            if (!object.getString("title").equalsIgnoreCase("null")) {
                layer1.addView(cardView); // Main card view
                layer2.addView(titleText); // put the textView inside the parent
                cardView.addView(layer2); // put mother layer inside the card view component.
                cardViews.add(cardView); // add card view to list
                titleTexts.add(titleText); // add textviews to list
            } else
                layer1.addView(layer2);

            layers2.add(layer2);

            // Content is read as text and reparsed after JSONConverter normalises it. getString
            // returns the text of a nested array too, so this works whether content is stored as a
            // string or as an array.
            content = new JSONArray(JSONConverter.convertStandardJSONString(object.getString("content").trim()));

            for (int i = 0; i < content.length(); i++) {

                data = content.getJSONObject(i); // Proceed the array content of the object

                linearLayout = new LinearLayout(context); // Main wrapper
                // Every widget below carries the field key as its tag as well, because every later
                // lookup finds views by tag.
                linearLayout.setTag(data.getString("key"));
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                linearLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
                linearLayout.setPadding(10, 0, 10, 10);
                layer2.addView(linearLayout); // put the linear into big container

                linearLayouts.add(linearLayout);

                // Created for every field, but attached only by the branches that show a separate
                // label; the text-type branch shows the label as the input's hint instead.
                labelText = new TextView(context); // Dynamic generating of label will be processed after being positioned in the wrapper

                labelText.setText(data.getString("label"));
                labelText.setTextColor(context.getResources().getColor(R.color.textHint)); // set label color to grey

                // EditText
                if (data.getString("component").equalsIgnoreCase("edittext") || data.getString("component").equalsIgnoreCase("email") || data.getString("component").equalsIgnoreCase("phoneNumber")) {

                    // Initialize all components
                    linearContent = new LinearLayout(context);
                    linearContent.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
                    linearContent.setTag(data.getString("key"));
                    linearContent.setOrientation(LinearLayout.VERTICAL);

                    // Plain text, email and phone fields share one builder: a floating-hint input
                    // placed inside linearContent, so the disabled background painted on
                    // linearContent covers the whole input.
                    textInputLayout = new TextInputLayout(context);
                    textInputLayout.setTag(data.getString("key"));
                    textInputLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));

                    textInputEditText = new TextInputEditText(context);
                    textInputEditText.setTag(data.getString("key"));
                    // A length other than the text null must parse as an integer; otherwise
                    // parseInt throws NumberFormatException, which none of the JSONException
                    // handlers here catch. The filter caps typed text and text set in code at that
                    // many characters.
                    if (!data.getString("length").equalsIgnoreCase("null")) {
                        textInputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(data.getString("length")))});
                    }
                    // Only the keyboard value NUMBER, in any case, gives a digits keypad; email
                    // and phone fields otherwise get the plain text keyboard.
                    if (data.getString("keyboard").equalsIgnoreCase("NUMBER")) // Assigning keyboard type
                        textInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                    else
                        textInputEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                    // A stored value of the text null leaves the box empty, so the floating hint
                    // shows in its place.
                    if (!data.getString("value").equalsIgnoreCase("null"))
                        textInputEditText.setText(data.getString("value"));
                    // Makes the keyboard's action key move focus on to the next field instead of
                    // closing the keyboard.
                    textInputEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT);

                    textInputEditText.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1));

                    linearLayout.addView(linearContent);
                    linearContent.addView(textInputLayout); // put the textInputLayout inside its parent
                    linearContents.add(linearContent);
                    textInputLayouts.add(textInputLayout);

                    textInputEditText.setHint(data.getString("label")); // set hint of textInputEditText's value
                    textInputLayout.addView(textInputEditText); // put the textInputEditText inside its parent
                    textInputEditTexts.add(textInputEditText);

                    // Fields stored with isEnabled false, including ones switched off earlier
                    // through changeJson, are built already disabled. This runs after the views
                    // have joined the lists, because disableField finds them only there.
                    if (data.getString("isEnabled").equalsIgnoreCase("false")) {
                        disableField(data.getString("key"), data.getString("component"));
                    }

                    // Spinner
                } else if (data.getString("component").equalsIgnoreCase("dropdown")) {

                    // Initialize all components of dropdown
                    linearLayout.addView(labelText); // put the label inside the parent
                    textViews.add(labelText); // Collect all textViews

                    // options holds the choices as objects with optionCode, optionLabel,
                    // optionEnable and optionDisable. An empty array makes getJSONObject(0) below
                    // throw, which ends the section at this field.
                    spinnerArray = new JSONArray(data.getString("options")); // Define new JSONArray

                    spinner = new Spinner(context);
                    spinner.setTag(data.getString("key"));
                    spinner.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1));

                    linearContent = new LinearLayout(context);
                    linearContent.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
                    linearContent.setTag(data.getString("key"));
                    linearContent.setOrientation(LinearLayout.VERTICAL);
                    linearContent.addView(spinner);

                    linearLayout.addView(linearContent);
                    linearContents.add(linearContent);
                    spinners.add(spinner); // Collect all spinners

                    //Create empty JSON object for first selection (-select-)
                    JSONObject jsonObject = new JSONObject();
                    // The placeholder copies the first option's keys with empty values. Code that
                    // reads optionCode or optionEnable from the selected item then finds the key
                    // and gets an empty string instead of an exception.
                    Iterator keys = spinnerArray.getJSONObject(0).keys();
                    while (keys.hasNext()) {
                        String key = (String) keys.next();
                        jsonObject.put(key, "");
                    }

                    List<JSONObject> objectList = new ArrayList<>(); //Add empty JSON object at position 0 of object list
                    // Position 0 always holds the placeholder, which shifts every real option up
                    // by one in the adapter.
                    objectList.add(0, jsonObject);

                    for (int j = 0; j < spinnerArray.length(); j++)
                        objectList.add(spinnerArray.getJSONObject(j));

                    spinner.setAdapter(new ArrayAdapter<JSONObject>(context, android.R.layout.simple_spinner_item, objectList) {
                        {
                            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        }

                        //Override the getView method for parse label value to UI
                        @Override
                        public View getView(int position, View convertView, ViewGroup parent) {
                            // The closed spinner shows the placeholder text for position 0 and the
                            // option's optionLabel otherwise; without this override the adapter
                            // would show each object's JSON text.
                            TextView v = (TextView) super.getDropDownView(position, convertView, parent);

                            try {
                                if (position != 0) {
                                    v.setText(objectList.get(position).getString("optionLabel")); // Name
                                } else
                                    v.setText("- Pilih -");
                            } catch (JSONException je) {
                                je.printStackTrace();
                            }

                            return v;
                        }

                        //Override the getDropDownView method for parse label value to Dropdown
                        @Override
                        public View getDropDownView(int position, View convertView, ViewGroup parent) {
                            View v;
                            // The placeholder is replaced by a zero-height view set to gone, so it
                            // cannot be picked from the open list.
                            if (position == 0) {
                                TextView tv = new TextView(getContext());
                                tv.setHeight(0);
                                tv.setVisibility(View.GONE);
                                v = tv;
                            } else {
                                // Passing null instead of convertView stops a recycled placeholder
                                // view, which is gone and zero-height, from being reused for a
                                // real option.
                                v = super.getDropDownView(position, null, parent);
                                TextView tv = (TextView) v;

                                try {
                                    tv.setText(objectList.get(position).getString("optionLabel")); // Name
                                } catch (JSONException je) {
                                    je.printStackTrace();
                                }
                            }

                            parent.setVerticalScrollBarEnabled(false);
                            return v;
                        }
                    });


                    // Matches the saved value against each optionCode, ignoring case. With options
                    // A and B and a value equal to B's code, j is 1 and the selection is 2 because
                    // of the placeholder. No match leaves the placeholder selected.
                    for (int j = 0; j < spinnerArray.length(); j++) { // Assign spinner's selected value by comparing
                        if (data.getString("value").equalsIgnoreCase(spinnerArray.getJSONObject(j).getString("optionCode"))) {
                            spinner.setSelection(j + 1); // '+ 1' cause of initialization of empty spinner array
                        }
                    }

                    // Selecting an option applies its rules. optionEnable and optionDisable each
                    // hold a JSON array of targets with key and component; an empty string or the
                    // text null skips that rule, so the placeholder changes nothing. The selected
                    // item's toString is its JSON, which is parsed back here.
                    spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            try {
                                JSONObject jsonObject = new JSONObject(parent.getSelectedItem().toString());

                                if (!jsonObject.getString("optionEnable").equalsIgnoreCase("") && !jsonObject.getString("optionEnable").equalsIgnoreCase("null")) {
                                    enableAllField(jsonObject.getString("optionEnable"));
                                }

                                if (!jsonObject.getString("optionDisable").equalsIgnoreCase("") && !jsonObject.getString("optionDisable").equalsIgnoreCase("null")) {
                                    disableField(jsonObject.getString("optionDisable"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });

                    if (data.getString("isEnabled").equalsIgnoreCase("false")) {
                        disableField(data.getString("key"), data.getString("component"));
                    }

                } else if (data.getString("component").equalsIgnoreCase("currency")) {

                    linearLayout.addView(labelText);
                    textViews.add(labelText);

                    // A currency field is a row holding a fixed prefix text and a digits-only
                    // input. layer1 is reused here as that row, which leaves layers1 untouched
                    // because the section's wrapper was already added.
                    layer1 = new LinearLayout(context);
                    layer1.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    layer1.setTag(data.getString("key"));
                    linearLayout.addView(layer1);

                    currencyText = new TextView(context);
                    currencyText.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    currencyText.setText("Rp ");
                    layer1.addView(currencyText);

                    textInputEditText = new TextInputEditText(context);
                    textInputEditText.setTag(data.getString("key"));
                    textInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                    // NumberSeparatorTextWatcher reformats the digits while the user types;
                    // getFinalResult later strips dots and commas to recover the bare number.
                    textInputEditText.addTextChangedListener(new NumberSeparatorTextWatcher(textInputEditText));

                    if (!data.getString("length").equalsIgnoreCase("null")) {
                        textInputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(data.getString("length")))});
                    }

                    // The stored value is read as dot-grouped: dots are removed, the number goes
                    // through decimalFormat and NumberSeparator.split, and any commas in the
                    // output become dots. For "1.500.000", the text "1500000" reaches
                    // NumberSeparator. A value that is not numeric after the dots are removed
                    // throws NumberFormatException from Double.valueOf.
                    if (!data.getString("value").equalsIgnoreCase("null") && !data.getString("value").equalsIgnoreCase(""))
                        textInputEditText.setText(NumberSeparator.split(decimalFormat.format(Double.valueOf(data.getString("value").replace(".", "")))).replace(",", "."));

                    textInputEditText.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1));
                    textInputEditText.setGravity(Gravity.LEFT | Gravity.BOTTOM);
                    layer1.addView(textInputEditText);

                    // The row, not a separate wrapper, is registered in linearContents, so
                    // disabling the field shades the prefix and the input together.
                    linearContents.add(layer1);
                    textInputEditTexts.add(textInputEditText);

                    if (data.getString("isEnabled").equalsIgnoreCase("false")) {
                        disableField(data.getString("key"), data.getString("component"));
                    }

                } else if (data.getString("component").equalsIgnoreCase("radio")) { // Radio button

                    linearLayout.addView(labelText);
                    textViews.add(labelText);

                    // Each option object supplies optionCode as the button tag, optionLabel as its
                    // text, and optionEnable and optionDisable as rules applied when it is
                    // checked.
                    array = new JSONArray(data.getString("options"));

                    radioGroup = new RadioGroup(context);
                    radioGroup.setTag(data.getString("key"));
                    radioGroup.setOrientation(RadioGroup.HORIZONTAL);
                    radioGroup.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));

                    linearLayout.addView(radioGroup);
                    radioGroups.add(radioGroup);

                    for (int j = 0; j < array.length(); j++) {

                        // Captured per option as final values, so each button's listener applies
                        // only its own rules.
                        final String optionEnable = array.getJSONObject(j).getString("optionEnable");
                        final String optionDisable = array.getJSONObject(j).getString("optionDisable");

                        radioButton = new RadioButton(context);
                        radioButton.setId(View.generateViewId()); // the group takes a checked button's id as it is added
                        radioButton.setTag(array.getJSONObject(j).getString("optionCode"));
                        radioButton.setText(array.getJSONObject(j).getString("optionLabel"));
                        // The saved value checks the matching button before the listener is
                        // attached, so restoring a value does not fire its enable or disable
                        // rules.
                        if (radioButton.getTag().toString().equalsIgnoreCase(data.getString("value")))
                            radioButton.setChecked(true);

                        // Only the newly checked button acts; the button losing its check gets
                        // isChecked false and does nothing. A rule equal to the text null, in any
                        // case, is skipped.
                        radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                                if (isChecked) { // If checked
                                    if (!optionEnable.equalsIgnoreCase("null"))
                                        enableAllField(optionEnable);
                                    if (!optionDisable.equalsIgnoreCase("null"))
                                        disableField(optionDisable);
                                }
                            }
                        });

                        radioGroup.addView(radioButton);
                        radioButtons.add(radioButton);
                    }

                    if (data.getString("isEnabled").equalsIgnoreCase("false")) {
                        disableField(data.getString("key"), data.getString("component"));
                    }

                } else if (data.getString("component").equalsIgnoreCase("note") || data.getString("component").equalsIgnoreCase("address")) {

                    linearLayout.addView(labelText);
                    textViews.add(labelText);

                    // Note and address fields are three-line inputs with a separate label above
                    // them; copy, paste and text selection are suppressed below.
                    textInputEditText = new TextInputEditText(context);
                    textInputEditText.setTag(data.getString("key"));

                    if (!data.getString("length").equalsIgnoreCase("null")) {
                        textInputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(data.getString("length")))});
                    }

                    if (!data.getString("value").equalsIgnoreCase("null"))
                        textInputEditText.setText(data.getString("value"));

                    textInputEditText.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
                    textInputEditText.setLines(3);
                    textInputEditText.setGravity(Gravity.LEFT | Gravity.BOTTOM); // Set as default configuration
                    // Suppress the copy/paste menus
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                        textInputEditText.setOnCreateContextMenuListener(new OnCreateContextMenuListener() {
                            @Override
                            public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                                menu.clear();
                            }
                        });
                    } else {
                        textInputEditText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                                return false;
                            }

                            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                                menu.clear();
                                return false;
                            }

                            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                                return false;
                            }

                            public void onDestroyActionMode(ActionMode mode) {
                            }
                        });
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            textInputEditText.setCustomInsertionActionModeCallback(new ActionMode.Callback() {
                                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                                    return false;
                                }

                                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                                    menu.clear();
                                    return false;
                                }

                                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                                    return false;
                                }

                                public void onDestroyActionMode(ActionMode mode) {
                                }
                            });
                        }
                    }
                    // On each touch down, reflection on the platform's hidden editor turns off its
                    // insertion controller so no cursor handle appears. Any reflection failure is
                    // ignored and the touch still proceeds.
                    textInputEditText.setOnTouchListener(new OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {

                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                // Disable the insertion handle through the hidden editor field
                                try {
                                    Field e = TextView.class.getDeclaredField("mEditor");
                                    e.setAccessible(true);
                                    Object editor = e.get(v);
                                    Field f = Class.forName("android.widget.Editor").getDeclaredField("mInsertionControllerEnabled");
                                    f.setAccessible(true);
                                    f.set(editor, false);
                                } catch (Exception e) {
                                }
                            }
                            return DynamicLayout.super.onTouchEvent(event);
                        }
                    });

                    // Long press and text selection are switched off as well, so none of the menus
                    // suppressed above can be opened by a long press.
                    textInputEditText.setLongClickable(false);
                    textInputEditText.setTextIsSelectable(false);
                    linearLayout.addView(textInputEditText);
                    textInputEditTexts.add(textInputEditText);

                    if (data.getString("isEnabled").equalsIgnoreCase("false")) {
                        disableField(data.getString("key"), data.getString("component"));
                    }

                } else if (data.getString("component").equalsIgnoreCase("dateYM")) {

                    // First child
                    linearLayout.addView(labelText);
                    // A dateYM field is a label over one row holding the parts listed in multiple,
                    // each part followed by its own label. Enable and disable reach the parts as
                    // children of that row.
                    textViews.add(labelText);

                    // Second child
                    LinearLayout dateWrapper = new LinearLayout(context); // 2nd main below label
                    // dateWrapper is the view linearContents holds. enableAllField and
                    // disableField cast its child 0 to the row, so the row must stay its first
                    // child.
                    dateWrapper.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                    LinearLayout dateRow = new LinearLayout(context);
                    dateRow.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

                    dateWrapper.addView(dateRow);
                    dateWrapper.setTag(data.getString("key"));

                    linearContents.add(dateWrapper);
                    linearLayout.addView(dateWrapper);

                    // multiple holds the parts, each with its own key, label, component and value.
                    // Only edittext and dropdown parts get widgets; any other part component is
                    // skipped.
                    multipleArray = new JSONArray(JSONConverter.convertStandardJSONString(data.getString("multiple")));

                    for (int j = 0; j < multipleArray.length(); j++) {
                        objectResult = multipleArray.getJSONObject(j);

                        // labelText is reused for each part and added after that part's widget, so
                        // each label sits to the right of its input.
                        labelText = new TextView(context);
                        labelText.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
                        labelText.setGravity(Gravity.BOTTOM);
                        labelText.setText(objectResult.getString("label"));

                        if (objectResult.getString("component").equalsIgnoreCase("edittext")) {

                            textInputEditText = new TextInputEditText(context);
                            textInputEditText.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
                            textInputEditText.setTag(objectResult.getString("key"));
                            textInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                            // Edittext parts accept at most two digits, and getValue returns their
                            // text as typed.
                            textInputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});

                            if (!objectResult.getString("value").equalsIgnoreCase("null") && !objectResult.getString("value").equalsIgnoreCase(""))
                                textInputEditText.setText(objectResult.getString("value"));

                            textInputEditText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
                            dateRow.addView(textInputEditText);
                            textInputEditTexts.add(textInputEditText);
                            dateRow.addView(labelText); // Let the label add finally

                        } else if (objectResult.getString("component").equalsIgnoreCase("dropdown")) {

                            spinner = new Spinner(context);
                            spinner.setTag(objectResult.getString("key"));
                            spinner.setGravity(Gravity.CENTER);

                            spinner.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1) {
                                {
                                    gravity = Gravity.CENTER;
                                }
                            }); // Set spinner alignment to center and normal height of label
                            dateRow.addView(spinner);
                            spinners.add(spinner);
                            dateRow.addView(labelText); // Let the label add finally

                            final List<String> list = new ArrayList<>();

                            // Dropdown parts list the strings 0 to 11 with no placeholder, so
                            // position k shows k.
                            for (int k = 0; k < 12; k++)
                                list.add(k + "");

                            try {
                                // Reaches the spinner's private popup by reflection to cap the
                                // open list at 600 pixels. If the field is missing, access fails
                                // or the cast fails, the default height stays.
                                Field popup = Spinner.class.getDeclaredField("mPopup");
                                popup.setAccessible(true);

                                // Get private mPopup member variable and try cast to ListPopupWindow
                                ListPopupWindow popupWindow = (ListPopupWindow) popup.get(spinner);

                                // Set popupWindow height to 600px
                                popupWindow.setHeight(600);
                            } catch (NoClassDefFoundError | ClassCastException | NoSuchFieldException | IllegalAccessException e) {
                                // silently fail...
                            }

                            spinner.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, list) {
                                {
                                    setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                }

                                // Right padding is dropped and the text centred, so short numbers
                                // sit in the middle of the spinner.
                                public View getView(int position, View convertView, ViewGroup parent) {
                                    View v = super.getView(position, convertView, parent);
                                    ((TextView) v).setPadding(((TextView) v).getPaddingLeft(), ((TextView) v).getPaddingTop(), 0, ((TextView) v).getPaddingBottom());

                                    ((TextView) v).setGravity(Gravity.CENTER);

                                    ((TextView) v).setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER); // Set text alignment
                                    return v;
                                }

                                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                                    View v = super.getDropDownView(position, convertView, parent);

                                    ((TextView) v).setGravity(Gravity.CENTER);

                                    ((TextView) v).setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
                                    return v;
                                }
                            });

                            // The saved value is matched as text, so "3" selects position 3. A
                            // value outside 0 to 11 leaves position 0 selected.
                            for (int k = 0; k < list.size(); k++) { // Assign spinner's selected value by comparing
                                if (objectResult.getString("value").equalsIgnoreCase(list.get(k))) {
                                    spinner.setSelection(k);
                                }
                            }
                        }
                    }

                    // Disabling a dateYM field clears every edittext part and resets every
                    // dropdown part to position 0.
                    if (data.getString("isEnabled").equalsIgnoreCase("false")) {
                        disableField(data.getString("key"), data.getString("component"));
                    }

                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds each section of the page in order. A section that cannot be fetched is skipped, and
     * the remaining sections still build.
     */
    public void setData(JSONArray object) {
        for (int i = 0; i < object.length(); i++) {

            try {
                createItem(object.getJSONObject(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * @param dp Pass the value that you want to transform to pixel.
     * @return The value in pixels.
     */
    public int dpToPx(int dp) {
        // Scales by display density and rounds: 16 dp at density 2.0 gives 32 px.
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        return Math.round(dp * displayMetrics.density);
    }

    /**
     * @param px Pass the value that you want to transform to dp.
     * @return The value in dp.
     **/
    public int pxToDp(int px) {
        // The inverse conversion: 45 px at density 1.5 gives 30 dp.
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        return Math.round((float) px / displayMetrics.density);
    }

    /**
     * Refer to all EditText tag list
     */
    public List<EditText> listEd() {
        return editTexts;
    }

    /**
     * Refer to all RadioButton tag list
     */
    public List<RadioButton> listRb() {
        // Each accessor returns the live list itself, so changes a caller makes to it affect every
        // lookup in this class.
        return radioButtons;
    }

    /**
     * Refer to all label's TextView tag list
     */
    public List<TextView> listLabel() {
        return textViews;
    }

    /**
     * Refer to all EditText wrapper LinearLayout tag list
     */
    public List<LinearLayout> listLinear() {
        return linearLayouts;
    }

    /**
     * Refer to all CardView tag list
     */
    public List<CardView> listCardView() {
        return cardViews;
    }

    /**
     * Refer to all first DynamicLayout children tag list
     */
    public List<LinearLayout> listLayer1() {
        return layers1;
    }

    /**
     * Refer to all second DynamicLayout children tag list
     */
    public List<LinearLayout> listLayer2() {
        return layers2;
    }

    /**
     * Refer to all Spinner tag list
     */
    public List<Spinner> listSpinner() {
        return spinners;
    }

    /**
     * Enable all field component by marking 'true' to isEnabled parameter on JSON object.
     *
     * @param optionEnable String parameter containing optionEnable in JSON array
     */

    public void enableAllField(String optionEnable) {
        // optionEnable is a JSON array of targets with key and component. Each target's
        // linearContents block gets the enabled background, the widgets of the named component are
        // re-enabled, and changeJson records isEnabled true so later pages build the field
        // enabled. Values are not restored; fields come back as disableField left them.
        try {
            JSONArray array = new JSONArray(optionEnable);

            for (int i = 0; i < array.length(); i++) {

                for (LinearLayout s : linearContents)
                    if (s.getTag().toString().equalsIgnoreCase(array.getJSONObject(i).getString("key"))) {
                        s.setBackgroundColor(Color.parseColor("#ffffff"));
                        s.setEnabled(true);
                    }

                if (array.getJSONObject(i).getString("component").equalsIgnoreCase("dropdown")) {

                    for (Spinner s : spinners)
                        if (s.getTag().toString().equalsIgnoreCase(array.getJSONObject(i).getString("key"))) {
                            s.setBackgroundColor(Color.parseColor("#ffffffff"));
                            // The background of a freshly made Spinner restores the platform's
                            // default spinner look, replacing the plain colour set on the line
                            // above.
                            s.setBackground(new Spinner(context).getBackground());
                            s.setEnabled(true);
                        }

                } else if (array.getJSONObject(i).getString("component").equalsIgnoreCase("radio")) {

                    for (RadioGroup s : radioGroups)
                        if (s.getTag().toString().equalsIgnoreCase(array.getJSONObject(i).getString("key"))) {
                            s.setBackgroundColor(R.color.white);
                            s.setBackgroundResource(R.drawable.abc_btn_radio_material);
                            s.setEnabled(true);
                            for (int j = 0; j < s.getChildCount(); j++) s.getChildAt(j).setEnabled(true);
                        }

                } else if (array.getJSONObject(i).getString("component").equalsIgnoreCase("dateYM")) {

                    for (LinearLayout s : linearContents)
                        if (s.getTag().toString().equalsIgnoreCase(array.getJSONObject(i).getString("key"))) {
                            LinearLayout q = (LinearLayout) s.getChildAt(0); // Get child of the selected layer (value is always '0')
                            for (int j = 0; j < q.getChildCount(); j++) {

                                if (q.getChildAt(j) instanceof TextInputEditText) {
                                    ((TextInputEditText) q.getChildAt(j)).setEnabled(true);
                                    ((TextInputEditText) q.getChildAt(j)).setBackgroundColor(R.color.white);
                                    ((TextInputEditText) q.getChildAt(j)).setBackgroundResource(R.drawable.abc_edit_text_material);

                                } else if (q.getChildAt(j) instanceof Spinner) {
                                    ((Spinner) q.getChildAt(j)).setBackgroundColor(Color.parseColor("#ffffffff"));
                                    ((Spinner) q.getChildAt(j)).setBackground(new Spinner(context).getBackground());
                                    ((Spinner) q.getChildAt(j)).setEnabled(true);
                                }
                            }
                        }

                } else {

                    // Any other component name, such as currency, note or the text types, is
                    // looked up among the text inputs.
                    for (TextInputEditText s : textInputEditTexts)
                        if (s.getTag().toString().equalsIgnoreCase(array.getJSONObject(i).getString("key"))) {
                            s.setBackgroundColor(R.color.white);
                            s.setBackgroundResource(R.drawable.abc_edit_text_material);
                            s.setEnabled(true);


                            // Attaches an empty click listener; disableField removes it again by
                            // setting null.
                            s.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            });
                        }
                }

                // Recorded for every target, even one with no matching view, because changeJson
                // edits all pages of the shared form.
                changeJson(array.getJSONObject(i).getString("key"), "true");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies an optionDisable list of targets with key and component. Each target is shaded,
     * disabled and cleared as in disableField(target, component), and is also recorded as
     * isEnabled false through changeJson. A malformed list fails at parse and nothing changes; a
     * bad entry stops the loop, leaving earlier targets already done.
     */
    public void disableField(String optionDisable) {

        try {
            JSONArray array = new JSONArray(optionDisable);

            for (int i = 0; i < array.length(); i++) {

                for (LinearLayout s : linearContents)
                    if (s.getTag().toString().equalsIgnoreCase(array.getJSONObject(i).getString("key"))) {
                        s.setBackgroundColor(Color.parseColor("#ffdcdcdc"));
                        s.setEnabled(false);
                        s.setClickable(false);
                    }

                if (array.getJSONObject(i).getString("component").equalsIgnoreCase("dropdown")) {

                    for (Spinner s : spinners)
                        if (s.getTag().toString().equalsIgnoreCase(array.getJSONObject(i).getString("key"))) {
                            s.setEnabled(false);
                            s.clearFocus();
                            // Position 0 is the placeholder, so a disabled dropdown then reports
                            // an empty optionCode through getValue.
                            s.setSelection(0);
                        }

                } else if (array.getJSONObject(i).getString("component").equalsIgnoreCase("radio")) {

                    for (RadioGroup s : radioGroups)
                        if (s.getTag().toString().equalsIgnoreCase(array.getJSONObject(i).getString("key"))) {
                            s.setEnabled(false);
                            s.setSelected(false);
                            s.clearFocus();
                            s.clearCheck(); // the buttons, not the group, take the choice
                            for (int j = 0; j < s.getChildCount(); j++) s.getChildAt(j).setEnabled(false);
                        }

                } else if (array.getJSONObject(i).getString("component").equalsIgnoreCase("dateYM")) { // Date

                    for (LinearLayout s : linearContents)
                        if (s.getTag().toString().equalsIgnoreCase(array.getJSONObject(i).getString("key"))) {
                            LinearLayout q = (LinearLayout) s.getChildAt(0);
                            for (int j = 0; j < q.getChildCount(); j++) {
                                if (q.getChildAt(j) instanceof EditText) {
                                    ((EditText) q.getChildAt(j)).setEnabled(false);
                                    ((EditText) q.getChildAt(j)).setText("");

                                } else if (q.getChildAt(j) instanceof Spinner) {
                                    ((Spinner) q.getChildAt(j)).setEnabled(false);
                                    ((Spinner) q.getChildAt(j)).setSelection(0);
                                }
                            }
                        }


                } else {

                    for (TextInputEditText s : textInputEditTexts)
                        if (s.getTag().toString().equalsIgnoreCase(array.getJSONObject(i).getString("key"))) {
                            s.setEnabled(false);

                            if (array.getJSONObject(i).getString("component").equalsIgnoreCase("currency")) {
                                // Currency inputs reset to 0, while every other text input is
                                // emptied.
                                s.setText("0");
                            } else {
                                s.setText("");
                            }

                            s.setOnClickListener(null);
                            s.clearFocus();
                        }
                }


                changeJson(array.getJSONObject(i).getString("key"), "false");
            }

            try {
                // Focus moves to topLayout so no disabled input keeps it; a null topLayout only
                // prints a stack trace.
                topLayout.requestFocus(); // Clear focus from the fields
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Disable a specific field of the component.
     * [1]: Dropdown selection is reset to the empty item.
     * [2]: The text is reset according to the component
     * type. (currency -> '0'; other -> 'blank')
     *
     * @param target    Tag (key) of the field.
     * @param component Component type of the field.
     **/

    public void disableField(String target, String component) { // Parameter target

        // This variant never calls changeJson: it changes the views only and leaves the shared
        // form's isEnabled untouched. createItem uses it for fields already stored as disabled.
        for (LinearLayout s : linearContents)
            if (s.getTag().toString().equalsIgnoreCase(target)) {
                s.setBackgroundColor(Color.parseColor("#ffdcdcdc"));
                s.setEnabled(false);
                s.setClickable(false);
            }

        if (component.equalsIgnoreCase("dropdown")) { // Dropdown

            for (Spinner s : spinners)
                if (s.getTag().toString().equalsIgnoreCase(target)) {
                    s.setEnabled(false);
                    s.clearFocus();
                    s.setSelection(0); // [1]
                }

        } else if (component.equalsIgnoreCase("radio")) { // Radio

            for (RadioGroup s : radioGroups)
                if (s.getTag().toString().equalsIgnoreCase(target)) {
                    s.setEnabled(false);
                    s.setSelected(false);
                    s.clearFocus();
                    s.clearCheck(); // the buttons, not the group, take the choice
                    for (int i = 0; i < s.getChildCount(); i++) s.getChildAt(i).setEnabled(false);
                }

        } else if (component.equalsIgnoreCase("dateYM")) { // Date

            for (LinearLayout s : linearContents) {
                if (s.getTag().toString().equalsIgnoreCase(target)) {
                    LinearLayout q = (LinearLayout) s.getChildAt(0);
                    for (int i = 0; i < q.getChildCount(); i++) {
                        if (q.getChildAt(i) instanceof EditText) {
                            ((EditText) q.getChildAt(i)).setEnabled(false);
                            ((EditText) q.getChildAt(i)).setText("");

                        } else if (q.getChildAt(i) instanceof Spinner) {
                            ((Spinner) q.getChildAt(i)).setEnabled(false);
                            ((Spinner) q.getChildAt(i)).setSelection(0);
                        }
                    }
                }
            }

        } else { // EditText

            for (TextInputEditText s : textInputEditTexts)
                if (s.getTag().toString().equalsIgnoreCase(target)) {
                    s.setEnabled(false);

                    if (component.equalsIgnoreCase("currency")) { // [2]
                        s.setText("0");
                    } else {
                        s.setText("");
                    }

                    s.setOnClickListener(null); // Reset the Listener
                    s.clearFocus();
                }
        }

    }

    /**
     * Reparses the shared form and sets isEnabled to the given text on every content entry, in
     * every section of every page, whose key matches ignoring case; the result goes back into
     * staticArray. Parts inside multiple are not visited. Content must be a real JSON array here,
     * since getJSONArray throws on text, and a throw leaves the form unchanged.
     */
    private void changeJson(String key, String isEnabled) {

        try {
            JSONArray jsonArray = new JSONArray(JSONConverter.convertStandardJSONString(staticArray.trim()));

            for (int i = 0; i < jsonArray.length(); i++) {

                JSONArray tempArray = jsonArray.getJSONArray(i); // Filter the first array

                for (int j = 0; j < tempArray.length(); j++) {

                    JSONArray contentArray = tempArray.getJSONObject(j).getJSONArray("content");

                    for (int k = 0; k < contentArray.length(); k++) {

                        JSONObject object = contentArray.getJSONObject(k);

                        if (object.getString("key").equalsIgnoreCase(key))
                            object.put("isEnabled", isEnabled);
                    }
                    //put back
                    jsonArray.getJSONArray(i).getJSONObject(j).put("content", contentArray);
                }
            }

            staticArray = jsonArray.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Check each target's enable value.
     *
     * @param target    Target value
     * @param component Target component to be searched
     *                  [dropdown/radio/date/edittext]
     **/
    public Boolean isEnable(String target, String component) {

        // Returns the enabled state of the last view whose tag matches; with no match it returns
        // false. Components other than dropdown and radio are looked up among the text inputs. For
        // radio it reads the group, which both enableAllField and disableField set.
        Boolean isEnable = false;

        if (component.equalsIgnoreCase("dropdown")) {

            for (Spinner s : spinners)
                if (s.getTag().toString().equalsIgnoreCase(target))
                    isEnable = s.isEnabled();

        } else if (component.equalsIgnoreCase("radio")) {

            for (RadioGroup s : radioGroups)
                if (s.getTag().toString().equalsIgnoreCase(target))
                    isEnable = s.isEnabled();

        } else {

            for (TextInputEditText s : textInputEditTexts)
                if (s.getTag().toString().equalsIgnoreCase(target))
                    isEnable = s.isEnabled();

        }
        return isEnable;
    }

    /**
     * Retrieve the value of multiple components
     * such as dropdown, radio, currency, and etc
     *
     * @param target    Target value
     * @param component Target component to be searched
     *                  [dropdown/radio/date/edittext]
     * @param otherData Parse whether optionCode or plain name which has been set by default
     **/
    public String getValue(String target, String component, Boolean otherData) {

        // Starts as the text null, which is returned when no view has the key. Radio returns the
        // checked button's tag, its optionCode; any other component returns the input's text as
        // shown, so a currency value keeps its separators.
        String value = "null";

        if (component.equalsIgnoreCase("dropdown")) {

            for (final Spinner s : spinners)
                if (s.getTag().toString().equalsIgnoreCase(target)) {
                    try {
                        // With otherData true the selected item's toString is returned: the
                        // option's JSON for normal dropdowns, or the plain number text for dateYM
                        // parts. With false the item is parsed for optionCode, which fails on
                        // those plain strings and leaves the text null.
                        if (otherData)
                            value = s.getSelectedItem().toString();
                        else // default -> optionCode
                            value = new JSONObject(s.getSelectedItem().toString()).getString("optionCode");
                    } catch (JSONException je) {
                        je.printStackTrace();
                    }
                }

        } else if (component.equalsIgnoreCase("radio")) {

            for (RadioGroup s : radioGroups)
                if (s.getTag().toString().equalsIgnoreCase(target)) {
                    int selectedId = s.getCheckedRadioButtonId();
                    // findViewById looks up the checked button's generated id among this view's
                    // descendants.
                    RadioButton radioButton = (RadioButton) findViewById(selectedId);
                    if (radioButton != null) // Nothing checked keeps "null"
                        value = radioButton.getTag().toString();
                }

        } else {

            for (TextInputEditText s : textInputEditTexts)
                if (s.getTag().toString().equalsIgnoreCase(target))
                    value = s.getText().toString();

        }
        return value;
    }

    /**
     * Returns true when the value is invalid, after showing a dialog. Components other than
     * phoneNumber and email always return false. Both patterns must match the whole string.
     */
    public Boolean validEnPn(String target, String component) {

        Boolean invalid = false;

        if (component.equalsIgnoreCase("phoneNumber")) {

            // Accepts one of the three fixed prefixes in the pattern, then two groups of three or
            // four digits, each optionally followed by a hyphen, then a final three or four
            // digits. For example, "0123-4567-890" passes via prefix 0, groups "123-" and "4567-",
            // and the final "890".
            if (target.matches("^(^\\+62|62\\s?|^0)(\\d{3,4}-?){2}\\d{3,4}$")) {
                invalid = false;
            } else {
                dialog(context.getResources().getString(R.string.dialogPhoneNumber));
                invalid = true;
            }

        } else if (component.equalsIgnoreCase("email")) {

            if (target.matches("^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$")) {
                invalid = false;
            } else {
                dialog(context.getResources().getString(R.string.dialogEmail));
                invalid = true;
            }

        }
        return invalid;
    }


    /**
     * Retrieve the selected spinner.
     */
    public Spinner getSpinner(String spinnerName) {

        // Never returns null: with no matching tag it returns a new, unattached Spinner, and with
        // several matches the last one.
        Spinner spinner = new Spinner(context);

        for (Spinner s : spinners)
            if (s.getTag().toString().equalsIgnoreCase(spinnerName))
                spinner = s;

        return spinner;
    }

    /**
     * Index of the last page of the parsed form. It reads 0 before create() has parsed anything,
     * the same as for a one-page form.
     */
    public Integer getLastIndex() {
        if (jsonArray != null) {
            return jsonArray.length() - 1;
        } else {
            return 0;
        }
    }

    /**
     * Flattens the validated pages into key and value pairs serialized by Gson. Currency values
     * lose dots and commas, so "1.500.000" becomes "1500000". Fields with multiple give their key
     * plus a list of their parts' keys and values. It needs validate() to have run, because
     * getResult reads resultObject; a JSON error stops the walk, but the pairs collected so far
     * are still returned.
     */
    public String getFinalResult() {
        List<FormJson.Request.Value> vals = new ArrayList<>();
        FormJson.Request.Value value;
        try {
            JSONArray finalArray = new JSONArray(getResult());
            for (int a = 0; a < finalArray.length(); a++) {
                JSONArray tempArr = finalArray.getJSONArray(a);

                for (int b = 0; b < tempArr.length(); b++) {
                    JSONObject finalObject = tempArr.getJSONObject(b);
                    // By now content may be text or a nested array; getString returns the text of
                    // either, so reparsing covers both forms.
                    JSONArray tempNested = new JSONArray(finalObject.getString("content"));

                    for (int c = 0; c < tempNested.length(); c++) {
                        value = new FormJson().new Request().new Value();

                        JSONObject object = tempNested.getJSONObject(c);

                        if (object.getString("multiple").equalsIgnoreCase("null")) {
                            value.setKey(object.getString("key"));

                            if (object.getString("component").equalsIgnoreCase("currency"))
                                value.setValue(object.getString("value").replace(".", "").replace(",", ""));
                            else
                                value.setValue(object.getString("value"));

                            vals.add(value);
                        } else {
                            // Unlike content, multiple is read directly as an array here, so the
                            // validated form must hold it as a nested array.
                            JSONArray tempArray = object.getJSONArray("multiple");
                            List<FormJson.Request.Value> tempVal = new ArrayList<>();
                            value.setKey(object.getString("key"));

                            for (int d = 0; d < tempArray.length(); d++) {
                                JSONObject multipleObj = tempArray.getJSONObject(d);
                                FormJson.Request.Value valueMultiple = new FormJson().new Request().new Value();

                                valueMultiple.setKey(multipleObj.getString("key"));
                                valueMultiple.setValue(multipleObj.getString("value"));
                                tempVal.add(valueMultiple);
                            }

                            value.setMultiple(tempVal);
                            vals.add(value);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new GsonBuilder().setPrettyPrinting().create().toJsonTree(vals).getAsJsonArray().toString();
    }

    public String getResult() {
        return resultObject.toString(); // Return the result filled by validate()
    }

    /**
     * Replaces every input filter of the matching text inputs with a single length cap parsed from
     * parameter. A non-numeric parameter throws NumberFormatException before any input changes.
     */
    public void setMaxLength(String target, String parameter, Boolean isArray) {

        Integer maxLength = Integer.parseInt(parameter);

        for (TextInputEditText s : textInputEditTexts) {
            if (s.getTag().toString().equalsIgnoreCase(target))
                s.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
    }

    /**
     * Set TextWatcher
     *
     * @param target    Refer to the tag of the field
     * @param solutions Containing key of the array (iterable)
     **/
    public void setTextWatcher(final String target, final String solutions) {

        // The watcher is added when the input gains focus and removed when it loses focus. Typing
        // by the user triggers the check, while text set by code on an unfocused input, such as
        // disableField clearing it, does not. This replaces any focus listener the input already
        // had.
        for (final TextInputEditText s : textInputEditTexts)
            if (s.getTag().toString().equalsIgnoreCase(target)) {
                final TextWatcher watcher = textWatcher(target, solutions);
                s.setOnFocusChangeListener(new OnFocusChangeListener() {
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            s.addTextChangedListener(watcher);
                        } else {
                            s.removeTextChangedListener(watcher);
                        }
                    }
                });
            }
    }

    /**
     * After each change, compares the whole text, ignoring case, with each listed key's value from
     * earlier pages via getValue(String), and shows the not-equals dialog for the first match.
     * solutions must be a JSON array of objects with a key.
     */
    private TextWatcher textWatcher(final String target, final String solutions) {

        return new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {

                try {
                    JSONArray arrayMandatory = new JSONArray(solutions);
                    for (int i = 0; i < arrayMandatory.length(); i++) {

                        JSONObject object = arrayMandatory.getJSONObject(i);

                        if (s.toString().equalsIgnoreCase(getValue(object.getString("key")))) {

                            // The message template's $param and $target markers are replaced by
                            // the two keys, with underscores shown as spaces.
                            dialog(context.getResources().getString(R.string.dialogNotEquals).
                                    replace("$param", target.replace("_", " ")).
                                    replace("$target", object.getString("key").replace("_", " ")));
                            break;
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Searches result for a key, walking pages from 0 and stopping at the current index, and looks
     * only at the first section of each page. A match on a later page overwrites one from an
     * earlier page. On page 2, pages 0 and 1 are searched; on page 0, nothing is searched and the
     * result is empty text.
     */
    public String getValue(String param) {
        String value = "";
        JSONArray pages, pageContent;
        try {
            pages = new JSONArray(JSONConverter.convertStandardJSONString(this.result));
            for (int i = 0; i < pages.length(); i++) {
                if (i != index) {
                    if (pages.getJSONArray(i).length() > 0) {
                        pageContent = new JSONArray(pages.getJSONArray(i).getJSONObject(0).getString("content"));
                        for (int j = 0; j < pageContent.length(); j++) {
                            JSONObject jsonObject = pageContent.getJSONObject(j);
                            if (jsonObject.getString("key").equalsIgnoreCase(param)) {
                                value = jsonObject.getString("value");
                                break;
                            }
                        }
                    }
                } else {
                    break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return value;
    }

    /**
     * Returns true, after a dialog, when the field's current value equals, ignoring case, the
     * value stored for any listed key on an earlier page. The text null as solutions means no
     * rule. Dropdowns are compared by optionCode.
     */
    public Boolean isEquals(String target, String component, String solutions) {

        Boolean isFail = false;

        if (solutions.equalsIgnoreCase("null")) {
            return isFail;

        } else {
            try {
                JSONArray arrayMandatory = new JSONArray(solutions);
                for (int i = 0; i < arrayMandatory.length(); i++) {

                    JSONObject object = arrayMandatory.getJSONObject(i);

                    if (getValue(target, component, false).equalsIgnoreCase(getValue(object.getString("key")))) {
                        dialog(context.getResources().getString(R.string.dialogNotEquals).
                                replace("$param", target.replace("_", " ")).
                                replace("$target", object.getString("key").replace("_", " ")));
                        isFail = true;
                        break;
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        return isFail;
    }

    /**
     * Method main to validate all field of component
     * whether it is empty or not. Satisfy the conditions by
     * using if-else multiple statement
     */
    public Boolean validate() {

        // Page 0 writes into jsonArray, the form parsed in createView. Later pages rebuild the
        // page set from result, so earlier pages' values are kept. Either way, resultObject ends
        // up holding every page.
        if (index == 0) {
            resultObject = jsonArray;
        } else {
            try {
                resultObject = new JSONArray(JSONConverter.convertStandardJSONString(result));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        try {

            // For each section of this page and each field in it, a required, enabled and empty
            // field stops validation with a dialog naming the field. Otherwise the field's current
            // value is written into its value entry. Single fields must also pass isEquals and
            // validEnPn; disabled and optional fields are copied without checks.
            for (int i = 0; i < resultObject.getJSONArray(index).length(); i++) { // Menu

                arrayObject = new JSONArray(JSONConverter.convertStandardJSONString(resultObject.getJSONArray(index).getJSONObject(i).getString("content")));

                for (int j = 0; j < arrayObject.length(); j++) { // Form

                    object = arrayObject.getJSONObject(j);

                    // Fields with multiple parts are checked part by part, using each part's own
                    // isRequired. Values are read with otherData true, so the selected text rather
                    // than an optionCode is stored, and these dialogs do not append the label.
                    if (!object.getString("multiple").equalsIgnoreCase("null")) {
                        multipleArray = object.getJSONArray("multiple");

                        for (int k = 0; k < multipleArray.length(); k++) {

                            jsonResult = multipleArray.getJSONObject(k);

                            if (jsonResult.getString("isRequired").equalsIgnoreCase("true")) {
                                if (isEnable(jsonResult.getString("key"), jsonResult.getString("component"))) {
                                    if (getValue(jsonResult.getString("key"), jsonResult.getString("component"), true).equalsIgnoreCase("null") ||
                                            getValue(jsonResult.getString("key"), jsonResult.getString("component"), true).equalsIgnoreCase("")) {
                                        if (jsonResult.getString("component").equalsIgnoreCase("dropdown")) {
                                            dialog(context.getResources().getString(R.string.errorSpinner));
                                            isValid = false;
                                            break;
                                        } else if (jsonResult.getString("component").equalsIgnoreCase("radio")) {
                                            dialog(context.getResources().getString(R.string.errorSpinner));
                                            isValid = false;
                                            break;
                                        } else {
                                            dialog(context.getResources().getString(R.string.errorEmptyField));
                                            isValid = false;
                                            break;
                                        }
                                    }

                                    jsonResult.put("value", getValue(jsonResult.getString("key"), jsonResult.getString("component"), true));
                                    isValid = true;

                                } else {

                                    jsonResult.put("value", getValue(jsonResult.getString("key"), jsonResult.getString("component"), true));
                                    isValid = true;
                                }

                            } else {
                                jsonResult.put("value", getValue(jsonResult.getString("key"), jsonResult.getString("component"), true));
                                isValid = true;
                            }

                            if (!isValid)
                                break;
                        }
                        if (!isValid) break; // an empty required part refuses the page
                    } else {


                        if (object.getString("isRequired").equalsIgnoreCase("true")) {
                            if (isEnable(object.getString("key"), object.getString("component"))) { // Check state
                                // The text null and an empty string both count as missing. The
                                // text null covers a key with no view or a radio group with
                                // nothing checked; an empty string covers a blank input or the
                                // dropdown placeholder's optionCode.
                                if (getValue(object.getString("key"), object.getString("component"), false).equalsIgnoreCase("null") ||
                                        getValue(object.getString("key"), object.getString("component"), false).equalsIgnoreCase("")) {

                                    if (object.getString("component").equalsIgnoreCase("dropdown")) {
                                        dialog(context.getResources().getString(R.string.errorSpinner) + " " + object.getString("label"));
                                        isValid = false;
                                        break;

                                    } else if (object.getString("component").equalsIgnoreCase("radio")) {
                                        dialog(context.getResources().getString(R.string.errorSpinner) + " " + object.getString("label"));
                                        isValid = false;
                                        break;
                                    } else {
                                        dialog(context.getResources().getString(R.string.errorEmptyField) + " " + object.getString("label"));
                                        isValid = false;
                                        break;
                                    }
                                } else {
                                    // isEquals and validEnPn each show their own dialog before
                                    // returning true, so no further message is needed here.
                                    if (isEquals(object.getString("key"), object.getString("component"), object.getString("notEquals"))) {
                                        isValid = false;
                                        break;
                                    } else if (validEnPn(getValue(object.getString("key"), object.getString("component"), false), object.getString("component"))) {
                                        isValid = false;
                                        break;
                                    } else {
                                        object.put("value", getValue(object.getString("key"), object.getString("component"), false));
                                        isValid = true;
                                    }

                                }

                            } else { // Disabled
                                object.put("value", getValue(object.getString("key"), object.getString("component"), false));
                                isValid = true;
                            }

                        } else {
                            object.put("value", getValue(object.getString("key"), object.getString("component"), false));
                            isValid = true;
                        }
                    }

                    // Stores the parsed content array back into the section, replacing the stored
                    // text with a real array. This runs after each field that passes, so values
                    // written for earlier fields are already in place if a later field fails.
                    resultObject.getJSONArray(index).getJSONObject(i).put("content", arrayObject); // Put JsonArray again

                }

                if (!isValid)
                    break;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Returns the last value isValid was given, true only if the final field checked passed.
        return isValid;
    }

    /**
     * Loads the template named formName from FormData. When saved values exist, each one is copied
     * onto the template entry with the same key, matched ignoring case, and the result becomes the
     * shared form text. With no saved values the template is returned unchanged; with no formName,
     * the previous form text is used.
     */
    public String fillValue() {
        if (!formName.equalsIgnoreCase(""))
            form = formData.select(formName);

        if (!strArray.equalsIgnoreCase("")) {
            try {

                // Here the template's content must be a nested array, because getJSONArray reads
                // it below.
                JSONArray formArray = new JSONArray(JSONConverter.convertStandardJSONString(form.trim()));
                JSONArray oldArray = new JSONArray(JSONConverter.convertStandardJSONString(strArray.trim()));

                for (int i = 0; i < formArray.length(); i++) {
                    JSONArray tempFormArray = formArray.getJSONArray(i);

                    for (int j = 0; j < tempFormArray.length(); j++) {
                        JSONArray contentFormArray = tempFormArray.getJSONObject(j).getJSONArray("content");

                        for (int k = 0; k < contentFormArray.length(); k++) {

                            JSONObject formObject = contentFormArray.getJSONObject(k);

                            // oldArray is flat, one object per top-level key. The first key match
                            // is used, and template entries with no match keep their own value.
                            for (int l = 0; l < oldArray.length(); l++) {
                                JSONObject oldObject = oldArray.getJSONObject(l);
                                if (formObject.getString("key").equalsIgnoreCase(oldObject.getString("key"))) {
                                    if (formObject.getString("multiple").equalsIgnoreCase("null")) { // No multiple
                                        // For currency, a template value equal to the text null
                                        // takes the saved value verbatim. Any other template value
                                        // is replaced by the saved value parsed as a double and
                                        // formatted without decimals, so "1500000.0" becomes
                                        // "1500000".
                                        if (formObject.getString("component").equalsIgnoreCase("currency")){
                                            if (formObject.getString("value").equalsIgnoreCase("null") || formObject.getString("value").equals("null") || formObject.getString("value")==null)
                                                formObject.put("value", oldObject.getString("value"));
                                            else
                                                formObject.put("value", decimalFormat.format(Double.parseDouble(oldObject.getString("value"))));
                                        }
                                        else
                                            formObject.put("value", oldObject.getString("value"));
                                    } else {
                                        JSONArray formMultipleArray = formObject.getJSONArray("multiple");
                                        JSONArray oldMultipleArray = oldObject.getJSONArray("multiple");

                                        for (int m = 0; m < formMultipleArray.length(); m++) {
                                            JSONObject formMultipleObject = formMultipleArray.getJSONObject(m);

                                            for (int n = 0; n < oldMultipleArray.length(); n++) { // Match the multiple elements by key

                                                JSONObject oldMultipleObject = oldMultipleArray.getJSONObject(n);

                                                if (formMultipleObject.getString("key").equalsIgnoreCase(oldMultipleObject.getString("key"))) {
                                                    formMultipleObject.put("value", oldMultipleObject.getString("value")); // put the saved value into the form
                                                    break;
                                                }
                                            }
                                        }
                                    }

                                    break; // Break the for-loop of oldArray
                                }
                            }
                        }
                        //put back
                        formArray.getJSONArray(i).getJSONObject(j).put("content", contentFormArray);
                    }
                }
                // Serialized back, so createView can store the merged form in staticArray.
                form = formArray.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return form;
    }

    /**
     * Shows a cancelable message with a single close button. Showing does not block, so callers
     * such as validate return their result while the dialog is still open.
     */
    protected void dialog(String word) {
        // Creating dialog
        new MaterialDialog.Builder(context)
                .content(word)
                .positiveText(R.string.buttonClose)
                .callback(new MaterialDialog.ButtonCallback() {

                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        dialog.dismiss();
                    }

                })
                .cancelable(true)
                .show();

    }

}
