package com.solteria.valyou.domain.models;

/**
 * Enum class to determine which type of scan it is
 */

public enum ScanType {

    /**
     * PASSPORT is the only scan type defined.
     */
    PASSPORT
}
