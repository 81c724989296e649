/*
 * Response that carries a DeployData payload on top of the BaseResult status fields.
 */
package org.alvelia.api.result;

import java.util.List;

import org.alvelia.api.entity.apply.ApplyDeployEntity;

public class GetApplyDeployResult extends BaseResult {
	private DeployData data;
	

	public DeployData getData() {
		return data;
	}

	public void setData(DeployData data) {
		this.data = data;
	}




	/**
	 * Non-static inner class, so each instance is tied to an enclosing GetApplyDeployResult; it
	 * holds the ApplyDeployEntity list and a string array side by side.
	 */
	public class DeployData {
		private List<ApplyDeployEntity> ProjectModuleMobileList;
		private String[] stringArr;

		public List<ApplyDeployEntity> getProjectModuleMobileList() {
			return ProjectModuleMobileList;
		}

		public void setProjectModuleMobileList(List<ApplyDeployEntity> projectModuleMobileList) {
			ProjectModuleMobileList = projectModuleMobileList;
		}

		public String[] getStringArr() {
			return stringArr;
		}

		public void setStringArr(String[] stringArr) {
			this.stringArr = stringArr;
		}
	}
}
