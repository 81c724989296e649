/*
 * Response whose data is one ApplyAddEntity, plus a standbyParams object. The field and its class
 * share the name standbyParams; the fully qualified type in the accessors names the class, not the
 * field.
 */
package org.alvelia.api.result;

import org.alvelia.api.entity.apply.ApplyAddEntity;

public class GetApplyInfoDetailResult extends BaseResult {
	private ApplyAddEntity data;
	

	public org.alvelia.api.result.standbyParams getStandbyParams() {
		return standbyParams;
	}

	public void setStandbyParams(org.alvelia.api.result.standbyParams standbyParams) {
		this.standbyParams = standbyParams;
	}

	private org.alvelia.api.result.standbyParams standbyParams;

	public ApplyAddEntity getData() {
		return data;
	}

	public void setData(ApplyAddEntity data) {
		this.data = data;
	}



	
}
