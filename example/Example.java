/*
 * Encrypts each text argument with the built-in AES key, a password-derived AES key and a fresh
 * RSA pair, and prints each ciphertext beside its decryption. The RSA keys, and at the end a
 * random AES key, are used through copies rebuilt from their encoded bytes.
 */
import com.beldatra.external.cbb.baseutil.AESCipher;
import com.beldatra.external.cbb.baseutil.RSACipher;

import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;

/**
 * Example of the public API: java -cp target/classes example/Example.java password text...
 */
public class Example {

    public static void main(String[] args) throws Exception {
        // Needs the password plus at least one text; with fewer arguments it prints usage and
        // exits with status 1.
        if (args.length < 2) {
            System.err.println("usage: java -cp target/classes example/Example.java <password> <text>...");
            System.exit(1);
        }

        final Key defaultKey = AESCipher.defaultKey();
        final Key passwordKey = AESCipher.generateDynamicKey(args[0].toCharArray());

        final KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        final KeyPair pair = generator.generateKeyPair();
        // Encoding and then decoding each half of the pair mimics keys loaded from storage, so the
        // round trips below show the restored keys still match each other.
        final Key publicKey = RSACipher.decodePublicKey(RSACipher.encodePublicKey(pair.getPublic()));
        final Key privateKey = RSACipher.decodePrivateKey(RSACipher.encodePrivateKey(pair.getPrivate()));

        // Starts at 1 because args[0] is the password, not text.
        for (int i = 1; i < args.length; i++) {
            final char[] text = args[i].toCharArray();
            final char[] byDefaultKey = AESCipher.encrypt(text, defaultKey);
            show("AES default key", byDefaultKey, AESCipher.decrypt(byDefaultKey, defaultKey));
            final char[] byPasswordKey = AESCipher.encrypt(text, passwordKey);
            show("AES password key", byPasswordKey, AESCipher.decrypt(byPasswordKey, passwordKey));
            final char[] byPublicKey = RSACipher.encrypt(text, publicKey);
            show("RSA stored key pair", byPublicKey, RSACipher.decrypt(byPublicKey, privateKey));
        }

        final Key randomKey = AESCipher.generateDynamicKey();
        // The ciphertext made with the original key is decrypted with the rebuilt one, using only
        // the first text.
        final Key restoredKey = AESCipher.decodeKey(AESCipher.encodeKey(randomKey));
        final char[] encrypted = AESCipher.encrypt(args[1].toCharArray(), randomKey);
        show("AES restored random key", encrypted, AESCipher.decrypt(encrypted, restoredKey));
    }

    private static void show(String label, char[] encrypted, char[] decrypted) {
        System.out.println(label + ": " + new String(encrypted) + " -> " + new String(decrypted));
    }

}
