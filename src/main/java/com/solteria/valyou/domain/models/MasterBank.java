/*
 * Stores a bank as a requery row keyed by its bankCode; the key is not generated, so each code
 * must be unique and is supplied by the data. As a DisplayableInterface it shows bankName and
 * identifies itself by bankCode.
 */
package com.solteria.valyou.domain.models;

import io.requery.Entity;
import io.requery.Key;

/**
 * A bank of the list the server sends at start-up.
 */
@Entity
public class MasterBank implements DisplayableInterface {

    @Key
    String bankCode;

    String bankName;

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    @Override
    public String getDisplayName() {
        return bankName;
    }

    @Override
    public String getIdCode() {
        return bankCode;
    }
}
