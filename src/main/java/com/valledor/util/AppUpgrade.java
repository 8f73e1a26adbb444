/*
 * Checks a server for a newer build of the running app and starts installation of a downloaded
 * APK. init caches the package name, version code and Context in a lazily created shared instance.
 * CheckUpgrade sends the name and version code as GET parameters, and InstallAPK uses the Context
 * to launch the system installer.
 */
package com.valledor.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AppUpgrade {
    private static AppUpgrade _inst = null;

    public static AppUpgrade Inst() {
        if(_inst == null)
            _inst = new AppUpgrade();
        return _inst;
    }

    private String _packageName;
    private int _versionCode = 0;
    private Context _context = null;

    public void init(Context context) {
        _context = context;
        _packageName = context.getPackageName();
        _versionCode = AppVersionUtils.getVersionCode(context);
    }


    public String getPackageName() {
        return _packageName;
    }

    public int getPackageVersionCode() {
        return _versionCode;
    }

    public Map<String, Object> CheckUpgrade(String checkUrl) {
        Map<String, Object> ret = new HashMap<String, Object>();
        boolean upgrade = false;
        // The map always holds type 0 and an upgrade flag; the other keys are present only when
        // upgrade is true.
        ret.put("type", 0);
        Map<String, String> params = new HashMap<String, String>();
        // Without init, the name is null or the code is zero, and the check returns no upgrade
        // without contacting the server.
        if(_packageName == null || _versionCode == 0) {
            Log.e("Upgrade", "更新上传的参数为空");
            ret.put("upgrade", false);
            return ret;
        }
        params.put("package", _packageName);
        params.put("vercode", String.valueOf(_versionCode));

        Map<String, Object> data = HttpUtil.Get(checkUrl, params);
        String result = (String)data.get("result");

        if(result != null) {
            try {
                // All five fields are read before any is stored, so a response missing one of them
                // adds nothing and leaves upgrade false.
                JSONObject obj = new JSONObject(result);

                String url = obj.getString("url");
                if(url != null) {
                    String versionName = obj.getString("versionName");
                    long versionCode = obj.getLong("versionCode");
                    String name = obj.getString("name");
                    long size = obj.getLong("size");
                    ret.put("url", url);
                    ret.put("versionName", versionName);
                    ret.put("versionCode", versionCode);
                    ret.put("name", name);
                    ret.put("size", size);

                    upgrade = true;
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ret.put("upgrade", upgrade);
        return ret;
    }

    public void InstallAPK(String filename) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The new-task flag is needed because the Context passed to init need not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(
                Uri.parse("file://" + filename),
                "application/vnd.android.package-archive");
        _context.startActivity(intent);
    }
}
