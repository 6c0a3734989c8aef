/*
 * Stores and queries skin test results per user name through a ResultDAO made fresh for each call.
 * Most queries filter by name, body part and skin state. Several of them append ORDER BY or GROUP
 * BY to the selection text itself. Aggregate queries alias count() into content or score, so the
 * counts come back in ResultInfoVO fields. getSkinAcidity builds on selectAverageValue to read an
 * oil-score trend over the previous seven days.
 */
package com.controller;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import umich.skin.dao.ResultDAO;
import umich.skin.dao.impl.ResultDaoImpl;
import umich.skin.dao.vo.ResultInfoVO;

/**
 * 用户测试结果控制器
 */
public class ResultInfoController{

	private WeakReference<Context>	mContext;

	public ResultInfoController(Context context) {
		this.mContext = new WeakReference<Context>(context);
	}

	/**
	 * 插入测试结果信息
	 * @return
	 */
	public boolean insertResultInfo(ResultInfoVO resultVO){
		// Always true; the outcome of the insert is not checked.
		boolean				isSucc	= true;
		ResultDAO			dao		= new ResultDaoImpl(mContext.get());

		dao.insert(resultVO);

		return isSucc;
	}

	/**
	 * 获得最前面的测试结果编号
	 * @return
	 */
	public ResultInfoVO getLastReusltId(String name){
		ResultDAO 			dao 			= new ResultDaoImpl(mContext.get());
		// The ORDER BY rides inside the selection text, so the rows for the name come back sorted
		// by id from highest down and the first one is taken.
		String 				selection 		= "name=? ORDER BY id DESC";
		String[]			selectionArgs 	= {name};
		ResultInfoVO resultInfoVO = dao.findFirst(null, selection, selectionArgs, null, null, null, null);

		return resultInfoVO;
	}
	
	/**
	 * 获得最近一次的测试时间
	 * @param name
	 * @return
	 */
	public String getTimeFlag(String name){
		String timeFlag = "";
		
		ResultDAO dao = new ResultDaoImpl(mContext.get());
		String selection = "name=? ORDER BY date DESC";
		String[] selectionArgs = { name };
		
		ResultInfoVO resultInfoVO = dao.findFirst(null, selection, selectionArgs, null,
				null, null, null);
		
		// With no test for the name, the empty string is returned.
		if (resultInfoVO != null) {
			timeFlag = resultInfoVO.getDate();
		}

		return timeFlag;
	}

	/**
	 * 获得上次该部位该状态的评分
	 * @return
	 */
	public int getLastScore(String name,String bodyParts,String skinState){
		int score = 0;

		ResultDAO 			dao 			= new ResultDaoImpl(mContext.get());
		String 				selection 		= "name=? and bodyParts=? and skinState=? ORDER BY date DESC";
		String[]			selectionArgs 	= {name,bodyParts,skinState};
		ResultInfoVO resultInfoVO = dao.findFirst(null, selection, selectionArgs, null, null, null, null);

		// 0 is returned when no earlier result exists for this part and state.
		if(resultInfoVO != null){
			score = resultInfoVO.getScore();	
		}
		
		return score;
	}

	/**
	 * 计算指定部位和状态的测试分值和总次数
	 * @param bodyParts
	 * @param name
	 * @return
	 */
	public ResultInfoVO selectSumValue(String name,String bodyParts,String skinState){
		ResultDAO			dao		= new ResultDaoImpl(mContext.get());
		// count() lands in the content field and sum(score) in score.
		String[] 			columns = {"count() as content", "sum(score) as score" };
		String 				selection = "name=? and bodyParts=? and skinState=?";
		String[] 			selectionArgs = new String[] { name ,bodyParts,skinState};
        List<ResultInfoVO> 	retList = dao.find(columns, selection, selectionArgs, null,null, null, null);

		// In SQL an aggregate without GROUP BY gives one row even when nothing matches, so get(0)
		// reads that row and its count is then 0.
		return retList.get(0);
	}
	
	public List<ResultInfoVO> selectTosaveList(String name){
		List<ResultInfoVO>	retList	= new ArrayList<ResultInfoVO>();
		ResultDAO			dao		= new ResultDaoImpl(mContext.get());

		String selection = "name=? and saveToServer=?";
		// Only rows still flagged 0 in saveToServer are picked.
		String[] selectionArgs = new String[] { name,"0"};

		retList = dao.find(null, selection, selectionArgs, null, null, null, null);

		return retList;
	}
	
	public void updateValue(ResultInfoVO resultInfoVO){
		ResultDAO			dao		= new ResultDaoImpl(mContext.get());
		dao.update(resultInfoVO);
	}

	/**
	 * 获取平均值
	 * @param name
	 * @param date
	 * @return
	 */
	public ResultInfoVO selectAverageValue(String name, String date,String bodyParts,String skinState){

		List<ResultInfoVO>	retList	= new ArrayList<ResultInfoVO>();
		ResultDAO			dao		= new ResultDaoImpl(mContext.get());

		String[] columns = {"count() as content",
				"avg(waterScore) as waterScore",
				"avg(oilScore) as oilScore",
				"avg(elasticityScore) as elasticityScore",
				"avg(score) as score"};

		// date is a LIKE pattern; getSkinAcidity passes one built as yyyy-MM-dd %, so every time
		// on that day matches.
		String selection = "name=? and bodyParts=? and skinState=? and date like ?";
		String[] selectionArgs = new String[] { name,bodyParts ,skinState,date };

		// A content of 0 in the returned row means no test matched the pattern.
		return dao.find(columns, selection, selectionArgs, null, null, null, null).get(0);
	}

	/**
	 * 查看历史详细数据
	 * @param name
	 * @return
	 */
	public List<ResultInfoVO> selectRecordList(String name, String date, String bodyParts,String skinState){

		List<ResultInfoVO>	retList	= new ArrayList<ResultInfoVO>();
		ResultDAO			dao		= new ResultDaoImpl(mContext.get());

		String selection = "name=? and bodyParts=? and skinState=? and date like ? ORDER BY date DESC";
		String[] selectionArgs = new String[] { name,bodyParts,skinState,date};

		retList = dao.find(null, selection, selectionArgs, null, null, null, null);

		return retList;
	}

	/**
	 * 查看最近十条测试结果
	 * @param name
	 * @return
	 */
	public List<ResultInfoVO> selectRecentRecordList(String name, String bodyParts){

		List<ResultInfoVO>	retList	= new ArrayList<ResultInfoVO>();
		ResultDAO			dao		= new ResultDaoImpl(mContext.get());

		String selection = "name=? and bodyParts=? ORDER BY date DESC";
		String[] selectionArgs = new String[] { name ,bodyParts};

		// The last argument limits the result to the ten newest rows.
		retList = dao.find(null, selection, selectionArgs, null, null, null, "10");

		return retList;
	}

	/**
	 * 查询各种状态下的测试次数
	 * @param name
	 * @return
	 */
	public List<ResultInfoVO>  getRecordCount( String name ,String bodypart ){

		List<ResultInfoVO>	retList	= new ArrayList<ResultInfoVO>();
		ResultDAO			dao		= new ResultDaoImpl(mContext.get());

		// The count for each state is carried in the score field, paired with its skinState, one
		// VO per state.
		String[] columns = {"count() as score","skinState"};

		String selection = "name=? and bodyParts=? group by skinState";
		String[] selectionArgs = new String[] { name,bodypart};

		retList = dao.find(columns, selection, selectionArgs, null, null, null, null);

		return retList;
	}

	/**
	 * 根据ID选择数据
	 * @param resultInfo
	 * @return
	 */
	public ResultInfoVO selectById(ResultInfoVO resultInfo) {
		ResultDAO dao = new ResultDaoImpl(mContext.get());
		
		String[] column = { "id"};
		String[] value = { resultInfo.getId() + "" };
		ResultInfoVO vo = (ResultInfoVO)dao.getByColumn(column, value, ResultInfoVO.class);
		
		return vo;
	}
	
	public void delete(int id) {
		ResultDAO dao = new ResultDaoImpl(mContext.get());
		dao.delete(id);
	}
	
	/**
	 * 获取节点数据
	 * @param resultInfo
	 * @return
	 */
	public int getSkinAcidity(ResultInfoVO resultInfo){
		// A is the oil score last compared, starting from the given result. acidity holds the
		// trend direction, +1 or -1, and stays 0 until it is set. k counts the days that had
		// tests, and flag marks a reversal.
		int acidity = 0;
		int A = resultInfo.getOilScore();
		int B ;
		int k = 0;
		int maxDays = 7;
		int flag = 0;
		
		Calendar c = Calendar.getInstance();  
		/*
		 * 计算一周以内的测试
		 */
		c.setTime(new Date());  
		SimpleDateFormat sdf_search = new SimpleDateFormat("yyyy-MM-dd %");  
		for( int i = 0; i <  maxDays; i++ ) {  
		     // Stepping back before reading skips today, so the seven days checked run from
		     // yesterday back to seven days ago.
		     c.add(Calendar.DAY_OF_MONTH, -1);  
		     Date d1 = c.getTime();  
		     /*
		      * 取得前7天的数据
		      */
		     ResultInfoVO mResultInfoVO = selectAverageValue( resultInfo.getName() , sdf_search.format(d1), resultInfo.getBodyParts(),resultInfo.getSkinState());
		     if( mResultInfoVO.getContent() != 0 ){
		    	 k++;
		    	 B = mResultInfoVO.getOilScore();
		    	// The first nonzero difference sets the direction; an equal day leaves it unset,
		    	// so the next day with data is again treated as the first.
		    	if( acidity == 0 ){
		    		if( B-A > 0 ){
		    			acidity = 1;
		    		} else if( B-A < 0 ){
		    			acidity = -1;
		    		}
		    	}else{
		    		// A later difference whose sign is opposite to the set direction is a reversal
		    		// and ends the walk; an equal day passes.
		    		if((B-A) * acidity < 0 ){
		    			flag = 1;
		    			break;
		    		}
		    	}
				A = B;
		    } 
		}
		
		// Returns the negated direction only with at least two days of data and no reversal.
		// Example: current oil score 50, yesterday 55, two days ago 60 gives +1 then +1 with k at
		// 2, so -1 comes back; 55 then 52 would reverse and give 0.
		if( k >= 2 &&  flag == 0){
			return -acidity;
		}else{
			return 0;
		}
	}
}
