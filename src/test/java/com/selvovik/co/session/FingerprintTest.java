/*
 * Drives fingerprint setup and the login fingerprint dialog on a host that has no device key
 * store. Before each test, the fingerprint manager's shadow reports working hardware and an
 * enrolled finger, and an in-memory provider named AndroidKeyStore is installed. After each test
 * that provider is removed by name. The provider's Store and Generator share one static
 * alias-to-key map, so a key the app generates under an alias is the key it later loads from the
 * key store. Scans are simulated with the shadow's authenticationSucceeds, then the main looper is
 * idled so the posted callbacks reach the screens.
 */
package com.selvovik.co.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.security.keystore.KeyGenParameterSpec;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.module.ac.LoginActivity;
import com.selvovik.co.module.ac.account.password.PasswordActivity;
import com.selvovik.co.module.ac.account.password.fingerprint.FingerprintSetEnteringActivity;
import com.selvovik.co.module.ac.account.password.fingerprint.FingerprintSetInputPasswordActivity;
import com.selvovik.co.utils.PreferenceUtil;
import com.selvovik.co.widget.dialog.FingerprintPwdDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Fingerprint setup and the fingerprint dialog at login. The app never opens the setup screens
 * (the password screen's fingerprint entry only says "Coming Soon"), so setup starts with the
 * Intent FingerprintSetInputPasswordActivity.launch builds.
 */
public class FingerprintTest extends SessionTestBase {

    /**
     * The system fingerprint service of the test application; the tests configure it and fire
     * scans through its Robolectric shadow.
     */
    private FingerprintManager mManager;

    @Before
    public void enrolAFinger() {
        mManager = (FingerprintManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.FINGERPRINT_SERVICE);
        // Both flags are set so the app sees a device that can scan and already has a finger
        // enrolled.
        fp().setIsHardwareDetected(true);
        fp().setHasEnrolledFingerprints(true);
        // addProvider leaves an installed provider of the same name in place and returns -1, so
        // the removal by name after each test lets the next test install a fresh one.
        Security.addProvider(new DeviceKeyStore());
    }

    @After
    public void removeKeyStore() {
        Security.removeProvider("AndroidKeyStore");
    }

    private ShadowFingerprintManager fp() {
        return Shadow.extract(mManager);
    }

    @Test
    public void fingerprintEntryInPasswordSettingsIsNotOpenYet() {
        PasswordActivity password = passwordScreen();
        click(password, R.id.tv_password_fingerprint);
        // The entry shows only this toast; the null check below confirms that it starts no screen.
        assertEquals("Coming Soon", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(password).getNextStartedActivity());
    }

    @Test
    public void officerSetsUpAFingerprintAndTheLoginScreenThenAsksForIt() {
        // Before any fingerprint is set, the launcher shows no dialog; that screen is then
        // finished so it does not stay behind the later launch.
        LoginActivity plain = launcher();
        assertNull(ShadowDialog.getLatestDialog());
        plain.finish();
        login();
        FingerprintSetInputPasswordActivity input = start(FingerprintSetInputPasswordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FingerprintSetInputPasswordActivity.class));
        type(input, R.id.edit_fingerprint_set1_pass, "wrong");
        click(input, R.id.btn_fingerprint_set1_comfirm);
        // A wrong password keeps the officer on this screen and shows the error toast.
        awaitToast(input.getString(R.string.input_password_error));

        type(input, R.id.edit_fingerprint_set1_pass, PASSWORD);
        click(input, R.id.btn_fingerprint_set1_comfirm);
        awaitStart(input);
        FingerprintSetEnteringActivity entering = next(input, FingerprintSetEnteringActivity.class);
        // Simulates a recognised finger; the idle delivers the callback before the tip text is
        // read.
        fp().authenticationSucceeds();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(entering.getString(R.string.fingerprint_open_success_tip),
                ((TextView) entering.findViewById(R.id.tv_fingerprint_set2_error_tip)).getText().toString());
        // A non-empty kept fingerprint password is what the next launch needs before it offers the
        // fingerprint dialog.
        assertFalse(PreferenceUtil.getInstance().getFingerprintPassword().isEmpty());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        PreferenceUtil.getInstance().removeToken(); // a kept login would reopen to the main screen
        launcher();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog must be the fingerprint dialog and must still be showing.
        assertTrue(dialog instanceof FingerprintPwdDialog && dialog.isShowing());
        fp().authenticationSucceeds();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(dialog.getContext().getString(R.string.fingerprint_recognition_succeeded),
                ((TextView) dialog.findViewById(R.id.tv_fingerprint_pwd_msg)).getText().toString());
    }

    /** The device's key store, which the host lacks: AES keys kept in memory under their alias. */
    public static final class DeviceKeyStore extends Provider {
        /**
         * Generator writes each new key here under its alias, and Store reads, lists, adds and
         * deletes entries here.
         */
        static final Map<String, Key> KEYS = new HashMap<>();

        public DeviceKeyStore() {
            // The name has to be AndroidKeyStore so that lookups of that key store type, and of
            // AES key generation through that provider name, reach these classes.
            super("AndroidKeyStore", 1.0, "device key store on the host");
            put("KeyStore.AndroidKeyStore", Store.class.getName());
            put("KeyGenerator.AES", Generator.class.getName());
        }
    }

    /**
     * Key-store engine over KEYS. It ignores passwords, streams and certificates: load and store
     * do nothing, certificate queries return null or false, and adding raw bytes or a certificate
     * entry throws UnsupportedOperationException.
     */
    public static final class Store extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            // The password is ignored, and an unknown alias gives null.
            return DeviceKeyStore.KEYS.get(alias);
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return DeviceKeyStore.KEYS.containsKey(alias);
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            return null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            return null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            // Replaces any key already kept under this alias.
            DeviceKeyStore.KEYS.put(alias, key);
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineDeleteEntry(String alias) {
            DeviceKeyStore.KEYS.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(DeviceKeyStore.KEYS.keySet());
        }

        @Override
        public int engineSize() {
            return DeviceKeyStore.KEYS.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            // Every entry is a key entry, so this gives the same answer as engineContainsAlias.
            return DeviceKeyStore.KEYS.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
        }
    }

    /**
     * Key-generator engine that makes 128-bit AES keys and files each one in KEYS under the alias
     * from the last KeyGenParameterSpec it received.
     */
    public static final class Generator extends KeyGeneratorSpi {
        private String mAlias;

        @Override
        protected void engineInit(SecureRandom random) {
        }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            // The cast requires a KeyGenParameterSpec; any other spec type throws
            // ClassCastException.
            mAlias = ((KeyGenParameterSpec) params).getKeystoreAlias();
        }

        @Override
        protected void engineInit(int keysize, SecureRandom random) {
        }

        @Override
        protected SecretKey engineGenerateKey() {
            // 16 random bytes make a 128-bit AES key.
            byte[] raw = new byte[16];
            new SecureRandom().nextBytes(raw);
            SecretKey key = new SecretKeySpec(raw, "AES");
            // Filing the key here lets the app find it again through the key store under the same
            // alias.
            DeviceKeyStore.KEYS.put(mAlias, key);
            return key;
        }
    }
}
