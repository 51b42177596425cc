/*
 * Generates an RSA key pair at the provider's default size and initializes an RSA cipher to
 * encrypt with that pair's public key.
 */
package com.selvovik.co.fingerprint;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;

import javax.crypto.Cipher;

public class CryptoObjectCreator {

    private void init() throws Exception {
        Cipher cipher = Cipher.getInstance("RSA");
        KeyPairGenerator keygen = KeyPairGenerator.getInstance("RSA");
        // No initialize call is made, so the provider picks the key size.
        KeyPair keyPair = keygen.generateKeyPair();


        PublicKey publickey = keyPair.getPublic();
        PrivateKey privatekey = keyPair.getPrivate();

        cipher.init(Cipher.ENCRYPT_MODE, publickey);
    }
}
