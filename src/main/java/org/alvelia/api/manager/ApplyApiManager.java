/*
 * Exposes static calls for the apply system. Each one builds the matching ApplyApi request from
 * its arguments and passes the resulting Observable, together with the caller's Subscriber, to
 * toSubscribe from BaseApiManager. Add and update both turn a string map into JSON, read that into
 * ApplyAddEntity and serialize the entity as the POST body. The record-list call also adds the
 * current user's name from UserManager.
 */
package org.alvelia.api.manager;

import java.util.HashMap;
import java.util.Map;

import org.alvelia.UserManager;
import org.alvelia.api.BaseApiManager;
import org.alvelia.api.HttpMethods;
import org.alvelia.api.entity.apply.ApplyAddEntity;
import org.alvelia.api.result.GetApplyDeployResult;
import org.alvelia.api.result.GetApplyInfoDetailResult;
import org.alvelia.api.result.GetApplyListResult;
import org.alvelia.api.result.GetApplyProjectDetailResult;
import org.alvelia.api.result.GetApplyRecordListResult;
import org.alvelia.api.result.StringResult;
import org.alvelia.util.JsonUtil;
import org.alvelia.util.LogUtil;

import rx.Observable;
import rx.Subscriber;

/**
 * 申请系统
 */
public class ApplyApiManager extends BaseApiManager {
    /**
     * Asks the shared Retrofit instance for a fresh ApplyApi implementation on every call; nothing
     * is cached here.
     */
    private static ApplyApi getApplyApi() {
        ApplyApi Api = HttpMethods.getInstance().retrofit.create(ApplyApi.class);
        return Api;
    }

    /**
     * 获取申请进度列表
     */
    public static void getApplyProgressList(int limit, int offset, Subscriber<GetApplyListResult> pSubscriber) {
        Observable<GetApplyListResult> observable = getApplyApi().getApplyProgressData(limit, offset);
        toSubscribe(observable, pSubscriber);
    }

    /**
     * 获取申请进度详情
     *
     * @param id 需要解析Id
     */
    public static void getApplyProjectDetailList(String id, Subscriber<GetApplyProjectDetailResult> pSubscriber) {
        Observable<GetApplyProjectDetailResult> observable = getApplyApi().getApplyProgressDetail(id);
        toSubscribe(observable, pSubscriber);
    }

    /**
     * 获取申请部署方式
     *
     * @param projectFlag 申请的项目类型
     */
    public static void getApplyDeployList(String projectFlag, Subscriber<GetApplyDeployResult> pSubscriber) {
        Observable<GetApplyDeployResult> observable = getApplyApi().getApplyDeployData(projectFlag);
        toSubscribe(observable, pSubscriber);
    }

    /**
     * 申请项目添加
     */
    public static void addApplyData(Map<String, String> map, Subscriber<StringResult> pSubscriber) {
        // The raw cast means the map must really be a HashMap; passing any other Map type, such as
        // a TreeMap, throws ClassCastException here.
        String json = JsonUtil.hashMapToJson((HashMap) map);
        ApplyAddEntity addEntity = JsonUtil.fromJson(json, ApplyAddEntity.class);
        // What gets posted is JsonUtil's serialization of the ApplyAddEntity rather than of the
        // map, so the entity class shapes the request body.
        String param = JsonUtil.toJson(addEntity);
        // Logs the whole request body at debug level, including every value the caller put in the
        // map.
        LogUtil.logD("param:" + param);
        Observable<StringResult> observable = getApplyApi().addApplyData(getPostBody(param));
        toSubscribe(observable, pSubscriber);
    }

    /**
     * 获取申请项目记录数据
     */
    public static void getApplyProjectRecordList(int limit, int offset, Subscriber<GetApplyRecordListResult> pSubscriber) {
        // Needs a logged-in user: if getUser() returns null, this line throws NullPointerException
        // before any request is made.
        String userName = UserManager.getInstanse().getUser().getUsername();
        Observable<GetApplyRecordListResult> observable = getApplyApi().getApplyProjectRecordData(limit, offset, userName);
        toSubscribe(observable, pSubscriber);

    }

    /**
     * 获取申请信息数据 编辑
     */
    public static void getApplyInfoDetail(String id, Subscriber<GetApplyInfoDetailResult> pSubscriber) {
        Observable<GetApplyInfoDetailResult> observable = getApplyApi().getApplyInfoData(id);
        toSubscribe(observable, pSubscriber);

    }

    /**
     * 修改申请信息数据  编辑
     */
    public static void updateApplyData(Map<String, String> map, Subscriber<StringResult> pSubscriber) {
        // Goes through the same map-to-entity round trip as addApplyData, including the HashMap
        // cast; only the endpoint differs.
        String json = JsonUtil.hashMapToJson((HashMap) map);
        ApplyAddEntity addEntity = JsonUtil.fromJson(json, ApplyAddEntity.class);
        String param = JsonUtil.toJson(addEntity);
        LogUtil.logD("param:" + param);
        Observable<StringResult> observable = getApplyApi().updateApplyData(getPostBody(param));
        toSubscribe(observable, pSubscriber);
    }


}
