/*
 * Holds a single-value response envelope whose payload is one int in data, next to netCode,
 * errorMessage, subMessage and an untyped standbyParams.
 */
package org.alvelia.api.entity.entity;

public class courseIsBuyEntity {

    /**
     * Primitive int, so a payload that was never set reads as 0, the same as an explicit 0.
     */
    private int data;
    private int netCode;
    private String errorMessage;
    private String subMessage;
    /**
     * Untyped, so a reader casts it to whatever type it expects.
     */
    private Object standbyParams;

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

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }

    public Object getStandbyParams() {
        return standbyParams;
    }

    public void setStandbyParams(Object standbyParams) {
        this.standbyParams = standbyParams;
    }
}
