/*
 * Holds session values (service address, token, user, customer and supplier codes, order number,
 * login time and others) in the one Application object, so every screen can write them and read
 * them back through paired setter and getter methods. Values live only in memory and start as
 * empty strings, or 0 for the message code, in each new process. It also supplies fixed error
 * texts, derives a time-based code from the token, and normalises typed text by removing or
 * converting punctuation.
 */
package com.example.mutiltab;

import android.app.Application;

import java.util.Calendar;

//存放全局变量

public class MyApp extends Application {

    /**
     * Every field starts as "" rather than null, so a getter called before its setter returns an
     * empty string.
     */
    private String MyUrl="",TOKEN="",DTOK="",PCODE="",UID="",DCODE="",UCON="",
            MKHBH="",MNABH="",AID="",MFUN="",HDBH="",HNAME="",ALTM="",MSEL="",MSEL2="";
    /**
     * Starts at 0, so it reads as success until PSetMMeg stores another code.
     */
    private int M_MSG=0;
    private String MSG_START="页面初始化过程发生错误，请返回重试";
    private String MSG_NETDATA="网络故障，数据读取或更新未成功，请检查后重新执行";
    private String MSG_EXECERR="执行过程出错，请返回重新执行";
    private String MSG_INPUTCHK="输入错误，请检查非空项或数据格式";

    @Override
    public void onCreate() {
        // onCreate runs once per process, before any activity is created, so the crash handler is
        // registered before any screen runs.
        super.onCreate();
        // 程序全局的异常捕获工具初始化
        CrashHandler .getInstance().init(this);
    }

    // 设置服务地址
    public void PSetUrl(String q) {
        this.MyUrl=q;
    }

    public String PGetUrl() {
        return this.MyUrl;
    }

	public void PSetPcode(String q) {
        this.PCODE=q;
	}
	
	public String PGetPcode(){
		return this.PCODE;
	}
	
	// 设置token
    void PSetToken(String msg) { this.TOKEN = msg; }

	/**
	 * PGetSecond parses this value as an int, so the token should hold only a decimal integer.
	 */
	public String PGetToken() {
		return this.TOKEN;
	}

	public void PSetUid(String msg2) {
        this.UID = msg2;
	}
	
	public String PGetUid() {
		return this.UID;
	}
	
	public void PSetKHBH(String q) {
        this.MKHBH = q;
	}
	
	
	/**
	 * @return 客户编码
	 */
	public String PGetKHBH() {
		return this.MKHBH;
	}



	public void PSetDCODE(String q) {
        this.DCODE = q;
	}
	
	public String PGetDCODE() {
		return DCODE;
	}



	public void PSetNAME(String q) {
        this.MNABH = q;
	}
	
	
	/**
	 * @return 客户编码对应的名称
	 */
	public String PGetNAME() {
		return this.MNABH;
	}



	public void PSetSEL(String q) {
        this.MSEL = q;
	}
	
	
	/**
	 * @return 供应商
	 */
	public String PGetSEL() {
		return this.MSEL;
	}
	
	
	public void PSetSEL2(String q) {
        this.MSEL2 = q;
	}
	
	
	/**
	 * @return 第二供应商
	 */
	public String PGetSEL2() {
		return this.MSEL2;
	}	



	public void PSetAID(String q) {
        this.AID = q;
	}
	
	public String PGetAID() {
		return AID;
	}



	public void PSetCON(String q) {
        this.UCON = q;
	}
	
	public String PGetCON() {
		return UCON;
	}
	
	public void PSetFUN(String q) {
        this.MFUN = q;
	}
	
	
	/**
	 * @return AID系统别
	 */
	public String PGetFUN() {
		return this.MFUN;
	}


	public void PSetDTOK(String q) {
        this.DTOK = q;
	}
	
	public String PGetDTOK() {
		return this.DTOK;
	}

	public void PSetMMeg(int q) {
        this.M_MSG = q;
	}
	
	
	/**
	 * @return Httputils取得的消息，若为0则成功
	 */
	public int PGetMMeg() {
		return this.M_MSG;
	}
	
	public void PSetHDBH(String q) {
        this.HDBH = q;
	}
	
	
	/**
	 * @return 货单编号
	 */
	public String PGetHDBH() {
		return this.HDBH;
	}
	
	public void PSetHNAM(String q) {
        this.HNAME = q;
	}
	
	
	/**
	 * @return 获取司机上传头像地址
	 */
	public String PGetHNAM() {
		return this.HNAME;
	}
	
	public void PSetALTM(String q) {
        this.ALTM = q;
	}
	
	
	/**
	 * @return 登陆时间
	 */
	public String PGetALTM() {
		return this.ALTM;
	}
	
	
	// 页面初始化发生错误
	public String PGetMsgStart() {
		return this.MSG_START;
	}
	
	// 执行过程发生错误
	public String PGetMsgExecErr() {
		return this.MSG_EXECERR;
	}
	
	// 输入内容检查错误
	public String PGetMsgInputChk() {
		return this.MSG_INPUTCHK;
	}
	
	// 网络故障，数据读取或更新未成功，请检查后重新执行
	public String PGetMsgNetData() {
		return this.MSG_NETDATA;
	}
	
	// 获取动态密码
	public String PGetSecond() {
		Calendar cale =null;
		int ts;
		cale = Calendar.getInstance();
		
		// 基础密码加动态密码得到验证码
		ts=cale.get(Calendar.HOUR_OF_DAY)*3600+cale.get(Calendar.MINUTE)*60+cale.get(Calendar.SECOND);
		// The seconds since midnight are put into 61-second steps, scaled by 139 and offset by the
		// token. For example, at 01:00:00 ts is 3600, 3600/61 is 59, and 59*139 is 8201; with a
		// token of "100" the result is 8301. If TOKEN is not a decimal integer, Integer.parseInt
		// throws NumberFormatException.
		ts=(ts/61) * 139 + Integer.parseInt(this.TOKEN);
		
		// For example, a sum of 123456 returns "23456".
		return Integer.toString(ts % 100000); //最多五位数
	}
	
	/**
	 * Lowercasing runs first and the replacements run in order; a null argument throws
	 * NullPointerException. For example, "A(b), c/d" becomes "a(b), c/d", then "a（b）, c/d", then
	 * "a（b） c/d" after the comma goes, then "a（b）c/d" after the space goes, and finally "a（b）c-d".
	 */
	public String CheckCom(String mi) {
		//括号转全角，关键符号过滤，全部小写
		mi= mi.toLowerCase();
		mi= mi.replace("(", "（");
		mi= mi.replace(")", "）");
		mi= mi.replace("'", "");
		mi= mi.replace(",", "");
		mi= mi.replace(";", "");
		mi= mi.replace("$", "");
		mi= mi.replace("+", "");
		mi= mi.replace("=", "");
		mi= mi.replace("<", "");
		mi= mi.replace(">", "");
		mi= mi.replace(" ", "");	//去除所有空格
		mi= mi.replace("/", "-");
		
		return mi;
	}
	
}
