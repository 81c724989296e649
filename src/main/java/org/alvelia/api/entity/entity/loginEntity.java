package org.alvelia.api.entity.entity;

/**
 * 通用返回 of the PHP API (err 0 = ok). phpsessid comes with the login, file_url with an uploaded image, order_id with a new order.
 */
public class loginEntity {

    private int err;
    private int code;
    private String msg;
    private String phpsessid;
    private String file_url;
    private String order_id;

    public int getErr() {
        return err;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getPhpsessid() {
        return phpsessid;
    }

    public String getFile_url() {
        return file_url;
    }

    public String getOrder_id() {
        return order_id;
    }
}
