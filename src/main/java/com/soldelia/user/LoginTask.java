/*
 * Logs in with a username and password: doInBackground hashes the password with MD5Util.encrypt,
 * fills a JsonLoginInfo with the name, the hash, OS code "02" and the params[2] value, and posts
 * it to LOGIN through the inherited saveToHttpPost, tagging the reply LOGIN_SUCCESS.
 */
package com.soldelia.user;

import android.content.Context;

import com.lorsavan.ConstantInterface;
import com.lorsavan.WebServiceDescription;
import com.soldelia.base.BaseHttpTask;
import com.base.BaseActivity;
import com.lorsavan.MD5Util;

import umich.skin.dao.vo.json.user.JsonLoginInfo;

public class LoginTask extends BaseHttpTask {
    private Context context;

    public LoginTask(BaseActivity context, BaseActivity.MessageJsonHandler callBackHandler) {
        super(context, callBackHandler);
        this.context = context;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        String username = params[0];
        String passwd = params[1];
        String ens = params[2];
        String encryptpwd = MD5Util.encrypt(passwd);
        JsonLoginInfo requestInfo = new JsonLoginInfo();
        requestInfo.setUn(username);
        requestInfo.setPw(encryptpwd);
        requestInfo.setOs("02");
        // The "Alias" prefix is added here, so callers pass the bare value: "123" is sent as
        // "Alias123". RegistTask and OtherLoginAsyncTask build the same form.
        requestInfo.setEns("Alias" + ens);
        saveToHttpPost(requestInfo, WebServiceDescription.LOGIN,
                ConstantInterface.LOGIN_SUCCESS);
        return null;

    }
}
