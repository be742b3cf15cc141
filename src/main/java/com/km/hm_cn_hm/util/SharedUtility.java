package com.km.hm_cn_hm.util;

import android.content.SharedPreferences;

/**
 * Wraps string, int and boolean reads and writes over a SharedPreferences and its Editor, which
 * the caller puts in the public fields before use. Each setter commits at once.
 */
public class SharedUtility {
	/**
	 * Both fields start null and must be set before any getter or setter runs. The editor must
	 * come from the same preferences so that reads see the writes.
	 */
	public SharedPreferences pref;
	public SharedPreferences.Editor editor;
	
	public String  getAccount()
	{
		return pref.getString("account", "");
	}
	public void setAccount(String num)
	{
		editor.putString("account", num);
		editor.commit();
	}
	public void setSim(String num)
	{
		editor.putString("sim", num);
		editor.commit();
	}
	public String  getSim()
	{
		return pref.getString("sim", "");
	}
	public String  getPassword()
	{
		return pref.getString("password", "");
	}
	public void setPassword(String num)
	{
		editor.putString("password", num);
		editor.commit();
	}

    public String getIsLogin()
    {
        // The login state is stored as a string and is empty when never set.
        return pref.getString("isLogin", "");
    }
    public void setIsLogin(String num)
    {
        editor.putString("isLogin", num);
        editor.commit();
    }
	/**
	 * Removes only the password; the account, sim and isLogin values stay stored.
	 */
	public void loginOut()
	{
        editor.remove("password");
        editor.commit();
	}
	
	/**
	 * Stores an int under a key chosen by the caller; getColor returns 0 for a key that was never
	 * set.
	 */
	public void setColor(String num, int position)
	{
		editor.putInt(num, position);
		editor.commit();
	}
	public int  getColor(String num)
	{
		return pref.getInt(num, 0);
	}
	public int getVersion(){
		return pref.getInt("preVersion", 0);
	}
	  public void setVersion(int num){
		 editor.putInt("preVersion", num);
		 editor.commit();
	  }

	//设置消息通知模式
   public void  setPushMode(boolean isopen)
   {
	   editor.putBoolean("PUSH_MODE",isopen);
	   editor.commit();
   }
	public boolean  getPushMode()
	{
		// Push mode is true when it was never set.
		return pref.getBoolean("PUSH_MODE",true);
	}

}
