/*
 * Declares the app's HTTP API as a Retrofit interface. A Retrofit instance generates the
 * implementation, and each method builds one request and returns a Call that sends nothing until
 * it is executed or enqueued. Requests go to two back ends: the lesson service, reached by
 * absolute URLs joined from LessonUrl and path constants, and the PHP script, where every call is
 * a form-encoded POST whose cmd field picks the operation. The interface holds no state; a session
 * travels only in the Cookie string that callers pass to each PHP method.
 */
package org.alvelia.api.NewHttpSever;

import org.alvelia.api.entity.MissionManageEntity;
import org.alvelia.api.entity.entity.AlipayEntity;
import org.alvelia.api.entity.entity.AllcoursesEntity;
import org.alvelia.api.entity.entity.AppDetailEntity;
import org.alvelia.api.entity.entity.ApplyTaskEntity;
import org.alvelia.api.entity.entity.AuditsManageEntity;
import org.alvelia.api.entity.entity.AwardRecordEntity;
import org.alvelia.api.entity.entity.BalanceEntity;
import org.alvelia.api.entity.entity.CodeEntity;
import org.alvelia.api.entity.entity.CommentEntity;
import org.alvelia.api.entity.entity.EBCEntity;
import org.alvelia.api.entity.entity.EarningsEntity;
import org.alvelia.api.entity.entity.EbccEntity;
import org.alvelia.api.entity.entity.FeeEntity;
import org.alvelia.api.entity.entity.GoodsListEntity;
import org.alvelia.api.entity.entity.HomeBannerEntity;
import org.alvelia.api.entity.entity.HomePromotionEntity;
import org.alvelia.api.entity.entity.LearnerEntity;
import org.alvelia.api.entity.entity.LectureDetailEn;
import org.alvelia.api.entity.entity.LessonEntity;
import org.alvelia.api.entity.entity.LessonVideoEntity;
import org.alvelia.api.entity.entity.LessonssEntity;
import org.alvelia.api.entity.entity.LotteryEntity;
import org.alvelia.api.entity.entity.MerchantEntity;
import org.alvelia.api.entity.entity.MinePartnerEntity;
import org.alvelia.api.entity.entity.MissionDetailsEntity;
import org.alvelia.api.entity.entity.MissionEntity;
import org.alvelia.api.entity.entity.MissionListEntity;
import org.alvelia.api.entity.entity.MissionMineDetailsEntity;
import org.alvelia.api.entity.entity.NoticeEntity;
import org.alvelia.api.entity.entity.OderDetailEntity;
import org.alvelia.api.entity.entity.OderEntity;
import org.alvelia.api.entity.entity.PayManageEntity;
import org.alvelia.api.entity.entity.PromotionTaskListEntity;
import org.alvelia.api.entity.entity.Promotion_priceEntity;
import org.alvelia.api.entity.entity.ReAwardEntity;
import org.alvelia.api.entity.entity.ReviewTaskNOEntity;
import org.alvelia.api.entity.entity.ShareEntity;
import org.alvelia.api.entity.entity.SingInfoEntity;
import org.alvelia.api.entity.entity.TeamNumEntity;
import org.alvelia.api.entity.entity.TextEntity;
import org.alvelia.api.entity.entity.TipsDetailEntity;
import org.alvelia.api.entity.entity.TotalEarningsEntity;
import org.alvelia.api.entity.entity.UptateEntity;
import org.alvelia.api.entity.entity.UserInfoEntity;
import org.alvelia.api.entity.entity.VerifyEntity;
import org.alvelia.api.entity.entity.VersionEntity;
import org.alvelia.api.entity.entity.VipInfoEntity;
import org.alvelia.api.entity.entity.WithdrawRecordEntity;
import org.alvelia.api.entity.entity.YueEntity;
import org.alvelia.api.entity.entity.courseIsBuyEntity;
import org.alvelia.api.entity.entity.loginEntity;
import org.alvelia.api.entity.entity.updateTaskEntity;
import org.alvelia.api.entity.entity.walletBlockEntity;

import retrofit.Call;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.Query;

public interface Server {
    /**
     * BASE_URL and IMAGE_URL hold the same host string but are separate constants, so editing one
     * does not change the other. No annotation here uses either one; the relative PHP path takes
     * its host from whatever base URL the Retrofit builder is given.
     */
    String  BASE_URL ="http://app.learnhub.example";
    String  IMAGE_URL ="http://app.learnhub.example" ;
    /**
     * Joined to LessonUrl only by getlessonlist, a parameterless GET returning LessonEntity;
     * getNotice does not use it and posts to PHP instead.
     */
    String  NOTICE ="catalogShow/domainShow";
    /**
     * Relative path with no leading slash, so Retrofit resolves it against the base URL the
     * builder is given. Every method annotated with it posts to that single script and differs
     * only in its form fields, so the server tells the operations apart by cmd alone.
     */
    String  PHP ="api.php";
    /**
     * Plain int constants that any class can read as Server.REQUEST_CAMERA_CODE or Server.MAXIMG
     * without an instance; no method in this interface takes them as arguments.
     */
    int     REQUEST_CAMERA_CODE=100;
    int      MAXIMG=3;


    /**
     * Absolute URL of the lesson service. It ends with a slash and every path constant below
     * starts without one, so concatenation gives exactly one separator: LessonUrl + courseInfo
     * ends in "/ietlMobile/catalogShow/courseInfo". Because the joined value is absolute, Retrofit
     * uses it as it stands and ignores the builder's base URL for these requests.
     */
    String LessonUrl ="http://203.0.113.10:8011/ietlMobile/";
    /**
     * Joined by getVersion, which POSTs without any parameters.
     */
    String      getVersion = "ebcInfo/getVersion";
    /**
     * Joined by updateTask, which posts userCode and taskCode as form fields.
     */
    String updateTask="ebcInfo/updateTask";
    /**
     * Joined by getlessonVideolist, which POSTs with userCode as a URL query parameter and sends
     * no form body. It is a different method from getlessonVideolists, whose name differs by one
     * final letter and which GETs the course list.
     */
    String      TaskInfo = "ebcInfo/getTaskInfo";
    /**
     * Joined by updateLesson, which splits its arguments. userCode, type and lessonCode go into
     * the URL query string, while only lessonPwd is form-encoded in the body. Moving a parameter
     * from one annotation to the other changes where the server must read it.
     */
    String      updateLesson = "ebcInfo/updateLesson";
     /**
      * Joined by getlessonVideolists for a paged list of courses in one catalogue.
      */
     String     domainCourseShow= "catalogShow/domainCourseShow";   //课程列表
     /**
      * Joined by getsupremeCourse, which is paged the same way but selected by courseType.
      */
     String     supremeCourse= "catalogShow/supremeCourse";        //最新课程
     /**
      * Both lecturer fragments take the same lecturerCode query parameter; only the course-list
      * request adds limit and offset for paging.
      */
     String     getLecturerIntro= "lecturerIntroAction/getLecturerIntro";
     String getLecturerCourse="lecturerIntroAction/getLecturerCourse";
     /**
      * Joined by getcourseInfo, the only request here whose reply is parsed as LessonssEntity.
      */
     String courseInfo="catalogShow/courseInfo";

     /**
      * These three singInfo fragments match the tails of the literal URLs written out in
      * getsingInfo, partakeSing and beginRecord. Those annotations do not reference these
      * constants, so editing LessonUrl or these fragments leaves those three requests pointing
      * where they were.
      */
     String  getsingInfo="singInfo/getsingInfo";         //上课信息展示
     /**
      * Joined by getcourseIsBuy, which needs both userCode and courseCode as query parameters.
      */
     String  courseIsBuy="courseBuy/courseIsBuy";       //课程是否购买接口
     String  partakeSing="singInfo/partakeSing";
     String beginRecord="singInfo/beginRecord";
    /**
     * GET whose three arguments become query parameters in declaration order. For example,
     * catalogCode "A", limit "10" and offset "0" give "?catalogCode=A&limit=10&offset=0" after the
     * joined path. limit and offset are Strings, so the caller formats the numbers. Retrofit
     * leaves out any query parameter whose argument is null.
     */
    @GET(LessonUrl + domainCourseShow)
     Call<LessonVideoEntity> getlessonVideolists(@Query("catalogCode") String catalogCode,@Query("limit") String limit,@Query("offset") String offset);

    /**
     * Uses the same limit and offset pair as getlessonVideolists, with courseType in place of
     * catalogCode. Both return LessonVideoEntity, so callers can handle either list through the
     * same entity type.
     */
    @GET(LessonUrl + supremeCourse)
    Call<LessonVideoEntity> getsupremeCourse(@Query("courseType") String courseType,@Query("limit") String limit,@Query("offset") String offset);

    /**
     * Single-parameter GET; courseCode goes into the query string and the reply is parsed as
     * SingInfoEntity's sibling type LessonssEntity.
     */
    @GET(LessonUrl + courseInfo)
    Call<LessonssEntity> getcourseInfo(@Query("courseCode") String courseCode);
     @FormUrlEncoded
     @POST("http://203.0.113.10:8011/ietlMobile/singInfo/getsingInfo")
     Call<SingInfoEntity> getsingInfo(@Field("userCode")String userCode);

    /**
     * Sends the pay password and ebcCount as form fields in the body. ebcCount is a String, so any
     * number formatting happens in the caller before the call is built. The reply is parsed as
     * CommentEntity, the same type beginRecord uses.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10:8011/ietlMobile/singInfo/partakeSing")
    Call<CommentEntity> partakeSing(@Field("userCode")String userCode,
                                    @Field("payPwd") String payPwd,
                                    @Field("ebcCount")String ebcCount);


     /**
      * Posts two form fields, userCode and type, to the literal beginRecord URL. type is passed
      * through unchanged, so the values the server accepts are decided outside this interface.
      */
     @FormUrlEncoded
     @POST("http://203.0.113.10:8011/ietlMobile/singInfo/beginRecord")
      Call<CommentEntity> beginRecord(@Field("userCode")String userCode,
                                    @Field("type")String type);


    /**
     * Both identifiers go into the query string of a GET, so they appear in the request URL
     * itself. The result is parsed as courseIsBuyEntity.
     */
    @GET(LessonUrl + courseIsBuy)
    Call<courseIsBuyEntity> getcourseIsBuy(@Query("userCode") String userCode,@Query("courseCode") String courseCode);

    //获取讲师详情
    @GET(LessonUrl + getLecturerIntro)
    Call<LectureDetailEn> getLecturerIntro(@Query("lecturerCode") String lecturerCode);

    //获取讲师的所有课程
    @GET(LessonUrl + getLecturerCourse)
    Call<AllcoursesEntity>getlecturercourse(@Query("lecturerCode") String lecturerCode,
                                            @Query("limit")        String limit,
                                            @Query("offset")       String offset);

    //最新课程目录接口
    @GET(LessonUrl + NOTICE)
    Call<LessonEntity> getlessonlist();

    @POST(LessonUrl + getVersion)
    Call<VersionEntity>getVersion();

    // 根据userCode和code 修改学习状态
    @FormUrlEncoded
    @POST(LessonUrl + updateTask)
    Call<updateTaskEntity> updateTask(@Field("userCode") String userCode, @Field("taskCode") String taskCode);

    //根据userCode和code 修改学习时间接口
    @FormUrlEncoded
    @POST(LessonUrl + updateLesson)
    Call<UptateEntity> updateLesson(@Query("userCode") String userCode,
                                    @Query("type")     String type,
                                    @Query("lessonCode")String lessonCode,
                                    @Field("lessonPwd") String lessosnPwd
                                    );

    // 根据userCode获取统方学习内容
    @POST(LessonUrl + TaskInfo)
    Call<ReAwardEntity> getlessonVideolist(@Query("userCode") String userCode);


    @FormUrlEncoded
    @POST(PHP)
    Call<CodeEntity> getTwCode(@Field("cmd") String cmd);

    //登录
    @FormUrlEncoded
    @POST(PHP)
    Call<loginEntity> loginPost(@Field("cmd")         String cmd,
                                @Field("user_acc")    String user_acc,
                                @Field("user_pwd")    String user_pwd,
                                @Field("verify_code") String verify_code,
                                @Header("Cookie")         String cookie);

    //注册
    @FormUrlEncoded
    @POST(PHP)
    Call<loginEntity> register(@Field("cmd")      String cmd,
                               @Field("invite")   String invite,
                               @Field("username") String username,
                               @Field("code")     String code,
                               @Field("log_pwd")  String log_pwd,
                               @Field("pay_pwd")  String pay_pwd,
                               @Header("Cookie")  String cookie);

    // 用户认证
    @FormUrlEncoded
    @POST(PHP)
    Call<loginEntity> user_verify(@Field("cmd")        String cmd,
                                @Field("user_name")    String user_name,
                                @Field("id_num")       String id_num,
                                @Field("bank_card")    String bank_card,
                                @Field("alipay_img")   String alipay_img,
                                @Field("wallet_add")   String wallet_add,
                                @Header("Cookie")      String cookie);




    //发送验证码
    @FormUrlEncoded
    @POST(PHP)
    Call<loginEntity> GetSMSCode(@Field("cmd")   String cmd,
                             @Field("username")   String username,
                             @Field("verify_code")String verify_code,
                             @Header("Cookie")     String cookie);
    //修改密码
    @FormUrlEncoded
    @POST(PHP)
    Call<loginEntity> revisepassword(@Field("cmd")     String cmd,
                                    @Field("old_pwd")   String old_pwd,
                                    @Field("password")  String password,
                                    @Field("passwords") String passwords,
                                    @Header("Cookie")    String cookie);
    //修改支付密码
    @FormUrlEncoded
    @POST(PHP)
    Call<loginEntity> revisepaypassword(@Field("cmd")   String cmd,
                                     @Field("code")    String code,
                                     @Field("token")  String token,
                                     @Field("tokens") String tokens,
                                     @Header("Cookie")  String cookie);
    //忘记密码
    @FormUrlEncoded
    @POST(PHP)
    Call<loginEntity> updatapassword(@Field("cmd")              String cmd,
                                     @Field("username")        String username,
                                     @Field("code")            String code,
                                     @Field("password")        String password,
                                     @Field("passwords")       String passwords,
                                     @Header("Cookie")          String cookie);

    //首页轮播图
    @FormUrlEncoded
    @POST(PHP)
    Call<HomeBannerEntity> getBanner(@Field("cmd") String cmd,
                                     @Header("Cookie") String cookie);

    //首页活动列表
    @FormUrlEncoded
    @POST(PHP)
    Call<HomePromotionEntity> home_promotion(@Field("cmd") String cmd,
                                             @Header("Cookie") String cookie);

    //获取资讯
    @FormUrlEncoded
    @POST(PHP)
    Call<NoticeEntity> getNotice(@Field("cmd")        String cmd,
                                 @Field("page")       String page,
                                 @Header("Cookie")    String cookie);

    //获取资讯详情
    @FormUrlEncoded
    @POST(PHP)
    Call<TipsDetailEntity> news_info(@Field("cmd")    String cmd,
                                     @Field("news_id")String newsId,
                                     @Header("Cookie")String cookie);

    //获取用戶信息
    @FormUrlEncoded
    @POST(PHP)
    Call<UserInfoEntity> getuserinfo(@Field("cmd")  String cmd,
                                     @Header("Cookie")     String cookie);


    //获取认证信息
    @FormUrlEncoded
    @POST(PHP)
    Call<VerifyEntity> getverify(@Field("cmd")  String cmd,
                                     @Header("Cookie")     String cookie);

    //获取用戶余额
    @FormUrlEncoded
    @POST(PHP)
    Call<YueEntity> getuseryue(@Field("cmd")  String cmd,
                                 @Header("Cookie")     String cookie);

    //用于获取团队人数信息
    @FormUrlEncoded
    @POST(PHP)
    Call<TeamNumEntity> getteam_num(@Field("cmd")  String cmd,
                                     @Header("Cookie") String cookie);

    //用于获取团队人列表
    @FormUrlEncoded
    @POST(PHP)
    Call<MinePartnerEntity> getuser_team(@Field("cmd")      String cmd,
                                         @Field("show_type")String showType,
                                         @Field("page")     String page,
                                         @Header("Cookie")  String cookie);

    // 订单管理列表
    @FormUrlEncoded
    @POST(PHP)
    Call<OderEntity> getuser_recruit(@Field("cmd")  String cmd,
                                     @Field("page")   int page,
                                     @Header("Cookie") String cookie);

    // 订单详情
    @FormUrlEncoded
    @POST(PHP)
    Call<OderDetailEntity> recruit_info(@Field("cmd")         String cmd,
                                        @Field("order_id") String order_id,
                                        @Header("Cookie")      String cookie);

    // 商品列表
    @FormUrlEncoded
    @POST(PHP)
    Call<GoodsListEntity> goods_list(@Field("cmd")        String cmd,
                                     @Field("goods_name") String goods_name,
                                     @Field("page")       String page,
                                     @Header("Cookie")    String cookie);

    // 订购商品
    @FormUrlEncoded
    @POST(PHP)
    Call<loginEntity> good_order(@Field("cmd")       String cmd,
                                 @Field("good_id") String good_id,
                                 @Field("user_name") String user_name,
                                 @Field("user_tel")  String user_tel,
                                 @Field("user_add")  String user_add,
                                 @Field("good_num")  String good_num,
                                 @Header("Cookie")   String cookie);

    // 订单支付操作
    @FormUrlEncoded
    @POST(PHP)
    Call<loginEntity> pay_order(@Field("cmd")       String cmd,
                                @Field("order_id") String order_id,
                                @Field("pay_pwd") String pay_pwd,
                                @Header("Cookie") String cookie);

    //收益/区块列表
    @FormUrlEncoded
    @POST(PHP)
    Call<EarningsEntity> income_list(@Field("cmd")   String cmd,
                                     @Field("page")  String page,
                                     @Header("Cookie") String cookie);

    // 取消订单
    @FormUrlEncoded
    @POST(PHP)
    Call<loginEntity> cancel(@Field("cmd")       String cmd,
                             @Field("order_id") String order_id,
                             @Header("Cookie")  String cookie);

    //修改頭像
    @FormUrlEncoded
    @POST(PHP)
    Call<loginEntity> postavatar(@Field("cmd")       String cmd,
                                 @Field("avatar") String avatar,
                                 @Header("Cookie")  String cookie);

    // 资产列表
    @FormUrlEncoded
    @POST(PHP)
    Call<BalanceEntity> assets_list(@Field("cmd")    String cmd,
                                    @Field("page")   String page,
                                   @Header("Cookie") String cookie);

    // 提币申请手续费标准
    @FormUrlEncoded
    @POST(PHP)
    Call<FeeEntity> apply_fee(@Field("cmd")    String cmd,
                              @Header("Cookie") String cookie);

    // 申请操作
    @FormUrlEncoded
    @POST(PHP)
    Call<loginEntity> apply_store(@Field("cmd")       String cmd,
                                 @Field("pay_pwd") String pay_pwd,
                                 @Header("Cookie")  String cookie);

    // 提币申请列表
    @FormUrlEncoded
    @POST(PHP)
    Call<WithdrawRecordEntity> apply_list(@Field("cmd")    String cmd,
                                          @Field("page")   String page,
                                          @Header("Cookie") String cookie);

    // 提币申请获取商户状态
    @FormUrlEncoded
    @POST(PHP)
    Call<MerchantEntity> store_status(@Field("cmd")    String cmd,
                                 @Header("Cookie") String cookie);

    //解锁烟包二维码
    @FormUrlEncoded
    @POST(PHP)
    Call<EBCEntity> block_list(@Field("cmd")     String cmd,
                               @Field("page")    String page,
                               @Header("Cookie") String cookie);

    //解锁烟包操作
    @FormUrlEncoded
    @POST(PHP)
    Call<loginEntity> unlock_store(@Field("cmd")    String cmd,
                              @Header("Cookie") String cookie);

    //取消解锁操作
    @FormUrlEncoded
    @POST(PHP)
    Call<loginEntity> cancel_unlock(@Field("cmd")    String cmd,
                                 @Header("Cookie") String cookie);

    //解锁烟包二维码
    @FormUrlEncoded
    @POST(PHP)
    Call<walletBlockEntity> wallet_block(@Field("cmd")    String cmd,
                                   @Header("Cookie") String cookie);

    //通过解锁码获取ebc信息
    @FormUrlEncoded
    @POST(PHP)
    Call<EbccEntity> get_ebcc(@Field("cmd")         String cmd,
                              @Header("Cookie")     String cookie);

    //分享
    @FormUrlEncoded
    @POST(PHP)
    Call<ShareEntity> share(@Field("cmd")         String cmd,
                            @Header("Cookie")     String cookie);

    //兑换/抽奖记录接口
    @FormUrlEncoded
    @POST(PHP)
    Call<AwardRecordEntity> award_list(@Field("cmd")        String cmd,
                                       @Field("award_sort")String award_sort,
                                       @Field("page")      int page,
                                       @Header("Cookie")    String cookie);

    //兑换/抽奖信息获取
    @FormUrlEncoded
    @POST(PHP)
    Call<LotteryEntity> award(@Field("cmd")         String cmd,
                         @Field("award_sort")    String award_sort,
                         @Header("Cookie")       String cookie);

    //用于获取任务基本信息
    @FormUrlEncoded
    @POST(PHP)
    Call<MissionEntity> getmission(@Field("cmd")         String cmd,
                                       @Header("Cookie")       String cookie);

    //检测用户是否认证开通VIP
    @FormUrlEncoded
    @POST(PHP)
    Call<VipInfoEntity> vip_info(@Field("cmd")         String cmd,
                                   @Header("Cookie")       String cookie);

    //获取开通vip所需要的费用
    @FormUrlEncoded
    @POST(PHP)
    Call<Promotion_priceEntity> promotion_price(@Field("cmd")         String cmd,
                                                @Header("Cookie")       String cookie);

    //立即开通vip
    @FormUrlEncoded
    @POST(PHP)
    Call<loginEntity> buy_vip(@Field("cmd")         String cmd,
                          @Field("vip_type")             String vip_type,
                          @Field("pay_pwd")     String pay_pwd,
                          @Header("Cookie")       String cookie);

    /**
     * Posts cmd and page along with the session cookie and returns LearnerEntity. Most paged PHP
     * calls take page as a String, while getuser_recruit and award_list take an int, which
     * Retrofit writes as decimal text in the form body, so page 2 is sent as "2" either way. Two
     * methods share the name getmission, and Java picks between them by argument count. The
     * two-argument form returns MissionEntity; the three-argument form adds task_id and returns
     * ApplyTaskEntity.
     */
    @FormUrlEncoded
    @POST(PHP)
    Call<LearnerEntity> user_guide(@Field("cmd")         String cmd,
                                 @Field("page")         String page,
                                 @Header("Cookie")       String cookie);

    // 历史收益和今日收益
    @FormUrlEncoded
    @POST(PHP)
    Call<TotalEarningsEntity> yes_income(@Field("cmd")         String cmd,
                                         @Header("Cookie")       String cookie);

    //获取用戶参与的任务列表
    @FormUrlEncoded
    @POST(PHP)
    Call<MissionListEntity> getmissionlist(@Field("cmd")        String cmd,
                                       @Field("cate_id")        String cate_id,
                                       @Field("page")           String page,
                                       @Field("key_word")       String key_word,
                                       @Header("Cookie")        String cookie);

    //获取用戶参与的任务详情
    @FormUrlEncoded
    @POST(PHP)
    Call<MissionDetailsEntity> getmissionlistdeals(@Field("cmd")        String cmd,
                                           @Field("task_id")        String task_id,
                                           @Header("Cookie")        String cookie);

    //获取用戶参与的审核任务详情
    @FormUrlEncoded
    @POST(PHP)
    Call<ReviewTaskNOEntity> getnoinfo(@Field("cmd")        String cmd,
                                      @Field("list_id")        String list_id,
                                      @Header("Cookie")        String cookie);

    //获取用戶参与的审核类型列表
    @FormUrlEncoded
    @POST(PHP)
    Call<AuditsManageEntity> getuser_task(@Field("cmd")        String cmd,
                                      @Field("status")         String status,
                                      @Field("page")           String page,
                                       @Header("Cookie")        String cookie);

    //获取用戶参与的审核状态详情
    @FormUrlEncoded
    @POST(PHP)
    Call<AppDetailEntity> getuser_task_info(@Field("cmd")        String cmd,
                                          @Field("list_id")      String list_id,
                                          @Header("Cookie")      String cookie);

    //获取用戶参与的支付列表
    @FormUrlEncoded
    @POST(PHP)
    Call<PayManageEntity> getpaymanagelist(@Field("cmd")        String cmd,
                                          @Field("status")         String status,
                                          @Field("page")           String page,
                                          @Header("Cookie")        String cookie);

    //获取用戶参与的申诉列表
    @FormUrlEncoded
    @POST(PHP)
    Call<MissionManageEntity> getmissionmanagelist(@Field("cmd")        String cmd,
                                           @Field("verify_status")     String verify_status,
                                           @Field("page")              String page,
                                           @Header("Cookie")           String cookie);


    //获取用戶参与的申诉详情
    @FormUrlEncoded
    @POST(PHP)
    Call<MissionMineDetailsEntity> getminedeals(@Field("cmd")        String cmd,
                                         @Field("list_id")           String list_id,
                                         @Header("Cookie")           String cookie);


    //公共推广
    @FormUrlEncoded
    @POST(PHP)
    Call<loginEntity> public_promotion(@Field("cmd")        String cmd,
                                       @Field("task_id")           String task_id,
                                       @Field("promotion_type")             String promotion_type,
                                       @Field("multiple_num")     String multiple_num,
                                       @Field("pay_pwd")     String pay_pwd,
                                       @Header("Cookie")           String cookie);


    //推广列表
    @FormUrlEncoded
    @POST(PHP)
    Call<PromotionTaskListEntity> getpromotion_missionlist(@Field("cmd")        String cmd,
                                                           @Field("page")         String page,
                                                           @Header("Cookie")           String cookie);

    //发起任务
    @FormUrlEncoded
    @POST(PHP)
    Call<ApplyTaskEntity> getmission(@Field("cmd") String cmd,@Field("task_id")String task_id,
                                     @Header("Cookie") String cookie);

    //发起任务
    @FormUrlEncoded
    @POST(PHP)
    Call<loginEntity> new_task(@Field("cmd") String cmd,@Field("task_title")String task_title,
                               @Field("task_id") String task_id,@Field("task_type")String task_type,
                               @Field("category_id")      String category_id,
                               @Field("step_1")           String step_1,
                               @Field("img_1")             String img_1,
                               @Field("step_2")         String step_2,
                               @Field("img_2")               String img_2,
                               @Field("step_3")       String step_3,
                               @Field("img_3")               String img_3,
                               @Field("claim_img")        String claim_img,
                               @Field("unit_price")       String unit_price,
                               @Field("task_num")         String task_num,
                               @Field("start_time")       String start_time,
                               @Field("end_time")         String end_time,
                               @Field("pay_pwd")          String pay_pwd,
                               @Field("task_url")         String task_url,
                               @Field("unit_ebc")         String unit_ebc,
                               @Field("task_remark")         String task_remark,
                               @Header("Cookie")       String cookie);

    //回复任务
    @FormUrlEncoded
    @POST(PHP)
    Call<loginEntity> replay_task(@Field("cmd")        String cmd,
                                   @Field("list_id")    String list_id,
                                   @Field("reply_img")  String reply_img,
                                   @Field("reply_desc") String reply_desc,
                                   @Header("Cookie")    String cookie);


    //发布公共任务
    @FormUrlEncoded
    @POST(PHP)
    Call<TextEntity> public_task(@Field("cmd")      String cmd,
                                 @Field("task_title")String task_title,
                                 @Field("category_id")String category_id,
                                  @Field("step_1")    String step_1,
                                 @Field("img_1")      String img_1,
                                 @Field("step_2")     String step_2,
                                 @Field("img_2")      String img_2,
                                 @Field("step_3")     String step_3,
                                 @Field("img_3")      String img_3,
                                 @Field("claim_img")  String claim_img,
                                 @Field("unit_price") String unit_price,
                                 @Field("task_num")   String task_num,
                                 @Field("start_time") String start_time,
                                 @Field("end_time")   String end_time,
                                 @Field("pay_pwd")    String pay_pwd,
                                 @Field("task_url")   String task_url,
                                 @Field("unit_ebc")   String unit_ebc,
                                 @Field("task_remark")   String task_remark,
                                 @Header("Cookie") String cookie);

    //申诉任务
    @FormUrlEncoded
    @POST(PHP)
    Call<loginEntity> appeal_task_new(@Field("cmd")      String cmd,
                                 @Field("list_id")String list_id,
                                 @Field("appeal_img")    String appeal_img,
                                 @Field("appeal_desc")   String appeal_desc,
                                 @Header("Cookie") String cookie);
    //审核任务
    @FormUrlEncoded
    @POST(PHP)
    Call<loginEntity> review_task(@Field("cmd")      String cmd,
                                      @Field("review_type")      String review_type,
                                      @Field("list_id")      String list_id,
                                      @Field("refuse_desc")String refuse_desc,
                                      @Header("Cookie") String cookie);


    // 取消任务
    @FormUrlEncoded
    @POST(PHP)
    Call<loginEntity> cancel_task1(@Field("cmd")        String cmd,
                                   @Field("task_id")    String task_id,
                                   @Header("Cookie") String cookie);

    // 取消任务
    @FormUrlEncoded
    @POST(PHP)
    Call<loginEntity> cancel_task(@Field("cmd")        String cmd,
                                  @Field("list_id")    String list_id,
                                  @Header("Cookie") String cookie);

    //提交支付信息
    @FormUrlEncoded
    @POST(PHP)
    Call<loginEntity> pay_task(@Field("cmd")        String cmd,
                                   @Field("task_id")    String task_id,
                                   @Field("pay_pwd")  String pay_pwd,
                                   @Header("Cookie") String cookie);

    //上传图片
    @FormUrlEncoded
    @POST(PHP)
    Call<loginEntity> upload_img(@Field("cmd")        String cmd,
                                       @Field("img_name")    String img_name,
                                       @Header("Cookie") String cookie);

    //开始提币
    @FormUrlEncoded
    @POST(PHP)
    Call<loginEntity> apply_cash(@Field("cmd") String cmd, @Field("pay_pwd")String pay_pwd,
                                 @Field("cash_num") String cash_num,
                                 @Field("record_type") String record_type,
                                 @Header("Cookie") String cookie);

    //支付宝充值
    @FormUrlEncoded
    @POST(PHP)
    Call<AlipayEntity> alipay(@Field("cmd") String cmd
                                 ,@Field("cash_num") String cash_num
                                 ,@Field("pay_type") String pay_type
                                 ,@Header("Cookie") String cookie);
}
