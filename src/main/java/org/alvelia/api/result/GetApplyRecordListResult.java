/*
 * Response holding an ApplyProjectRecordEntity list as data plus a standbyParams object; where
 * standbyParams appears as a type, it names the class in this package, not the field.
 */
package org.alvelia.api.result;

import java.util.List;

import org.alvelia.api.entity.apply.ApplyProjectRecordEntity;

public class GetApplyRecordListResult extends BaseResult {
	private List<ApplyProjectRecordEntity> data;

	public List<ApplyProjectRecordEntity> getData() {
		return data;
	}

	public void setData(List<ApplyProjectRecordEntity> data) {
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
