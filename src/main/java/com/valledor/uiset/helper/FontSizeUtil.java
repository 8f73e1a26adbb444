/*
 * Builds the list of selectable font sizes from two parallel string-array resources and matches it
 * against the system-wide FONT_SCALE setting. getFontSizes appends a custom entry when the current
 * scale is not among the listed scales. getCurrentFontSize returns the matching entry or a new
 * custom one, and setSystemFontScale writes the setting back. All matching uses exact float
 * equality.
 */
package com.valledor.uiset.helper;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.valledor.data.bean.FontSize;
import com.valledor.uiset.R;

public class FontSizeUtil {

    public static FontSize[] getFontSizes(Context context) {
        Resources resources = context.getResources();

        float currentFontScale = getSystemFontScale(context);

        String[] fontSizeNames = resources.getStringArray(R.array.font_size_names);
        // font_size_scales needs at least as many entries as font_size_names, each parseable as a
        // float; otherwise the loop or the parse throws.
        float[] fontSizeScales = stringArr2FloatArr(resources.getStringArray(R.array.font_size_scales));

        FontSize[] fontSizes = new FontSize[fontSizeNames.length];

        int currentFontScaleIndex = -1;

        for (int i = 0; i < fontSizeNames.length; i++) {
            final FontSize fontSize = new FontSize(fontSizeNames[i], fontSizeScales[i]);
            fontSizes[i] = fontSize;

            // Exact comparison: a stored scale of 1.1500001 does not match a listed "1.15" and
            // ends up as the custom entry.
            if (currentFontScaleIndex == -1 && fontSizeScales[i] == currentFontScale) {
                currentFontScaleIndex = i;
            }
        }

        // For example, four listed sizes and a system scale of 1.3 that is not among them give a
        // five-element array whose last entry is the custom 1.3.
        if (currentFontScaleIndex == -1) {
            // Append a custom entry for a system scale not in the predefined list
            int len = fontSizes.length;
            FontSize[] newArr = new FontSize[len + 1];
            System.arraycopy(fontSizes, 0, newArr, 0, len);
            newArr[len] = new FontSize(resources.getString(R.string.font_size_custom), currentFontScale);
            return newArr;
        }
        return fontSizes;
    }

    public static void setSystemFontScale(Activity activity, float fontScale) {
        // Writing a Settings.System value requires the WRITE_SETTINGS permission.
        Settings.System.putFloat(activity.getBaseContext().getContentResolver(), Settings.System.FONT_SCALE, fontScale);
    }

    public static float getSystemFontScale(Context context) {
        // Returns 1.0 when the setting has never been stored.
        return Settings.System.getFloat(context.getContentResolver(), Settings.System.FONT_SCALE, 1.0f);
    }

    @NonNull
    public static FontSize getCurrentFontSize(@NonNull Context context, @Nullable FontSize[] fontSizes) {
        // A null array is rebuilt from resources, and the rebuilt array already contains a custom
        // entry for an unlisted scale, so the loop below finds a match.
        if (fontSizes == null) {
            fontSizes = getFontSizes(context);
        }

        float currentFontScale = getSystemFontScale(context);

        for (FontSize fontSize : fontSizes) {
            if (currentFontScale == fontSize.getFontScale()) {
                return fontSize;
            }
        }

        // Reached only when a supplied array lacks the current scale.
        return new FontSize(context.getString(R.string.font_size_custom), currentFontScale);
    }

    @NonNull
    private static float[] stringArr2FloatArr(@NonNull String[] arr) {
        float[] floatArr = new float[arr.length];
        for (int i = 0; i < arr.length; i++) {
            floatArr[i] = Float.parseFloat(arr[i]);
        }
        return floatArr;
    }

}
