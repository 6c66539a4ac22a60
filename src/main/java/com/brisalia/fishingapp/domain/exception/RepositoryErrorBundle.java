/*
 * Wraps a data-layer exception and exposes its message to presenters.
 */
package com.brisalia.fishingapp.domain.exception;

public class RepositoryErrorBundle implements ErrorBundle {

    private final Exception exception;

    public RepositoryErrorBundle(Exception exception) {
        this.exception = exception;
    }

    @Override
    public String getErrorMessage() {
        // A null exception gives an empty string, but an exception with no message still gives
        // null.
        return exception != null ? exception.getMessage() : "";
    }
}
