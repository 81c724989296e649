/*
 * Carries a version response: the same envelope of netCode, errorMessage, subMessage and
 * standbyParams, wrapping a DataBean that holds the version name, download address, description
 * and version code, all as strings.
 */
package org.alvelia.api.entity.entity;

/**
 * 类释义: 版本实体
 */

public class VersionEntity {

    /**
     * Null until setData is called, so check it before reading version details.
     */
    private DataBean data;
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

    public String getStandbyParams() {
        return standbyParams;
    }

    public void setStandbyParams(String standbyParams) {
        this.standbyParams = standbyParams;
    }

    /**
     * Static nested, so it is created independently of the envelope; every one of its fields
     * starts as null.
     */
    public static class DataBean {

        private String versionName;
        private String downUrl;
        private String des;
        /**
         * Held as a String, so compareTo orders codes by character and "10" sorts before "9";
         * parse both to numbers before deciding which version is newer.
         */
        private String versionCode;


        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public String getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(String versionCode) {
            this.versionCode = versionCode;
        }

        public String getDownUrl() {
            return downUrl;
        }

        public void setDownUrl(String downUrl) {
            this.downUrl = downUrl;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }
    }
}
