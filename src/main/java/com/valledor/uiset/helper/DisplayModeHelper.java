/*
 * Switches the app between its normal look and a night skin loaded from an assets APK through
 * SkinManager, and records the last state set through setInAppNightModeEnabled. init prepares
 * SkinManager, applies the system night mode once, and registers a callback so that later
 * configuration changes re-apply it. applyDisplayMode and the enable/disable methods change the
 * skin directly without touching that flag. Separate helpers read and write the system
 * UiModeManager night mode and decode the night bits of a Configuration.
 */
package com.valledor.uiset.helper;

import android.app.Application;
import android.app.UiModeManager;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.database.ContentObserver;

import com.valledor.data.observer.DisplayModeObserver;
import com.valledor.data.othersetting.DisplayMode;
import com.valledor.data.othersetting.OtherSettingBean;
import com.valledor.data.othersetting.SettingConfigKeeper;
import com.valledor.skin.SkinManager;
import com.valledor.skin.SkinSource;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * 应用内日夜间模式控制
 */
public class DisplayModeHelper {
    // For debugging night mode skin
    private static final boolean DEBUGGING_SKIN = false;
    private static final String NIGHT_SKIN_PKG_NAME = "com.valledor.setting.skin.night";
    private static final String ASSETS_NIGHT_SKIN_PATH = "skins/night.apk";

    /**
     * Starts false, so during init a system in day mode applies nothing, while a system in night
     * mode applies the skin.
     */
    private static boolean sNightModeEnabled;

    private static final Map<DisplayModeObserver.OnDisplayModeChangeListener, ContentObserver> sObservers = new HashMap<>();

    public static void init(Application application) {
        SkinManager.getInstance().init(application);

        SkinManager.getInstance().configs().setRecreateAfterApplied(false);

        setInAppNightModeEnabled(isSystemNightModeEnabled(application));

        application.registerComponentCallbacks(new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                // Configuration changes that arrive before SkinManager reports itself initialized
                // are ignored.
                if (SkinManager.getInstance().isInitialized()) {
                    // Taken from the new Configuration rather than from UiModeManager, so it
                    // follows the mode the system has just applied.
                    final boolean newNightModeEnabled = isNightModeEnabled(newConfig);
                    setInAppNightModeEnabled(newNightModeEnabled);
                }
            }

            @Override
            public void onLowMemory() {
            }
        });
    }

    public static void applyDisplayModeFromSettings() {
        // When no saved settings can be read, the current skin is left as it is.
        OtherSettingBean settingBean = SettingConfigKeeper.getInstance().obtainOtherSettingConfigFromJsonFile();
        if (settingBean != null) {
            applyDisplayMode(settingBean.getCurrentDisplayMode());
        }
    }

    public static void applyDisplayMode(DisplayMode displayMode) {
        if (displayMode == null) return;

        // Type 0 clears the skin and type 2 applies the night skin; any other type, such as 1,
        // leaves the skin unchanged. sNightModeEnabled is not updated here, so the next
        // setInAppNightModeEnabled call still compares against the state it last set.
        switch (displayMode.getType()) {
            case 0:
                disableInAppNightMode();
                break;
            case 2:
                enableInAppNightMode();
                break;
            default:
                break;
        }
    }

    public static void setInAppNightModeEnabled(boolean enabled) {
        // Only do something when night mode enabled status switch.
        if (enabled != sNightModeEnabled) {
            // The flag is updated before the skin is applied, so a repeated call with the same
            // value is a no-op.
            sNightModeEnabled = enabled;

            if (enabled) {
                enableInAppNightMode();
            } else {
                disableInAppNightMode();
            }
        }
    }

    public static void enableInAppNightMode() {
        SkinManager.getInstance().applySkin(ASSETS_NIGHT_SKIN_PATH, SkinSource.Assets);
    }

    public static void disableInAppNightMode() {
        SkinManager.getInstance().clearSkin();
    }

    public static void setSystemNightModeEnabled(Context context, boolean enabled) {
        // Because only MODE_NIGHT_YES counts as enabled, asking for false while the system is in
        // MODE_NIGHT_AUTO returns here without setting MODE_NIGHT_NO.
        if (isSystemNightModeEnabled(context) == enabled) return;

        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        uiModeManager.setNightMode(enabled ? UiModeManager.MODE_NIGHT_YES : UiModeManager.MODE_NIGHT_NO);
    }

    public static boolean isSystemNightModeEnabled(Context context) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        // MODE_NIGHT_AUTO and any other mode count as not enabled.
        return uiModeManager.getNightMode() == UiModeManager.MODE_NIGHT_YES;
    }

    public static boolean isNightModeEnabled(Configuration configuration) {
        // Masks off the other uiMode bits; for example, uiMode 0x21 (normal type 0x01 plus night
        // 0x20) masks to 0x20 and returns true.
        final int uiModeNightMask = Configuration.UI_MODE_NIGHT_MASK & configuration.uiMode;
        return uiModeNightMask == Configuration.UI_MODE_NIGHT_YES;
    }
}
