package global.utils.etc;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

// Keeps a number field grouped by thousands with dots while the user types
public class NumberSeparatorTextWatcher implements TextWatcher {
    private final EditText editText;

    public NumberSeparatorTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String digits = s.toString().replaceAll("[^0-9]", "");
        String grouped = NumberSeparator.split(digits).replace(",", ".");
        if (grouped.equals(s.toString())) return;
        editText.removeTextChangedListener(this);
        editText.setText(grouped);
        editText.setSelection(grouped.length());
        editText.addTextChangedListener(this);
    }
}
