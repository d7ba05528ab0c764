package com.solteria.valyou.domain.models;

/**
 * A fixed spinner choice: the name is shown, the value is stored.
 */
public class NameValueModel implements DisplayableInterface {

    private String name;
    private String value;

    public NameValueModel(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String getDisplayName() {
        return name;
    }

    @Override
    public String getIdCode() {
        return value;
    }
}
