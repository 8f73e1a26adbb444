/*
 * Wraps the Android key store to keep one RSA identity key pair under ALIAS_DEVICE_IDENTITY and
 * use it for encryption, decryption, signing and certificate export. The constructor opens and
 * loads the store, and init stores the Context and then creates a 4096-bit pair only if the alias
 * is missing. init must run before key generation, because generateRSAKeyPair builds its spec from
 * mContext. Every later operation reads the same entry again from mKeyStore. Failures are printed
 * and surface as a null return rather than an exception.
 */
package com.valledor.util;

import android.content.Context;
import android.security.KeyPairGeneratorSpec;
import android.support.annotation.NonNull;
import android.util.Base64;

import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Calendar;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.security.auth.x500.X500Principal;

public class SecurityHelper {
    /**
     * Created lazily on the first Inst call and reused for the life of the process.
     */
    private static SecurityHelper _inst = null;

    private static final String ANDROID_KEYSTORE_PROVIDER = "AndroidKeyStore";
    public static final String ALIAS_DEVICE_IDENTITY = "DEVICE_IDENTITY";

    private static final String RSA_MODE = "RSA/ECB/PKCS1Padding";
    private final static String AES_MODE = "AES/GCM/NoPadding";
    private final static String SIGNATURE_ALGORITHM = "SHA256withRSA";

    public final static int PUBLIC_KEY_TYPE = 0;
    public final static int PRIVATE_KEY_TYPE = 1;

    private KeyStore mKeyStore = null;
    private Context mContext = null;

    //单例
    public static SecurityHelper Inst(){
        if (_inst == null) {
            _inst = new SecurityHelper();
        }
        return _inst;
    }

    //构造函数
    private SecurityHelper(){
        try {
            mKeyStore = KeyStore.getInstance(ANDROID_KEYSTORE_PROVIDER);
            // Loading with null is how the platform key store is opened, since it takes no stream
            // or password. Exceptions are only printed, so construction never throws.
            mKeyStore.load(null);
        } catch (KeyStoreException | CertificateException | IOException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    //初始化函数
    public void init(Context context){
        mContext = context;
        try{
            // A pair already stored under the alias is kept, so repeated init calls reuse the same
            // identity.
            if(!mKeyStore.containsAlias(ALIAS_DEVICE_IDENTITY)){
                generateRSAKeyPair(ALIAS_DEVICE_IDENTITY,4096);
            }
        }
        catch (KeyStoreException e){
            e.printStackTrace();
        }
    }

    /**
     * The certificate's subject is CN plus the alias, it has a fixed serial number, and it is
     * valid from now until one hour later. Returns null if the provider rejects the algorithm or
     * the spec.
     */
    public KeyPair generateRSAKeyPair(String keypair_ID, int keysize) {
        try {
            KeyPairGenerator kpg = KeyPairGenerator
                    .getInstance("RSA", mKeyStore.getProvider());
            Calendar start = Calendar.getInstance();
            Calendar end = Calendar.getInstance();
            // Calendar.HOUR adds one hour to the current time, and that is the certificate's end
            // date.
            end.add(Calendar.HOUR, 1);

            AlgorithmParameterSpec spec =
                    new KeyPairGeneratorSpec.Builder(mContext)
                            .setAlias(keypair_ID)
                            .setSubject(new X500Principal("CN=" + keypair_ID))
                            .setSerialNumber(BigInteger.valueOf(1337))
                            .setStartDate(start.getTime())
                            .setEndDate(end.getTime())
                            .setKeySize(keysize)
                            .setKeyType("RSA")
                            .build();
            kpg.initialize(spec);
            return kpg.genKeyPair();

        } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        }
        return null;
    }


    public byte[] getRandomBytes(int nBytes){
        // A new SecureRandom on each call; a size of 0 gives an empty array and a negative size
        // throws NegativeArraySizeException.
        SecureRandom rd = new SecureRandom();
        byte[] out = new byte[nBytes];
        rd.nextBytes(out);
        return out;
    }

    public String EncryptByIdentity(@NonNull byte[] bytes, int keyType)
    {
        try{
            KeyStore.PrivateKeyEntry privateKey = (KeyStore.PrivateKeyEntry)mKeyStore.getEntry(ALIAS_DEVICE_IDENTITY,null);
            Key _key;
            // PRIVATE_KEY_TYPE selects the private key, and any other value selects the
            // certificate's public key.
            if (keyType == PRIVATE_KEY_TYPE)
                _key = privateKey.getPrivateKey();
            else
                _key = privateKey.getCertificate().getPublicKey();

            Cipher c = Cipher.getInstance(RSA_MODE);
            c.init(Cipher.ENCRYPT_MODE, _key);
            // A single doFinal, so the input must fit one RSA block with PKCS#1 padding: 501 bytes
            // for the 4096-bit key made by init (512 minus 11).
            byte[] temporaryEncodedData = c.doFinal(bytes);
            return Base64.encodeToString(temporaryEncodedData,Base64.NO_WRAP);
        }
        catch (NoSuchAlgorithmException | NoSuchPaddingException | KeyStoreException | UnrecoverableEntryException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e){
            e.printStackTrace();
        }
        return null;
    }

    public byte[] DecryptByIdentity(@NonNull String temporaryEncodedBase64, int keyType){
        try{
            KeyStore.PrivateKeyEntry privateKey = (KeyStore.PrivateKeyEntry)mKeyStore.getEntry(ALIAS_DEVICE_IDENTITY,null);
            Key _key;
            // Use the key opposite to the one that encrypted: data from EncryptByIdentity with
            // PUBLIC_KEY_TYPE needs PRIVATE_KEY_TYPE here.
            if (keyType == PRIVATE_KEY_TYPE)
                _key = privateKey.getPrivateKey();
            else
                _key = privateKey.getCertificate().getPublicKey();
            Cipher output = Cipher.getInstance(RSA_MODE);
            output.init(Cipher.DECRYPT_MODE, _key);
            // NO_WRAP matches the encoding that EncryptByIdentity produces.
            byte[] temporaryDecodedData = Base64.decode(temporaryEncodedBase64, Base64.NO_WRAP);
            byte[] bytes = output.doFinal(temporaryDecodedData);
            return bytes;
        }
        catch (NoSuchAlgorithmException | KeyStoreException | UnrecoverableEntryException | NoSuchPaddingException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e){
            e.printStackTrace();
        }
        return null;
    }

    public String SignatureByIdentity(byte[] sourceBytes) {
        try {
            KeyStore.PrivateKeyEntry privateKey = (KeyStore.PrivateKeyEntry)mKeyStore.getEntry(ALIAS_DEVICE_IDENTITY,null);
            Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
            // Signs SHA256withRSA with the identity private key; the result is Base64 without line
            // breaks.
            signature.initSign(privateKey.getPrivateKey());
            signature.update(sourceBytes);
            byte[] digest = signature.sign();
            return Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException | KeyStoreException | UnrecoverableEntryException | InvalidKeyException | SignatureException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getIdentityCertificatePEM(){
        try{
            KeyStore.PrivateKeyEntry entry = (KeyStore.PrivateKeyEntry)mKeyStore.getEntry(ALIAS_DEVICE_IDENTITY,null);
            byte[] crt = entry.getCertificate().getEncoded();
            // Base64.DEFAULT wraps the body into lines that end in a newline, so the END marker
            // needs no newline of its own.
            return  "-----BEGIN CERTIFICATE-----\n"+ Base64.encodeToString(crt,Base64.DEFAULT) + "-----END CERTIFICATE-----";
        }
        catch (KeyStoreException | UnrecoverableEntryException | NoSuchAlgorithmException | CertificateEncodingException e){
            e.printStackTrace();
        }
        return null;
    }
}
