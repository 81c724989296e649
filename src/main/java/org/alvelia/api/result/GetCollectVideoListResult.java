/*
 * Response type for the collect, lesson and learning list requests: a CoursewareVO list as data, a
 * standbyParams object, and the inherited status fields.
 */
package org.alvelia.api.result;

import java.util.List;

import org.alvelia.api.entity.course.CoursewareVO;

public class GetCollectVideoListResult extends BaseResult {
	private List<CoursewareVO> data;
	private standbyParams standbyParams;
	

	public List<CoursewareVO> getData() {
		return data;
	}

	public void setData(List<CoursewareVO> data) {
		this.data = data;
	}

	public standbyParams getStandbyParams() {
		return standbyParams;
	}

	public void setStandbyParams(standbyParams standbyParams) {
		this.standbyParams = standbyParams;
	}
	
	
}
