/*
 * Checked exception for a failed request. Besides a message and cause, it can carry the server's
 * ReturnObj reply, which a catcher reads through getRet.
 */
package com.lorsavan.excepiton;

import umich.skin.dao.vo.json.service.ReturnObj;

/**
 * 类描述：请求失败的异常类
 */
public class RequestFailException extends Exception
{

	private static final long serialVersionUID = 1L;

	/**
	 * Set only by the constructor taking a message and a ReturnObj; with every other constructor
	 * it stays null, so callers of getRet must handle null.
	 */
	private ReturnObj ret;

	public RequestFailException()
	{
	}

	public RequestFailException(String detailMessage)
	{
		super(detailMessage);
	}

	public RequestFailException(String detailMessage, ReturnObj ret)
	{
		super(detailMessage);
		this.ret = ret;
	}

	public RequestFailException(String detailMessage, Throwable throwable)
	{
		super(detailMessage, throwable);
	}

	public RequestFailException(Throwable throwable)
	{
		super(throwable);
	}

	public ReturnObj getRet()
	{
		return ret;
	}

}
