/*
 * Response holding a TypeVO list as data, with the inherited BaseResult status fields.
 */
package org.alvelia.api.result;

import java.util.List;

import org.alvelia.api.entity.course.TypeVO;

public class GetTypeListResult extends BaseResult {
	private List<TypeVO> data;

	public List<TypeVO> getData() {
		return data;
	}

	public void setData(List<TypeVO> data) {
		this.data = data;
	}
	
	
}
