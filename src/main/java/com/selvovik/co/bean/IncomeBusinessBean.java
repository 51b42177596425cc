package com.selvovik.co.bean;

import java.util.List;

/**
 * Read-only business income summary for one industry, with a numeric total profit and a list of
 * research entries. The total is a double, while each entry's profit is a String, so comparing or
 * summing them means parsing the entry values first. Nothing here checks that total_profit equals
 * the sum of the entries.
 */
public class IncomeBusinessBean {
    private String industry_id;
    private String industry_name;
    /**
     * Parsed straight into a double, so the value is binary floating point and can carry rounding
     * error, for example when compared with a sum of the string profits.
     */
    private double total_profit;
    private List<ResearchListBean> research_list;

    public String getIndustry_id() { return industry_id; }
    public String getIndustry_name() { return industry_name; }
    public double getTotal_profit() { return total_profit; }
    public List<ResearchListBean> getResearch_list() { return research_list; }

    /**
     * One research entry, identified by research_id together with a branch code.
     */
    public static class ResearchListBean {
        private String research_id;
        private String branch_code;
        /**
         * The profit is text and is not parsed or checked here.
         */
        private String profit;

        public String getResearch_id() { return research_id; }
        public String getBranch_code() { return branch_code; }
        public String getProfit() { return profit; }
    }
}
