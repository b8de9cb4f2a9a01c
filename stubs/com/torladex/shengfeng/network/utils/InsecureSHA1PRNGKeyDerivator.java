// Stand-in for the InsecureSHA1PRNGKeyDerivator helper AESUtil calls: a key of the asked length
// derived from the seed by SHA-1 in counter mode (SHA-1 of seed + counter, blocks joined and cut).
// The same seed always gives the same key.
package com.torladex.shengfeng.network.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class InsecureSHA1PRNGKeyDerivator {

    public static byte[] deriveInsecureKey(byte[] seed, int keySizeInBytes) {
        byte[] key = new byte[keySizeInBytes];
        try {
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            for (int off = 0, counter = 0; off < keySizeInBytes; counter++) {
                sha1.update(seed);
                sha1.update(new byte[]{(byte) (counter >>> 24), (byte) (counter >>> 16), (byte) (counter >>> 8), (byte) counter});
                byte[] block = sha1.digest();
                int n = Math.min(block.length, keySizeInBytes - off);
                System.arraycopy(block, 0, key, off, n);
                off += n;
            }
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        return key;
    }
}
