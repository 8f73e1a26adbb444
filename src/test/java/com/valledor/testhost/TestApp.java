package com.valledor.testhost;

import com.valledor.landleveler.App;
import com.valledor.rtk.diff.DiffSignalSourcePresenter;
import com.valledor.util.AppUtils;
import com.valledor.util.ApplicationUtils;
import java.lang.reflect.Field;

/**
 * The app's own App, started by Robolectric for each test. A device starts App once per process; Robolectric
 * starts a new one per test in the same JVM, so the application a previous test left in the statics of AppUtils and
 * ApplicationUtils and the differential-source presenter are cleared first, as a new process would have them. Everything else is App.onCreate as it is.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        try {
            for (Class<?> holder : new Class<?>[]{AppUtils.class, ApplicationUtils.class}) {
                Field application = holder.getDeclaredField("application");
                application.setAccessible(true);
                application.set(null, null);
            }
            // its parse callback sat in the map App's ParseDataManager.init() replaces
            Field presenter = DiffSignalSourcePresenter.class.getDeclaredField("instance");
            presenter.setAccessible(true);
            presenter.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        super.onCreate();
    }
}
