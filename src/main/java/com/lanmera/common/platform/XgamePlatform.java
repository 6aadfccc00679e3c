/*
 * Bridges game calls to the platform layer: each public method records its inputs in one shared
 * static PlatformBean and forwards a command code with that bean to Platform.handlePlatform. Most
 * calls are queued on the Globals handler, so the bean is changed and read there in posting order;
 * the Activity lifecycle calls, showFloatButton and showStopPage run at once on the caller's
 * thread. Login verification builds a GET request from the stored verify message and token, then
 * reports a result code through PlatformJni.nativePostLoginVerify. The charge helpers turn the
 * bean and its JSON parameter into a pipe string or a charge URL.
 */
package com.lanmera.common.platform;

import android.content.Intent;

import com.lanmera.common.jni.PlatformJni;
import com.lanmera.common.utils.FileUtils;
import com.lanmera.common.utils.HttpGetVisitor;
import com.lanmera.common.utils.HttpVisitorListener;
import com.lanmera.common.utils.XgameHelper;
import com.lanmera.platform.Platform;
import com.dorvaza.xgame.Globals;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 与平台交互类
 */
public class XgamePlatform {

	/**
	 * 平台名称 UC yuan360 Anzhi 等
	 */
	public static final String PLATFORM_NAME = "Youai";
	/**
	 * 以下常量为安卓调用平台方法
	 */
	public static final int INIT = 256; // 初始化
	/**
	 * Command codes passed to Platform.handlePlatform. The values skip 266 to 271 and 282 to 287,
	 * so a handler must match each number exactly.
	 */
	public static final int LOGIN = 257; // 登录
	public static final int CHARGE = 258; // 充值
	public static final int LOGOUT = 259; // 登出
	public static final int SUBMIT = 260; // 提交
	public static final int DESTROY = 261; // 销毁
	public static final int FLOATBUTTON = 262; // 是否显示浮动按钮
	public static final int UPDATE_SERVERID = 263; // 设置服务器ID
	public static final int UPDATE_LEVEL = 264; //设置玩家等级
	public static final int UPDATE_NICKNAME = 265; //设置昵称
	public static final int RESUME_ACTIVITY = 272;
	public static final int PAUSE_ACTIVITY = 273;
	public static final int POST_GAME_PARAM = 274;
	public static final int EXIT_SHOW_DIALOG = 276; // 退出游戏时是否显示对话框
	public static final int SHOW_CENTER = 275; // 显示平台中心

	public static final int CREATE_ACTIVITY = 277;
	public static final int STOP_ACTIVITY = 278;
	public static final int START_ACTIVITY = 279;
	public static final int SHOW_STOP_PAGE = 280;
	public static final int LOGIN_VERIFY = 281; //登录验证
	public static final int CREATE_PLAYER = 288;

	public static final int NEWINTENT_ACTIVITY = 289;

	/**
	 * 登录验证结果
	 */
	public static final int VERIFY_LOGIN_FAIL = 1;
	/**
	 * Match the strings commonLoginVerify posts: 1 is failure, 2 is success, 3 prefixes an openid
	 * and token reply, and 4 is server closed. The code posts string literals, not these ints.
	 */
	public static final int VERIFY_LOGIN_SUCCESS = 2;
	public static final int VERIFY_LOGIN_ID = 3;
	public static final int VERIFY_CONNECT_FAIL = 4;


	/**
	 * One instance is shared by every method, and queued runnables and direct calls both change
	 * it. A field keeps whatever the last setter left: a roleName from updateNickName, for
	 * example, stays until submitData or chargePlatform replaces it.
	 */
	private static PlatformBean platformBean = new PlatformBean();

	/**
	 * 函数名：initPlatform() 说明：初始化 <br/>
	 */
	public static int initPlatform() {
		// A zero delay still defers init to a later pass of the handler's queue, and the method
		// returns 1 before the platform sees the call.
		Globals.getHandler().postDelayed(new Runnable() {
			public void run() {
				Platform.handlePlatform(INIT, platformBean);
			}
		}, 0);
		return 1;
	}

	/**
	 * 函数名：loginPlatform() 说明：登录<br/>
	 */
	public static int loginPlatform() {
		// The 100 ms delay means that an initPlatform call made just before this one is handled
		// first when both use the same handler queue.
		Globals.getHandler().postDelayed(new Runnable() {
			public void run() {
				Platform.handlePlatform(LOGIN, platformBean);
			}
		}, 100);
		return 1;
	}

	/**
	 * 函数名：chargePlatform() 说明：充值 <br/>
	 * 
	 * @param serverId
	 * @param nickName
	 * @param payAmount
	 * @param callback
	 * @param roleid
	 * @param grade
	 */
	public static int chargePlatform(
 final String serverId,
			final String nickName, final int payAmount, final String callback,
			final String roleid, final String grade, final String jsonParam) {
		// The bean is filled only after saveChargeUrl returns true; on false the charge is dropped
		// and the bean keeps its previous values.
		Globals.getHandler().post(new Runnable() {
			public void run() {
				boolean flag = XgameHelper.saveChargeUrl(jsonParam, "chargeurl");
				if (!flag) {
					FileUtils.prints("获取chargeurl失败");
				} else {
					// nickName is stored as roleName, the field that getChargStr and
					// getChargePlatfromUrl read later.
					platformBean.setServerId(serverId);
					platformBean.setRoleName(nickName);
					platformBean.setPayAmount(payAmount);
					platformBean.setCallback(callback);
					platformBean.setRoleId(roleid);
					platformBean.setGrade(grade);
					platformBean.setJsonParam(jsonParam);
					Platform.handlePlatform(CHARGE, platformBean);
				}
			}
		});
		// Returns 1 as soon as the work is queued, whatever saveChargeUrl reports later.
		return 1;
	}

	/**
	 * 函数名：logoutPlatform() 说明：登出 <br/>
	 */
	public static void logoutPlatform() {
		Globals.getHandler().postDelayed(new Runnable() {
			public void run() {
				Platform.handlePlatform(LOGOUT, platformBean);
			}
		}, 0);
	}

	/**
	 * 函数名：submitData() 说明：提交数据 <br/>
	 * 
	 * @param roleId
	 * @param roleName
	 * @param serverId
	 * @param serverName
	 */
	public static void submitData(final String roleId,
			final String roleName, final String serverId,
			final String serverName) {
		Globals.getHandler().post(new Runnable() {
			public void run() {
				// Only these four fields change; level, token and the JSON parameter keep their
				// earlier values for the SUBMIT handler.
				platformBean.setRoleId(roleId);
				platformBean.setRoleName(roleName);
				platformBean.setServerId(serverId);
				platformBean.setServerName(serverName);
				Platform.handlePlatform(SUBMIT, platformBean);
			}
		});
	}

	/**
	 * 函数名：destroyPlatform() 说明：销毁平台 <br/>
	 */
	public static void destroyPlatform() {
		Globals.getHandler().post(new Runnable() {
			public void run() {
				Platform.handlePlatform(DESTROY, platformBean);
			}
		});
	}

	/**
	 * 函数名：createPlatform() 说明：Activity创建时通知平台 <br/>
	 */
	public static void createPlatform() {
		// The lifecycle hooks below call the platform directly instead of posting, so they run on
		// the caller's thread in the order the Activity callbacks arrive.
		Platform.handlePlatform(CREATE_ACTIVITY, platformBean);
	}

	public static void startPlatform() {
		Platform.handlePlatform(START_ACTIVITY, platformBean);
	}
	
	public static void newIntentPlatform() {
		Platform.handlePlatform(NEWINTENT_ACTIVITY, platformBean);
	}

	public static void resumePlatform() {
		Platform.handlePlatform(RESUME_ACTIVITY, platformBean);
	}

	public static void pausePlatform() {
		Platform.handlePlatform(PAUSE_ACTIVITY, platformBean);
	}

	public static void stopPlatform() {
		Platform.handlePlatform(STOP_ACTIVITY, platformBean);
	}

	public static void showStopPage() {
		Platform.handlePlatform(SHOW_STOP_PAGE, platformBean);
	}

	public static void showFloatButton(boolean isShow) {
		// The flag is stored before dispatch so the FLOATBUTTON handler reads the new value from
		// the bean.
		platformBean.setFloatButton(isShow);
		Platform.handlePlatform(FLOATBUTTON, platformBean);
	}
	
	public static void loginServer(final int serverid){
		Globals.getHandler().post(new Runnable() {
			public void run() {
				// The int id is stored as decimal text because the bean keeps serverId as a
				// string; 12, for example, becomes "12".
				platformBean.setServerId(""+serverid);
				Platform.handlePlatform(UPDATE_SERVERID, platformBean);
			}
		});
	}
	
	public static void updateLevel(final int level){
		Globals.getHandler().post(new Runnable() {
			public void run() {
				platformBean.setRoleLevel(level);
				Platform.handlePlatform(UPDATE_LEVEL, platformBean);
			}
		});
	}
	
	public static void updateNickName(final String name){
		Globals.getHandler().post(new Runnable() {
			public void run() {
				platformBean.setRoleName(name);
				Platform.handlePlatform(UPDATE_NICKNAME, platformBean);
			}
		});
	}
	
	public static void showCeneter() {
		Globals.getHandler().post(new Runnable() {
			public void run() {
				Platform.handlePlatform(SHOW_CENTER, platformBean);
			}
		});
	}
	
	
	public static void loginVerify(final String msg) { 
		Globals.getHandler().post(new Runnable() {
			public void run() {
				// Must be stored before dispatch, because commonLoginVerify later reads this
				// message from the bean and splits it on '|'.
				platformBean.setVerifyMsg(msg);
				Platform.handlePlatform(LOGIN_VERIFY, platformBean);
			}
		});
	}
	public static void createPlayerSubmit(final String msg){ 
		Globals.getHandler().post(new Runnable() {
			public void run() { 
			 
			 
				    // Logs a fixed marker line and then the message itself, before storing the
				    // message for the CREATE_PLAYER handler.
				    FileUtils.prints("FileUtils.prints(msg);");
					FileUtils.prints(msg); 
					platformBean.setCreatePlayerMsg(msg);
					Platform.handlePlatform(CREATE_PLAYER, platformBean);
				 
				 
			}
		});	
 	}
	/**
	 * 函数名：showExitDialog() 说明：如需显示平台退出对话框则交给平台处理，返回是否已处理 <br/>
	 */
	public static boolean showExitDialog() {
		// Starts true and becomes false only when isShowPlatformExitDialog is off, which tells the
		// caller that the platform did not take over the exit.
		boolean result = true;
		if (isShowPlatformExitDialog) {
			Platform.handlePlatform(EXIT_SHOW_DIALOG, platformBean);
		} else {
			result = false;
		}
		return result;
	}

	public static String getChargStr() {
		String loginname = "";
		String platform = "";
		
		try {
			// A parse failure or missing key is logged, and platform and loginname stay empty
			// strings. Keys are read in order, so if platform is missing, loginname stays empty
			// too.
			JSONObject jsonobject = new JSONObject(platformBean.getJsonParam());
			platform = (String) (jsonobject.get("platform"));
			loginname = (String) (jsonobject.get("loginname"));
		} catch (JSONException e1) {
			FileUtils.prints(e1.getMessage());
		}
 
		// The format is roleId|roleName|platform|serverId|loginname; for example 9, Ann, p, 3 and
		// u give 9|Ann|p|3|u. Empty fields still keep their separators.
		return new StringBuffer().append(platformBean.getRoleId()).append("|")
				.append(platformBean.getRoleName()).append("|").append(platform).append("|")
				.append(platformBean.getServerId()).append("|").append(loginname)
				.toString();

	}

	public static String  getChargePlatfromUrl()
	{
		String loginname = "";
		String platform = "";
		String sign ="";
		String time ="";
		try {
			// A parse failure is logged and leaves each missing key's query value empty; only the
			// nickname, which the player types, is URL-encoded.
			JSONObject jsonobject = new JSONObject(platformBean.getJsonParam());
			// get throws at the first missing key, so keys after it stay empty even when they are
			// present.
			platform = (String) (jsonobject.get("platform"));
			loginname = (String) (jsonobject.get("loginname"));
			sign = (String) (jsonobject.get("sign"));
			time = (String) (jsonobject.get("unixtime"));
		} catch (JSONException e) {
			FileUtils.prints(e.getMessage());
		}
		
		String roleid = platformBean.getRoleId();
		String nickname = platformBean.getRoleName();
		String serverid = platformBean.getServerId();
		// The base comes from XgameHelper.getChargeUrl("charge_url"). Path and query values are
		// appended as they are, except the nickname.
		StringBuffer urlbuffer = new StringBuffer(XgameHelper.getChargeUrl("charge_url"));
		// The one-argument URLEncoder.encode uses the platform default charset; for example, a
		// space in the nickname becomes '+'.
		urlbuffer.append("/charge.php/charge/create?playerId=")
				.append(roleid).append("&nickname=").append(URLEncoder.encode(nickname)).append("&platform=").append(platform)
			.append("&serverId=").append(serverid).append("&loginname=").append(loginname)
				.append("&sign=").append(sign).append("&unixtime=").append(time)
				;
		
		return urlbuffer.toString();
	}
	
	
	public static void  exitGame(){
		FileUtils.prints("------->>> exitGame");
		
		// Queued first, so the native exit runs before the delayed runnable below sends the user
		// home and ends the process.
		Globals.getHandler().post(new Runnable() {
			public void run() {
				PlatformJni.nativeExitXGame();
			}
		});
		
		// 延时返回桌面并结束进程
		Globals.getHandler().postDelayed(new Runnable() {
			public void run() {
				final Intent i = new Intent(Intent.ACTION_MAIN);
				i.addCategory(Intent.CATEGORY_HOME);
				// FLAG_ACTIVITY_NEW_TASK is required when an Activity is started from a context
				// that may not itself be an Activity.
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				Globals.getContext().startActivity(i);
				
				// Ends the process right after sending the user home, so nothing posted later on
				// this handler runs.
				System.exit(0);
			}
		}, 2000);

	}
	
	/**
	 * Read only by showExitDialog in this class. Its default of false means the platform dialog is
	 * skipped until a caller sets the flag.
	 */
	public static boolean isShowPlatformExitDialog = false;
	public static boolean isPlatformExitFinish = false;
	public static boolean isClickHomeKey = false;
	public static boolean isLoginning = false;
	public static String charge_url = "";
	/**
	 * Sends the same request with no extra query parameters.
	 */
	public static void commonLoginVerify(){
		commonLoginVerify(null);
	}
	
	public static void commonLoginVerify(String[] extParam){
		// Fields used by index: 0 base URL, 1 platform, 2 platform id, 3 openId, 4 timestamp, 6
		// imei, 7 phone type, 8 net type, 9 os and 10 debug. Field 5 is skipped because the token
		// comes from the bean. Fewer than eleven fields throw ArrayIndexOutOfBoundsException, and
		// split drops trailing empty fields, so a blank last field also shortens the array.
		String verifyStr = XgamePlatform.platformBean.getVerifyMsg();
		FileUtils.prints("======> verifyStr : " + verifyStr);
		StringBuilder sb = new StringBuilder();
		String[] arrStr = verifyStr.split("\\|");
		String baseUrl = arrStr[0];
		String openid = arrStr[3];
		// For example, B|p|7|abc|123|x|i|m|w|a|0 with token t yields
		// B/index.php?r=verifylogin&platform=p&platform_id=7&openId=abc&timestamp=123&token=t&imei=i&phone_type=m&net_type=w&os=a&debug=0.
		sb.append(baseUrl);
		sb.append("/index.php?r=verifylogin");
		sb.append("&platform=");
		sb.append(arrStr[1]);
		sb.append("&platform_id=");
		sb.append(arrStr[2]);
		sb.append("&openId=");
		sb.append(arrStr[3]);
		sb.append("&timestamp=");
		sb.append(arrStr[4]);
		sb.append("&token=");
		String accessToken = XgamePlatform.platformBean.getToken(); 
		// The token is an empty string if setPlatformToken was never called. It is URL-encoded
		// because it goes straight into the query.
		accessToken = URLEncoder.encode(accessToken);
		sb.append(accessToken);
		sb.append("&imei=");
		sb.append(arrStr[6]);
		sb.append("&phone_type=");
		sb.append(arrStr[7]);
		sb.append("&net_type=");
		sb.append(arrStr[8]);
		sb.append("&os=");
		sb.append(arrStr[9]);
		sb.append("&debug=");
		sb.append(arrStr[10]);
		// 额外参数按 名/值 成对追加
		if(extParam != null){
			// Entries are read as name/value pairs, so the array length must be even or extParam[i
			// + 1] throws. Each pair is appended as the name followed by the value, with nothing
			// added between them.
			for(int i = 0 ; i < extParam.length; i += 2){
				sb.append(extParam[i]);
				sb.append(extParam[i + 1]); 
			}
		}
		HttpGetVisitor hgv = new HttpGetVisitor(Globals.getContext());
		hgv.doGet(new HttpVisitorListener() {
			
			@Override
			public void onResponse(String response) {
				
				// A null or blank body counts as failure and posts code 1.
				if (response == null || response.trim().equals("")) {
					PlatformJni.nativePostLoginVerify("1");
					return;
				}
				FileUtils.prints("login response = " + response);
				// Plain-text replies are checked before JSON: success posts 2, server_closed posts
				// 4, and the two error phrases post 1. Any other reply is parsed as JSON.
				if (response.equals("success")) {
					PlatformJni.nativePostLoginVerify("2");
				}else if(response.equals("server_closed")){
					PlatformJni.nativePostLoginVerify("4");
				}else if(response.equals("login faile") || response.equals("account locked")){
					PlatformJni.nativePostLoginVerify("1");
				}else {
					String result = FileUtils.getVarFromJson(response, "result");

					// A reply with no result key is treated as failure.
					if (result == null) {
						PlatformJni.nativePostLoginVerify("1");
						return;
					}

					if (result.equals("success")) {
						String data = FileUtils.getVarFromJson(response, "data");
						String myOpenId;
						// An empty openId in the verify message is replaced by data.accountid from
						// the reply; otherwise the message's openId is used. The chosen id is
						// saved in the bean and sent together with data.session_id as
						// code=3|openid=...|token=....
						if(openid.equals("")){
							myOpenId = FileUtils.getVarFromJson(data, "accountid");
						}else{
							myOpenId = openid;
						}
						platformBean.setOpenId(myOpenId);
						String token = FileUtils.getVarFromJson(data, "session_id");
						FileUtils.prints("=============> openId : " + myOpenId);
						PlatformJni.nativePostLoginVerify("code=3|" + "openid=" + myOpenId
								+ "|" + "token=" + token);
					} else if(result.equals("server_closed")){
						PlatformJni.nativePostLoginVerify("4");
					}
					else {
						PlatformJni.nativePostLoginVerify("1");
					}
				}
			}
			
			@Override
			public void onCancelled() {
				// A cancelled request posts 1, the same code as a rejected login.
				PlatformJni.nativePostLoginVerify("1");
			}
		}, sb.toString());
	}
	/**
	 * Must be called before commonLoginVerify for the request to carry a token.
	 */
	public static void setPlatformToken(String token) {
		XgamePlatform.platformBean.setToken(token);
	}
}
