package com.solteria.valyou.domain.models;

/**
 * Enum to determine which country the user is from
 */

public enum UserCountry {

    /**
     * Reordering these constants changes their ordinal() values.
     */
    PHILIPPINES,
    BANGLADESH,
    INDIA,
    INDONESIA,
    NEPAL,
    PAKISTAN,
    VIETNAM
}
