/*
 * Collects device identifiers and answers network questions for the app. Identity flows through
 * getPhoneInfo, which takes the push library's device id, falls back to the Wi-Fi MAC from
 * getLocalMacAddress, registers a push alias from it and fills a PhoneInfo. The connectivity
 * checks read ConnectivityManager and WifiManager state, and isConnectInternet passes a timeout
 * chosen here to ConnectInterNetUtil for the actual probe. Several methods block on the network, a
 * shell process or one-second sleeps; those that catch errors return false, null, an empty string
 * or a default instead of throwing.
 */
package com.util;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Set;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONObject;

import umich.skin.dao.vo.info.PhoneInfo;

/**
 * 手机基本信息数据工具类
 */
public class NetWorkUtil {

    /** 服务器地址 */
    public static final String SERVER_ADDRESS = "server.example";

    /** 服务器端口号 */
    public static final int SERVER_PORT = 8088;
    /** 普通连接超时 */
    private static final int DEFAULT_WAITTIME = 3000;
    /** 3G连接超时 */
    private static final int DEFAULT3G_WAITTIME = 5000;
    
    
    // 云中心地址
    public static final String SHARE_URL = "http://share.example/cefuApp.do?";
    /**
     * Base URL on the same host and port as SERVER_ADDRESS and SERVER_PORT.
     */
    public static final String SERVER_URL = "http://server.example:8088/s";
    public static final String SHARE_POST_URL = "http://203.0.113.10:8893/share/t/";

    /**
     * 获取MacAddress，并返回
     * 
     * @return MAC地址，失败时为空串
     */

    public static String getLocalMacAddress(Context context) {
        // Stays empty if any step throws, such as a null WifiManager, a permission error or an
        // interrupted sleep.
        String macAddress = "";
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            // The state at entry is kept so the radio can be switched back off after the lookup.
            int wifiState = wifiManager.getWifiState();
            // Wi-Fi is switched on only for the lookup and restored at the end.
            if (wifiState != WifiManager.WIFI_STATE_ENABLED) {
                wifiManager.setWifiEnabled(true);
            }

            // Waits at most three one-second rounds and stops as soon as the state is ENABLING or
            // ENABLED, so the MAC can be read before Wi-Fi has fully switched on; the call can
            // block for about three seconds.
            int tries = 0;
            while ((wifiManager.getWifiState() != WifiManager.WIFI_STATE_ENABLED) && (wifiManager.getWifiState() != WifiManager.WIFI_STATE_ENABLING)) {
                Thread.sleep(1000L);
                tries++;
                if (tries == 3)
                    break;
            }
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();

            macAddress = wifiInfo.getMacAddress();

            // The radio is turned off again only when it was not enabled at entry, so Wi-Fi that
            // was already on stays on.
            if (wifiState != WifiManager.WIFI_STATE_ENABLED) {
                wifiManager.setWifiEnabled(false);
            }

            return macAddress;

        } catch (Exception e) {
            macAddress = "";
        }
        return macAddress;
    }

    /**
     * 判断SD卡是否存在
     * 
     * @return boolean
     */
    public static boolean checkSDCardExists() {
        // 存储器已挂载
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return (true);
        } else {
            return (false);
        }
    }

    /**
     * 手机基本信息数据
     * 
     * @return 设备标识(Imse码)
     */
    public static String getPhoneInfo(Context context, PhoneInfo pc) {
        String imsecode = "";
        // The push library's device id is the primary identifier; it is replaced by the MAC only
        // when it is null, not when it is empty.
        imsecode = JPushInterface.getUdid(context);

        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        String mac = null;

        if (mac == null) {
            // mac starts as null, so this branch always runs and every call pays for the Wi-Fi
            // lookup and its possible sleeps.
            mac = getLocalMacAddress(context);
        }

        if (imsecode == null) {
            imsecode = mac;
        }

        // For an id "abc" the alias becomes "Aliasabc"; the callback ignores its result, so a
        // failed alias registration is not reported.
        String jpushalias = "Alias" + imsecode;

        JPushInterface.setAlias(context, jpushalias, new TagAliasCallback() {

            @Override
            public void gotResult(int code, String alias, Set<String> tags) {

            }
        });

        pc.setImseCode(imsecode); // Imse码
        pc.setMacAddress(mac); // Mac地址表
        // getLine1Number can return null or an empty string when the number is unavailable; the
        // value is stored as returned.
        pc.setPhoneNumber(tm.getLine1Number());

        return imsecode;
    }

    /**
     * 获取CPU序列号
     * 
     * @return CPU序列号(16位) 读取失败为"0000000000000000"
     */
    public static String getCPUSerial() {
        // The sixteen zeros are returned when no Serial line is found or reading fails.
        String str = "", strCPU = "cat /proc/cpuinfo", cpuAddress = "0000000000000000";
        try {
            // 读取CPU信息
            Process pp = Runtime.getRuntime().exec(strCPU);
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);
            // 查找CPU序列号
            for (int i = 1; i < 100; i++) {
                // Reads at most 99 lines, since i runs from 1 to 99, and stops at the first line
                // containing Serial or at the end of input.
                str = input.readLine();
                // For a line "Serial : 00000000abcd1234" the text after the first colon is trimmed
                // to "00000000abcd1234"; a matching line with no colon keeps the whole trimmed
                // line, because indexOf gives -1 and the substring starts at 0.
                if (str != null) {
                    // 查找到序列号所在行
                    if (str.indexOf("Serial") > -1) {
                        // 提取序列号
                        cpuAddress = str.substring(str.indexOf(":") + 1, str.length()).trim();
                        break;
                    }
                } else {
                    // 文件结尾
                    break;
                }
            }
        } catch (IOException ex) {
            // 赋予默认值
            ex.printStackTrace();
        }
        return cpuAddress;
    }

    /**
     * 判断网络是否可用
     * 
     * @param strUrl
     *            url地址
     * @param timerout
     *            超时时间
     * @return boolean
     */
    private static boolean checkT_Network(String strUrl, int timerout) // 判断网络是否可用
    {
        // True only when the server answers a HEAD request with 200, 206 or 404; any exception
        // leaves it false.
        boolean newWorkOk_Flag = false;
        HttpURLConnection pConn = null;
        try {

            URL pURL = new URL(strUrl);

            pConn = (HttpURLConnection) pURL.openConnection();

            pConn.setRequestProperty("Connection", "Close");// 去掉请求的频繁关闭与打开

            pConn.setRequestMethod("HEAD");
            // timerout bounds only the connect phase.
            pConn.setConnectTimeout(timerout); // 毫秒

            pConn.connect();// 实现连接
            int nCode = pConn.getResponseCode(); // 获得到返回的码信息
            // 404 still counts as reachable: the server answered, which is all this check needs.
            if ((nCode == HttpURLConnection.HTTP_OK) || (nCode == HttpURLConnection.HTTP_PARTIAL)
                    || (nCode == HttpURLConnection.HTTP_NOT_FOUND))
                // 判断返回码，正常的话实现网络
            {
                newWorkOk_Flag = true;
            }
        } catch (MalformedURLException pME) {
        } catch (ProtocolException pPE) {
        } catch (IOException e) {
            // Unreachable hosts and timeouts end up here and the method returns false.
            e.printStackTrace();
        } finally // 释放链接系统资源.
        {
            if (pConn != null) {
                pConn.disconnect(); // 断开连接
            }
        }
        return newWorkOk_Flag;
    }

    /**
     * 判断wifi状态是否有效
     * 
     * @return boolean
     */
    public static boolean checkWifiState(Context cxt) {
        WifiManager wifimanage = (WifiManager) cxt.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiinfo = wifimanage.getConnectionInfo();
        // A null connection info is treated like address 0, which is what an unassigned IP reads
        // as, so Wi-Fi that is on but has no address returns false.
        int ipaddress = (wifiinfo == null) ? 0 : wifiinfo.getIpAddress();
        if (wifimanage.isWifiEnabled() && (ipaddress != 0)) {
            return true;
        }
        return false;
    }

    /**
     * 通过wifi获取位置
     * 
     * @param wifiMac
     *            mac地址
     * @return Location
     */
    public static Location getWIFILocation(String wifiMac) {
        Location location = null;
        DefaultHttpClient h = new DefaultHttpClient();
        HttpPost http = new HttpPost("http://www.google.com/loc/json");
        JSONObject holder = new JSONObject();
        try {
            holder.put("version", "1.1.0");
            holder.put("host", "maps.google.com");
            JSONArray macArray = new JSONArray();
            // A null or blank MAC still sends the request, with an empty wifi_towers array.
            if (wifiMac != null && wifiMac.trim().length() > 0) {
                JSONObject data = new JSONObject();
                data.put("mac_address", wifiMac);
                data.put("signal_strength", 8);
                data.put("age", 0);

                macArray.put(data);

            }

            holder.put("wifi_towers", macArray);
            StringEntity se = new StringEntity(holder.toString());
            http.setEntity(se);
            HttpParams params = new BasicHttpParams();
            // 20000 ms bounds only connecting; the whole call still blocks the calling thread.
            HttpConnectionParams.setConnectionTimeout(params, 20000);
            http.setParams(params);
            HttpResponse res = h.execute(http);
            // Only the status code is checked: a 200 yields a new Location for NETWORK_PROVIDER
            // without the response body being read, and any other status or exception yields null.
            if (res.getStatusLine().getStatusCode() == 200) {
                location = new Location(LocationManager.NETWORK_PROVIDER);
            }

        } catch (Exception e) {
        }
        return location;
    }

    /**
     * 获取服务器IP地址
     * 
     * @return InetAddress
     */
    public static InetAddress getServerIP(String url) {
        InetAddress myServer = null;

        try {
            // Accepts a host name or a literal IP and can block on a DNS lookup; an unresolvable
            // name prints the message and returns null.
            myServer = InetAddress.getByName(url);// 通过名称来获取服务器地址。
        } catch (UnknownHostException e) {
            System.out.println(e.getMessage());
        }

        return myServer;
    }

    /**
     * 判断网络是否连接： (1)连接:true
     * 
     * @param act
     * @return
     */
    public static boolean isConnect(Activity act) {
        boolean result = false;

        ConnectivityManager cm = (ConnectivityManager) act.getApplicationContext().getSystemService(
                Context.CONNECTIVITY_SERVICE);
        // True only when an active network exists and reports itself available, which does not
        // prove that any server is reachable.
        if (null != cm) {
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            if (null != netInfo) {
                if (netInfo.isAvailable()) {
                    // 网络可用
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * 判断是否网络可用的方法
     * 
     * @return boolean 返回是否网络可用
     */
    public static boolean isConnectInternet(Context context) {
        // 创建网络管理器
        ConnectivityManager conManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // 获取网络连接信息
        NetworkInfo networkInfo = conManager.getActiveNetworkInfo();
        boolean hasnetwork = false;
        if (networkInfo != null) {
            // 判断网络是否可用
            int netactivetimerout = DEFAULT_WAITTIME;

            // The timeout is 3000 ms by default and 5000 ms whenever the device has a mobile
            // network type at all, even when Wi-Fi is the active network.
            NetworkInfo net3g = conManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (net3g != null) {
                netactivetimerout = DEFAULT3G_WAITTIME;
            }
            // The reachability probe itself is left to ConnectInterNetUtil.connect, given the
            // manager and the chosen timeout.
            ConnectInterNetUtil netConnectInternetUtil = new ConnectInterNetUtil(conManager, netactivetimerout);
            // 判断网络是否可用
            hasnetwork = netConnectInternetUtil.connect();
            return hasnetwork;
        } else {
            return false;
        }
    }

    /**
     * 判断移动网络是否为GPRS、EDGE或CDMA 返回true
     * 
     * @param cxt
     * @return boolean 返回类型
     */
    public static boolean isMobile(Context cxt) {
        boolean flag = false;
        ConnectivityManager cm = (ConnectivityManager) cxt.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo net = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (net != null && net.getType() == ConnectivityManager.TYPE_MOBILE)// 移动网络
        {
            // Subtypes 1, 2 and 4 are the telephony constants for GPRS, EDGE and CDMA; any other,
            // such as LTE at 13, falls to default and returns false.
            switch (net.getSubtype()) {
                case 1: // GPRS
                    flag = true;
                    break;
                case 4: // CDMA
                    flag = true;
                    break;
                case 2: // EDGE
                    flag = true;
                    break;
                default:
                    break;
            }
        }
        return flag;
    }

    /**
     * 判断是否网络可用的方法
     * 
     * @param context
     *            上下文环境
     * @param timeOut
     *            超时时间，单位毫秒
     * @return boolean 返回是否网络可用
     */
    public static boolean isConnectInternet(Context context, int timeOut) {
        // 创建网络管理器
        ConnectivityManager conManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // 获取网络连接信息
        NetworkInfo networkInfo = conManager.getActiveNetworkInfo();
        boolean hasnetwork = false;
        if (networkInfo != null) {
            conManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // The caller's timeout is passed through unchanged; unlike the one-argument overload,
            // no mobile-network adjustment is made.
            ConnectInterNetUtil netConnectInternetUtil = new ConnectInterNetUtil(conManager, timeOut);
            // 判断网络是否可用
            hasnetwork = netConnectInternetUtil.connect();
            return hasnetwork;
        } else {
            return false;
        }
    }

    /**
     * 判断是否能获取WiFi服务
     * 
     * @param ctx
     * @return true 说明可获取WifiManager，false 说明无法获取
     */
    public static boolean isConnectWifi(Context ctx) {
        WifiManager wifi_service = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
        // True only means the Wi-Fi system service exists, not that Wi-Fi is on or connected.
        if (null == wifi_service) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 获取wifi的网关地址
     * 
     * @param ctx
     *            上下文
     * @return wifi连接的网关ip地址
     */
    public static String getIPAddress(Context ctx) {
        WifiManager wifi_service = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
        // Reads the gateway of the current DHCP lease, not this device's own address.
        DhcpInfo dhcpInfo = wifi_service.getDhcpInfo();
        String ipAddress = Formatter.formatIpAddress(dhcpInfo.gateway);
        return ipAddress;
    }

}
