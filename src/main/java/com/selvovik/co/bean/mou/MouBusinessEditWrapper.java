/*
 * Response for editing a MOU business entry, holding the current info, the previous info and the
 * MOU contract id. The nested InfoBean keeps income, expense, profit and terms as untyped values
 * because the JSON may send them as strings or numbers. Its getters normalize each value to a
 * String through objectToString, so whole numbers lose the ".0" that Gson's Double parsing adds.
 */
package com.selvovik.co.bean.mou;

public class MouBusinessEditWrapper {

    /**
     * Earlier version of the entry, the same shape as info.
     */
    private InfoBean last_info;
    private InfoBean info;
    private String mou_contract_id;

    public InfoBean getInfo() {
        return info;
    }

    public InfoBean getLast_info() {
        return last_info;
    }

    public String getMou_contract_id() {
        return mou_contract_id;
    }

    public static class InfoBean {
        private String uid;
        private String request_id;
        private String mou_contract_id;
        private String business_name;
        private Object income;
        private Object expense;
        private Object profit;
        private Object terms;
        private String relative_id;
        private String relative_name;
        private String create_time;

        public String getUid() {
            return uid;
        }

        public String getRequest_id() {
            return request_id;
        }

        public String getMou_contract_id() {
            return mou_contract_id;
        }

        public String getBusiness_name() {
            return business_name;
        }

        public String getIncome() {
            return objectToString(income);
        }

        public String getExpense() {
            return objectToString(expense);
        }

        public String getProfit() {
            return objectToString(profit);
        }

        public String getTerms() {
            return objectToString(terms);
        }

        public String getRelative_id() {
            return relative_id;
        }

        public String getRelative_name() {
            return relative_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        /**
         * Strings pass through. A Number with no fractional part is printed as a long, so a Double
         * 1500.0 becomes "1500", while 12.5 stays "12.5". Infinities skip the long branch and
         * print as "Infinity". NaN fails the equality test and prints as "NaN". Other types fall
         * back to String.valueOf.
         */
        private static String objectToString(Object o) {
            if (o == null) {
                return null;
            }
            if (o instanceof String) {
                return (String) o;
            }
            if (o instanceof Number) {
                double value = ((Number) o).doubleValue();
                if (value == Math.floor(value) && !Double.isInfinite(value)) {
                    return String.valueOf((long) value);
                }
                return String.valueOf(value);
            }
            return String.valueOf(o);
        }
    }
}
