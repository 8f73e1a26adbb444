/*
 * Keeps a GraderSettingConfig in step with a content provider. It reads once on construction and
 * again on each change notification, parses first-column JSON with Gson, and hands the result to
 * the optional listener.
 */
package com.valledor.data.observer;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.valledor.data.bean.GraderSettingConfig;
import com.valledor.data.constants.ProviderConstants;

@Deprecated
public class GraderContentObserver extends ContentObserver {

    private Gson gson = new Gson();
    private Context mContext;
    private UpdateGraderConfig updateGraderConfig;
    private GraderSettingConfig graderSettingConfig;

    /**
     * Creates a content observer.
     *
     * @param handler The handler to run {@link #onChange} on, or null if none.
     */
    public GraderContentObserver(Context context, Handler handler, @Nullable UpdateGraderConfig listener) {
        super(handler);
        mContext = context;
        updateGraderConfig = listener;

        //update for the first time
        obtainGraderConfigFromProvider();
    }


    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        obtainGraderConfigFromProvider();

    }

    /**
     * When several rows come back, the last row wins. With zero rows, the earlier config, or null
     * on the first read, is reported again; with a null cursor the listener is not called.
     */
    private void obtainGraderConfigFromProvider() {

        Cursor cursor = mContext.getContentResolver().query(ProviderConstants.GRADER_CONFIG_URI, null, null, null, null);
        if(cursor != null) {
            while (cursor.moveToNext()) {
                final String o = cursor.getString(0);
                graderSettingConfig = gson.fromJson(o, GraderSettingConfig.class);
            }
            cursor.close();
            if(updateGraderConfig != null){
                updateGraderConfig.graderConfigListener(graderSettingConfig);
            }
        }

    }

    /**
     * A listener set here misses the read made in the constructor and hears only later changes.
     */
    public void setGraderConfigListener(UpdateGraderConfig listener) {
        updateGraderConfig = listener;
    }

    public interface UpdateGraderConfig{
        void graderConfigListener(GraderSettingConfig config);
    }
}
