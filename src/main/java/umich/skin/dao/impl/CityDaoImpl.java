/*
 * Gives the app a DAO for city rows by passing a new DBHelper and CityInfoVO.class to the
 * ahibernate base class.
 */
package umich.skin.dao.impl;

import android.content.Context;

import umich.skin.dao.CityDAO;
import umich.skin.dao.util.DBHelper;
import umich.skin.dao.vo.CityInfoVO;
import umich.tgb.lk.ahibernate.dao.impl.BaseDaoImpl;

/**
* 城市管理类实现类
*/ 
public class CityDaoImpl extends BaseDaoImpl<CityInfoVO> implements CityDAO {

	 /**
	  * Each instance builds its own DBHelper from the given Context.
	  */
	 public CityDaoImpl(Context context) {
		super(new DBHelper(context),CityInfoVO.class);
	}
	
}
