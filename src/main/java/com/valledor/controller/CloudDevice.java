/*
 * Runs a challenge–response check with the cloud server for the device on the serial link.
 * Register and Login each draw 8 random bytes and encrypt them with the identity key through
 * SecurityHelper. They post the result with the device UID, and Register also sends the identity
 * certificate. postAndCheck then gets the raw bytes and succeeds only if the server replies with
 * status 0 and echoes the same bytes back in Base64. Both calls need UartConnection to report a
 * connection first, because the UID is read from it.
 */
package com.valledor.controller;

import android.util.Base64;

import com.valledor.util.AppSetting;
import com.valledor.util.HttpUtil;
import com.valledor.util.SecurityHelper;

import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CloudDevice {
    /**
     * Return codes: 0 means success and the 100x values below are local failures. Any other
     * non-zero value is a status passed through unchanged from the server.
     */
    public static final int SUCCESS = 0;

    //一般错误
    public static final int ERROR_UART_NOT_CONNECTED    = 1000;
    public static final int ERROR_SERVER_BAD_RESPONSE    = 1001;
    public static final int ERROR_JSON_FORMAT    = 1002;
    public static final int ERROR_MISMATCH_CHALLENGE    = 1003;


    private CloudDevice(){
    }

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static CloudDevice Inst()
    {
        if(_inst == null)
        {
            _inst = new CloudDevice();
        }
        return _inst;
    }
    public static CloudDevice _inst;


    //注册：发送uid、证书和经身份密钥加密的随机数
    public int Register()
    {
        // Checked first because the UID posted below is read from the serial connection.
        if(!UartConnection.INSTANCE.get_bConnected())
        {
            return ERROR_UART_NOT_CONNECTED;
        }
        SecurityHelper cryptHelper = SecurityHelper.Inst();
        int length = 8;
        // The plain bytes are kept here to compare with the server's echo; only their encrypted
        // form is sent.
        byte[] timestamp_rand = cryptHelper.getRandomBytes(length);
        String strMsg = cryptHelper.EncryptByIdentity(timestamp_rand, 1);
        String strCert = cryptHelper.getIdentityCertificatePEM();
        String strUID = UartConnection.INSTANCE.get_UID();
        String strURL = AppSetting.Inst().getServerAPIs().getDeviceRegister();

        HashMap<String,String> postData = new HashMap<>();
        postData.put("uid", strUID);
        postData.put("cert", strCert);
        postData.put("msg", strMsg);
        return postAndCheck(strURL, postData, timestamp_rand);
    }

    //登录：发送uid和经身份密钥加密的随机数
    public int Login()
    {
        if(!UartConnection.INSTANCE.get_bConnected())
        {
            return ERROR_UART_NOT_CONNECTED;
        }
        SecurityHelper cryptHelper = SecurityHelper.Inst();
        int length = 8;
        byte[] timestamp_rand = cryptHelper.getRandomBytes(length);

        String strMsg = cryptHelper.EncryptByIdentity(timestamp_rand,1);
        String strUID = UartConnection.INSTANCE.get_UID();
        String strURL = AppSetting.Inst().getServerAPIs().getDeviceLogin();
        HashMap<String,String> postData = new HashMap<>();
        postData.put("uid", strUID);
        postData.put("msg", strMsg);

        return postAndCheck(strURL, postData, timestamp_rand);
    }

    //检查status和返回的随机数，返回错误码
    private int postAndCheck(String strURL, HashMap<String,String> postData, byte[] timestamp)
    {
        // A null result means no usable response and maps to ERROR_SERVER_BAD_RESPONSE.
        String strResponse = (String) HttpUtil.Post(strURL, postData).get("result");

        if(strResponse != null)
        {
            try{
                JSONObject respJson = new JSONObject(strResponse);
                // getInt and getString throw JSONException when a key is missing, so a reply
                // without status or msg also yields ERROR_JSON_FORMAT.
                int status = respJson.getInt("status");
                if(status == 0)
                {
                    //检测消息
                    String strMsg = respJson.getString("msg");

                    byte[] bMsg = Base64.decode(strMsg, Base64.DEFAULT);

                    // Example: 8 bytes were sent. If msg decodes to those same 8 bytes, the result
                    // is SUCCESS; any differing byte or length gives ERROR_MISMATCH_CHALLENGE.
                    if(Arrays.equals(bMsg,timestamp))
                    {
                        return SUCCESS;
                    }
                    else {
                        return ERROR_MISMATCH_CHALLENGE;
                    }
                }else
                {
                    // A non-zero server status is returned as is, so callers see it in the same
                    // int range as the local error codes.
                    return status;
                }
            }catch (JSONException e)
            {
                e.printStackTrace();
                return ERROR_JSON_FORMAT;
            }
        }else{
            return ERROR_SERVER_BAD_RESPONSE;
        }
    }
}
