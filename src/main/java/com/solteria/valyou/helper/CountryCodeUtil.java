package com.solteria.valyou.helper;

import com.solteria.valyou.domain.models.DisplayableInterface;
import com.solteria.valyou.domain.models.NameValueModel;

import java.util.ArrayList;
import java.util.List;

public class CountryCodeUtil {

    /**
     * The dialling codes the mobile number fields offer. Numbers are registered in Malaysia, so
     * +60 is the only one.
     */
    public static List<DisplayableInterface> getCountryCodeList() {
        List<DisplayableInterface> list = new ArrayList<>();
        list.add(new NameValueModel("+60", "60"));
        return list;
    }
}
