/*
 * Checked exception that offers the same set of constructors as Exception, so throwing code must
 * catch or declare it.
 */
package com.raldanor.mvp.api;

import android.os.Build;
import android.support.annotation.RequiresApi;

public class NonZeroException extends Exception {
    public NonZeroException() {
        super();
    }

    public NonZeroException(String errorMessage) {
        super(errorMessage);
    }

    public NonZeroException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Throwable sets the message to cause.toString() when cause is non-null.
     */
    public NonZeroException(Throwable cause) {
        super(cause);
    }

    /**
     * Lint limits callers to API 24 and up, where Android's Exception offers this four-argument
     * constructor.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public NonZeroException(String message, Throwable cause,
                            boolean enableSuppression,
                            boolean writableStackTrace) {
        // A false enableSuppression turns addSuppressed into a no-op, and a false
        // writableStackTrace skips filling in the stack trace.
        super(message, cause, enableSuppression, writableStackTrace);
    }

}
