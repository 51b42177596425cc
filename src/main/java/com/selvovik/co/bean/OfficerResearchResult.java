/*
 * Read-only summary holding a nested Information with an is_done int, a nested VerificationFile
 * with a last_time string, an asset count and a total income salary string.
 */
package com.selvovik.co.bean;

/**
 * How far the officer's research on a client has got.
 */
public class OfficerResearchResult {
    private Information information;
    private VerificationFile verification_file;
    private int total_asset_num;
    /**
     * A string, not a number, so callers must parse it before any arithmetic.
     */
    private String total_income_salary;

    public Information getInformation() {
        return information;
    }

    public VerificationFile getVerification_file() {
        return verification_file;
    }

    public int getTotal_asset_num() {
        return total_asset_num;
    }

    public String getTotal_income_salary() {
        return total_income_salary;
    }

    /**
     * Static nested classes, so they can be created without an enclosing OfficerResearchResult.
     */
    public static class Information {
        private int is_done;

        public int getIs_done() {
            return is_done;
        }
    }

    public static class VerificationFile {
        private String last_time;

        public String getLast_time() {
            return last_time;
        }
    }
}
