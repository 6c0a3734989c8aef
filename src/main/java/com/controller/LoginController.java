/*
 * Turns a login response into the application's current user. The name, photo and summary of the
 * returned user, the session token, the caller's password and the phone's IMSE code are copied
 * into a fresh UserVO, which is set on the EAApplication.
 */
package com.controller;

import com.base.EAApplication;

import umich.skin.dao.vo.UserVO;
import umich.skin.dao.vo.json.user.JsonLoginRetInfo;

/**
 * 登录控制器
 *
 */
public class LoginController  {

	public LoginController() {
		
	}

    public boolean updateUserInfo(EAApplication eaApp, JsonLoginRetInfo retInfo, String passWord){
    	
    	// Never changed, so the method returns true.
    	boolean	isSucc = true;
    	
    	String	userName  = retInfo.getUser().getName();//获取登录人的用户名
        String	sessionId = retInfo.getSession();
        	
        UserVO curUser = new UserVO();
        curUser.setUserName( userName  );
        curUser.setPassword( passWord);
        curUser.setEns( eaApp.getPhoneInfo().getImseCode());
        curUser.setSessionId(sessionId);
        curUser.setPhoto(retInfo.getUser().getPhoto());
        curUser.setSignature(retInfo.getUser().getSummary());
        eaApp.setCurUser(curUser);
        
        return isSucc;
    }
}
