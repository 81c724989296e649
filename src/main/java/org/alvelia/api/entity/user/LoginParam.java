package org.alvelia.api.entity.user;

import org.alvelia.api.entity.BaseEntity;

/**
 * 登录参数, posted as JSON. Nothing in the app fills it yet.
 */
public class LoginParam extends BaseEntity {
}
