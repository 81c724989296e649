package org.alvelia.api.entity.course;

import org.alvelia.api.entity.BaseVO;

/**
 * A resource directory below a ProfessionalVO (childRd). No member is read.
 */
public class ResourceDirectoryVO extends BaseVO {
}
