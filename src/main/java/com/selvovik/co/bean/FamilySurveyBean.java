package com.selvovik.co.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Groups the family survey into member profiles, transport entries and images. FamilySurveyBean
 * itself is not Serializable, but its element types can be passed on their own.
 */
public class FamilySurveyBean {
    private List<FamilyMembersBean> family_members;
    private List<FamilyTransportBean> family_transport;
    private List<ImageListBean> family_images;

    public List<FamilyMembersBean> getFamily_members() { return family_members; }
    public List<FamilyTransportBean> getFamily_transport() { return family_transport; }
    public List<ImageListBean> getFamily_images() { return family_images; }

    /**
     * Being static, the class carries no hidden reference to the outer FamilySurveyBean, which
     * lets it be serialized even though the outer class is not Serializable.
     */
    public static class FamilyTransportBean implements Serializable {
        private String uid;
        private String transport_type;
        private String transport_name;
        private String brand;
        private String model;
        private String license_number;
        /**
         * Price and purchase time are kept as strings and are not converted here.
         */
        private String price;
        private String buy_time;

        public String getUid() { return uid; }
        public String getTransport_type() { return transport_type; }
        public String getTransport_name() { return transport_name; }
        public String getBrand() { return brand; }
        public String getModel() { return model; }
        public String getLicense_number() { return license_number; }
        public String getPrice() { return price; }
        public String getBuy_time() { return buy_time; }
    }
}
