package com.selvovik.co.bean;

/**
 * Mutable set of required flags for the follow-up form, one for each situation category plus one
 * for the follow-up setting. As plain boolean fields they all start false, so a new instance marks
 * nothing as required until a setter or deserialization changes it. The getters use a get prefix
 * rather than is, so frameworks that look for is-style names for booleans would not match them.
 * Each setter only stores its value, and no flag depends on another.
 */
public class FollowUpSituationSetting {
    private boolean family_situation_is_require;
    private boolean debt_situation_is_require;
    private boolean collateral_situation_is_require;
    private boolean income_situation_is_require;
    /**
     * Separate from the four situation flags, and setting it does not change them.
     */
    private boolean follow_up_setting_is_require;

    public boolean getFamily_situation_is_require() { return family_situation_is_require; }
    public void setFamily_situation_is_require(boolean family_situation_is_require) { this.family_situation_is_require = family_situation_is_require; }
    public boolean getDebt_situation_is_require() { return debt_situation_is_require; }
    public void setDebt_situation_is_require(boolean debt_situation_is_require) { this.debt_situation_is_require = debt_situation_is_require; }
    public boolean getCollateral_situation_is_require() { return collateral_situation_is_require; }
    public void setCollateral_situation_is_require(boolean collateral_situation_is_require) { this.collateral_situation_is_require = collateral_situation_is_require; }
    public boolean getIncome_situation_is_require() { return income_situation_is_require; }
    public void setIncome_situation_is_require(boolean income_situation_is_require) { this.income_situation_is_require = income_situation_is_require; }
    public boolean getFollow_up_setting_is_require() { return follow_up_setting_is_require; }
    public void setFollow_up_setting_is_require(boolean follow_up_setting_is_require) { this.follow_up_setting_is_require = follow_up_setting_is_require; }
}
