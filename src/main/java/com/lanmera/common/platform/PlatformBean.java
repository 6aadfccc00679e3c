/*
 * Holds the mutable player, server and payment fields that the game and the platform handler
 * share. XgamePlatform keeps one static instance, sets the fields a command needs, then passes the
 * whole object to Platform.handlePlatform. Every string starts as an empty string, every int as 0
 * and floatButton as true, so fields never set read as blanks rather than null. Setters do no
 * checks and accept null.
 */
package com.lanmera.common.platform;

public class PlatformBean {

	private String serverId = "";
	/**
	 * Charge amount, stored as given; chargePlatform sets it, and no unit or range is enforced
	 * here.
	 */
	private int payAmount = 0;
	private String callback = "";
	private String grade = "";
	private String roleId = "";
	private String roleName = "";
	private String serverName = "";
	private boolean floatButton = true;
	private int roleLevel = 0;
	/**
	 * Raw JSON text from the game; XgamePlatform parses it for the platform, loginname, sign and
	 * unixtime keys when it builds charge strings.
	 */
	private String jsonParam = "";
	/**
	 * Pipe-separated login data that commonLoginVerify splits and needs to have at least eleven
	 * fields.
	 */
	private String verifyMsg = "";
	private String createPlayerMsg = "";
	private String openId = "";
	private String token = "";
	
	
	public String getCreatePlayerMsg() {
		return createPlayerMsg;
	}
	public void setCreatePlayerMsg(String createPlayerMsg) {
		this.createPlayerMsg = createPlayerMsg;
	}
	public String getToken() {
		return token;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public String getVerifyMsg() {
		return verifyMsg;
	}
	public void setVerifyMsg(String verifyMsg) {
		this.verifyMsg = verifyMsg;
	}
	public String getJsonParam() {
		return jsonParam;
	}
	public void setJsonParam(String jsonParam) {
		this.jsonParam = jsonParam;
	}
	public int getRoleLevel() {
		return roleLevel;
	}
	public void setRoleLevel(int roleLevel) {
		this.roleLevel = roleLevel;
	}
	public boolean isFloatButton() {
		return floatButton;
	}
	public void setFloatButton(boolean floatButton) {
		this.floatButton = floatButton;
	}
	public String getServerId() {
		return serverId;
	}
	public void setServerId(String serverId) {
		this.serverId = serverId;
	}
	public int getPayAmount() {
		return payAmount;
	}
	public void setPayAmount(int payAmount) {
		this.payAmount = payAmount;
	}
	public String getCallback() {
		return callback;
	}
	public void setCallback(String callback) {
		this.callback = callback;
	}
	public String getGrade() {
		return grade;
	}
	public void setGrade(String grade) {
		this.grade = grade;
	}
	public String getRoleId() {
		return roleId;
	}
	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}
	public String getRoleName() {
		return roleName;
	}
	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}
	public String getServerName() {
		return serverName;
	}
	public void setServerName(String serverName) {
		this.serverName = serverName;
	}
	public void setOpenId(String str) {
		this.openId = str;
	}
	public String getOpenId(){
		return this.openId;
	}
}
