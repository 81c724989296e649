package org.alvelia.api.entity;

/**
 * Common base of the course value objects (CourseVO, ProfessionalVO, TypeVO, CoursewareVO). Serializable through BaseEntity.
 */
public class BaseVO extends BaseEntity {
}
