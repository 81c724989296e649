package org.alvelia.api.entity.user;

import org.alvelia.api.entity.BaseEntity;

/**
 * 修改密码参数; userCode is set to the current user before posting.
 */
public class UpdatePswParam extends BaseEntity {

    private String userCode;

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
