/*
 * Reads, adds and updates user rows keyed by userName through a UserDAO created for each call from
 * a weakly held context.
 */
package com.controller;

import android.content.Context;

import com.controller.base.BaseController;

import java.lang.ref.WeakReference;

import umich.skin.dao.UserDAO;
import umich.skin.dao.impl.UserDaoImpl;
import umich.skin.dao.vo.UserVO;

/**
 * 用户控制器
 *
 */
public class UserController extends BaseController {

	/**
	 * Holds the lookup column name; getUserInfo sets it before each use.
	 */
	private	String	select;
	private WeakReference<Context>	mContext;

	public UserController(Context context) {
		this.mContext = new WeakReference<Context>(context);
	}

	/**
	 * 由用户名获得用户信息
	 * @param userName
	 * @return
	 */
	public UserVO getUserInfo(String userName){
		UserVO				userVO;

		select = "userName";
		UserDAO dao = new UserDaoImpl(mContext.get());
		String[] column = { select};
		String[] value = { userName };
		// Looks up by the userName column; the row found comes back cast to UserVO.
		userVO = (UserVO)dao.getByColumn(column, value, UserVO.class);

		return userVO;	
	}

	/**
	 * 增加用户信息
	 */
	public void insertUserInfo( UserVO vo ){
		UserDAO dao = new UserDaoImpl(mContext.get());

		dao.insert(vo);
	}

	public void updateUser(UserVO vo) {
		UserDAO		dao			= new UserDaoImpl(mContext.get());
		String			whereClause	= "userName=?";
		String[]		whereArgs	= new String[] { vo.getUserName() };

		// Rows are matched by the VO's own userName, so that value picks the row to update.
		dao.update(vo, null, whereClause, whereArgs);
	}
}
