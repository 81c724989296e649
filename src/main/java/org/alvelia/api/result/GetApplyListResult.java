/*
 * Response holding an ApplyProjectEntity list as data and a standbyParams object; in the accessor
 * signatures standbyParams resolves to the class even though a field shares the name.
 */
package org.alvelia.api.result;

import java.util.List;

import org.alvelia.api.entity.apply.ApplyProjectEntity;

public class GetApplyListResult extends BaseResult {
	private List<ApplyProjectEntity> data;
	public List<ApplyProjectEntity> getData() {
		return data;
	}

	public void setData(List<ApplyProjectEntity> data) {
		this.data = data;
	}

	public standbyParams getStandbyParams() {
		return standbyParams;
	}

	public void setStandbyParams(standbyParams standbyParams) {
		this.standbyParams = standbyParams;
	}

	private standbyParams standbyParams;
	
	
}
