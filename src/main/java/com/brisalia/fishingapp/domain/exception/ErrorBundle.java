package com.brisalia.fishingapp.domain.exception;

/**
 * Carries a failure from the data layer to a presenter.
 */
public interface ErrorBundle {
    String getErrorMessage();
}
