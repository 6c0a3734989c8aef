/*
 * Fetches the current weather for a Baidu location on a background thread and reports the outcome
 * to the handler as a message. doInBackground checks connectivity and then calls getweather.
 * getweather sends the coordinates to a Yahoo YQL placefinder query, extracts a woeid with
 * getWoeid, then downloads the forecast RSS for that woeid and parses it with getYahooWeatherInfo.
 * Both parsers reuse the one XmlPullParser field, resetting it with setInput, so they must not run
 * at the same time. setLocationInfo has to be called before the task executes.
 */
package com.soldelia.weather;

import android.content.Context;
import android.net.ParseException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;

import com.lorsavan.ConstantInterface;
import com.soldelia.base.BaseAsyncTask;
import com.baidu.location.BDLocation;
import com.base.BaseActivity;
import com.lorsavan.RegularValidUtil;
import com.controller.CityInfoController;
import com.util.NetWorkUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import umich.skin.dao.vo.WeatherInfo;

public class GetAddressAsynctask extends BaseAsyncTask {
	 
	String ip;
	BDLocation _BdLocation;
	Context context;
	double lng;
   double lat;
   /**
    * Shared by getWoeid and getYahooWeatherInfo; each call replaces the previous input, so the
    * parser holds no state between documents.
    */
   XmlPullParser pullParser  = Xml.newPullParser(); // 获得pull解析器
   public GetAddressAsynctask(Context c,BaseActivity.MessageHandler handler) {
	super(c,handler);
	context = c;
  }
	/**
	 * A null location, the default, makes getweather return null, which doInBackground reports as
	 * GETADDRESSFAIL.
	 */
	public void setLocationInfo(BDLocation location) {
	    this._BdLocation = location;
	}

	@Override
	protected Boolean doInBackground(String... params) {
		// Without a connection only NETWORK_ERROR is sent; no request is attempted.
		boolean isConnect = NetWorkUtil.isConnectInternet(mContext.get());
		// This default code is used only by the offline branch; the other branches pass their own
		// codes.
		what = ConstantInterface.NETWORK_ERROR;
		if (isConnect) {
			try {
				WeatherInfo info = getweather(_BdLocation);
                if (info!=null) {
				   // GETADDRESSSUCCESS carries the WeatherInfo; GETADDRESSFAIL means no result and GETCITYEXCEPTION an
				   // exception, both carrying a text message.
				   sendMessageOut(ConstantInterface.GETADDRESSSUCCESS, info);
                }else{
				   sendMessageOut(ConstantInterface.GETADDRESSFAIL,"获取天气信息失败....");
                }
			} catch (Exception e) {
				e.printStackTrace();
				sendMessageOut(ConstantInterface.GETCITYEXCEPTION,"获取城市信息异常...."); 
			}
		} else {
			sendMessageOut(what, "无法连接到网络,请检查网络");
		}
		// The result is delivered only through sendMessageOut, so the Boolean returned is always
		// null.
		return null;
	}
    /**
     * Returns an empty string on any failure, after also sending GETCITYEXCEPTION.
     */
    private String refreshWeatherIp(){
		String ret  = "";
	    String urlString = "http://wap.ip138.com/ip_search.asp?ip=m.weather.com.cn";
	    HttpClient client = new DefaultHttpClient();
	    HttpGet httpGet = new HttpGet(urlString);
	    StringBuilder sb = new StringBuilder();
	    try {
	        HttpResponse response = client.execute(httpGet);
	        HttpEntity entity = response.getEntity();
	        InputStreamReader br = new InputStreamReader(entity.getContent(), "utf-8");
	        int b = -1;
	        while((b=br.read()) != -1) {
	            sb.append((char)b);
	        }
	        Log.i("tag", "发送请求");
	        String content = sb.toString();
	        ret = RegularValidUtil.getIp(content);
	        return ret;
	    } catch (Exception e) {
	    	e.printStackTrace();
			sendMessageOut(ConstantInterface.GETCITYEXCEPTION,"获取城市信息异常...."); 
	    }
	    return ret;
	}


	public WeatherInfo getweather(BDLocation location) {
		WeatherInfo weatherInfo = null;
		if (location != null) {
			
            HttpURLConnection conn = null;

			// Builds a query whose text is "latitude,longitude", for example text="39.9,116.4";
			// spaces are already percent-encoded as %20 and the quotes are sent as they are.
			String url = "http://query.yahooapis.com/v1/public/yql?q="
					+ "select%20*%20from%20geo.placefinder%20where%20"
					+ "text=\""
					+ location.getLatitude()
					+ ","
					+ location.getLongitude()
					+ "\"%20and%20gflags=\"R\"";
			InputStream in ;
			try {
				 URL u = new URL(url);
	             conn = (HttpURLConnection)u.openConnection();
	             conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
	  
	             in = conn.getInputStream();
				
				// An empty woeid skips the second request, so weatherInfo stays null.
				String woeid = getWoeid(in);
				if (!(TextUtils.isEmpty(woeid))) {
					// The u=c parameter asks Yahoo for temperatures in Celsius.
					u = new URL("http://weather.yahooapis.com/forecastrss?w="+ woeid + "&u=c");
					conn = (HttpURLConnection)u.openConnection();
					in = conn.getInputStream();
	                weatherInfo = getYahooWeatherInfo(in, location);
				}
				
			} catch (Exception e) {
				// Any failure, including a parse error thrown inside getYahooWeatherInfo, ends
				// here and yields null, so the caller sends GETADDRESSFAIL rather than
				// GETCITYEXCEPTION.
				e.printStackTrace();
			} finally{
				if (conn!=null) {
				  conn.disconnect();
				}
			}
		}
		return weatherInfo;
	}

  /**
   * 通过编码找到对应的城市id
   */
	public String getWoeid(InputStream xml) {
		// Stays empty if no woeid element is found; if several appear, the last one wins.
		String woeid = "";
		String tagname;
		int eventType;
		
		try {
			pullParser.setInput(xml, "utf-8"); // 为Pull解释器设置要解析的XML数据
			eventType = pullParser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				// getName returns null for events that are not tags, but the value is only read in
				// the START_TAG case.
				tagname = pullParser.getName();
				switch (eventType) {
				case XmlPullParser.START_TAG: // 开始元素事件
					if (tagname.equals("woeid")) {
						woeid = pullParser.nextText();
					}
					break;
				default:
					break;
				}
				eventType = pullParser.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
		}
		return woeid;
	}
   /**
    * 解析天气信息
    */
	public WeatherInfo getYahooWeatherInfo(InputStream is, BDLocation location) {
		int eventType;
		String tagname;
		// City and city code are filled in before parsing, so the object is non-null even if the
		// feed yields nothing else.
		WeatherInfo weatherInfo = new WeatherInfo();
		// 城市名称
		weatherInfo.setCity(location.getCity());
		CityInfoController cityInfoControl = new CityInfoController(context);
		// Looks up the city code through CityInfoController using the city name from the location.
		String cityCode = cityInfoControl.searchCityCode(location.getCity());
		//城市编码
		weatherInfo.setCityCode(cityCode);
		// Restricts parsing to the first forecast element; later forecast days are ignored.
		boolean canEnter =true;
		try {
			pullParser.setInput(is, "UTF-8");// 为Pull解释器设置要解析的XML数据
			// 获得当前的事件类型
			eventType = pullParser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				tagname = pullParser.getName();
				switch (eventType) {
				case XmlPullParser.START_TAG: // 开始元素事件

					// Attributes are read by position, not name, so the feed's attribute order
					// must hold. A non-numeric direction throws NumberFormatException out to
					// getweather.
					if (tagname.equals("wind")) { // 风
						// 风向
						weatherInfo.setWind_directory(Integer.parseInt(pullParser.getAttributeValue(1)));
						// 风速
						weatherInfo.setWind_speed(pullParser.getAttributeValue(2));
					} else if (tagname.equals("atmosphere")) { // 湿度
						// 湿度
						weatherInfo.setHumidity(Integer.parseInt(pullParser.getAttributeValue(0)));
					} else if (tagname.equals("condition")) { // 现在天气
						// 天气描述(英文)
						weatherInfo.setWeather_discribe_eng(pullParser.getAttributeValue(0));
						// 天气状态
						weatherInfo.setWeather_state_code(Integer.parseInt(pullParser.getAttributeValue(1)));
                        // 当前温度
						weatherInfo.setTemp_cur(pullParser.getAttributeValue(2));
                 
					} else if (tagname.equals("forecast")&& canEnter) {// 天气预报
						try {
							// The attribute is expected to look like "10 Mar 2013" (day, month
							// abbreviation, year). Fewer than three parts throws
							// ArrayIndexOutOfBoundsException, which is not caught here.
							String[] date_element = pullParser.getAttributeValue(1).split(" ");
							String date_num = "";
							if (date_element[1].equals("Jan")) {
								date_num = "01";
							} else if (date_element[1].equals("Feb")) {
								date_num = "02";
							} else if (date_element[1].equals("Mar")) {
								date_num = "03";
							} else if (date_element[1].equals("Apr")) {
								date_num = "04";
							} else if (date_element[1].equals("May")) {
								date_num = "05";
							} else if (date_element[1].equals("Jun")) {
								date_num = "06";
							} else if (date_element[1].equals("Jul")) {
								date_num = "07";
							} else if (date_element[1].equals("Aug")) {
								date_num = "08";
							} else if (date_element[1].equals("Sep")) {
								date_num = "09";
							} else if (date_element[1].equals("Oct")) {
								date_num = "10";
							} else if (date_element[1].equals("Nov")) {
								date_num = "11";
							} else if (date_element[1].equals("Dec")) {
								date_num = "12";
							}
							// "10 Mar 2013" becomes "10 03 2013" to match the "dd MM yyyy"
							// pattern. An unrecognised month leaves date_num empty, giving "10
							// 2013", which fails to parse and leaves the date unset.
							String date_string = date_element[0] + " "+ date_num + " " + date_element[2];
							
							 // 日期(格式：03 10 2013)
							SimpleDateFormat sdf = new SimpleDateFormat("dd MM yyyy");
							weatherInfo.setDate(sdf.parse(date_string));
						} catch (ParseException e) {
							e.printStackTrace();
						} catch (java.text.ParseException e) {
							e.printStackTrace();
						}
						// 最低温度
						weatherInfo.setTemp_low(pullParser.getAttributeValue(2));
						// 最高温度
						weatherInfo.setTemp_high(pullParser.getAttributeValue(3));
						// Cleared after the first forecast so later forecast days cannot overwrite
						// today's values.
						canEnter =false;
					}
					break;
				}// end switch
				// 进入下一个元素并触发相应事件
				
				eventType = pullParser.next();
			}// end while
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
		}
		// May be only partly filled if parsing stopped on an XmlPullParserException or
		// IOException.
		return weatherInfo;
	}
	static class WeatherJson implements Serializable {
		private static final long serialVersionUID = 1L;
		private WeatherInfo weatherinfo;

		public WeatherInfo getWeatherinfo() {
			return weatherinfo;
		}

		public void setWeatherinfo(WeatherInfo weatherinfo) {
			this.weatherinfo = weatherinfo;
		}
	}
}
