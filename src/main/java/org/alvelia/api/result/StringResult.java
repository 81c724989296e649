/*
 * Response whose payload is a single string in the public Result field.
 */
package org.alvelia.api.result;

public class StringResult extends BaseResult {

	private static final long serialVersionUID = 2587472971380597882L;
	public String Result;

}
