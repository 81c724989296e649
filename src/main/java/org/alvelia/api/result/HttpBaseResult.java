/*
 * Login-validation reply base, separate from BaseResult: a token, Code, and netCode where 0 means
 * no error.
 */
package org.alvelia.api.result;

import org.alvelia.api.entity.BaseEntity;

/**
 * HTTP相应消息的基类
 *
 */
public class HttpBaseResult extends BaseEntity {

	public String hy_toke; //token
	public int Code;
	public int netCode; //0表示无错 其他表示有错
	
}
