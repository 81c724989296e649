package org.alvelia.api.entity.entity;

/**
 * 学习进度上报的返回 (Java API): netCode 200, 250 or 350, subMessage is shown.
 */
public class UptateEntity {

    private int netCode;
    private String subMessage;

    public int getNetCode() {
        return netCode;
    }

    public String getSubMessage() {
        return subMessage;
    }
}
