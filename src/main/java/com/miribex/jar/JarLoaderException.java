/*
 * Checked IOException subtype that JarLoader throws; each constructor passes its message and cause
 * unchanged to IOException.
 */
package com.miribex.jar;

import java.io.IOException;

/**
 * Представляет исключение, которое должно быть выброшено в {@link JarLoader}.
 */
public class JarLoaderException extends IOException {

    public JarLoaderException() {
        super();
    }

    public JarLoaderException(String message) {
        super(message);
    }

    public JarLoaderException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * JarLoader.unpack wraps any failure while unzipping or loading in this form.
     */
    public JarLoaderException(Throwable cause) {
        super(cause);
    }
}
