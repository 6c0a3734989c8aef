package umich.skin.dao;

import umich.skin.dao.vo.ResultInfoVO;
import umich.tgb.lk.ahibernate.dao.BaseDao;

/**
* 皮肤检测数据保存数据库类
*/ 
public interface ResultDAO extends BaseDao<ResultInfoVO>{

}
