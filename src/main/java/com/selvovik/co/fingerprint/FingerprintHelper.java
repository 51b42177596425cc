/*
 * Runs a fingerprint prompt tied to a keystore cipher. It either encrypts a string and saves the
 * cipher's IV, or decrypts a string using a previously saved IV. Callers set the callback, then
 * call setEncrypt or setDecrypt to choose the purpose and build the CryptoObject, then call
 * authenticate. The system calls back into this object, which finishes the cipher and forwards the
 * outcome to SimpleAuthenticationCallback. stopAuthenticate cancels the prompt and clears the
 * callback, data, key and purpose. The IV is stored under an MD5 of the identify string.
 */
package com.selvovik.co.fingerprint;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.util.Base64;
import android.util.Log;

import com.selvovik.co.utils.Md5Util;
import com.selvovik.co.utils.PreferenceUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

@TargetApi(Build.VERSION_CODES.M)
public class FingerprintHelper extends FingerprintManager.AuthenticationCallback {
    private FingerprintManager mManager;
    private CancellationSignal mCancellationSignal;
    private SimpleAuthenticationCallback mCallBack;
    private LocalSharedPreference mLocalSharedPreference;
    private LocalAndroidKeyStore mLocalAndroidKeyStore;

    /**
     * -1 means no mode was chosen, so a successful scan reports null.
     */
    private int purpose = -1;
    private String data = null;
    private String key = null;
    private FingerprintManager.CryptoObject mCryptoObject = null;
    private String TAG = "FingerprintHelper";
    public static final String KEY = "KEY";

    public interface SimpleAuthenticationCallback {

        void onAuthenticationError(int errMsgId, CharSequence errString);

        void onAuthenticationSucceeded(String encodedString);

        void onAuthenticationFail();

        void onFingerprintChange();
    }

    public FingerprintHelper(Context context, String identify) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The manager is only fetched on API 23 and above; otherwise it stays null and both
            // hardware checks return false.
            this.mManager = context.getSystemService(FingerprintManager.class);
        }
        
        this.mLocalSharedPreference = new LocalSharedPreference(context);
        
        if (this.mLocalAndroidKeyStore == null) {
            this.mLocalAndroidKeyStore = new LocalAndroidKeyStore();
        }

        try {
            // If hashing throws, key stays null and IVs are read and stored under a null key.
            this.key = Md5Util.getMD5Str(identify);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isCanAuthFingerprint() {
        return isHardwareDetected() && hasEnrolledFingerprints();
    }

    public boolean isHardwareDetected() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && this.mManager != null) {
            return this.mManager.isHardwareDetected();
        }

        return false;
    }

    public boolean hasEnrolledFingerprints() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && this.mManager != null) {
            return this.mManager.hasEnrolledFingerprints();
        }

        return false;
    }

    public void setmCallBack(SimpleAuthenticationCallback callBack) {
        this.mCallBack = callBack;
    }

    /**
     * The callback must be set first, because an invalidated key calls mCallBack here. If no IV is
     * stored, mCryptoObject keeps its previous value, and a cipher-less success passes data back
     * unchanged.
     */
    public void setDecrypt(String data) {
        try {
            this.data = data;
            this.purpose = Cipher.DECRYPT_MODE;

            String IV = PreferenceUtil.getInstance().getIVData(key);

            if (IV != null && IV.length() > 0) {
                // The IV is decoded with URL_SAFE, the same flag used when it was encoded after
                // encryption.
                byte[] encodeBit = Base64.decode(IV, Base64.URL_SAFE);
                this.mCryptoObject = this.mLocalAndroidKeyStore.getCryptoObject(Cipher.DECRYPT_MODE, encodeBit);
            }
        } catch (KeyPermanentlyInvalidatedException e) {
            this.mCallBack.onFingerprintChange();
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setEncrypt(String data) {
        try {
            this.data = data;
            this.purpose = Cipher.ENCRYPT_MODE;
            // No IV is passed for encryption; the cipher generates one, which is read after
            // doFinal.
            this.mCryptoObject = this.mLocalAndroidKeyStore.getCryptoObject(Cipher.ENCRYPT_MODE, null);
        } catch (KeyPermanentlyInvalidatedException e) {
            this.mCallBack.onFingerprintChange();
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true if getting an encrypt cipher throws, including when the key was invalidated by
     * an enrollment change. As a side effect it replaces mCryptoObject.
     */
    public boolean isChanged(String key) {
        if (this.mLocalAndroidKeyStore == null) {
            this.mLocalAndroidKeyStore = new LocalAndroidKeyStore();
        }

        try {
            this.mCryptoObject = this.mLocalAndroidKeyStore.getCryptoObject(Cipher.ENCRYPT_MODE, null);
        } catch (KeyPermanentlyInvalidatedException e) {
            e.printStackTrace();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }

        return false;
    }

    public boolean authenticate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                this.mCancellationSignal = new CancellationSignal();
                // A null handler delivers callbacks on the main looper. Returning true only means
                // the scan was started, not that a finger matched.
                this.mManager.authenticate(mCryptoObject, mCancellationSignal, 0, this, null);

                return true;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    public void stopAuthenticate() {
        if (this.mCancellationSignal != null) {
            this.mCancellationSignal.cancel();
            this.mCancellationSignal = null;
        }

        // With the callback cleared, any system callback that arrives later is dropped.
        this.mCallBack = null;
        this.data = null;
        this.key = null;
        this.purpose = -1;
    }

    public static void openFingerPrintSetting(Context context) {
        // Opens the general settings screen; NEW_TASK lets a non-activity context start it.
        Intent intent = new Intent("android.settings.SETTINGS");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        if (mCallBack != null) {
            FingerprintManager.CryptoObject cryptoObject = result.getCryptoObject();
            // When authentication ran without a CryptoObject, cipher is null and the input is
            // passed through unchanged.
            Cipher cipher = cryptoObject != null ? cryptoObject.getCipher() : null;

            switch (purpose) {
                case Cipher.ENCRYPT_MODE: {
                    try {
                        if (cipher != null) {
                            // The data is encrypted with the platform default charset and URL-safe
                            // Base64 encoded. The ciphertext is returned only if the IV was
                            // stored, since decryption later needs that IV.
                            byte[] raw = data.getBytes();

                            byte[] encryptedData = cipher.doFinal(raw);
                            byte[] iv = cipher.getIV();

                            String encodedEncryptedData = Base64.encodeToString(encryptedData, Base64.URL_SAFE);
                            String encodeIV = Base64.encodeToString(iv, Base64.URL_SAFE);

                            if (PreferenceUtil.getInstance().storeIVData(key, encodeIV)) {
                                //new encrypted string as result
                                mCallBack.onAuthenticationSucceeded(encodedEncryptedData);
                                return;
                            }
                        }

                        // Reached when there is no cipher or the IV store failed; the caller then
                        // gets its original plaintext back.
                        mCallBack.onAuthenticationSucceeded(data);

                    } catch (BadPaddingException | IllegalBlockSizeException e) {
                        e.printStackTrace();
                        mCallBack.onAuthenticationSucceeded(data);
                    }

                    break;
                }
                case Cipher.DECRYPT_MODE: {
                    try {
                        if (cipher != null) {
                            // data must be the URL-safe Base64 ciphertext produced by the encrypt
                            // branch.
                            byte[] encryptedData = Base64.decode(data, Base64.URL_SAFE);
                            byte[] decryptedData = cipher.doFinal(encryptedData);

                            Log.d(TAG, "----2-----");

                            mCallBack.onAuthenticationSucceeded(new String(decryptedData));
                            return;
                        }

                        mCallBack.onAuthenticationSucceeded(data);

                    } catch (BadPaddingException | IllegalBlockSizeException e) {
                        // A padding or block-size failure is reported as a fingerprint change, not
                        // as an error.
                        mCallBack.onFingerprintChange();
                    }

                    break;
                }
                default: {
                    // Reached when purpose is still -1, for example after stopAuthenticate.
                    mCallBack.onAuthenticationSucceeded(null);
                    break;
                }
            }
        }
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        if (mCallBack != null) {
            mCallBack.onAuthenticationError(errMsgId, errString);
        }
    }

    /**
     * Help hints such as a partial or dirty read are ignored.
     */
    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
    }

    @Override
    public void onAuthenticationFailed() {
        if (mCallBack != null) {
            mCallBack.onAuthenticationFail();
        }
    }

    @SuppressWarnings("ResourceType")
    private int getEnrolledFingerprintsSize() {
        // Calls the non-public getEnrolledFingerprints by reflection. If the lookup fails it
        // returns 1 as a lower bound, since at least one fingerprint is known to be enrolled.
        if (hasEnrolledFingerprints()) {
            try {
                Method method = FingerprintManager.class.getDeclaredMethod("getEnrolledFingerprints");
                List list = (List) method.invoke(mManager);

                return list.size();

            } catch (NoSuchMethodException e) {
                e.printStackTrace();

            } catch (IllegalAccessException e) {
                e.printStackTrace();

            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }

            return 1;

        } else {

            return 0;
        }
    }
}
