/*
 * Holds a result with netCode, two message strings, an untyped standbyParams, and a DataBean
 * naming a task id, a user id and six task slots, task_one through task_six, all Strings.
 */
package org.alvelia.api.entity.entity;

public class ReAwardEntity {
    /**
     * Starts at 200 rather than 0, so a new instance reports 200 until setNetCode runs, and a
     * check against 200 passes on a fresh instance; CommentEntity and LectureDetailEn start at 0
     * instead.
     */
    private int netCode = 200;
    private String subMessage;
    private String errorMessage;
    /**
     * Typed Object, so it accepts any value or null; a caller must check its type before casting.
     */
    private Object standbyParams;
    private DataBean data;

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

    public Object getStandbyParams() {
        return standbyParams;
    }

    public void setStandbyParams(Object standbyParams) {
        this.standbyParams = standbyParams;
    }

    public static class DataBean {

        /**
         * taskId and userId use camelCase while the slots use underscores, so name-based mapping
         * sees both styles in one bean.
         */
        private String taskId;
        private String userId;
        /**
         * Six separate String slots rather than a list, so the count is fixed at six and each slot
         * is read by its own accessor; unset slots are null.
         */
        private String task_one;
        private String task_two;
        private String task_three;
        private String task_four;
        private String task_five;
        private String task_six;

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getTask_one() {
            return task_one;
        }

        public void setTask_one(String task_one) {
            this.task_one = task_one;
        }

        public String getTask_two() {
            return task_two;
        }

        public void setTask_two(String task_two) {
            this.task_two = task_two;
        }

        public String getTask_three() {
            return task_three;
        }

        public void setTask_three(String task_three) {
            this.task_three = task_three;
        }

        public String getTask_four() {
            return task_four;
        }

        public void setTask_four(String task_four) {
            this.task_four = task_four;
        }

        public String getTask_five() {
            return task_five;
        }

        public void setTask_five(String task_five) {
            this.task_five = task_five;
        }

        public String getTask_six() {
            return task_six;
        }

        public void setTask_six(String task_six) {
            this.task_six = task_six;
        }
    }



}
