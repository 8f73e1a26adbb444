/*
 * Keeps an AccuracySettingConfig in step with a content provider. It reads once on construction
 * and again on each change notification, parses the JSON in the first column with Gson, and passes
 * the result to the optional listener.
 */
package com.valledor.data.observer;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.valledor.data.bean.AccuracySettingConfig;
import com.valledor.data.constants.ProviderConstants;

@Deprecated
public class AccuracyContentObserver extends ContentObserver {
    private Gson gson = new Gson();
    private Context mContext;
    private UpdateAccuracyConfig updateAccuracyConfig;
    private AccuracySettingConfig accuracySettingConfig;

    /**
     * Creates a content observer.
     *
     * @param handler The handler to run {@link #onChange} on, or null if none.
     */
    public AccuracyContentObserver(Context context, Handler handler, @Nullable UpdateAccuracyConfig listener) {
        super(handler);
        mContext = context;
        updateAccuracyConfig = listener;

        // The constructor's listener hears this first read; one set later through
        // setAccuracyConfigListener hears only later changes.
        obtainAccuracyConfigFromProvider();
    }


    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        obtainAccuracyConfigFromProvider();

    }

    /**
     * Only the last row's JSON is kept. With zero rows, the previously parsed config is passed on
     * again, which is null on the first read; with a null cursor nothing is reported.
     */
    private void obtainAccuracyConfigFromProvider() {
        Cursor cursor = mContext.getContentResolver().query(ProviderConstants.ACCURACY_CONFIG_URI, null, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                final String accuracyConfig = cursor.getString(0);
                accuracySettingConfig = gson.fromJson(accuracyConfig, AccuracySettingConfig.class);
            }
            cursor.close();
            if (updateAccuracyConfig != null) {
                updateAccuracyConfig.accuracyConfigListener(accuracySettingConfig);
            }
        }

    }

    public void setAccuracyConfigListener(UpdateAccuracyConfig listener) {
        updateAccuracyConfig = listener;
    }

    public interface UpdateAccuracyConfig {
        void accuracyConfigListener(AccuracySettingConfig accuracySettingConfig);
    }
}
