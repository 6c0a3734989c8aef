/*
 * Gives the app a DAO for stored skin-test results, tying DBHelper and ResultInfoVO to the
 * ahibernate base class.
 */
package umich.skin.dao.impl;

import android.content.Context;

import umich.skin.dao.ResultDAO;
import umich.skin.dao.util.DBHelper;
import umich.skin.dao.vo.ResultInfoVO;
import umich.tgb.lk.ahibernate.dao.impl.BaseDaoImpl;

/**
* 检测结果保存类实现类
*/ 
public class ResultDaoImpl extends BaseDaoImpl<ResultInfoVO> implements ResultDAO{
   
	/**
	 * Each instance builds its own DBHelper from the given Context.
	 */
	public ResultDaoImpl(Context context){
		super(new DBHelper(context),ResultInfoVO.class);
	}
}
