// Stand-in for the data-binding adapters library: the text setter the generated bindings call.
// It leaves the view alone when the text is unchanged, so the cursor and listeners are not disturbed.
package android.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (TextUtils.equals(oldText, text) || (text == null && oldText.length() == 0)) {
            return;
        }
        view.setText(text);
    }
}
