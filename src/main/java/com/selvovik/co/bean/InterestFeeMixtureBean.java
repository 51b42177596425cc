/*
 * Groups fee types, fee entries and custom code entries, all set once through the constructor.
 */
package com.selvovik.co.bean;

import com.selvovik.co.bean.custom.CustomDataBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class InterestFeeMixtureBean {
    private List<FeeType> feeTypes;
    private List<InterestFeeBean> feeBeans;
    private List<CustomDataBean> custom_code_list;

    public List<FeeType> getFeeTypes() { return feeTypes; }
    public List<InterestFeeBean> getFeeBeans() { return feeBeans; }
    public List<CustomDataBean> getCustom_code_list() { return custom_code_list; }

    public InterestFeeMixtureBean(Collection<FeeType> feeTypes, List<InterestFeeBean> feeBeans, List<CustomDataBean> customCodeList) {
        // feeTypes is copied into a new ArrayList, so any Collection type is accepted and later
        // changes to the source are not seen; null stays null. The other two lists are kept by
        // reference.
        this.feeTypes = feeTypes == null ? null : new ArrayList<>(feeTypes);
        this.feeBeans = feeBeans;
        this.custom_code_list = customCodeList;
    }
}
