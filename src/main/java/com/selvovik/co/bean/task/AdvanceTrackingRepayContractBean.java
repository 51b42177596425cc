/*
 * Lists, for one repaid contract, the assets tied to it by serial and frame number.
 */
package com.selvovik.co.bean.task;

import java.io.Serializable;
import java.util.List;

/**
 * A contract repaid by the advance, with its assets.
 */
public class AdvanceTrackingRepayContractBean implements Serializable {
    private String contract_sn;
    private List<RepayContractAssetBean> asset_list;

    public String getContract_sn() { return contract_sn; }

    public List<RepayContractAssetBean> getAsset_list() { return asset_list; }

    /**
     * Must stay Serializable itself: serializing the outer bean walks asset_list and throws
     * NotSerializableException on any element that is not.
     */
    public static class RepayContractAssetBean implements Serializable {
        private String asset_sn;
        private String asset_frame_no;

        public String getAsset_sn() { return asset_sn; }

        public String getAsset_frame_no() { return asset_frame_no; }
    }
}
