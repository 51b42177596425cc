package com.selvovik.co.bean;

import java.util.List;

/**
 * Read-only detail of one follow-up visit, covering the contract, the situations chosen in four
 * categories, free-text "other" notes, location, images, remark and interview data.
 */
public class FollowUpDetail {
    private String contract_sn;
    /**
     * Groups the four lists of chosen situations, and is null when the JSON has no selected_item.
     */
    private SelectedItem selected_item;
    /**
     * Free-text notes for an "other" answer, one for each situation category in SelectedItem.
     */
    private String fs_other;
    private String ds_other;
    private String cs_other;
    private String inc_other;
    /**
     * Coordinates are kept as strings together with a free-text address.
     */
    private String coord_x;
    private String coord_y;
    private String address_detail;
    private List<ImageListBean> image_list;
    private String remark;
    private String interviewed_type;
    private String interviewer_name;
    /**
     * The follow-up type is an int id, while interviewed_type is kept as a string.
     */
    private int follow_up_type_id;

    public String getContract_sn() { return contract_sn; }
    public SelectedItem getSelected_item() { return selected_item; }
    public String getFs_other() { return fs_other; }
    public String getDs_other() { return ds_other; }
    public String getCs_other() { return cs_other; }
    public String getInc_other() { return inc_other; }
    public String getCoord_x() { return coord_x; }
    public String getCoord_y() { return coord_y; }
    public String getAddress_detail() { return address_detail; }
    public List<ImageListBean> getImage_list() { return image_list; }
    public String getRemark() { return remark; }
    public String getInterviewed_type() { return interviewed_type; }
    public String getInterviewer_name() { return interviewer_name; }
    public int getFollow_up_type_id() { return follow_up_type_id; }

    /**
     * One list for each situation category, and any list can be null when its key is missing from
     * the JSON.
     */
    public static class SelectedItem {
        private List<Situation> family_situation;
        private List<Situation> debt_situation;
        private List<Situation> collateral_situation;
        private List<Situation> income_situation;

        public List<Situation> getFamily_situation() { return family_situation; }
        public List<Situation> getDebt_situation() { return debt_situation; }
        public List<Situation> getCollateral_situation() { return collateral_situation; }
        public List<Situation> getIncome_situation() { return income_situation; }
    }
}
