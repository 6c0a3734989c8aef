/*
 * Looks up region rows in a city table through a CityDAO that is built fresh for each call from
 * the held context. Provinces, cities and districts are told apart only by LIKE patterns on
 * cityCode, so each query depends on how the digits of a code are laid out. Lookups by name or
 * code, hot cities and name-sorted lists complete the set. Nothing is kept between calls except
 * the weak context reference.
 */
package com.controller;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import umich.skin.dao.CityDAO;
import umich.skin.dao.impl.CityDaoImpl;
import umich.skin.dao.vo.CityInfoVO;

/**
 * 城市信息控制器
 */
public class CityInfoController{

	/**
	 * Held weakly so the controller does not keep the Context alive; get() returns null once the
	 * Context has been collected, and that null is then what each new DAO receives.
	 */
	private WeakReference<Context>		mContext;

	public CityInfoController(Context context) {
		this.mContext = new WeakReference<Context>(context);
	}

	/**
	 * 查询所有省
	 * @return
	 */
	public List<CityInfoVO> selectProvince(){

		List<CityInfoVO>	retList	= new ArrayList<CityInfoVO>();
		CityDAO				dao		= new CityDaoImpl(mContext.get());

        //查询全部省
        String selection = "cityCode like ?";
        // Matches codes that end in four zeros, for example 110000 but not 110100.
        String[] selectionArgs = new String[]{"%0000"};

		retList = dao.find(null, selection, selectionArgs, null, null, null, null);

		return retList;
	}

	/**
	 * 查询该省全部市
	 * @return
	 */
	public List<CityInfoVO> selectCity( String provinceCode ){

		List<CityInfoVO>	retList	= new ArrayList<CityInfoVO>();
		CityDAO				dao		= new CityDaoImpl(mContext.get());

        // provinceCode needs at least two characters or substring throws. For 110000 the pattern
        // becomes 11%00, which matches 110100 and also 110000 itself; the second pattern below,
        // where each underscore stands for one character, drops six-character codes whose third
        // and fourth characters are 00, so the province row falls out.
        String tempProvinceCode = provinceCode.substring(0, 2) + "%00";

        //查询该省的所有市
        String selection = "cityCode like ? and cityCode not like ?";
        String[] selectionArgs = new String[]{tempProvinceCode, "__00__"};

		retList = dao.find(null, selection, selectionArgs, null, null, null, null);

		return retList;
	}

	/**
	 * 直辖市
	 * @return
	 */
	public List<CityInfoVO> selectMunicipality( String municipalityCode ){

		List<CityInfoVO>	retList	= new ArrayList<CityInfoVO>();
		CityDAO				dao		= new CityDaoImpl(mContext.get());

        //查询该省的所有市
        String tempCode = municipalityCode.substring(0, 2) + "%" ;
        String selection = "cityCode like ? and cityCode not like ?";
        // With code 110000 this keeps 110101 but drops 110000 and 110100, since any code ending in
        // 00 is excluded.
        String[] selectionArgs = new String[]{tempCode, "%00"};

		retList = dao.find(null, selection, selectionArgs, null, null, null, null);

		return retList;
	}

    public String searchCityName(String cityCode)
    {
    	List<CityInfoVO>	retList	= new ArrayList<CityInfoVO>();
        CityDAO				dao		= new CityDaoImpl(mContext.get());

        String selection = "cityCode = ? ";
        String[] selectionArgs = new String[]{cityCode};

        retList = dao.find(null, selection, selectionArgs, null, null, null, null);


        // An empty string, not null, signals no match; if several rows share the code, only the
        // first returned row counts.
        if (retList.size() > 0)
        {
            return retList.get(0).getCityName();
        }
        else
        {
            return "";
        }
    }
  
        public String searchCityCode(String cityName)
        {
             List<CityInfoVO>	retList	= new ArrayList<CityInfoVO>();
             CityDAO				dao		= new CityDaoImpl(mContext.get());

             String selection = "cityName = ? ";
             String[] selectionArgs = new String[]{cityName};

             retList = dao.find(null, selection, selectionArgs, null, null, null, null);


             if (retList.size() > 0)
             {
                 return retList.get(0).getCityCode();
             }
             else
             {
                 return "";
             }
        }
     
       public List<CityInfoVO>   selectByHot()
       {
           List<CityInfoVO>	retList	= new ArrayList<CityInfoVO>();
           CityDAO				dao		= new CityDaoImpl(mContext.get());
   
           String selection = "isHot = ?";
           String[] selectionArgs = new String[]{"1"};
   
           retList = dao.find(null, selection, selectionArgs, null, null, null, null);
           
           return retList;
       }
  
       public List<CityInfoVO> selectAll() {
           List<CityInfoVO> retList = new ArrayList<CityInfoVO>();
           CityDAO dao = new CityDaoImpl(mContext.get());
           // Raw SQL instead of find, so the table name and the ORDER BY on nameSort are spelled
           // out here.
           String selection = "SELECT * FROM t_cityinfo ORDER BY nameSort ";
           retList = dao.rawQuery(selection, null);
           
           return retList;
        }
       
       public List<CityInfoVO> selectByName(String name) {
           List<CityInfoVO> retList = new ArrayList<CityInfoVO>();
           CityDAO dao = new CityDaoImpl(mContext.get());
           String selection = "SELECT * FROM t_cityinfo WHERE cityName LIKE ? ORDER BY nameSort ";
           // Prefix match: Bei becomes Bei%, so names that start with the given text are returned
           // in nameSort order.
           retList = dao.rawQuery(selection, new String[]{name + "%"});
           
           return retList;
        }
}
