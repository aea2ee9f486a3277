package com.beldatra.external.cbb.baseutil;

/**
 * General exception thrown when any error occurs in the library workflow.
 *
 * <p>This exception is used to wrap all cryptography-related exceptions
 * such as key generation failures, encryption/decryption errors, and
 * key conversion issues.</p>
 *
 */
public class CipherException extends Exception {

    /**
     * Creates a new CipherException with a detail message.
     *
     * @param message the detail message describing the error
     */
    public CipherException(final String message) {
        super(message);
    }

    /**
     * Creates a new CipherException wrapping another throwable.
     * Use this constructor to wrap original exceptions.
     *
     * @param throwable the original exception that caused this exception
     */
    public CipherException(final Throwable throwable) {
        super(throwable);
    }

}
