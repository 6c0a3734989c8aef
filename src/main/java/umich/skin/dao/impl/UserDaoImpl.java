/*
 * Gives the app a DAO for user login rows by passing a new DBHelper and UserVO.class to the
 * ahibernate base.
 */
package umich.skin.dao.impl;

import android.content.Context;

import umich.skin.dao.UserDAO;
import umich.skin.dao.util.DBHelper;
import umich.skin.dao.vo.UserVO;
import umich.tgb.lk.ahibernate.dao.impl.BaseDaoImpl;

	/**
	* 用户登录信息实现类
	*/ 
	public class UserDaoImpl extends BaseDaoImpl<UserVO>implements UserDAO{
       
		/**
		 * Each instance builds its own DBHelper from the given Context.
		 */
		public UserDaoImpl(Context context){
			super(new DBHelper(context),UserVO.class);
		}
	}
