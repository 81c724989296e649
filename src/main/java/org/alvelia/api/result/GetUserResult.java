/*
 * Response for the user-info request: one UserInfoVO as data plus a standbyParams object; the
 * fully qualified class name in the accessors is equivalent to the simple name on the field.
 */
package org.alvelia.api.result;

import org.alvelia.api.entity.user.UserInfoVO;

public class GetUserResult extends BaseResult {
	private UserInfoVO data;
	private standbyParams standbyParams;
	

	public org.alvelia.api.result.standbyParams getStandbyParams() {
		return standbyParams;
	}

	public void setStandbyParams(org.alvelia.api.result.standbyParams standbyParams) {
		this.standbyParams = standbyParams;
	}

	public UserInfoVO getData() {
		return data;
	}

	public void setData(UserInfoVO data) {
		this.data = data;
	}


	
}
