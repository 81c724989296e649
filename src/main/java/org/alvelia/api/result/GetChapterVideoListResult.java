/*
 * Response carrying a CoursewareVO list as data and a standbyParams object alongside the
 * BaseResult status fields; it has the same shape as GetCollectVideoListResult.
 */
package org.alvelia.api.result;

import java.util.List;

import org.alvelia.api.entity.course.CoursewareVO;

public class GetChapterVideoListResult extends BaseResult {
	private List<CoursewareVO> data;
	private standbyParams standbyParams;
	
	
	public standbyParams getStandbyParams() {
		return standbyParams;
	}

	public void setStandbyParams(standbyParams standbyParams) {
		this.standbyParams = standbyParams;
	}

	public List<CoursewareVO> getData() {
		return data;
	}

	public void setData(List<CoursewareVO> data) {
		this.data = data;
	}
	
	
}
