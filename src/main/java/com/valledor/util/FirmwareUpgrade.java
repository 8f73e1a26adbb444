package com.valledor.util;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the upgrade server whether a board (positioning plate or driver box, set by init) has newer
 * firmware. The answer has the same keys as AppUpgrade.CheckUpgrade, with "type" set to the board
 * type asked for.
 */
public class FirmwareUpgrade {
    private static FirmwareUpgrade _inst = null;

    public static FirmwareUpgrade Inst() {
        if(_inst == null)
            _inst = new FirmwareUpgrade();
        return _inst;
    }

    private String _model;
    private String _version;

    /**
     * @param model   the board's mechanical model
     * @param version the board's software version
     */
    public void init(String model, String version) {
        _model = model;
        _version = version;
    }

    public Map<String, Object> CheckUpgrade(String checkUrl, int type) {
        Map<String, Object> ret = new HashMap<String, Object>();
        boolean upgrade = false;
        ret.put("type", type);
        if(_model == null || _model.isEmpty() || _version == null || _version.isEmpty()) {
            Log.e("Upgrade", "固件更新上传的参数为空");
            ret.put("upgrade", false);
            return ret;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("model", _model);
        params.put("version", _version);
        params.put("type", String.valueOf(type));

        Map<String, Object> data = HttpUtil.Get(checkUrl, params);
        String result = (String)data.get("result");

        if(result != null) {
            try {
                JSONObject obj = new JSONObject(result);

                String url = obj.getString("url");
                if(url != null) {
                    ret.put("url", url);
                    ret.put("versionName", obj.getString("versionName"));
                    ret.put("versionCode", obj.getLong("versionCode"));
                    ret.put("name", obj.getString("name"));
                    ret.put("size", obj.getLong("size"));
                    upgrade = true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ret.put("upgrade", upgrade);
        return ret;
    }
}
