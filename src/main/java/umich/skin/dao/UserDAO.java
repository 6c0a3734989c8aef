package umich.skin.dao;

import umich.skin.dao.vo.UserVO;
import umich.tgb.lk.ahibernate.dao.BaseDao;

/**
* 用户登录信息
*/ 
public interface UserDAO extends BaseDao<UserVO>{

}
