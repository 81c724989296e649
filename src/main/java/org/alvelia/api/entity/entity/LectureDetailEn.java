/*
 * Models a result holding one lecturer record. A DataBean carries the lecturer's name, portrait,
 * code, introduction text and introduction link, plus created-by and updated-by names and dates. A
 * StandbyParamsBean carries two path strings, and the outer class adds netCode, errorMessage and
 * subMessage. The outer class holds references to the two nested beans, which are both static so
 * they can be built without an outer instance. Several DataBean fields are typed Object, leaving
 * their runtime type to whatever sets them.
 */
package org.alvelia.api.entity.entity;

public class LectureDetailEn {


    /**
     * Null until setData is called; the lecturer fields are reached only through this reference.
     */
    private DataBean data;
    /**
     * Primitive, so it reads 0 until set, unlike ReAwardEntity, where the same field starts at
     * 200.
     */
    private int netCode;
    private String errorMessage;
    private String subMessage;
    /**
     * Typed with its own bean, unlike CommentEntity and ReAwardEntity, where standbyParams is a
     * String or a plain Object.
     */
    private StandbyParamsBean standbyParams;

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

    public StandbyParamsBean getStandbyParams() {
        return standbyParams;
    }

    public void setStandbyParams(StandbyParamsBean standbyParams) {
        this.standbyParams = standbyParams;
    }

    public static class DataBean {
        private String createdBy;
        /**
         * Stored as a long, so values beyond 2147483647, such as any 13-digit number, fit;
         * lastUpdateDate uses the same type.
         */
        private long creationDate;
        private String lastUpdatedBy;
        private long lastUpdateDate;
        /**
         * Typed Object, as are isValid, limit, offset, appId, plateformCode, plateformName and
         * projectCode, so each may hold any reference type or null; a caller must check with
         * instanceof before casting, since a wrong cast throws ClassCastException.
         */
        private Object description;
        private Object isValid;
        private Object limit;
        private Object offset;
        /**
         * This id is a String, unlike the Integer id in ProfessionalVO, so comparisons go through
         * equals rather than numeric order.
         */
        private String id;
        private Object appId;
        private Object plateformCode;
        private Object plateformName;
        private String lecturerName;
        private String lecturerPortrait;
        private String lecturerCode;
        private String lecturerIntro;
        /**
         * lecturerIntroUrl is a separate String from lecturerIntro; nothing here ties the two
         * together or checks the link's form.
         */
        private String lecturerIntroUrl;
        private Object projectCode;

        public String getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public long getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(long creationDate) {
            this.creationDate = creationDate;
        }

        public String getLastUpdatedBy() {
            return lastUpdatedBy;
        }

        public void setLastUpdatedBy(String lastUpdatedBy) {
            this.lastUpdatedBy = lastUpdatedBy;
        }

        public long getLastUpdateDate() {
            return lastUpdateDate;
        }

        public void setLastUpdateDate(long lastUpdateDate) {
            this.lastUpdateDate = lastUpdateDate;
        }

        public Object getDescription() {
            return description;
        }

        public void setDescription(Object description) {
            this.description = description;
        }

        public Object getIsValid() {
            return isValid;
        }

        public void setIsValid(Object isValid) {
            this.isValid = isValid;
        }

        public Object getLimit() {
            return limit;
        }

        public void setLimit(Object limit) {
            this.limit = limit;
        }

        public Object getOffset() {
            return offset;
        }

        public void setOffset(Object offset) {
            this.offset = offset;
        }

        public Object getAppId() {
            return appId;
        }

        public void setAppId(Object appId) {
            this.appId = appId;
        }

        public Object getPlateformCode() {
            return plateformCode;
        }

        public void setPlateformCode(Object plateformCode) {
            this.plateformCode = plateformCode;
        }

        public Object getPlateformName() {
            return plateformName;
        }

        public void setPlateformName(Object plateformName) {
            this.plateformName = plateformName;
        }

        public Object getProjectCode() {
            return projectCode;
        }

        public void setProjectCode(Object projectCode) {
            this.projectCode = projectCode;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLecturerName() {
            return lecturerName;
        }

        public void setLecturerName(String lecturerName) {
            this.lecturerName = lecturerName;
        }

        public String getLecturerPortrait() {
            return lecturerPortrait;
        }

        public void setLecturerPortrait(String lecturerPortrait) {
            this.lecturerPortrait = lecturerPortrait;
        }

        public String getLecturerCode() {
            return lecturerCode;
        }

        public void setLecturerCode(String lecturerCode) {
            this.lecturerCode = lecturerCode;
        }

        public String getLecturerIntro() {
            return lecturerIntro;
        }

        public void setLecturerIntro(String lecturerIntro) {
            this.lecturerIntro = lecturerIntro;
        }

        public String getLecturerIntroUrl() {
            return lecturerIntroUrl;
        }

        public void setLecturerIntroUrl(String lecturerIntroUrl) {
            this.lecturerIntroUrl = lecturerIntroUrl;
        }
    }

    /**
     * Static nested holder for resUrl and nginxPath; both are plain Strings, and nothing here
     * joins them or checks their form.
     */
    public static class StandbyParamsBean {
        private String resUrl;
        private String nginxPath;

        public String getResUrl() {
            return resUrl;
        }

        public void setResUrl(String resUrl) {
            this.resUrl = resUrl;
        }

        public String getNginxPath() {
            return nginxPath;
        }

        public void setNginxPath(String nginxPath) {
            this.nginxPath = nginxPath;
        }
    }
}
