/*
 * Holds a result status: an int netCode defaulting to 0, two message strings, and data and
 * standbyParams, both stored as String.
 */
package org.alvelia.api.entity.entity;

public class CommentEntity {//评论


    private int netCode;
    private String errorMessage;
    private String subMessage;
    private String data;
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

    /**
     * Returns the String field typed as Object, so a caller must cast back to String to use text
     * methods; getStandbyParams does the same.
     */
    public Object getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public Object getStandbyParams() {
        return standbyParams;
    }

    public void setStandbyParams(String standbyParams) {
        this.standbyParams = standbyParams;
    }



}
