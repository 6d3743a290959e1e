/*
 * Unchecked exception that carries only a detail message, so callers need not declare it.
 */
package com.raldanor.downloaderlib.exception;

public class DownloadException extends RuntimeException {

    public DownloadException(String detailMessage) {
        super(detailMessage);
    }


}
