/*
 * Keeps an OtherSettingBean in step with a content provider. It reads once on construction and
 * again on each change notification, parses first-column JSON with Gson, and passes the bean to
 * the optional listener.
 */
package com.valledor.data.observer;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.valledor.data.constants.ProviderConstants;
import com.valledor.data.othersetting.OtherSettingBean;

@Deprecated
public class OtherSettingContentObserver extends ContentObserver {
    private Gson gson = new Gson();
    private Context mContext;
    private UpdateOtherSetting updateOtherSetting;
    private OtherSettingBean otherSetting;

    /**
     * Creates a content observer.
     *
     * @param handler The handler to run {@link #onChange} on, or null if none.
     */
    public OtherSettingContentObserver(Context context, Handler handler,@Nullable UpdateOtherSetting listener) {
        super(handler);
        mContext = context;
        updateOtherSetting = listener;
        obtainOtherSettingFromProvider();
    }


    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        obtainOtherSettingFromProvider();

    }

    /**
     * Obtain the latest data from ContentProvider when the data is changed
     */
    private void obtainOtherSettingFromProvider() {
        // Unlike the accuracy and grader observers, this one never reports null. Until one row has
        // parsed to a bean, the listener is skipped. After that, a query with no rows reports the
        // earlier bean again.
        Cursor cursor = mContext.getContentResolver().query(ProviderConstants.OTHER_CONFIG_URI, null, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                final String o = cursor.getString(0);
                otherSetting = gson.fromJson(o, OtherSettingBean.class);
            }
            cursor.close();
            if (otherSetting != null && updateOtherSetting != null) {
                updateOtherSetting.accuracyConfigListener(otherSetting);
            }
        }

    }

    /**
     * Set this before the constructor's read completes, or the first result is missed; set later,
     * it only hears changes.
     */
    public void setUpdateOtherSetting(UpdateOtherSetting listener) {
        updateOtherSetting = listener;
    }

    public interface UpdateOtherSetting {
        void accuracyConfigListener(OtherSettingBean otherSettingBean);
    }

}
