/*
 * Pairs a UserInfoVO with an isResetUser flag. Both are set by the constructor, and only getters
 * exist, so neither field is reassigned after construction.
 */
package org.alvelia.events;

import org.alvelia.api.entity.user.UserInfoVO;

public class UserLoginEvent {
    private UserInfoVO userInfoVO;
    private boolean isResetUser;

    public boolean isResetUser() {
        return isResetUser;
    }

    public UserLoginEvent(UserInfoVO userInfoVO, boolean isResetUser) {
        this.userInfoVO = userInfoVO;
        this.isResetUser = isResetUser;
    }

    public UserInfoVO getUserInfoVO() {
        return userInfoVO;
    }
}
