package org.alvelia.api.entity.user;

import org.alvelia.api.entity.BaseEntity;

/**
 * 修改用户信息参数; userCode is set to the current user before posting.
 */
public class UpdateUserInfoParam extends BaseEntity {

    private String userCode;

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
