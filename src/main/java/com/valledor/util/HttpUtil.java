/*
 * Blocking helpers built on HttpURLConnection, plus thin wrappers over the xUtils HTTP client.
 * Post, Get and DownloadFile follow 301, 302 and 303 redirects by hand, and UploadFile sends one
 * multipart request. Each of these four returns a map whose "status" entry holds the last response
 * code, or -1 when none was read, with "result" or "filepath"/"filesize" added only on success.
 * Exceptions, including NetworkOnMainThreadException, are printed and swallowed, so these methods
 * must run off the Android main thread to reach the network. The private helpers getQueryString
 * and streamToString build request text and read response bodies for them.
 */
package com.valledor.util;

import android.os.NetworkOnMainThreadException;

import com.valledor.util.log.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HttpUtil {
    private final static String TAG = "HttpUtil";
    /**
     * The read timeout is 5 s per blocking read and the connect timeout is 50 s; the
     * redirect-following methods apply both to every hop.
     */
    private static final int _readTimeout = 5*1000;
    private static final int _connectTimeout = 50*1000;

    /**
     * Sends params as a form-encoded body and returns the status, plus the decoded body under
     * "result" on a 200; each redirect hop re-sends the same body as a POST.
     */
    public static Map<String,Object> Post(String urlString, Map<String, String> params)
    {
        Map<String,Object> result = new HashMap<String, Object>();
        DataOutputStream wr = null;
        HttpURLConnection conn = null;
        // Stays -1 when no response code was read, for example on a bad URL or a failed
        // connection, so callers can tell that apart from an HTTP error code.
        int status = -1;
        try {
            //combine params
            byte[] postData = getQueryString(params).getBytes();
            // Only the keys matter: revisiting a URL means a cycle, and the IOException thrown
            // leaves status at the last redirect code, for example 302, with no "result" entry.
            Map<String, HttpURLConnection> seen = new HashMap<>();
            String cookies = null;
            while (true) {
                if (seen.containsKey(urlString)) {
                    throw new IOException("Stuck in redirect loop");
                }
                seen.put(urlString, null);
                conn = (HttpURLConnection) new URL(urlString).openConnection();
                // Carries only the Set-Cookie value from the previous redirect response; on the
                // first hop cookies is null.
                conn.setRequestProperty("Cookie", cookies);
                conn.setConnectTimeout(_connectTimeout);
                conn.setReadTimeout(_readTimeout);
                conn.setDoOutput(true);
                conn.setDoInput(true);
                conn.setUseCaches(false);
                conn.setRequestMethod("POST");
                // Redirects are followed by hand so the loop can detect cycles and pass the cookie
                // along.
                conn.setInstanceFollowRedirects(false);
                //open
                conn.connect();
                //setup send
                wr = new DataOutputStream(conn.getOutputStream());
                wr.write(postData);
                wr.flush();
                wr.close();

                status = conn.getResponseCode();


                if (status == HttpURLConnection.HTTP_OK) {
                    break;
                }

                // Any non-200 code other than 301, 302 or 303 ends the loop and is reported as it
                // is.
                if (status != HttpURLConnection.HTTP_MOVED_TEMP
                        && status != HttpURLConnection.HTTP_MOVED_PERM
                        && status != HttpURLConnection.HTTP_SEE_OTHER)
                {
                    break;
                }
                String location = conn.getHeaderField("Location");
                cookies = conn.getHeaderField("Set-Cookie");
                URL baseUrl = new URL(urlString);
                URL next = new URL(baseUrl, location);
                urlString = next.toExternalForm();
                continue;
            }

            // Only a 200 reads the body; any other code leaves the map holding just "status".
            if (status == HttpURLConnection.HTTP_OK) {
                //get response data
                result.put("result", streamToString(conn.getInputStream()));
            }

        } catch (MalformedURLException e) {
            // Failures are printed and swallowed; the caller sees only the status recorded before
            // the failure.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        catch (NetworkOnMainThreadException er)
        {
            er.printStackTrace();
        }
        finally {
            // Disconnects the final connection whether the request succeeded or failed.
            if (conn != null) {
                conn.disconnect();
            }
        }
        // Put after the finally block so "status" is present in every returned map.
        result.put("status", status);
        return result;
    }

    /**
     * Uses the same redirect handling as Post, but params go into the URL, no body is sent and
     * caching is allowed.
     */
    public static Map<String,Object> Get(String urlString, Map<String, String> params)
    {
        Map<String,Object> result = new HashMap<String, Object>();
        HttpURLConnection conn = null;
        int status = -1;
        try {

            urlString = urlString+"?"+getQueryString(params);
            Map<String, HttpURLConnection> seen = new HashMap<>();
            String cookies = null;
            while (true) {
                if (seen.containsKey(urlString)) {
                    throw new IOException("Stuck in redirect loop");
                }
                seen.put(urlString, null);
                conn = (HttpURLConnection) new URL(urlString).openConnection();
                conn.setRequestProperty("Cookie", cookies);
                conn.setConnectTimeout(_connectTimeout);
                conn.setReadTimeout(_readTimeout);
                conn.setDoInput(true);
                conn.setUseCaches(true);
                conn.setRequestMethod("GET");
                conn.setInstanceFollowRedirects(false);
                //open
                conn.connect();

                status = conn.getResponseCode();


                if (status == HttpURLConnection.HTTP_OK) {
                    break;
                }

                if (status != HttpURLConnection.HTTP_MOVED_TEMP
                        && status != HttpURLConnection.HTTP_MOVED_PERM
                        && status != HttpURLConnection.HTTP_SEE_OTHER)
                {
                    break;
                }
                String location = conn.getHeaderField("Location");
                // Only the latest hop's Set-Cookie is kept and sent to the next URL.
                cookies = conn.getHeaderField("Set-Cookie");
                System.out.println("cookies:"+cookies);
                URL baseUrl = new URL(urlString);
                URL next = new URL(baseUrl, location);
                urlString = next.toExternalForm();
                continue;
            }

            if (status == HttpURLConnection.HTTP_OK) {
                //get response data
                result.put("result", streamToString(conn.getInputStream()));
            }

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        catch (NetworkOnMainThreadException er)
        {
            er.printStackTrace();
        }
        finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        result.put("status",status);
        return result;
    }

    public interface DownloadCallback{
        public void onProgress(float progress);
    }

    /**
     * Saves the resource under savePath, naming the file after the last path segment of the final
     * URL after redirects, and reports progress to the callback as a fraction from 0 to 1.
     */
    public static Map<String,Object> DownloadFile(String urlString, String savePath, DownloadCallback callback)
    {
        Map<String,Object> result = new HashMap<String, Object>();
        HttpURLConnection conn = null;
        int status = -1;
        try {
            Map<String, HttpURLConnection> seen = new HashMap<>();
            while (true) {
                if (seen.containsKey(urlString)) {
                    throw new IOException("Stuck in redirect loop");
                }
                seen.put(urlString, null);
                conn = (HttpURLConnection) new URL(urlString).openConnection();
                conn.setConnectTimeout(_connectTimeout);
                conn.setReadTimeout(_readTimeout);
                conn.setUseCaches(true);
                conn.setRequestMethod("GET");
                conn.addRequestProperty("Connection", "Keep-Alive");
                conn.setInstanceFollowRedirects(false);
                conn.connect();
                status = conn.getResponseCode();
                if (status == HttpURLConnection.HTTP_OK) {
                    break;
                }

                if (status != HttpURLConnection.HTTP_MOVED_TEMP
                        && status != HttpURLConnection.HTTP_MOVED_PERM
                        && status != HttpURLConnection.HTTP_SEE_OTHER)
                {
                    break;
                }
                String location = conn.getHeaderField("Location");
                // Set-Cookie is read but not stored, and this method never sets a Cookie header.
                conn.getHeaderField("Set-Cookie");
                URL baseUrl = new URL(urlString);
                URL next = new URL(baseUrl, location);
                urlString = next.toExternalForm();
                continue;
            }
            // once past the redirect loop only a 200 proceeds to the download
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("Download failed with status " + status);
            }
            // This is -1 when the server sends no length, in which case only the 0 and 1.0
            // progress calls happen.
            int contentLen = conn.getContentLength();
            File dir = new File(savePath);
            // If the directory cannot be created, the FileOutputStream below throws and the
            // IOException handler takes over.
            if(!dir.exists()){
                dir.mkdirs();
            }
            String filename = urlString.substring(urlString.lastIndexOf("/")+1);
            File file = new File(dir,filename);
            FileOutputStream fos = new FileOutputStream(file);
            // The inner finally closes the file even when the read loop throws.
            try {
            byte[] buffer = new byte[4096];

            float total = contentLen;
            float count = 0;

            if(callback!=null)
                callback.onProgress(0);

            InputStream inputStream = conn.getInputStream();
            int flag = -1;
            while ((flag = inputStream.read(buffer)) != -1)
            {
                fos.write(buffer, 0, flag);
                count += flag;
                // With contentLen 10000 and a first read of 4096 bytes, this reports 0.4096; the
                // total > 0 test skips progress when the length is unknown.
                if(callback!=null && total > 0) {
                    float progress = count/total;
                    callback.onProgress(progress);
                }
            }
            } finally {
                fos.close();
            }
            // Reached only after the whole stream is copied, so 1.0 marks completion; an exception
            // skips both this call and the filepath entry.
            if(callback!=null)
                callback.onProgress(1.0f);
            result.put("filepath", file.getAbsolutePath());
            // "filesize" is the header length, not the number of bytes counted, and it may be -1.
            result.put("filesize", contentLen);

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        catch (NetworkOnMainThreadException er)
        {
            er.printStackTrace();
        }
        finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        result.put("status", status);
        return result;
    }

    /**
     * Posts one file as a hand-built multipart/form-data body in a single request with no redirect
     * handling, and returns the status plus the body under "result" on a 200.
     */
    public static Map<String,Object> UploadFile(String urlString, String filepath, HashMap<String,String> body)
    {
        Map<String,Object> result = new HashMap<String, Object>();
        HttpURLConnection conn = null;
        int status = -1;
        DataOutputStream dotStream =null;
        DataInputStream dinStream =null;
        FileInputStream fis = null;
        try {
            final String NEWLINE = "\r\n";
            final String PREFIX = "--";
            // The part opens with --***** and the body closes with --*****--.
            final String BOUNDARY = "*****";
            File source = new File(filepath);
            URL url = new URL(urlString);
            conn = (HttpURLConnection)url.openConnection();
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            conn.setConnectTimeout(_connectTimeout);//50秒的超时时间
            conn.setReadTimeout(_readTimeout);//5秒
            conn.setRequestMethod("POST");
            conn.setRequestProperty("connection", "Keep-Alive");
            conn.setRequestProperty("Accept-Charset", "UTF-8");
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY); //multipart/form-data
            // The file's name serves as both the form field name and the filename.
            String dotstr = source.getName();

            dotStream = new DataOutputStream(conn.getOutputStream());

            dotStream.writeBytes(PREFIX + BOUNDARY + NEWLINE); //Post必须填的数据 --*****

            StringBuilder headBuilder = new StringBuilder();
            // With body {id=7} and file a.jpg, the header line becomes Content-Disposition:
            // form-data; name="a.jpg"; filename="a.jpg"; id="7".
            headBuilder.append("Content-Disposition: form-data; name=\""+dotstr+"\"" +
                    "; filename=\""+dotstr+"\"; ");

            int count = 0;
            int length = body.size();
            Iterator<String> iter = body.keySet().iterator();
            while (iter.hasNext()) {
                String key = iter.next();
                headBuilder.append(String.format("%s=\"%s\"",key,body.get(key),"utf-8"));
                // Separators go only between body pairs, so the last pair gets no trailing "; ".
                if(count<length-1)
                    headBuilder.append("; ");
                count++;
            }
            headBuilder.append(NEWLINE).append(
                    "Content-Type: application/octet-stream"+NEWLINE); //文件类型
            // The blank line ends the part headers, and the raw file bytes follow it.
            headBuilder.append(NEWLINE);
            dotStream.writeBytes(headBuilder.toString());

            fis = new FileInputStream(source);
            byte[] buffer = new byte[1024];
            int length2 = -1;
            dinStream = new DataInputStream(new FileInputStream(source));

            // Copies the file in chunks of up to 1 KB straight after the headers.
            while((length2 = dinStream.read(buffer)) != -1)
            {
                dotStream.write(buffer, 0, length2);
            }

            // The CRLF ends the file data before the closing boundary line.
            dotStream.writeBytes(NEWLINE); //crlf

            dotStream.flush();

            dotStream.writeBytes(PREFIX + BOUNDARY + PREFIX + NEWLINE); //Post必须填的数据 --*****--
            dotStream.flush();

            fis.close();

            // Completes the request, so the whole multipart body must be written before this call.
            status = conn.getResponseCode();


            if(status == HttpURLConnection.HTTP_OK)
            {
                result.put("result", streamToString(conn.getInputStream()));
            }
        } catch (MalformedURLException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        catch (NetworkOnMainThreadException er)
        {
            er.printStackTrace();
        }
        finally {
            // Closes the connection and both file streams on success and on failure.
            if (conn != null) {
                conn.disconnect();
            }
            if (fis != null) {
                try { fis.close(); } catch (IOException e) { e.printStackTrace(); }
            }
            if (dinStream != null) {
                try { dinStream.close(); } catch (IOException e) { e.printStackTrace(); }
            }
        }
        result.put("status", status);
        return result;
    }

    /**
     * Starts a multipart upload through xUtils in which the body pairs become form fields and the
     * file goes under the field "fileUpload"; the method returns before the request finishes, and
     * only errors are logged.
     */
    public static void PostUploadFile(String urlString, String filepath, HashMap<String,String> body)
    {
        RequestParams param = new RequestParams(urlString);
        for(String key : body.keySet())
            param.addBodyParameter(key,body.get(key));
        File file = new File(filepath);
        param.setMultipart(true);
        try {
            param.addBodyParameter("fileUpload", new FileInputStream(file), "application/octet-stream", file.getName());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // A missing file aborts before any request is made.
            return;
        }
        x.http().post(param, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtils.e(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * Starts an asynchronous xUtils GET and returns a handle the caller can cancel; a null body
     * adds no parameters, and the outcome reaches the given callback.
     */
    public static Callback.Cancelable xUtils3GetAsync(String urlString, HashMap<String,String> body, Callback.CommonCallback callback)
    {
        RequestParams param = new RequestParams(urlString);
        if(body!=null)
            for(String key : body.keySet())
                param.addBodyParameter(key,body.get(key));

        return x.http().get(param, callback);
    }

    /**
     * Blocks until xUtils converts the response to type; any failure is rethrown to the caller
     * instead of being swallowed.
     */
    public static <T> T xUtils3GetSync(String urlString, HashMap<String,String> body, Class<T> type) throws Throwable {
        RequestParams param = new RequestParams(urlString);
        if(body!=null)
            for(String key : body.keySet())
                param.addBodyParameter(key,body.get(key));

        return x.http().getSync(param, type);
    }

    /**
     * Reads the stream to its end and decodes it with the platform default charset; any exception
     * yields null instead of being thrown.
     */
    private static String streamToString(InputStream is) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // 字节数组
            byte[] buffer = new byte[1024];
            int len;
            // 使用一个字节数组作为缓冲区，InputStream读取的内容将先存入这个数组中
            while ((len = is.read(buffer)) != -1)
            {
                // 将内容先存入字节数组ArrayOutputStream中
                baos.write(buffer, 0, len);
            }
            baos.close();
            is.close();
            byte[] byteArray = baos.toByteArray();
            String ret = new String(byteArray);
            return ret;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Joins pairs as key=value with "&", URL-encoding values in UTF-8 but leaving keys as given,
     * so {q: "a b"} gives q=a+b; the order follows the map's iteration.
     */
    private static String getQueryString(Map<String, String> params)
    {
        // A null map yields an empty string, so callers can concatenate the result without a
        // check.
        if(params==null)
            return "";
        StringBuilder sb = new StringBuilder();
        int count = 0;
        for (String key : params.keySet()) {
            String value = params.get(key);
            try {
                String encodeValue = URLEncoder.encode(value,"utf-8");
                // count only grows for appended pairs, so a pair skipped on an encoding error
                // leaves no stray "&".
                if(count>0)
                    sb.append("&");
                sb.append(String.format("%s=%s",key,encodeValue));
                count++;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }
}
