/*
 * Keeps one RSA key pair in the Android key store and uses it to encrypt and decrypt data of any
 * length. initSecurityKey opens the store and creates the pair when its alias is missing, then
 * records the result in isInit and isWorking. encryptForSpilt splits input into 245-byte blocks,
 * encrypts each block with the public key and joins the results with the marker DEFAULT_SPLIT.
 * decryptForSpilt splits on that marker and decrypts each piece with the private key. The Base64
 * and String methods wrap these two. encrypt and decrypt throw unless init succeeded, and execute
 * delays a callback until init has finished.
 */
package com.valledor.util;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.Base64;

import com.valledor.util.log.LogUtils;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.spec.AlgorithmParameterSpec;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.crypto.Cipher;
import javax.security.auth.x500.X500Principal;

public class SecurityKeyManager {
    /**
     * 缓存
     */
    private static final int DEFAULT_BUFFER_SIZE = 245; //2048 / 8 - 11 = 245
    /**
     * Written between encrypted blocks and searched for when decrypting; under an ASCII-compatible
     * default charset it is six bytes.
     */
    private static final byte[] DEFAULT_SPLIT = "#PART#".getBytes();

    /**
     * 加密算法
     */
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    private static final String TAG = "SecurityKeyManager";
    /**
     * Alias under which initSecurityKey stores the RSA pair that encrypt and decrypt read back.
     */
    public static final String KEY_ALIAS = "ICE_LANDLEVELER_AES_KEY_ALIAS";
    private static final int DEFAULT_KEY_SIZE = 2048;

    /**
     * Stays null until initSecurityKey runs.
     */
    private KeyStore keyStore;
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile SecurityKeyManager instance = null;
    /**
     * Set true only when initSecurityKey finishes without an exception, and checked by checkInit.
     */
    private boolean isInit = false;
    /**
     * Starts true, so execute called before any initSecurityKey keeps waiting until an init
     * finishes.
     */
    private boolean isWorking = true;
    private SecurityKeyManager() { }

    public static SecurityKeyManager getInstance() {
        if (instance == null) {
            synchronized (SecurityKeyManager.class) {
                if (instance == null) instance = new SecurityKeyManager();
            }
        }

        return instance;
    }

    /**
     * Callback that execute runs with the singleton once initialization is no longer in progress.
     */
    public interface DoSomething {
        void callback(SecurityKeyManager manager);
    }

    /**
     * isWorking is true for the whole call and false at the end whether it succeeds or fails,
     * while isInit records the outcome.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void initSecurityKey(Context context) {
        LogUtils.d(TAG, " >> Start store AES keys. << ");
        isWorking = true;

        try {
            // 构建KeyStore实例, 并加载, 没有具体的密码
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);

            // 查询KeyStore上是否有对应的Alias的
            if(!keyStore.containsAlias(KEY_ALIAS)){
                LogUtils.d(TAG, "SecurityKeyManager >> Start create security keys. << ");
                Calendar start = Calendar.getInstance();
                Calendar end = Calendar.getInstance();
                // The certificate window runs from now until one minute later.
                end.add(Calendar.MINUTE, 1);
                AlgorithmParameterSpec spec = null;

                // 安卓版本>= 6.0
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // RSA密钥对
                    spec = new KeyGenParameterSpec.Builder(
                            KEY_ALIAS,
                            KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT | KeyProperties.PURPOSE_SIGN)
                            .setKeySize(DEFAULT_KEY_SIZE)
                            .setBlockModes(KeyProperties.BLOCK_MODE_ECB)
                            .setUserAuthenticationRequired(false)
                            .setCertificateSubject(new X500Principal("CN=" + KEY_ALIAS + ", OU=ICES Core, O=ICE GPS, C=CHN"))
                            .setDigests(KeyProperties.DIGEST_SHA512, KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA1, KeyProperties.DIGEST_MD5)
                            .setCertificateNotBefore(start.getTime())
                            .setCertificateNotAfter(end.getTime())
                            .setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
                            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1, KeyProperties.ENCRYPTION_PADDING_RSA_OAEP)
                            .build();
                } else {
                    // 安卓版本< 6.0
                    spec = new KeyPairGeneratorSpec.Builder(context)
                            // 设置KeyAlias
                            .setAlias(KEY_ALIAS)
                            // 设置证书主题名称
                            .setSubject(new X500Principal("CN=" + KEY_ALIAS + ", OU=ICES Core, O=ICE GPS, C=CHN"))
                            // 证书含有的序列号
                            .setSerialNumber(BigInteger.ONE)
                            // 生效时间
                            .setStartDate(start.getTime())
                            // 失效时间
                            .setEndDate(end.getTime())
                            .build();
                }

                // The provider is named explicitly so that the pair is created inside the key
                // store under KEY_ALIAS instead of in memory.
                KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
                keyPairGenerator.initialize(spec);

                // 生成密钥对
                keyPairGenerator.generateKeyPair();
            }

            // An existing alias also counts as success, because nothing is generated then.
            isInit = true;
            isWorking = false;
        } catch (Exception e) {
            e.printStackTrace();
            isInit = false;
            isWorking = false;
        }
    }

    /**
     *  加密
     */
    @Nullable
    public byte[] encryptForSpilt(@NonNull byte[] bytes){
        // Example: 500 bytes become blocks of 245, 245 and 10, and the output is cipher1 + marker
        // + cipher2 + marker + cipher3. With a 2048-bit key each cipher is 256 bytes, so the
        // output is 780 bytes.
        int length = bytes.length;
        int pos = 0;

        // Input that fits one block is encrypted directly and has no marker; empty input also
        // takes this path.
        if(length <= DEFAULT_BUFFER_SIZE){
            return encrypt(bytes);
        }

        List<Byte> temporaryList = new ArrayList<>(2048);
        int count = 0;
        byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
        for(int i = 0 ; i < length; i++ ){
            buffer[pos++] = bytes[i];

            // A block is closed when the buffer is full or when the last input byte has been
            // copied.
            if(pos == DEFAULT_BUFFER_SIZE || i == length - 1){
                ++count;

                // No marker goes before the first block, so markers only separate blocks.
                if(1 != count){
                    for (byte b : DEFAULT_SPLIT){
                        temporaryList.add(b);
                    }
                }

                byte[] enBuffer = encrypt(buffer);
                for(byte b : enBuffer){
                    temporaryList.add(b);
                }

                if(i == length - 1){
                    buffer = null;
                } else {
                    // The next buffer is sized to the bytes still left, so the last block is
                    // encrypted without trailing zero padding; in the example, rest is 10 after i
                    // is 489.
                    int rest = length - i - 1;
                    buffer = new byte[Math.min(DEFAULT_BUFFER_SIZE, rest)];
                }

                pos = 0;
            }
        }

        // The boxed byte list is copied into a plain array.
        byte[] result = new byte[temporaryList.size()];
        pos = 0;
        for (byte b : temporaryList){
            result[pos++] = b;
        }

        return result;
    }

    /**
     *  加密
     */
    @Nullable
    public byte[] encrypt(@NonNull byte[] bytes){
        // checkInit is outside the try, so its IllegalStateException reaches the caller instead of
        // becoming null.
        checkInit();
        try {
            KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry)keyStore.getEntry(KEY_ALIAS, null);

            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // Encrypts with the public key from the stored certificate; only decrypt, which uses
            // the private key, can reverse it.
            cipher.init(Cipher.ENCRYPT_MODE, privateKeyEntry.getCertificate().getPublicKey());
            return cipher.doFinal(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     *  加密
     */
    @Nullable
    public String encryptToBase64String(@NonNull byte[] bytes){
        // Base64.DEFAULT inserts line breaks, and decryptBase64 decodes with the same flags.
        byte[] encryptData = encryptForSpilt(bytes);
        if(null == encryptData) return null;

        return Base64.encodeToString(encryptData, Base64.DEFAULT);
    }

    /**
     *  解密
     */
    @Nullable
    public byte[] decryptForSpilt(@NonNull byte[] bytes){
        // Each segment between markers, and the segment after the last marker, is decrypted alone
        // and the plaintexts are joined. A null from any segment makes the whole result null.
        int splitLen = DEFAULT_SPLIT.length;
        if(splitLen <= 0){
            return decrypt(bytes);
        }

        int dataLen = bytes.length;
        List<Byte> temporaryList = new ArrayList<>(1024);

        byte[] buf;
        int pos = 0;
        int start = 0;

        for (int i = 0; i < dataLen; i++) {
            byte flag = bytes[i];
            boolean mod = false;

            // The last byte closes the final segment, bytes start to i inclusive; moving start and
            // i past the end stops the loop. In the 780-byte example, start is 524 and the segment
            // is 256 bytes.
            if(i == dataLen - 1){
                buf = new byte[ i - start + 1];
                System.arraycopy(bytes, start, buf, 0, buf.length);
                pos = 0;
                start = i + splitLen;
                i = start - 1;
                mod = true;
                byte[] bb = decrypt(buf);
                if (null == bb) return null;
                for (byte b : bb){
                    temporaryList.add(b);
                }
                buf = null;
                continue;
            }

            if(flag == DEFAULT_SPLIT[0]){
                if (splitLen > 1) {
                    // A marker is recognised only when at least one byte follows it, and every one
                    // of its bytes must match.
                    if(i + splitLen < dataLen) {
                        for (int j = 1; j < splitLen; j++) {
                            if(DEFAULT_SPLIT[j] == bytes[i + j]) {
                                mod = true;
                            } else {
                                mod = false;
                                break;
                            }
                        }
                    }
                } else {
                    mod = true;
                }
            }

            if(mod){
                // The segment excludes the marker: in the example the first marker sits at 256 to
                // 261, so bytes 0 to 255 are decrypted.
                buf = new byte[ i - start];
                System.arraycopy(bytes, start, buf, 0, buf.length);
                pos = 0;
                // i jumps to just before the byte after the marker, and the loop increment resumes
                // the scan there (262 in the example).
                start = i + splitLen;
                i = start - 1;
                byte[] bb = decrypt(buf);
                if (null == bb) return null;
                for (byte b : bb){
                    temporaryList.add(b);
                }
                buf = null;
                continue;
            }
        }

        byte[] result = new byte[temporaryList.size()];
        pos = 0;
        for (byte b : temporaryList){
            result[pos++] = b;
        }
        return result;
    }

    /**
     *  解密
     */
    @Nullable
    public byte[] decrypt(@NonNull byte[] bytes){
        // One doFinal with the private key, so the input must be exactly one RSA ciphertext block;
        // on failure it prints and returns null.
        checkInit();
        try {
            KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry)keyStore.getEntry(KEY_ALIAS, null);

            Cipher outputCipher = Cipher.getInstance(TRANSFORMATION);
            outputCipher.init(Cipher.DECRYPT_MODE, privateKeyEntry.getPrivateKey());
            return outputCipher.doFinal(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     *  解密
     */
    @Nullable
    public byte[] decryptBase64(@NonNull String cipherBase64Text){
        // Accepts the output of encryptToBase64String, and the decoded bytes go through the marker
        // split.
        byte[] bytes = Base64.decode(cipherBase64Text, Base64.DEFAULT);
        return decryptForSpilt(bytes);
    }

    /**
     *  解密
     */
    @Nullable
    public String decryptToString(@NonNull byte[] bytes){
        // Takes the raw joined ciphertext from encryptForSpilt and decodes the plaintext as UTF-8.
        byte[] orgData = decryptForSpilt(bytes);
        if (null == orgData) return null;

        try {
            return new String(orgData, 0, orgData.length, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     *  解密
     */
    @Nullable
    public String decryptToString(String cipherBase64Text){
        // Same as the byte[] overload, but Base64-decodes its argument first.
        byte[] orgData = decryptBase64(cipherBase64Text);
        if (null == orgData) return null;

        try {
            return new String(orgData, 0, orgData.length, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Called by encrypt and decrypt before any key store access.
     */
    private void checkInit() {
        if (!isInit) {
            throw new IllegalStateException("SecurityKeyManager >> You must initialize it before you can use it. << ");
        }
    }

    /**
     * Runs the callback at once when initialization is not in progress. Otherwise it checks every
     * 1000 ms on the calling thread's looper, or on the main looper for a thread without one.
     */
    public synchronized void execute(DoSomething doSomething) {
        if (!isWorking) {
            doSomething.callback(getInstance());
            return;
        }

        // When the calling thread has no looper, the polling, and so the callback, run on the main
        // thread.
        Handler handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (isWorking) {
                    handler.postDelayed(this, 1000);
                } else {
                    doSomething.callback(getInstance());
                }
            }
        });
    }
}
