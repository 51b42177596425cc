/*
 * Holds one past evaluation of an asset: six prices as doubles, plus an evaluation time and a
 * remark as text, with plain accessors and a toString summary. Prices left unset read as 0.0, and
 * the text fields read as null.
 */
package com.selvovik.co.bean;

/**
 * Unlike the beans beside it, this class does not implement Serializable, so it cannot be passed
 * anywhere Java serialization is required.
 */
public class AssetsEvaluateHistory {
        private double owner_price;
        private double online_sale_price;
        private double max_allow_pawn;
        private double evaluation;
        private double market_price;
        private double force_sale_price;

        public double getOwner_price() {
                return owner_price;
        }

        public void setOwner_price(double owner_price) {
                this.owner_price = owner_price;
        }

        public double getOnline_sale_price() {
                return online_sale_price;
        }

        public void setOnline_sale_price(double online_sale_price) {
                this.online_sale_price = online_sale_price;
        }

        public double getMax_allow_pawn() {
                return max_allow_pawn;
        }

        public void setMax_allow_pawn(double max_allow_pawn) {
                this.max_allow_pawn = max_allow_pawn;
        }

        public double getEvaluation() {
                return evaluation;
        }

        public void setEvaluation(double evaluation) {
                this.evaluation = evaluation;
        }

        /**
         * evaluate_time is kept as text, and no parsing or format is applied to it here.
         */
        private String evaluate_time;
        private String remark;


        public String getEvaluate_time() {
                return evaluate_time;
        }

        public void setEvaluate_time(String evaluate_time) {
                this.evaluate_time = evaluate_time;
        }

        public String getRemark() {
                return remark;
        }

        public void setRemark(String remark) {
                this.remark = remark;
        }

        public double getMarket_price() {
                return market_price;
        }

        public void setMarket_price(double market_price) {
                this.market_price = market_price;
        }

        public double getForce_sale_price() {
                return force_sale_price;
        }

        public void setForce_sale_price(double force_sale_price) {
                this.force_sale_price = force_sale_price;
        }

        /**
         * toString prints only evaluation, market_price, force_sale_price, evaluate_time and
         * remark, leaving out owner_price, online_sale_price and max_allow_pawn. market_price is
         * wrapped in quotes even though it is a number. For example, evaluation 100 and
         * market_price 90 print as "evaluation=100.0, market_price='90.0'".
         */
        @Override
        public String toString() {
                return "AssetsEvaluateHistory{" +
                        "evaluation=" + evaluation +
                        ", market_price='" + market_price + '\'' +
                        ", force_sale_price=" + force_sale_price +
                        ", evaluate_time='" + evaluate_time + '\'' +
                        ", remark='" + remark + '\'' +
                        '}';
        }
}
