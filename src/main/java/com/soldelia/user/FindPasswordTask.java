/*
 * Resets a password with an SMS code: doInBackground takes the phone number, verification code and
 * new password in that order, and posts a JsonForgetPwdSmsInfo to FINDPASSWORD through the
 * inherited saveToHttpPost, tagging the reply FIND_PWD_SUCCESS.
 */
package com.soldelia.user;

import com.lorsavan.ConstantInterface;
import com.lorsavan.WebServiceDescription;
import com.soldelia.base.BaseHttpTask;
import com.base.BaseActivity;
import com.lorsavan.MD5Util;

import umich.skin.dao.vo.json.user.JsonForgetPwdSmsInfo;

public class FindPasswordTask extends BaseHttpTask {

    public FindPasswordTask(BaseActivity context, BaseActivity.MessageJsonHandler callBackHandler) {
        super(context, callBackHandler);
    }

    @Override
    protected Boolean doInBackground(String... params) {
        String mobile = params[0];
        String verCode = params[1];
        String passwd = params[2];
        // Only this MD5Util.encrypt result is put into the request; the plain password is never
        // set on requestInfo.
        String encryptpwd = MD5Util.encrypt(passwd);
        JsonForgetPwdSmsInfo requestInfo = new JsonForgetPwdSmsInfo();
        requestInfo.setPhone(mobile);
        requestInfo.setCode(verCode);
        requestInfo.setPw(encryptpwd);
        saveToHttpPost(requestInfo, WebServiceDescription.FINDPASSWORD,ConstantInterface.FIND_PWD_SUCCESS);
        return null;
    }

}
