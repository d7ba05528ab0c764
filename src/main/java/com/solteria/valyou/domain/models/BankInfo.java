package com.solteria.valyou.domain.models;

import io.requery.Entity;
import io.requery.Generated;
import io.requery.Key;

/**
 * The bank chosen for the new account; at most one row is stored.
 */
@Entity
public class BankInfo {

    @Key
    @Generated
    int id;
    String bankAcc;
    String bankName;

    public int getId() {
        return id;
    }

    public String getBankAcc() {
        return bankAcc;
    }

    public void setBankAcc(String bankAcc) {
        this.bankAcc = bankAcc;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}
