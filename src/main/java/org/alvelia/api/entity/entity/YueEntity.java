package org.alvelia.api.entity.entity;

/**
 * 余额, the reply of Server.getuseryue. Nothing calls it and no field is read.
 */
public class YueEntity {
}
