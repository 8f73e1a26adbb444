package com.valledor.securityface.launcher;

import android.util.Base64;

import com.valledor.securityface.bean.AesKey;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.SecureRandom;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加密工具：生成 AES 密钥、RSA 公钥加密、AES-256-CBC 加密
 */
public final class SecurityFace {
    private static final String KEY_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final int AES_KEY_LENGTH = 32;
    private static final int AES_IV_LENGTH = 16;
    private static final SecureRandom RANDOM = new SecureRandom();

    private SecurityFace() {
    }

    /**
     * 生成随机 AES-256 密钥（32 个字符）和 iv（16 个字符）
     */
    public static AesKey generateAESKey() {
        return new AesKey(randomString(AES_KEY_LENGTH), randomString(AES_IV_LENGTH));
    }

    /**
     * 用 RSA 公钥加密（RSA/ECB/PKCS1Padding，数据超过一块时分块加密）
     *
     * @param pubKey Base64 编码的 X.509 公钥，可带 PEM 头尾
     * @param data   明文
     * @return 密文，加密失败返回 null
     */
    public static byte[] encryptByRSAPubKey(byte[] pubKey, byte[] data) {
        try {
            String pem = new String(pubKey, Charset.forName("US-ASCII"))
                    .replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
            RSAPublicKey publicKey = (RSAPublicKey) KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(pem, Base64.DEFAULT)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            int block = (publicKey.getModulus().bitLength() + 7) / 8 - 11;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int offset = 0; offset < data.length; offset += block) {
                out.write(cipher.doFinal(data, offset, Math.min(block, data.length - offset)));
            }
            return out.toByteArray();
        } catch (GeneralSecurityException | IllegalArgumentException | java.io.IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * AES-256-CBC（PKCS5Padding）加密
     *
     * @param key  32 字节密钥
     * @param iv   16 字节向量
     * @param data 明文
     * @return 密文，加密失败返回 null
     */
    public static byte[] encryptByAES256CBC(byte[] key, byte[] iv, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String randomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(KEY_CHARS.charAt(RANDOM.nextInt(KEY_CHARS.length())));
        }
        return sb.toString();
    }
}
