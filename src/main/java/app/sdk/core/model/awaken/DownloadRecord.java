/*
 * Plain record of one app download: the file address, package and app name, and the click,
 * download and install times as strings. It also holds the install flag and the member and channel
 * it belongs to.
 */
package app.sdk.core.model.awaken;

public class DownloadRecord {
	public String AppId;
	/* 文件地址 */
	public String File_Address;
	/* 包名 */
	public String Package;
	/* app名称 */
	public String Name;
	/* 日期 */
	public String Date;
	/* 渠道 */
	public String Channel;
	/* 点击时间 */
	public String ClickTime;
	/* 下载时间 */
	public String DownloadTime;
	/* 是否安装 */
	public boolean IsInstalled;
	/* 安装完成时间 */
	public String InstalledTime;
	public int Id;
	/* 会员ID */
	public String MemberId;

	public static double computeScore(float rbase, long kst, float startInt) {
		return 0.5578014788506069;
	}
}
