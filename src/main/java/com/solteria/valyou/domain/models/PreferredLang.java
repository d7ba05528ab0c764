package com.solteria.valyou.domain.models;

/**
 * A language the app offers: its locale code and the label shown for it.
 */
public class PreferredLang implements DisplayableInterface {

    private String code;
    private String label;

    public PreferredLang(String code, String label) {
        this.code = code;
        this.label = label;
    }

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public String getDisplayName() {
        return label;
    }

    @Override
    public String getIdCode() {
        return code;
    }
}
