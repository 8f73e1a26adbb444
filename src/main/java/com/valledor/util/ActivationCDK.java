/*
 * Requests an activation key from a server for the device identity stored by init, through a
 * lazily created shared instance. StartActivation sends sn and uid as GET parameters and reports
 * the outcome as a map.
 */
package com.valledor.util;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivationCDK {
    private static ActivationCDK _inst = null;

    public static ActivationCDK Inst() {
        if (_inst == null)
            _inst = new ActivationCDK();
        return _inst;
    }

    private String sn;
    private String uid;

    public void init(String sn, String uid) {
        this.sn = sn;
        this.uid = uid;
    }

    /**
     * The returned map always has "activation". It is true, with the key under "cdk", only when
     * the response body parses as JSON and contains a cdk field, because getString throws when the
     * field is missing.
     */
    public Map<String, Object> StartActivation(String Url) {
        Map<String, Object> ret = new HashMap<String, Object>();
        boolean success = false;
        Map<String, String> params = new HashMap<String, String>();
        params.put("sn", sn);
        params.put("uid", uid);

        Map<String, Object> data = HttpUtil.Get(Url, params);
        String result = (String)data.get("result");
        if(result != null) {
            try {
                JSONObject obj = new JSONObject(result);
                String cdk = obj.getString("cdk");
                if(cdk != null) {
                    ret.put("cdk", cdk);
                    success = true;
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ret.put("activation", success);

        return ret;
    }
}
