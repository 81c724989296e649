/*
 * Holds a response envelope of network code, error text, sub-message and a spare parameter string,
 * wrapping one DataBean of totals and statuses. Every accessor only stores or returns its field,
 * so the object is filled through setters and read back unchanged. data stays null until it is
 * set.
 */
package org.alvelia.api.entity.entity;

public class SingInfoEntity {

    private DataBean data;
    /**
     * Primitive, so an envelope whose code was never set reads netCode as 0.
     */
    private int netCode;
    private String errorMessage;
    private String subMessage;
    private String standbyParams;

    public int getNetCode() {
        return netCode;
    }

    public void setNetCode(int netCode) {
        this.netCode = netCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getSubMessage() {
        return subMessage;
    }

    public void setSubMessage(String subMessage) {
        this.subMessage = subMessage;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declared to return Object although the field and setter use String, so a caller that needs
     * the text casts the result to String.
     */
    public Object getStandbyParams() {
        return standbyParams;
    }

    public void setStandbyParams(String standbyParams) {
        this.standbyParams = standbyParams;
    }

    /**
     * Static nested record in which the money amounts, rate and statuses are kept as strings,
     * while id and totalCount are ints.
     */
    public static class DataBean {

        private int id;
        /**
         * Kept as text, so any sum or comparison needs the caller to parse it first, for example
         * new BigDecimal("12.50"); a null or non-numeric value would make that parse throw.
         */
        private String total_money;
        private String total_public;
        private String rate;
        private String today_money;
        private String record_status;
        private String begin_status;
        private String end_status;
        private int totalCount;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTotal_money() {
            return total_money;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }

        public String getTotal_public() {
            return total_public;
        }

        public void setTotal_public(String total_public) {
            this.total_public = total_public;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public String getToday_money() {
            return today_money;
        }

        public void setToday_money(String today_money) {
            this.today_money = today_money;
        }

        public String getRecord_status() {
            return record_status;
        }

        public void setRecord_status(String record_status) {
            this.record_status = record_status;
        }

        public String getBegin_status() {
            return begin_status;
        }

        public void setBegin_status(String begin_status) {
            this.begin_status = begin_status;
        }

        public String getEnd_status() {
            return end_status;
        }

        public void setEnd_status(String end_status) {
            this.end_status = end_status;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }
    }
}
