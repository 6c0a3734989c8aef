package umich.skin.dao;

import umich.skin.dao.vo.CityInfoVO;
import umich.tgb.lk.ahibernate.dao.BaseDao;

/**
* 城市管理类接口
*/ 
public interface CityDAO extends BaseDao<CityInfoVO> {
	
}
