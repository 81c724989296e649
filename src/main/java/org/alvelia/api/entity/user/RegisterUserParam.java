package org.alvelia.api.entity.user;

import org.alvelia.api.entity.BaseEntity;

/**
 * 注册参数, posted as JSON. Nothing in the app fills it yet.
 */
public class RegisterUserParam extends BaseEntity {
}
