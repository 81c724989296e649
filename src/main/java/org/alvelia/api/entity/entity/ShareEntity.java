package org.alvelia.api.entity.entity;

/**
 * 邀请 (user_output-user_share): invite code and the path of its QR image.
 */
public class ShareEntity {

    private int err;
    private String invite_code;
    private String invite_file;

    public int getErr() {
        return err;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public String getInvite_file() {
        return invite_file;
    }
}
