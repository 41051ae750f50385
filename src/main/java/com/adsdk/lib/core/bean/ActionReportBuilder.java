/*
 * Collects the fields that describe one SDK method call on an ad, copies them into an ActionReport
 * in report() and passes it to AdGate.getService().codeOf. A builder starts either from an
 * AdConfig3 and an AdInfo, which fill the ids, ad code, type and start time, or empty, and chained
 * setters fill the rest. The method-name list is shared by reference between a builder and its
 * clones, so across that family each method name is reported at most once. clone() also carries
 * over type and beginTime, which have no setters.
 */
package com.adsdk.lib.core.bean;

import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.sdk.AdGate;

import app.ads6.JsonHelper;

import com.sdk.core.ads.report.model.ActionReport;

public class ActionReportBuilder {
    private String actionId;
    private String taskId;
    private String codeId;
    private String className;
    private String methodName;
    private String paramValue;
    private String returnValue;
    private String code;
    private String extValue;
    private String platform;
    private String ecpm;
    private String requestId;
    private String source;
    private long beginTime;
    private int type;
    /**
     * Starts empty for each new builder, but methodList() replaces it without copying and clone()
     * hands over the same reference, so every builder holding this list dedupes against the same
     * names.
     */
    private List<String> methodNameList =new ArrayList<>();
    private int loadSecond;
    private Map<String, Object> collectInfo;
    private boolean playAgain;

    private ActionReportBuilder() {
    }

    /**
     * adConfig3 must be non-null because its getters are called directly. beginTime is
     * SystemClock.uptimeMillis(), milliseconds since boot excluding deep sleep. When mAdInfo is
     * null, codeId and platform stay null until set through their setters.
     */
    public static ActionReportBuilder create(AdConfig3 adConfig3, int type,  AdInfo mAdInfo) {
        ActionReportBuilder videoBuilder = new ActionReportBuilder();
        videoBuilder.actionId = adConfig3.getActionId();
        videoBuilder.taskId = adConfig3.getTaskId();
        videoBuilder.code = adConfig3.getAdCode();
        videoBuilder.type = type;
        videoBuilder.beginTime= SystemClock.uptimeMillis();
        if (mAdInfo!=null){
            videoBuilder.codeId = mAdInfo.getAdId();
            videoBuilder.platform = mAdInfo.getChannel();
        }
        return videoBuilder;
    }

    /**
     * Leaves type and beginTime at 0, since only the other create() and clone() assign them.
     */
    public static ActionReportBuilder create(){
        return new ActionReportBuilder();
    }

    public ActionReportBuilder actionId(String actionId) {
        this.actionId = actionId;
        return this;
    }

    public ActionReportBuilder taskId(String taskId) {
        this.taskId = taskId;
        return this;
    }

    public ActionReportBuilder codeId(String codeId) {
        this.codeId = codeId;
        return this;
    }

    public ActionReportBuilder className(String className) {
        this.className = className;
        return this;
    }

    public ActionReportBuilder methodName(String methodName) {
        this.methodName = methodName;
        return this;
    }
    /**
     * Takes a raw List and stores the caller's instance, so names recorded by later reports also
     * appear in the caller's list.
     */
    public ActionReportBuilder methodList(List methodNameList) {
        this.methodNameList =methodNameList;
        return this;
    }

    public ActionReportBuilder paramValue(String paramValue) {
        this.paramValue = paramValue;
        return this;
    }

    public ActionReportBuilder returnValue(String returnValue) {
        this.returnValue = returnValue;
        return this;
    }

    public ActionReportBuilder code(String code) {
        this.code = code;
        return this;
    }

    public ActionReportBuilder platform(String platform) {
        this.platform = platform;
        return this;
    }

    public ActionReportBuilder extValue(String extValue) {
        this.extValue = extValue;
        return this;
    }

    public ActionReportBuilder ecpm(String ecpm) {
        this.ecpm = ecpm;
        return this;
    }

    public ActionReportBuilder requestId(String requestId) {
        this.requestId = requestId;
        return this;
    }

    public ActionReportBuilder loadSecond(int loadSecond){
        this.loadSecond =loadSecond;
        return this;
    }

    public ActionReportBuilder collectInfo(Map<String, Object> collectInfo){
        this.collectInfo = collectInfo;
        return this;
    }

    public ActionReportBuilder playAgain(boolean playAgain){
        this.playAgain = playAgain;
        return this;
    }

    public ActionReportBuilder source(String source) {
        this.source = source;
        return this;
    }

    /**
     * 请求上报
     */
    public void report() {

        try {
            // each method is reported only once per shared method list
            if (methodNameList.contains(methodName)) {
                return;
            }
            // The name is recorded before the report is built or sent, so if sending throws, a
            // later call with the same name is still skipped. For example, a second report() with
            // methodName "onShow" returns at the check above. A null methodName is also stored,
            // because ArrayList accepts null.
            methodNameList.add(methodName);
            ActionReport actionReport = new ActionReport();
            actionReport.setCodeId(codeId);
            actionReport.setActionId(actionId);
            actionReport.setTaskId(taskId);
            actionReport.setClassName(className);
            actionReport.setMethodName(methodName);

            // When JsonHelper.isEmpty judges paramValue empty, an empty string is sent instead of
            // the raw value.
            actionReport.setParamValue(JsonHelper.isEmpty(paramValue)?"":paramValue);
            actionReport.setReturnValue(returnValue);
            actionReport.setCode(code);
            actionReport.setPlatform(platform);
            actionReport.setExtValue(extValue);
            actionReport.setSource(source);
            // ecpm and requestId are set only when non-empty, so otherwise ActionReport keeps
            // whatever default it holds.
            if (!TextUtils.isEmpty(ecpm)){
                actionReport.setEcpm(ecpm);
            }
            if (!TextUtils.isEmpty(requestId)){
                actionReport.setRequestId(requestId);
            }
            actionReport.setLoadSecond(loadSecond);
            actionReport.setCollectInfo(collectInfo);
            actionReport.setPlayAgain(playAgain);
            AdGate.getService().codeOf(actionReport);
        } catch (Exception e) {
            // Every exception is printed and swallowed, so the caller gets no signal that the
            // report was not sent.
            e.printStackTrace();
        }
    }

    @Override
    public ActionReportBuilder clone() {
        // The copy shares the methodNameList and collectInfo references instead of copying them,
        // so a report from the clone blocks the same method name on the original.
        ActionReportBuilder builder = ActionReportBuilder.create().codeId(codeId).actionId(actionId).taskId(taskId).className(className).methodName(methodName)
                .paramValue(paramValue).returnValue(returnValue).code(code).platform(platform).extValue(extValue).ecpm(ecpm).requestId(requestId)
                .methodList(methodNameList).collectInfo(this.collectInfo).playAgain(this.playAgain)
                .source(this.source).loadSecond(this.loadSecond);
        // type and beginTime have no chained setters, so they are copied directly.
        builder.type = this.type;
        builder.beginTime = this.beginTime;
        return builder;

    }

    public long getBeginTime() {
        return beginTime;
    }

    public String getCodeId() {
        return codeId;
    }

    public String getEcpm() {
        return ecpm;
    }

    public String getPlatform() {
        return platform;
    }

    public String getRequestId() {
        return requestId;
    }

    public int getType() {
        return type;
    }

    public boolean isPlayAgain() {
        return playAgain;
    }

    public void setPlayAgain(boolean playAgain) {
        this.playAgain = playAgain;
    }
}
