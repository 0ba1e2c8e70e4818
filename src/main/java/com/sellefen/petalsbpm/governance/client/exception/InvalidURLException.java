/*
 * Checked exception whose message embeds the rejected URL together with either a reason text or
 * the cause's message.
 */
package com.sellefen.petalsbpm.governance.client.exception;

public class InvalidURLException extends Exception {
	protected InvalidURLException()
	{
		super();
	}
	public InvalidURLException(String url,String errorMsg)
	{
		super("The url (" + url + ") is invalid : " + errorMsg);
	}
	public InvalidURLException(String url,Throwable t)
	{
		super("The url (" + url + ") is invalid : " + t.getMessage());
	}
}
