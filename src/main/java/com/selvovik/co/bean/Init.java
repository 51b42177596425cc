/*
 * Container of option lists and a few settings: loan types, marital and sex status, asset and
 * certificate types, currencies, work, neighbor, education, school and transport types,
 * categories, loan purposes, follow-up situations, branches, mortgages and guarantee
 * relationships. Each field is written by its own setter and read by its getter, with no
 * validation, defaulting or copying, so every list is null until set and is the very list the
 * caller passed in. Unlike many beans beside it, Init is not Serializable, so it cannot be passed
 * as a whole through Java serialization.
 */
package com.selvovik.co.bean;

import java.util.List;

import org.json.JSONObject;

public class Init {
    /**
     * These three are plain string lists, so their entries carry no separate value and display
     * text the way LoanTypeBean items do.
     */
    private List<String> repaymentType;
    private List<String> repaymentPeriod;
    private List<String> loanTime;
    private List<LoanTypeBean> loanType;
    /**
     * clientRequestStateList holds DownSelectBean items, not the InitDownSelectBean type used by
     * the education, school and transport lists further down.
     */
    private List<DownSelectBean> clientRequestStateList;
    private List<MaritalStatus> maritalStatusList;
    private List<String> currency;
    private List<SexStatus> sexStatusList;
    private List<InitAssetType> initAssetTypeList;
    /**
     * assetCertTypeList and assetCertTypeJson are stored independently; setting either leaves the
     * other unchanged, so callers must keep the two consistent themselves.
     */
    private List<InitAssetCertType> assetCertTypeList;
    private JSONObject assetCertTypeJson;
    private List<String> gender;
    private List<String> loanPurposeTypeList;
    private COAppState coAppState;
    /**
     * An int, so it reads 0 until setMapIsCanSelect is called; no range check is made on the
     * value.
     */
    private int mapIsCanSelect;
    private List<WorkType> workTypeList;
    private List<AllAssUploadImageBean> allAssUploadImageBeanList;
    private List<NeighborType> neighborTypeList;
    /**
     * These three lists share InitDownSelectBean, whose getValue returns its type and whose
     * getText returns its name.
     */
    private List<InitDownSelectBean> educationDegreeTypeList;
    private List<InitDownSelectBean> schoolTypeList;
    private List<InitDownSelectBean> transportTypeList;
    private List<Category> categoryList;
    private List<LoanPurposeCategory> loanPurposeCategoryList;
    /**
     * The four situation lists and followUpSettingList all hold FollowUpSituation items, whereas
     * followUpSituationSetting is a single object, not a list.
     */
    private List<FollowUpSituation> familySituationList;
    private List<FollowUpSituation> debtSituationList;
    private List<FollowUpSituation> collateralSituationList;
    private List<FollowUpSituation> incomeSituationList;
    private List<FollowUpSituation> followUpSettingList;
    private FollowUpSituationSetting followUpSituationSetting;
    private List<Branch> branchList;
    private List<Mortgage> mortgageList;
    private List<InitLoanPurpose> loanPurposeList;
    /**
     * Its items build their display text in InitGuaranteeRelationship.getText, which prefers a
     * language-specific name over the plain one.
     */
    private List<InitGuaranteeRelationship> guaranteeRelationshipList;

    /**
     * Each setter stores the reference it is given, not a copy, so later changes to that list show
     * through the matching getter.
     */
    public void setRepaymentType(List<String> repaymentType) { this.repaymentType = repaymentType; }
    public void setRepaymentPeriod(List<String> repaymentPeriod) { this.repaymentPeriod = repaymentPeriod; }
    public void setLoanTime(List<String> loanTime) { this.loanTime = loanTime; }
    /**
     * The getter for loanType is named getLoanTypeBeans while its setter is setLoanType, so under
     * JavaBeans naming the two do not pair up as one property.
     */
    public List<LoanTypeBean> getLoanTypeBeans() { return loanType; }
    public void setLoanType(List<LoanTypeBean> loanType) { this.loanType = loanType; }
    public List<DownSelectBean> getClientRequestStateList() { return clientRequestStateList; }
    public void setClientRequestStateList(List<DownSelectBean> clientRequestStateList) { this.clientRequestStateList = clientRequestStateList; }
    public List<MaritalStatus> getMaritalStatusList() { return maritalStatusList; }
    public void setMaritalStatusList(List<MaritalStatus> maritalStatusList) { this.maritalStatusList = maritalStatusList; }
    public List<String> getCurrency() { return currency; }
    public void setCurrency(List<String> currency) { this.currency = currency; }
    public List<SexStatus> getSexStatusList() { return sexStatusList; }
    public void setSexStatusList(List<SexStatus> sexStatusList) { this.sexStatusList = sexStatusList; }
    public List<InitAssetType> getInitAssetTypeList() { return initAssetTypeList; }
    public void setInitAssetTypeList(List<InitAssetType> initAssetTypeList) { this.initAssetTypeList = initAssetTypeList; }
    public List<InitAssetCertType> getAssetCertTypeList() { return assetCertTypeList; }
    public void setAssetCertTypeList(List<InitAssetCertType> assetCertTypeList) { this.assetCertTypeList = assetCertTypeList; }
    /**
     * Returns the stored JSONObject itself, so edits made by one caller are seen by every later
     * caller.
     */
    public JSONObject getAssetCertTypeJson() { return assetCertTypeJson; }
    public void setAssetCertTypeJson(JSONObject assetCertTypeJson) { this.assetCertTypeJson = assetCertTypeJson; }
    public void setGender(List<String> gender) { this.gender = gender; }
    public void setLoanPurposeTypeList(List<String> loanPurposeTypeList) { this.loanPurposeTypeList = loanPurposeTypeList; }
    public void setCoAppState(COAppState coAppState) { this.coAppState = coAppState; }
    public int getMapIsCanSelect() { return mapIsCanSelect; }
    public void setMapIsCanSelect(int mapIsCanSelect) { this.mapIsCanSelect = mapIsCanSelect; }
    public List<WorkType> getWorkTypeList() { return workTypeList; }
    public void setWorkTypeList(List<WorkType> workTypeList) { this.workTypeList = workTypeList; }
    public List<AllAssUploadImageBean> getAllAssUploadImageBeanList() { return allAssUploadImageBeanList; }
    public void setAllAssUploadImageBeanList(List<AllAssUploadImageBean> allAssUploadImageBeanList) { this.allAssUploadImageBeanList = allAssUploadImageBeanList; }
    public List<NeighborType> getNeighborTypeList() { return neighborTypeList; }
    public void setNeighborTypeList(List<NeighborType> neighborTypeList) { this.neighborTypeList = neighborTypeList; }
    public List<InitDownSelectBean> getEducationDegreeTypeList() { return educationDegreeTypeList; }
    public void setEducationDegreeTypeList(List<InitDownSelectBean> educationDegreeTypeList) { this.educationDegreeTypeList = educationDegreeTypeList; }
    public List<InitDownSelectBean> getSchoolTypeList() { return schoolTypeList; }
    public void setSchoolTypeList(List<InitDownSelectBean> schoolTypeList) { this.schoolTypeList = schoolTypeList; }
    public List<InitDownSelectBean> getTransportTypeList() { return transportTypeList; }
    public void setTransportTypeList(List<InitDownSelectBean> transportTypeList) { this.transportTypeList = transportTypeList; }
    public List<Category> getCategoryList() { return categoryList; }
    public void setCategoryList(List<Category> categoryList) { this.categoryList = categoryList; }
    public List<LoanPurposeCategory> getLoanPurposeCategoryList() { return loanPurposeCategoryList; }
    public void setLoanPurposeCategoryList(List<LoanPurposeCategory> loanPurposeCategoryList) { this.loanPurposeCategoryList = loanPurposeCategoryList; }
    public List<FollowUpSituation> getFamilySituationList() { return familySituationList; }
    public void setFamilySituationList(List<FollowUpSituation> familySituationList) { this.familySituationList = familySituationList; }
    public List<FollowUpSituation> getDebtSituationList() { return debtSituationList; }
    public void setDebtSituationList(List<FollowUpSituation> debtSituationList) { this.debtSituationList = debtSituationList; }
    public List<FollowUpSituation> getCollateralSituationList() { return collateralSituationList; }
    public void setCollateralSituationList(List<FollowUpSituation> collateralSituationList) { this.collateralSituationList = collateralSituationList; }
    public List<FollowUpSituation> getIncomeSituationList() { return incomeSituationList; }
    public void setIncomeSituationList(List<FollowUpSituation> incomeSituationList) { this.incomeSituationList = incomeSituationList; }
    public List<FollowUpSituation> getFollowUpSettingList() { return followUpSettingList; }
    public void setFollowUpSettingList(List<FollowUpSituation> followUpSettingList) { this.followUpSettingList = followUpSettingList; }
    public FollowUpSituationSetting getFollowUpSituationSetting() { return followUpSituationSetting; }
    public void setFollowUpSituationSetting(FollowUpSituationSetting followUpSituationSetting) { this.followUpSituationSetting = followUpSituationSetting; }
    public List<Branch> getBranchList() { return branchList; }
    public void setBranchList(List<Branch> branchList) { this.branchList = branchList; }
    public void setMortgageList(List<Mortgage> mortgageList) { this.mortgageList = mortgageList; }
    public void setLoanPurposeList(List<InitLoanPurpose> loanPurposeList) { this.loanPurposeList = loanPurposeList; }
    public List<InitGuaranteeRelationship> getGuaranteeRelationshipList() { return guaranteeRelationshipList; }
    public void setGuaranteeRelationshipList(List<InitGuaranteeRelationship> guaranteeRelationshipList) { this.guaranteeRelationshipList = guaranteeRelationshipList; }
}
