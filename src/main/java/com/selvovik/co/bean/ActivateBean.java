/*
 * Groups a list of activation check entries with certificate info that holds images. Readers can
 * get only each entry's check_item and state; its other fields can be set but have no getter.
 * Certificate images are read-only pairs of an image_key and an image_url.
 */
package com.selvovik.co.bean;

import java.util.List;

public class ActivateBean {
    private List<ActivateListBean> activate_list;
    private CertInfoBeam cert_info;

    public List<ActivateListBean> getActivate_list() { return activate_list; }
    public void setActivate_list(List<ActivateListBean> activate_list) { this.activate_list = activate_list; }
    public CertInfoBeam getCert_info() { return cert_info; }
    public void setCert_info(CertInfoBeam cert_info) { this.cert_info = cert_info; }

    /**
     * One check entry, where check_item names the item and state is an int whose values this class
     * does not interpret.
     */
    public static class ActivateListBean {
        private String uid;
        private String check_item;
        private String member_id;
        /**
         * state is a primitive int, so an entry never given a state reads 0.
         */
        private int state;
        private String create_time;
        private String target_task_id;
        private String operator_id;
        private String operator_name;
        private String update_time;
        private String remark;

        public void setUid(String uid) { this.uid = uid; }
        public String getCheck_item() { return check_item; }
        public void setCheck_item(String check_item) { this.check_item = check_item; }
        public void setMember_id(String member_id) { this.member_id = member_id; }
        public int getState() { return state; }
        public void setState(int state) { this.state = state; }
        public void setCreate_time(String create_time) { this.create_time = create_time; }
        public void setTarget_task_id(String target_task_id) { this.target_task_id = target_task_id; }
        public void setOperator_id(String operator_id) { this.operator_id = operator_id; }
        public void setOperator_name(String operator_name) { this.operator_name = operator_name; }
        public void setUpdate_time(String update_time) { this.update_time = update_time; }
        public void setRemark(String remark) { this.remark = remark; }
    }

    /**
     * Holds only the image list, and with no setter getImg_list returns null until the field is
     * assigned.
     */
    public static class CertInfoBeam {
        private List<ImgListBean> img_list;

        public List<ImgListBean> getImg_list() { return img_list; }

        public static class ImgListBean {
            private String image_key;
            private String image_url;

            public String getImage_key() { return image_key; }
            public String getImage_url() { return image_url; }
        }
    }
}
