/*
 * Response whose data is a single ApplyProjectDetailEntity, with the inherited BaseResult status
 * fields.
 */
package org.alvelia.api.result;

import org.alvelia.api.entity.apply.ApplyProjectDetailEntity;

public class GetApplyProjectDetailResult extends BaseResult {
	private ApplyProjectDetailEntity data;

	public ApplyProjectDetailEntity getData() {
		return data;
	}

	public void setData(ApplyProjectDetailEntity data) {
		this.data = data;
	}

	
	
}
