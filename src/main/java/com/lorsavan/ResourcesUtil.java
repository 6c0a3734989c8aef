/*
 * Static helpers around Android resources, plus a process-wide cache that maps server tip codes to
 * descriptions. The cache stays null until init, through loadTipCodeAndDescription, builds it from
 * two parallel string arrays. ReturnObjUtil and JsonOutMsg read it through
 * getCodeToDescriptionMap. The lookup helpers return fallbacks instead of throwing: "1.0", "", 0
 * or null.
 */
package com.lorsavan;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import com.garberia.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 资源工具类
 *
 */
public class ResourcesUtil {
	
	/**
	 * Shared by every caller; it is built once and never rebuilt or cleared here.
	 */
	private static Map<String,String> codeToDescriptionMap;
	
	/** 状态栏高度 */
	private static int statusBarHeight = 0;
	
	/** 服务器错误提示内容 */
	private static String neterror_tip = "";

	public static void init(Context context) {
		//读取提示码集合
	    loadTipCodeAndDescription(context);
	}
    
	/**
	 * 读取服务错误码与描述信息
	 *
	 * @return
	 */
	public static Map<String,String> loadTipCodeAndDescription(
			Context context) {
		try {
			// Later calls return the existing map without reloading, even with a different Context
			// or locale.
			if (codeToDescriptionMap == null) {
				codeToDescriptionMap = new HashMap<String,String>();
				List<String> codeList = ResourcesUtil.loadStringArrayAsList(context,
						R.array.tip_codes);
				List<String> descriptionList = ResourcesUtil
						.loadStringArrayAsList(context, R.array.tip_descriptions);

				// Codes and descriptions are paired by index. A duplicate code keeps the later
				// description. If the description array is shorter, get throws, the catch swallows
				// it, and the map keeps only the pairs added so far.
				for (int i = 0; i < codeList.size(); i++) {
					codeToDescriptionMap.put(codeList.get(i), descriptionList.get(i));
				}
			}
		} catch (Exception e) {
		}
		return codeToDescriptionMap;
	}

	/**
	 * 获取服务错误码与描述Map
	 *
	 * @return
	 */
	public static Map<String,String> getCodeToDescriptionMap() {
		return codeToDescriptionMap;
	}

	public static List<String> loadStringArrayAsList(Context context, int resId) {
		List<String> list = new ArrayList<String >();
		String[] types = context.getResources().getStringArray(resId);//要引入数组
		for (String type : types) {
		    list.add(type);
		}
		return list;
	}
	
	/**
	 * 根据ResId加载图片
	 * @param context
	 * @param id
	 * @return
	 */
	public static Bitmap loadBitmap(Context context, int id) {
		Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), id);
		return bitmap;
	}

	/**
	 * 获取状态栏高度
	 *
	 * @return
	 */
	public static int getStatusBarHeight() {
		return statusBarHeight;
	}

	/**
	 * 设置状态栏高度
	 *
	 * @param statusBarHeight 状态栏高度
	 */
	public static void setStatusBarHeight(int statusBarHeight) {
		// Zero or negative heights are ignored, so the stored value stays 0 until a positive
		// height is given.
		if(statusBarHeight > 0){
			ResourcesUtil.statusBarHeight = statusBarHeight;
		}
	}
	

	/**
	 * 获取版本号
	 * @param context
	 * @return
	 */
	public static String getVersion(Context context) {
		// "1.0" is returned only if the package lookup fails with NameNotFoundException.
		String ret = "1.0";
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			ret = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			
		}
		return ret;
	}
	
	/**
	 * 获取String
	 */
    public static String getString(Context context, int id) {
    	String ret = "";

    	try {
    		ret = context.getResources().getString(id);
		} catch (Resources.NotFoundException e) {
		}
		return ret;
	}
    
    /**
     * 获取服务器错误提示
     * @return
     */
    public static String getServerErrorTip(){
    	return neterror_tip;
    }
    
    /**
	 * 获取float
	 */
    public static float getDimens(Context context, int id) {
    	// Returns 0 when the id is not found; otherwise getDimension returns the size in pixels,
    	// scaled for the screen.
    	float ret = 0;
    	
    	try {
    		ret = context.getResources().getDimension(id);
		} catch (Resources.NotFoundException e) {
		}
		
		return ret;
	}	
    
    /**
     * 获取Drawable
     */
    public static Drawable getDrawable(Context context, int id) {
    	Drawable drawable = null;
		
    	try {
    		// Returns null when the id is not found, so callers must check before using it.
    		drawable = context.getResources().getDrawable(id);
		} catch (Resources.NotFoundException e) {
		}

		return drawable;
	}
	
}
