package com.selvovik.co.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable profile of one family member, with basic personal fields plus nested lists of
 * education records, work records and images. The two nested classes implement Serializable as
 * well, which is required for a FamilyMembersBean to be serialized with those lists filled. Every
 * field is read-only through getters, so values come from deserialization. Dates, fees and
 * salaries stay as strings and are not parsed or checked here.
 */
public class FamilyMembersBean implements Serializable {
    private String uid;
    private String name;
    private String birthday;
    private String gender;
    /**
     * relation_type and relation_name are separate strings, one a type code and one a display
     * name, and nothing here checks that they agree.
     */
    private String relation_type;
    private String relation_name;
    private List<EducationListBean> education_list;
    private List<WorkListBean> work_list;
    private List<ImageListBean> image_list;

    public String getUid() { return uid; }
    public String getName() { return name; }
    public String getBirthday() { return birthday; }
    public String getGender() { return gender; }
    public String getRelation_type() { return relation_type; }
    public String getRelation_name() { return relation_name; }
    public List<EducationListBean> getEducation_list() { return education_list; }
    public List<WorkListBean> getWork_list() { return work_list; }
    public List<ImageListBean> getImage_list() { return image_list; }

    /**
     * Static nested class, so it holds no reference to an enclosing FamilyMembersBean and can be
     * serialized by itself.
     */
    public static class EducationListBean implements Serializable {
        private String uid;
        private String degree_type;
        private String degree_name;
        private String school_type_code;
        private String school_name;
        /**
         * The tuition fee is text, and no number format is enforced.
         */
        private String tuition_fee;
        private String remark;

        public String getUid() { return uid; }
        public String getDegree_type() { return degree_type; }
        public String getDegree_name() { return degree_name; }
        public String getSchool_type_code() { return school_type_code; }
        public String getSchool_name() { return school_name; }
        public String getTuition_fee() { return tuition_fee; }
        public String getRemark() { return remark; }
    }

    /**
     * One job record for a family member, also static and serializable by itself.
     */
    public static class WorkListBean implements Serializable {
        private String uid;
        private String position;
        private String company_name;
        private String company_phone;
        /**
         * Salary and dates are raw strings, and nothing checks that end_date comes after
         * start_date.
         */
        private String salary;
        private String start_date;
        private String end_date;

        public String getUid() { return uid; }
        public String getPosition() { return position; }
        public String getCompany_name() { return company_name; }
        public String getCompany_phone() { return company_phone; }
        public String getSalary() { return salary; }
        public String getStart_date() { return start_date; }
        public String getEnd_date() { return end_date; }
    }
}
