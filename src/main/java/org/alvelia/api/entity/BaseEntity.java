/*
 * Empty base; extending it makes each subclass implement Serializable.
 */
package org.alvelia.api.entity;

import java.io.Serializable;

public class BaseEntity implements Serializable {
}
