/*
 * Common response fields: a status code, netCode where 0 means no error, and the error and sub
 * messages.
 */
package org.alvelia.api.result;

import org.alvelia.api.entity.BaseEntity;

/**
 * HTTP相应消息的基类
 *
 */
public class BaseResult extends BaseEntity {

	private static final long serialVersionUID = -5282103133513355898L;
	public int code;
	public int netCode; //0表示无错 其他表示有错
	public String errorMessage;
	public String subMessage;
	
}
