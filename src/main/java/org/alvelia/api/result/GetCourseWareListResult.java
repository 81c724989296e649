/*
 * Response whose data is a GetCourseWareData holding two CourseVO lists, plus a standbyParams
 * object and the inherited status fields.
 */
package org.alvelia.api.result;

import java.util.List;

import org.alvelia.api.entity.course.CourseVO;

public class GetCourseWareListResult extends BaseResult {
	private GetCourseWareData data;
	private standbyParams standbyParams;
	
	
	public GetCourseWareData getData() {
		return data;
	}

	public void setData(GetCourseWareData data) {
		this.data = data;
	}

	public standbyParams getStandbyParams() {
		return standbyParams;
	}

	public void setStandbyParams(standbyParams standbyParams) {
		this.standbyParams = standbyParams;
	}


	/**
	 * Non-static inner class, so its instances belong to an enclosing GetCourseWareListResult;
	 * catalogList and courseList share the CourseVO type but are kept as separate lists.
	 */
	public  class GetCourseWareData{
		private List<CourseVO> catalogList;
		private List<CourseVO> courseList;
		
		public List<CourseVO> getCatalogList() {
			return catalogList;
		}
		public void setCatalogList(List<CourseVO> catalogList) {
			this.catalogList = catalogList;
		}
		public List<CourseVO> getCourseList() {
			return courseList;
		}
		public void setCourseList(List<CourseVO> courseList) {
			this.courseList = courseList;
		}
	}
	
}
