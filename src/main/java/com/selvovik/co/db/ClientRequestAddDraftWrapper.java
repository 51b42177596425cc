/*
 * Holds every answer of an unfinished credit request for one member, so the steps can be reopened
 * later. DbAnalysis turns the whole object into JSON with Gson and back, so each field name and
 * type is part of the saved format: a renamed field reads back as its default from older drafts.
 * The list fields start as empty ArrayLists, but the setters accept any list, null included.
 */
package com.selvovik.co.db;

import com.selvovik.co.bean.AssetsAddRequset;
import com.selvovik.co.bean.GuaranteeRelativeV2;
import com.selvovik.co.bean.IncomeExpenseBean;
import com.selvovik.co.bean.LoanSlaveProductBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The unfinished new credit request of one member, kept on the device by DbAnalysis between the
 * request steps.
 */
public class ClientRequestAddDraftWrapper {
    /**
     * The member's int id. DbAnalysis stores the draft under its own memberId argument, so this
     * field is not the row's key.
     */
    private int memberID;
    private String loanPurposeTypeValue;
    private boolean oldLoan;
    private String ids;
    private String loanTypeValue;
    private boolean slaveProduct;
    /**
     * The lists start empty so that a fresh draft serializes them as [] instead of leaving them
     * out.
     */
    private List<LoanSlaveProductBean> loanSlaveProductList = new ArrayList<>();
    private String loanProductValue;
    private String loanProductName;
    /**
     * Amounts, term and rate are kept as text as entered, with no parsing here.
     */
    private String creditUsd;
    private String creditKhr;
    private String term;
    private String rate;
    private String purpose;
    /**
     * The double fields default to 0.0, so a draft saved without a location reads back as 0,0, not
     * as null.
     */
    private double coordX;
    private double coordY;
    private String location;
    private String totalIncome;
    private String totalExpense;
    private List<IncomeExpenseBean> incomeExpenseList = new ArrayList<>();
    private List<AssetsAddRequset> assetList = new ArrayList<>();
    private List<String> selectedList = new ArrayList<>();
    private List<String> selectedGuaranteeList = new ArrayList<>();
    private List<GuaranteeRelativeV2> guaranteeList = new ArrayList<>();
    private String selectCategoryValue;
    private String selectSubCategoryValue;
    private String subLoanPurposeValue;

    public void setMemberID(int memberID) {
        this.memberID = memberID;
    }

    public void setLoanPurposeTypeValue(String loanPurposeTypeValue) {
        this.loanPurposeTypeValue = loanPurposeTypeValue;
    }

    public void setOldLoan(boolean oldLoan) {
        this.oldLoan = oldLoan;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public void setLoanTypeValue(String loanTypeValue) {
        this.loanTypeValue = loanTypeValue;
    }

    public void setSlaveProduct(boolean slaveProduct) {
        this.slaveProduct = slaveProduct;
    }

    /**
     * Replaces the list reference. When null is passed, Gson leaves the field out on save, and
     * reading the draft back gives the initial empty list.
     */
    public void setLoanSlaveProductList(List<LoanSlaveProductBean> loanSlaveProductList) {
        this.loanSlaveProductList = loanSlaveProductList;
    }

    public void setLoanProductValue(String loanProductValue) {
        this.loanProductValue = loanProductValue;
    }

    public void setLoanProductName(String loanProductName) {
        this.loanProductName = loanProductName;
    }

    public void setCreditUsd(String creditUsd) {
        this.creditUsd = creditUsd;
    }

    public void setCreditKhr(String creditKhr) {
        this.creditKhr = creditKhr;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public void setCoordX(double coordX) {
        this.coordX = coordX;
    }

    public void setCoordY(double coordY) {
        this.coordY = coordY;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setTotalIncome(String totalIncome) {
        this.totalIncome = totalIncome;
    }

    public void setTotalExpense(String totalExpense) {
        this.totalExpense = totalExpense;
    }

    public void setIncomeExpenseList(List<IncomeExpenseBean> incomeExpenseList) {
        this.incomeExpenseList = incomeExpenseList;
    }

    /**
     * The getters return the held list itself, so changes a caller makes to it show in the draft
     * before it is saved again.
     */
    public List<AssetsAddRequset> getAssetList() {
        return assetList;
    }

    public void setAssetList(List<AssetsAddRequset> assetList) {
        this.assetList = assetList;
    }

    /**
     * selectedList and selectedGuaranteeList hold plain strings, kept apart from guaranteeList,
     * which holds the full GuaranteeRelativeV2 objects.
     */
    public List<String> getSelectedList() {
        return selectedList;
    }

    public void setSelectedList(List<String> selectedList) {
        this.selectedList = selectedList;
    }

    public List<String> getSelectedGuaranteeList() {
        return selectedGuaranteeList;
    }

    public void setSelectedGuaranteeList(List<String> selectedGuaranteeList) {
        this.selectedGuaranteeList = selectedGuaranteeList;
    }

    public List<GuaranteeRelativeV2> getGuaranteeList() {
        return guaranteeList;
    }

    public void setGuaranteeList(List<GuaranteeRelativeV2> guaranteeList) {
        this.guaranteeList = guaranteeList;
    }

    public void setSelectCategoryValue(String selectCategoryValue) {
        this.selectCategoryValue = selectCategoryValue;
    }

    public void setSelectSubCategoryValue(String selectSubCategoryValue) {
        this.selectSubCategoryValue = selectSubCategoryValue;
    }

    public void setSubLoanPurposeValue(String subLoanPurposeValue) {
        this.subLoanPurposeValue = subLoanPurposeValue;
    }
}
