// Stand-in for the channel library's APK Signature Scheme v2 verifier: only the exception it reports a missing signing block with.
package com.leon.channel.common.verify;

public class ApkSignatureSchemeV2Verifier {

    /** The APK has no APK Signing Block, or the block is malformed. */
    public static class SignatureNotFoundException extends Exception {
        public SignatureNotFoundException(String message) {
            super(message);
        }
    }
}
