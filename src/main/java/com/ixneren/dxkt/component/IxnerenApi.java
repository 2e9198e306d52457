/*
 * Declares, as a Retrofit service interface, the HTTP endpoints the app calls for accounts,
 * courses, video playback, study records, question practice, questions and answers, delivery
 * addresses and payments. Retrofit builds the implementation at run time from the annotations
 * alone. A relative path resolves against the base URL given to the Retrofit builder, while an
 * absolute URL inside an annotation replaces that base; that is how calls reach the separate quiz,
 * api and download hosts. Methods return either an RxJava Observable, which needs an RxJava call
 * adapter on that builder, or a Retrofit Call that the caller must execute or enqueue. Most
 * replies are mapped to Gson JsonObject trees or typed beans, so a Gson converter is needed as
 * well.
 */
package com.ixneren.dxkt.component;

import com.ixneren.dxkt.modules.coursecenter.domain.BookOfflineCoursesBean;
import com.ixneren.dxkt.modules.coursecenter.domain.CourseCenterBean;
import com.ixneren.dxkt.modules.coursecenter.domain.CourseCommentsBean;
import com.ixneren.dxkt.modules.coursecenter.domain.CourseNoteBean;
import com.ixneren.dxkt.modules.coursecenter.domain.CoursePackageDetailsBean;
import com.ixneren.dxkt.modules.coursecenter.domain.LiveSectionBean;
import com.ixneren.dxkt.modules.coursecenter.domain.OrderCreateBean;
import com.ixneren.dxkt.modules.discovery.domain.CollectionLiseBean;
import com.ixneren.dxkt.modules.discovery.domain.DoQusetionInfoBean;
import com.ixneren.dxkt.modules.discovery.domain.ErrorLiseBean;
import com.ixneren.dxkt.modules.discovery.domain.ErrorQuestionClassifyBean;
import com.ixneren.dxkt.modules.discovery.domain.ExamPaperBean;
import com.ixneren.dxkt.modules.discovery.domain.ExamPaperListBean;
import com.ixneren.dxkt.modules.discovery.domain.HotSearchBean;
import com.ixneren.dxkt.modules.discovery.domain.QuestionClozeReadBean;
import com.ixneren.dxkt.modules.discovery.domain.QuestionPaperListBean;
import com.ixneren.dxkt.modules.discovery.domain.QuestionSearchResultBean;
import com.ixneren.dxkt.modules.discovery.domain.QuestionSingleChoiceBean;
import com.ixneren.dxkt.modules.discovery.domain.QuestionSubjectiveBean;
import com.ixneren.dxkt.modules.discovery.domain.QuestionToolBean;
import com.ixneren.dxkt.modules.discovery.domain.SubjectBean;
import com.ixneren.dxkt.modules.discovery.domain.SubmitRecordBackBean;
import com.ixneren.dxkt.modules.home.domain.ArticleListBean;
import com.ixneren.dxkt.modules.home.domain.FreeCourseBean;
import com.ixneren.dxkt.modules.home.domain.GoodPackageBean;
import com.ixneren.dxkt.modules.home.domain.IconBean;
import com.ixneren.dxkt.modules.home.domain.RecentLiveBean;
import com.ixneren.dxkt.modules.home.domain.RollKnowledge;
import com.ixneren.dxkt.modules.home.domain.SearchResultBean;
import com.ixneren.dxkt.modules.login.domain.BindInfoBean;
import com.ixneren.dxkt.modules.main.domain.AdBean;
import com.ixneren.dxkt.modules.mycourse.domain.CollectionsBean;
import com.ixneren.dxkt.modules.mycourse.domain.OrderUseabledCouponsBean;
import com.ixneren.dxkt.modules.mycourse.domain.PayAddressBean;
import com.ixneren.dxkt.modules.personal.adapter.LearningProcessBean;
import com.ixneren.dxkt.modules.personal.domain.KnowledgeRepository;
import com.ixneren.dxkt.modules.personal.domain.LearningProcessInfo;
import com.ixneren.dxkt.modules.personal.domain.MyOrderBean;
import com.ixneren.dxkt.modules.personal.domain.UserAreaBean;
import com.ixneren.dxkt.modules.personal.domain.UserInfo;
import com.ixneren.dxkt.modules.personal.domain.YearLearnProcessBean;
import com.ixneren.dxkt.modules.qa.bean.CourseQAListBean;
import com.ixneren.dxkt.modules.qa.bean.QaListBean;
import com.ixneren.dxkt.modules.studycenter.domain.CourseClassifyBean;
import com.ixneren.dxkt.modules.studycenter.domain.LatelyStudyBean;
import com.ixneren.dxkt.modules.studycenter.domain.MyCourseBean;
import com.ixneren.dxkt.modules.studycenter.domain.TodayLiveBean;
import com.ixneren.dxkt.modules.studyplan.domain.PlanCourseBean;
import com.ixneren.dxkt.modules.tiku.bean.MyExaminationBean;
import com.google.gson.JsonObject;
import com.renraro.cuplmba.utils.LearnTogetherData;
import com.renraro.cuplmba.utils.SyncData;
import com.renraro.version.bean.AddressBean;
import com.renraro.version.bean.Advertisement;
import com.renraro.version.bean.BooksBean;
import com.renraro.version.bean.CityBean;
import com.renraro.version.bean.DistrictBean;
import com.renraro.version.bean.ProvinceBean;
import com.renraro.version.bean.TeacherBean;

import io.reactivex.Observable;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface IxnerenApi {
    /**
     * Root of the quiz host, ending in a slash as Retrofit requires of a base URL. The practice,
     * paper, favorite and fault endpoints below write the same root out in full inside their
     * annotations and do not refer to this constant, so editing it alone does not redirect those
     * calls.
     */
    String KTIKU = "https://quiz.learnhub.example/";
    /**
     * Root of the main site host, with the trailing slash a Retrofit base URL needs. Relative
     * paths such as those starting with port/ resolve under whichever base URL the builder is
     * actually given, which is set outside this interface.
     */
    String HOST = "https://m.learnhub.example/";
    /**
     * Root of the api host. The v1 course, question-and-answer and order endpoints repeat this
     * root as absolute URLs in their annotations, so those calls keep their host even if the
     * constant is changed.
     */
    String API_IXNEREN = "https://api.learnhub.example/";
    /**
     * Holds only a URL scheme name and no host or path, so it cannot serve as a base URL on its
     * own.
     */
    String domain = "https";


    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("port/passport/login")
    Observable<JsonObject> login(
            @Field("loginname") String loginname,
            @Field("password") String password,
            @Field("device_code") String device_code,
            @Field("software_code") String software_code,             //软件auth码
            @Field("software_version") String software_version,     //软件版本
            @Field("device_type") String device_type,             //设备类型安卓还是苹果
            @Field("factory_name") String factoryName,             //厂商品牌
            @Field("os") String os,                                 //操作系统
            @Field("os_version") String os_version//操作系统版本
    );

    /**
     * 获取首页侧边栏推广数据
     */
    @GET("port/ad/get_ad3")
    Observable<AdBean> getAd(@Query("ad_id") String ad_id);


    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("port/passport/reg")
    Observable<JsonObject> registration(
            @Field("phone") String phone,
            @Field("password") String password,
            @Field("verify") String verify,
            @Field("device_info") String device_info
    );

    /**
     * 登出
     */
    @FormUrlEncoded
    @POST("port/passport/logout")
    Observable<JsonObject> logout(
            @Field("device_code") String device_code,
            @Field("software_code") String software_code
    );

    /**
     * 快速登录
     */
    @FormUrlEncoded
    @POST("port/passport_new/fast_re_login")
    Observable<JsonObject> fastLogin(
            @Field("phone") String phone,
            @Field("verify") String verify,
            @Field("device_info") String device_info
    );

    /**
     * 获取快速登录验证码
     */
    @GET("port/passport_new/get_fast_login_verify")
    Observable<JsonObject> getfastLoginVerfication(@Query("phone") String phone);


    /**
     * 获取注册验证码
     */
    @GET("port/passport/get_reg_verify")
    Observable<JsonObject> getVerifyCode(@Query("phone") String phone);

    /**
     * 获取忘记密码的验证码
     */
    @GET("port/passport/get_findpwd_verify")
    Observable<JsonObject> getForgetVerifcode(@Query("phone") String phone);

    /**
     * 忘记密码
     */
    @FormUrlEncoded
    @POST("port/passport/get_findpwd_pwdreset")
    Observable<JsonObject> changeForgetPwd(
            @Field("phone") String phone,
            @Field("newpwd") String newpwd,
            @Field("verify") String verify
    );

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("port/passport/change_pwd")
    Observable<JsonObject> changePwd(
            @Field("uid") String uid,
            @Field("oldpassword") String oldpassword,
            @Field("newpassword") String newpassword
    );

    /**
     * 获取轮播素材
     */
    @GET("port/ad/get_ad2")
    Observable<Advertisement> getBannerData();

    /**
     * 获取轮播热点精灵
     */
    @GET("port/knowledge/getRollKnowledge")
    Observable<RollKnowledge> getRollKnowledge();

    /**
     * 检查原密码
     */
    @FormUrlEncoded
    @POST("port/ucenter/check_change_pwd")
    Observable<JsonObject> checkPWD(
            @Field("uid") String uid,
            @Field("password") String password
    );

    /**
     * 获取首页分类视频数据
     */
    @GET("port/video2/get_index_videos_list")
    Observable<JsonObject> getHomeClassificationVideo(@Query("uid") String uid);

    /**
     * 检查版本更新
     */
    @GET("port/version/get_new_version")
    Observable<JsonObject> appUpdate();

    /**
     * 获取用户信息
     */
    @GET("port/ucenter/get_user_info2")
    Observable<UserInfo> getUserInfo(@Query("uid") String uid);

    /**
     * 设置用户信息
     */
    @FormUrlEncoded
    @POST("port/ucenter/set_info")
    Observable<JsonObject> updateUserInfo(
            @Field("uid") int uid,
            @Field("uname") String uname,
            @Field("email") String email
    );
    /**
     * Posts to the same endpoint as the three-field version above but never adds an email field,
     * so the form body carries only uid and uname. Java selects this overload whenever the caller
     * passes exactly two arguments, an int and a String.
     */
    @FormUrlEncoded
    @POST("port/ucenter/set_info")
    Observable<JsonObject> updateUserInfo(@Field("uid") int uid, @Field("uname") String uname);

    /**
     * 获取考试时间
     */
    @GET("port/count_down/get_count_down_day")
    Observable<JsonObject> getExamTime();

    /**
     * 我的公告
     */
    @GET("port/message/get_message")
    Observable<JsonObject> getMessageData(@Query("uid") String uid);

    /**
     * 删除消息
     */
    @GET("port/message/del_message")
    Observable<JsonObject> delMessage(
            @Query("uid") String uid,
            @Query("messageid") String messageid
    );

    /**
     * 查看消息
     */
    @GET("port/message/check_message")
    Observable<JsonObject> checkMessage(
            @Query("uid") String uid,
            @Query("messageid") String messageid
    );

    /**
     * 获取快捷按钮
     */
    @GET("port/video/get_first_page_tools3")
    Observable<IconBean> getIcon(
            @Query("uid") String uid,
            @Query("software_code") String software_code,
            @Query("app") String app
    );

    /**
     * 大家在问的消息
     */
    @GET("https://api.learnhub.example/v1/qa/{id}")
    Observable<QaListBean> getQaList(@Path("id") String id,
                                     @Query("uid") String uid,
                                     @Query("pagesize") int pagesize,
                                     @Query("pageNum") int page
    );

    /**
     * 获取倒计时数据
     */
    @GET("port/count_down/get_count_down_days")
    Observable<JsonObject> getCountDownData();


    /**
     * 课程中心
     */

    /**
     * 课程中心一级列表
     */
    @GET("https://api.learnhub.example/v1/courses/category?type=2")
    Observable<JsonObject> getCourseSelectTab();

    /**
     * Posts the course-center query as a form body to the api host and differs from the next
     * overload only by having no majors field. Java chooses by argument count:
     * getCourseCenterData(token, 1, 3, 1, 10) resolves here and posts source_type=1, category=3,
     * page=1 and pagesize=10. The uid-based GET further down returns the same CourseCenterBean, so
     * that bean has to parse both the api host's reply and the port/ endpoint's reply.
     */
    @FormUrlEncoded
    @POST("https://api.learnhub.example/v1/courses/index")
    Observable<CourseCenterBean> getCourseCenterData(@Field("access_token") String access_token,
                                                     @Field("source_type") int source_type,
                                                     @Field("category") int category,
                                                     @Field("page") int page,
                                                     @Field("pagesize") int pagesize
    );

    /**
     * Same request as the previous method with a majors field placed between category and page.
     * getCourseCenterData(token, 1, 3, 7, 1, 10) resolves here and posts majors=7 ahead of page=1
     * and pagesize=10. All five trailing parameters are int, so arguments swapped at a call site
     * still compile and silently send the wrong keys.
     */
    @FormUrlEncoded
    @POST("https://api.learnhub.example/v1/courses/index")
    Observable<CourseCenterBean> getCourseCenterData(@Field("access_token") String access_token,
                                                     @Field("source_type") int source_type,
                                                     @Field("category") int category,
                                                     @Field("majors") int majors,
                                                     @Field("page") int page,
                                                     @Field("pagesize") int pagesize
    );

    @GET("port/video2/get_course_center")
    Observable<CourseCenterBean> getCourseCenterData(@Query("uid") String uid,
                                                     @Query("cat1") String cat1,
                                                     @Query("cat2") String cat2,
                                                     @Query("cat3") String cat3,
                                                     @Query("page") int page,
                                                     @Query("pagesize") int pagesize
    );

    /**
     * 免费课程
     */
    @GET("https://api.learnhub.example/v1/courses/free_video")
    Observable<FreeCourseBean> getFreeCourse();

    /**
     * 是否收藏
     */
    @GET("port/video/is_favorite2")
    Observable<JsonObject> getCourseFavoriteData(@Query("uid") String uid, @Query("kid") String kid,
                                                 @Query("item_type") String item_type,
                                                 @Query("software_code") String software_code);

    /*
     * 获取单个课程详情
     * */
    @GET("port/video2/get_video_detail2")
    Observable<JsonObject> getCourseDEtailData(@Query("uid") String uid, @Query("vid") String vid, @Query("item_type") String item_type, @Query("item_id") String item_id);

    /**
     * Fetches the chapters and sections of a video as a raw Gson tree that the caller reads by
     * field name. The uid here is an int, unlike most uid parameters in this interface, which are
     * strings, so a caller holding a string id must convert it first.
     */
    @GET("port/video2/get_video_zhanglist2")
    Observable<JsonObject> getVideoChapterAndSections(@Query("vid") String vid, @Query("uid") int uid);

    /**
     * Hits the same endpoint with the same vid and int uid as getVideoChapterAndSections, but lets
     * the converter map the reply straight into LiveSectionBean. Both can coexist only because
     * their names differ; for this variant to parse, the reply must fit the fields of that bean.
     */
    @GET("port/video2/get_video_zhanglist2")
    Observable<LiveSectionBean> getLiveSections(@Query("vid") String vid, @Query("uid") int uid);

    /**
     * Loads one course package by its aid together with an int uid and maps the reply into
     * CoursePackageDetailsBean, mirroring the int-uid style of the chapter calls above.
     */
    @GET("port/video2/get_album_info")
    Observable<CoursePackageDetailsBean> getCoursePackageDetailsData(@Query("aid") String aid, @Query("uid") int uid);

    @GET("port/video2/get_video_info?vid=&uid")
    Observable<BookOfflineCoursesBean> getBookOfflineCoursesData(@Query("vid") String vid, @Query("uid") int uid);

    /**
     * Asks for the expiry time of one video for the given user, both passed as strings. The reply
     * is a raw JsonObject, so the caller reads the expiry field by name and must handle its
     * absence itself.
     */
    @GET("port/video2/video_expire_time")
    Observable<JsonObject> getExpireTime(@Query("uid") String uid, @Query("vid") String vid);

    /*
     * 获取课程老师信息
     * 老师对应视频的id
     * */
    @GET("port/video2/get_teacher_detail")
    Observable<TeacherBean> getCourseTeacherData(@Query("vid") String vid);


    /*
     * 获取课程配套讲义
     * */
    @GET("port/video2/get_video_exercise")
    Observable<JsonObject> getCourseHandoutData(@Query("jid") String jid);


    /**
     * 下载课程讲义
     */
    @GET("port/video2/down_course_file")
    Observable<JsonObject> getFileUrl(@Query("vid") String vid, @Query("attach_id") String attach_id);


    /**
     * Sends the same four keys as getCourseDEtailData, namely uid, vid, item_type and item_id, so
     * the values already gathered for a detail request can be reused unchanged to fetch the price
     * of the same item.
     */
    @GET("port/video2/get_video_price")
    Observable<JsonObject>getCoursePriceData(@Query("uid") String uid,@Query("vid") String vid,@Query("item_type") String item_type,@Query("item_id") String item_id);

    /*
     * 添加收藏
     * */
    @GET("port/video/set_favorite")
    Observable<JsonObject> favoriteCourseData(@Query("uid") String uid, @Query("kid") String kid,
                                              @Query("item_id") String item_id,
                                              @Query("item_type") String item_type,
                                              @Query("software_code") String software_code);

    /*
     * 取消收藏
     * */
    @GET("port/video/remove_favorite")
    Observable<JsonObject> removeFavoriteCourseData(@Query("uid") String uid, @Query("item_id") String item_id,
                                                    @Query("item_type") String item_type,
                                                    @Query("software_code") String software_code);
    /**
     * 提交观看记录
     */
    @GET("port/video/upload_watch_records")
    Observable<JsonObject> commitWatchRecords(@Query("uid") String uid,
                                              @Query("app_platform") String app_platform,
                                              @Query("records") String records);


    /*
     * 获取课程播放地址
     * 视频的jid
     * */
    @GET("port/video/get_video_watch")
    Observable<JsonObject> getVideoWatchData(@Query("jid") String jid, @Query("uid") String uid);

    /**
     * The reply type here is org.json JSONObject, not the Gson JsonObject used elsewhere, so
     * whatever converter the Retrofit instance carries has to be able to produce that class for
     * this call.
     */
    @GET("port/video/get_video_data")
    Observable<JSONObject> getVideoData(@Query("video_id") String video_id);


    /**
     * Targets a download host of its own, different from all three host constants above, and
     * identifies the file by both video_id and course_id, so both must be known before the call.
     */
    @GET("https://dl.learnhub.example/download/get_video")
    Observable<JsonObject> getDownloadVideo(@Query("video_id") String video_id, @Query("course_id") String course_id);


    /*
     * 获取课程笔记里面的课程列表
     * */
    @GET("port/video2/get_note_list")
    Observable<CourseNoteBean> getCourseNoteData(@Query("kid") String kid, @Query("page") int page, @Query("pagesize") int pagesize);


    /*
     * 提交课程配套测评答案
     * */
    @FormUrlEncoded
    @POST("port/ucenter/commmit_in_class_exercise_answers")
    Observable<JsonObject> addCourseExerciseData(
            @Field("section_id") String section_id,
            @Field("answers") String answers,
            @Field("token") String token,
            @Field("uid") String uid,
            @Field("start") String start
    );
    /*
     * 获取课程配套测评
     * */

    @FormUrlEncoded
    @POST("port/video/get_in_class_exercise")
    Observable<com.google.gson.JsonArray> getCourseExerciseData(@Field("section_id") String section_id);

    @FormUrlEncoded
    @POST("port/video/get_in_class_exercise/{section_id}")
    Observable<JsonObject> getExerciseData(@Path("section_id") String section_id, @Field("uid") String uid);

    /**
     * 我的课程真正的课程列表地址
     */
    @GET("port/ucenter/get_myvideo_list_all3")
    Observable<JsonObject> getMyCourses(@Query("uid") int uid, @Query("page") int page, @Query("pagesize") int pagesize);


    /**
     * 我的课程真正的课程列表地址（点击课程进入播放页面，获取播放信息）
     */
    @GET("port/video/get_learning_period_info")
    Call<JsonObject> getPeroidCourses();


    /**
     * 我的课程背景
     */
    @GET("port/video/course_data")
    Call<JsonObject> getMultipyCourse();

    /*
     * 课程问答列表
     * */
    @FormUrlEncoded
    @POST("port/video/get_QA_list")
    Observable<CourseQAListBean> getCourseQAData(@Field("uid") String uid, @Field("section_id") String section_id,
                                                 @Field("type") String type,
                                                 @Field("PB_page") int PB_page,
                                                 @Field("pagesize") int pagesize
    );

    @FormUrlEncoded
    @POST("port/video/get_QA_list")
    Observable<CourseQAListBean> getCourseQAData(@Field("uid") String uid, @Field("section_id") String section_id,
                                                 @Field("type") String type,
                                                 @Field("PB_page") int PB_page,
                                                 @Field("pagesize") int pagesize,
                                                 @Field("id") String id
    );

    /**
     * Extends the previous overload with help_uid. All three overloads post to one endpoint and
     * parse into one bean, and Java tells them apart only by argument count, five, six or seven,
     * so each extra key is sent only when the longer form is called with a non-null value.
     */
    @FormUrlEncoded
    @POST("port/video/get_QA_list")
    Observable<CourseQAListBean> getCourseQAData(@Field("uid") String uid, @Field("section_id") String section_id,
                                                 @Field("type") String type,
                                                 @Field("PB_page") int PB_page,
                                                 @Field("pagesize") int pagesize,
                                                 @Field("id") String id,
                                                 @Field("help_uid") String help_uid
    );

    /**
     * Posts a question_id and a type value for the given user to the help operation and returns
     * the raw reply, which the caller reads by field name.
     */
    @FormUrlEncoded
    @POST("port/video/operation_question_help")
    Observable<JsonObject> setQAHelp(
            @Field("uid") String uid,
            @Field("question_id") String question_id,
            @Field("type") String type
    );

    /*
     * 课程评价部分
     * */
    @GET("/port/video/get_comments")
    Observable<CourseCommentsBean> getCourseEvaluate(@Query("kid") String kid, @Query("page_index") int page_index, @Query("page_size") int page_size);

    /**
     * The leading slash makes Retrofit resolve this path from the root of the base URL's host,
     * dropping any path segment the base URL has, unlike the port/ paths written without a slash.
     * This overload sends uid and kid with no paging keys, while the one above pages with
     * page_index and page_size.
     */
    @GET("/port/video/get_comments")
    Observable<CourseCommentsBean> getCourseEvaluate(@Query("uid") String uid, @Query("kid") String kid);

    /**
     * Carries the comment text and score as query parameters of a GET, so Retrofit URL-encodes the
     * whole comment into the request URL rather than placing it in a body.
     */
    @GET("/port/video/add_new_comment")
    Observable<JsonObject> courseEvaluate(@Query("uid") String uid, @Query("kid") String kid, @Query("comment") String comment, @Query("score") String score);

    /**
     * Uses the key pageSize in camel case, unlike the pagesize spelling of most other paged calls
     * here; keys are sent verbatim, so the two spellings are not interchangeable. Page values are
     * strings, so with page "2" and pageSize "20" the query ends with pageSize=20&page=2 after
     * uid.
     */
    @GET("port/video/favorite")
    Observable<CollectionsBean> getCollectionList(@Query("uid") String uid, @Query("pageSize") String pageSize, @Query("page") String page);

    /**
     * 我的学习中心
     */
    @GET("port/ucenter/get_mine_video_list")
    Observable<TodayLiveBean> getMyStudyDefault(@Query("uid") String uid);

    /**
     * 我的学习中心课程分类
     */
    @GET("port/ucenter/get_mine_video_list")
    Observable<CourseClassifyBean> getMyStudyCourseClass(@Query("uid") String uid);


    /**
     * 最近学习
     */
    @GET("port/ucenter/get_mine_lately_study")
    Observable<LatelyStudyBean> getMyStudyLatelyStudy(@Query("uid") String uid);

    /**
     * 今日直播
     */
    @GET("port/ucenter/get_mine_video_broadcast")
    Observable<TodayLiveBean> getMyStudyTodayLive(@Query("uid") String uid);


    /**
     * 我的课程中心库
     */
    @GET("port/ucenter/get_myvideo_list_all22")
    Observable<MyCourseBean> getStudyCenter(
            @Query("uid") int uid,
            @Query("page") int page,
            @Query("pagesize") int pagesize,
            @Query("orderby") String orderby, // 排序方式
            @Query("kctype") String kctype,//课程类型
            @Query("category") String category,
            @Query("subject") String subject,
            @Query("study_rate") String study_rate //学习进度
            , @Query("expire") String expire //过期状态
    );

    /**
     * 我的课程中心库筛选条件
     */
    @GET("port/ucenter/{order}")
    Observable<JsonObject> getStudyCenterInfo(@Path("order") String order, @Query("uid") String uid);


    //class_menu
    @GET("port/video/class_menu")
    Call<JsonObject> getClass_Menu();

    //get_hot_sell_courses
    @GET("port/video/sell_well_course")
    Call<JsonObject> getHotSellCourses();

    //get_recomand_courses
    @GET("port/video/best_recommand_courses")
    Call<JsonObject> getRecommandCourses();

    /**
     * Fetches the full view data of one video using vid, uid and a token value; the token is
     * placed in the URL as a query parameter, just like the two ids.
     */
    @GET("port/video/get_video_view_all")
    Observable<JsonObject> getVideoViewAll(
            @Query("vid") String vid,
            @Query("uid") String uid,
            @Query("token") String token
    );

    //get_collection_detail
    @GET("port/video/get_favorite_jie")
    Call<JsonObject> getCollectionDetail(@Query("uid") String uid, @Query("kid") String kid);

    //----------------------------------------------------------------------------
    //----------------------------------------------------------------------------

    /**
     * ---------------------------------------------------------------------------
     * 章节练习
     */
    //获取章节练习或智能推荐/专项练习的题目列表
    @GET("https://quiz.learnhub.example/port/service/get_intelligent_exercise")
    Observable<JsonObject> getIntelligentExercise(@Query("subject_id") String subject_id,
                                                  @Query("uid") String uid,
                                                  @Query("device_code") String device_code
    );

    //获取知识点树形结构
    @GET("https://quiz.learnhub.example/port/service/get_knowledge_point")
    Observable<JsonObject> getKnowledgePoint(@Query("uid") String uid,
                                             @Query("subject_id") String subject_id,
                                             @Query("point_id") String point_id,
                                             @Query("device_code") String device_code
    );

    //获取特定的学习内容，（知识点专项练习）
    @GET("https://quiz.learnhub.example/port/service/get_special_exercise")
    Observable<JsonObject> getSpecialExercise(@Query("uid") String uid,
                                              @Query("subject_id") String subject_id,
                                              @Query("point_id") String point_id,
                                              @Query("device_code") String device_code
    );

    //---------------------------------------------------------------------------
    //-------------------------------------------------------------------------

    /**
     * --------------------------------------------
     * 收藏列表
     */
    //获取收藏列表      获取收藏统计信息
    @GET("https://quiz.learnhub.example/port/service/get_favorite")
    Observable<ErrorQuestionClassifyBean> getCollectionCount(@Query("uid") String uid);

    //获取收藏列表      获取收藏试题列表
    @GET("https://quiz.learnhub.example/port/service/get_favorite_list")
    Observable<CollectionLiseBean> getFavoriteList(@Query("uid") int uid,
                                                   @Query("subject_id") String subject_id,
                                                   @Query("page") int page,
                                                   @Query("pagesize") int pagesize
    );

    //取消收藏题目
    @FormUrlEncoded
    @POST("https://quiz.learnhub.example/port/service/remove_favorite")
    Observable<JsonObject> removeFavorite(
            @Field("uid") String uid,
            @Field("favorite_id") String favorite_id
    );

    //----------------------------------------------------------------------------
    //----------------------------------------------------------------------------

    /**
     * ----------------------------------------------------
     * 错题本
     */
    // 获取错题统计信息
    @GET("https://quiz.learnhub.example/port/service/get_fault")
    Observable<ErrorQuestionClassifyBean> getErrorCount(@Query("uid") String uid);

    //移除错题
    @GET("https://quiz.learnhub.example/port/service/remove_fault")
    Observable<JsonObject> delErrorQuestion(@Query("uid") String uid,
                                            @Query("fault_id") String fault_id
    );

    //获取错题试题列表
    @GET("https://quiz.learnhub.example/port/service/get_fault_list")
    Observable<ErrorLiseBean> getErrorList(@Query("uid") int uid,
                                           @Query("subject_id") String subject_id,
                                           @Query("page") int page,
                                           @Query("pagesize") int pagesize
    );

    //获取错题本(新的)
    @GET("https://quiz.learnhub.example/port/fault/getFaultList")
    Observable<JsonObject> getErrorQuestionList(@Query("uid") String uid);

    //----------------------------------------------------------------------------
    //----------------------------------------------------------------------------

    /**
     * ---------------------------------------------------------------
     * 试卷库
     */
    //根据试卷ID获取试题
    @GET("https://quiz.learnhub.example/port/paper/getPaper2")
    Observable<ExamPaperBean> getExamPaper(@Query("paperID") String paperID);

    //根据试卷ID获取试题
    @GET("https://quiz.learnhub.example/port/paper/getPaper")
    Observable<ExamPaperBean> getExamPaper(@Query("paperID") String paperID,
                                           @Query("uid") String uid);

    /**
     * Requests the whole paper list from the quiz host with no paging or user parameters and maps
     * it into ExamPaperListBean; getPaper further down instead pages by paper_type, page and
     * pagesize.
     */
    @GET("https://quiz.learnhub.example/port/paper/getPaperList")
    Observable<ExamPaperListBean> getExamPaperList();


    //提交试卷信息
    @GET("https://quiz.learnhub.example/port/record/submitRecord")
    Observable<SubmitRecordBackBean> submitQuestionRecord(
            @Query("uid") String uid,
            @Query("paperID") String paperID,
            @Query("recordID") String recordID,
            @Query("record") String record,
            @Query("countdown") String countdown,
            @Query("submit_type") String submit_type
    );

    //获取我的考卷
    @POST("https://quiz.learnhub.example/port/record/get_my_record_paper")
    Observable<MyExaminationBean> getMyExam(@Query("uid") String uid);


    //暂存试卷信息
    @GET("https://quiz.learnhub.example/port/record/saveRecordTemporary")
    Observable<JsonObject> temporarySubmit(
            @Query("uid") String uid,
            @Query("paperID") String paperID,
            @Query("recordID") String recordID,
            @Query("record") String record,
            @Query("countdown") String countdown,
            @Query("index") int index,
            @Query("submit_type") String if_auto
    );
    //----------------------------------------------------------------------------
    //----------------------------------------------------------------------------

    /**
     * -----------------------------------------------------
     * 练习库
     */

    //获取分页的试卷库数据
    @GET("https://quiz.learnhub.example/port/service/get_paper")
    Observable<QuestionPaperListBean> getPaper(@Query("paper_type") String paper_type,
                                               @Query("page") int page,
                                               @Query("pagesize") int pagesize
    );

    //---------------------------------------------------------------------------
    //-------------------------------------------------------------------------

    /**
     * 获取试题工具条
     */

    @GET("https://quiz.learnhub.example/port/service/get_tools_v2")
    Observable<QuestionToolBean> getTool(@Query("subject_id") String subject_id);

    /**
     * 获取大家在问列表
     */
    @GET("https://api.learnhub.example/v1/qa/")
    Observable<QaListBean> getQaList(@Query("uid") String uid,
                                     @Query("pagesize") int pagesize,
                                     @Query("pageNum") int page
    );

    /**
     * 获取全部的科目信息
     */
    @GET("https://quiz.learnhub.example/port/service/get_subject")
    Observable<SubjectBean> getSubject();

    /**
     * 获取最近学习
     */
    @GET("port/video/get_my_recent_course")
    Observable<JsonObject> getRencentRecords(@Query("uid") String uid,
                                             @Query("dtype") String dtype,
                                             @Query("kctype") String kctype,
                                             @Query("token") String token);

    /**
     * 发送h5反馈意见
     */
    @FormUrlEncoded
    @POST("port/comment/do_feedback_add")
    Observable<JsonObject> sendFeedbackData(@Field("uid") String uid, @Field("email")
            String email,
                                            @Field("phone") String phone,
                                            @Field("txt") String txt,
                                            @Field("kid") String kid,
                                            @Field("device_info") String device_info
    );

    /**
     * 反馈
     */
    @FormUrlEncoded
    @POST("port/comment/do_feedback_add")
    Observable<JsonObject> sendLiveFeedbackData(@Field("uid") String uid, @Field("email")
            String email,
                                                @Field("phone") String phone,
                                                @Field("txt") String txt,
                                                @Field("kid") String kid,
                                                @Field("section_id") String sectionId,
                                                @Field("device_info") String device_info,
                                                @Field("feedback_type") int feedback_type
    );

    /**
     * 获取学习过程信息
     */
    @GET("port/ucenter/get_recent_study_records")
    Observable<LearningProcessBean> getLearnProcessStudy(@Query("uid") String uid,
                                                         @Query("page") int page,
                                                         @Query("pagesize") int pagesize,
                                                         @Query("starttime") String starttime,
                                                         @Query("endtime") String endtime
    );

    /**
     * 获取学习过程信息
     */
    @GET("port/ucenter/get_recent_study")
    Observable<LearningProcessInfo> getLearnProcessStudy(@Query("page") int page,
                                                         @Query("uid") String uid,
                                                         @Query("pagesize") int pagesize,
                                                         @Query("pre_page_date") String pre_page_date
    );

    /**
     * 获取学习过程课程信息
     */
    @GET("port/ucenter/get_study_rank_by_year")
    Observable<YearLearnProcessBean> getLearnProcessYear(@Query("year") String year,
                                                         @Query("uid") String uid
    );

    /**
     * 资料下载接口
     */

    @GET
    @Streaming
    Observable<ResponseBody> downloadFile(@Url String url);

    /**
     * 获取我的信息填写的区域信息
     */

    @GET("port/ucenter/get_user_area")
    Observable<UserAreaBean> getUserArea(@Query("uid") String uid);

    /**
     * 设置专业信息
     */
    @GET("port/ucenter/set_user_professional")
    Observable<JsonObject> setUserMAjor(@Query("uid") String uid,
                                        @Query("professional") String professional
    );

    /**
     * 设置院校信息
     */
    @GET("port/ucenter/set_user_intention_college")
    Observable<JsonObject> setUserCollege(@Query("uid") String uid,
                                          @Query("intention_college") String intention_college
    );

    /**
     * 设置地区信息
     */
    @GET("port/ucenter/set_user_area")
    Observable<JsonObject> setUserArea(@Query("uid") String uid,
                                       @Query("province") String province,
                                       @Query("city") String city,
                                       @Query("area") String area
    );

    /**
     * 用户详细排行榜
     */
    @GET("port/ucenter/user_study_ranking")
    Observable<JsonObject> getRankList(@Query("uid") String uid);

    /**
     * 修改密码检测验证码
     */
    @GET("port/passport_new/getback_check_verify")
    Observable<JsonObject> getVerifcode(@Query("phone") String phone,
                                        @Query("verify") String verify
    );

    /**
     * 修改手机检测验证码
     */
    @FormUrlEncoded
    @POST("port/passport/change_mobile")
    Observable<JsonObject> changePhone(@Field("uid") String uid,
                                       @Field("phone") String phone,
                                       @Field("type") String type,
                                       @Field("code") String code
    );

    /**
     * 用户绑定手机号
     */
    @FormUrlEncoded
    @POST("port/passport/get_user_bind")
    Observable<JsonObject> bindPhone(
            @Field("phone") String phone,
            @Field("verify") String verify,
            @Field("password") String password,
            @Field("uid") String uid,
            @Field("app_type") String app_type,
            @Field("type") String type,
            @Field("device_code") String device_code
    );

    /**
     * 向QA反馈问答或者提交问题
     */
    @FormUrlEncoded
    @POST("port/video/add_QA")
    Observable<JsonObject> addCourseQAData(
            @Field("section_id") String section_id,
            @Field("type") String type,
            @Field("title") String title,
            @Field("content") String content,
            @Field("parent_id") String parent_id,
            @Field("uid") String uid,
            @Field("qst_source") String qst_source
    );

    /**
     * 第三方登录
     */
    @FormUrlEncoded
    @POST("port/passport/thirdparty_login")
    Observable<JsonObject> submitWeChatInfo(
            @Field("thirdparty") String thirdparty,
            @Field("unionid") String unionid,
            @Field("openid") String openid,
            @Field("access_token") String access_token,
            @Field("device_code") String device_code,
            @Field("software_code") String software_code,             //软件auth码
            @Field("software_version") String software_version,     //软件版本
            @Field("device_type") String device_type,             //设备类型安卓还是苹果
            @Field("factory_name") String factoryName,             //厂商品牌
            @Field("os") String os,                                 //操作系统
            @Field("os_version") String os_version//操作系统版本
    );

    /**
     * 绑定第三方账号
     */
    @FormUrlEncoded
    @POST("port/passport/thirdparty_binding")
    Observable<JsonObject> bindOrUpdata(
            @Field("uid") String uid,
            @Field("thirdparty") String thirdparty,
            @Field("unionid") String unionid,
            @Field("openid") String openid,
            @Field("access_token") String access_token,
            @Field("device_code") String device_code,
            @Field("software_code") String software_code,
            @Field("software_version") String software_version,
            @Field("device_type") String device_type,
            @Field("factory_name") String factoryName,
            @Field("os") String os,
            @Field("os_version") String os_version
    );

    /**
     * 点赞接口
     */

    @FormUrlEncoded
    @PUT("https://api.learnhub.example/v1/qa/wenda_zan_collect")
    Observable<JsonObject> putZan(@Field("uid") String uid,
                                  @Field("flag") int flag,
                                  @Field("kid") String kid,
                                  @Field("item_id") String item_id,
                                  @Field("app_id") String app_id
    );

    /**
     * 催答接口
     */

    @FormUrlEncoded
    @PUT("https://api.learnhub.example/v1/qa/wenda_to_ask")
    Observable<JsonObject> putUrge(@Field("uid") String uid,
                                   @Field("tiwen_id") String tiwen_id
    );

    /**
     * 获取个人身份
     */
    @GET("https://api.learnhub.example/v1/qa/wenda_visitor_identity")
    Observable<JsonObject> getUserIdentity(@Query("id") String id, @Query("uid") String uid);

    /**
     * 提交图片记录
     */
    @Multipart
    @POST("https://quiz.learnhub.example/port/upload/uploadUserRecordImage")
    Observable<JsonObject> submitImageRecord(@PartMap Map<String, RequestBody> partMap);

    /**
     * 上传图片
     */
    @Multipart
    @POST("https://quiz.learnhub.example/port/service/oss_upload_image")
    Observable<JsonObject> uploadImageRecord(@PartMap LinkedHashMap<String, RequestBody> map);

    /**
     * 大家在问中提交问题
     */
    @FormUrlEncoded
    @POST("https://api.learnhub.example/v1/qa")
    Observable<JsonObject> putQa(@Field("uid") String uid,
                                 @Field("tag_type") String tag_type,
                                 @Field("title") String title,
                                 @Field("content") String content,
                                 @Field("qst_source") String qst_source,
                                 @Field("parent_id") String parent_id,
                                 @Field("section_id") String section_id,
                                 @Field("type") String type
    );

    /**
     * 绑定获取验证码
     */
    @GET("/port/passport/get_user_verify")
    Observable<JsonObject> getSharesdkVerify(@Query("phone") String phone);

    /**
     * 提交手机后获取该手机绑定的第三方信息
     */
    @FormUrlEncoded
    @POST("port/passport/get_user_binding_info")
    Observable<BindInfoBean> getBindInfo(@Field("uid") String uid);

    /**
     * 解绑微信
     */
    @FormUrlEncoded
    @POST("port/passport/get_user_Unbundling")
    Observable<JsonObject> unBindInfo(@Field("uid") String uid, @Field("type") String type);

    /**
     * 搜索
     */
    @GET("port/video/search")
    Observable<SearchResultBean> getSearchData(
            @Query("uid") String uid,
            @Query("page") String page,
            @Query("pagesize") String pagesize,
            @Query("keywords") String keywords
    );

    /**
     * 上课通知
     */
    @GET("port/video2/get_recent_live_list")
    Observable<RecentLiveBean> getHomeLiveRecent(@Query("uid") String uid);

    /**
     * 抽取个人照片上传
     */
    @Multipart
    @POST("port/ucenter/modify_headimg")
    Observable<JsonObject> upHeader(@PartMap Map<String, RequestBody> partMap);

    /**
     * 首页文章
     */
    @GET("port/video2/get_index_article_list")
    Observable<ArticleListBean> getArticleData();

    /**
     * 首页热门课程三
     */
    @GET("port/video2/get_index_album_list")
    Observable<GoodPackageBean> getGoodPackageData(@Query("uid") String uid);

    /**
     * 支付宝收货地址
     */
    @FormUrlEncoded
    @POST("port/address/receive_area")
    Observable<AddressBean> getAddressData(@Field("uid") String uid);

    /**
     * 获取收货地址
     */
    @GET("port/address/getAddress")
    Observable<PayAddressBean> getAddress(@Query("uid") String uid);

    /**
     * 保存地址
     */
    @FormUrlEncoded
    @POST("port/address/saveaddress")
    Observable<JsonObject> saveAddressData(@Field("uid") String uid,
                                           @Field("consignee") String consignee,
                                           @Field("address_id") String address_id,
                                           @Field("mobile") String mobile,
                                           @Field("province") String province,
                                           @Field("area") String area,
                                           @Field("city") String city,
                                           @Field("address") String address,
                                           @Field("is_default") String is_default
    );

    /**
     * 选择地址
     */
    @GET("port/video/change_address")
    Observable<JsonObject> changeAddress(@Query("uid") String uid,
                                         @Query("address_id") String address_id,
                                         @Query("rechargeid") String rechargeid
    );

    /**
     * First step of the region chain: provinces take no arguments, cities are keyed by provinceID
     * and counties by cityID. A province id therefore has to be known before cities can be
     * requested, and a city id from the CityBean reply before counties.
     */
    @GET("port/address/get_provinces")
    Observable<ProvinceBean> getProvince();

    /**
     * Sends the province identifier under the key provinceID, spelled with a capital ID exactly as
     * written, and maps the reply into CityBean for the middle level of the chain.
     */
    @GET("port/address/get_cities")
    Observable<CityBean> getCityData(@Query("provinceID") String provinceID);

    /**
     * Keyed by cityID from the previous step and parsed into DistrictBean, the last level of the
     * province, city and county chain.
     */
    @GET("port/address/get_counties")
    Observable<DistrictBean> getCountiesData(@Query("cityID") String cityID);

    //教材
    @GET("port/book/getExpressList")
    Observable<BooksBean> getMyBooks(@Query("uid") String uid);

    //删除收货地址
    @GET("port/address/address_del")
    Observable<JsonObject> deleteAddress(@Query("uid") String uid, @Query("id") String Id);

    //设置默认收货地址
    @GET("port/address/address_update")
    Observable<JsonObject> getDefaultAddress(@Query("uid") String uid, @Query("id") String Id);

    /**
     * 课程包列表
     */
    @GET("port/video2/get_index_album_list")
    Observable<PlanCourseBean> getPlanCourse(@Query("uid") String uid);

    /**
     * 创建订单
     */
    @FormUrlEncoded
    @POST("port/video/createOrder")
    Observable<OrderCreateBean> createOrderData(@Field("vids") String vids,
                                                @Field("uid") String uid,
                                                @Field("pay_type") String pay_type,
                                                @Field("note") String note
    );

    /**
     * 获取支付流水号
     */
    @FormUrlEncoded
    @POST("app_tobuy")
    Call<JsonObject> getTNcode(@Field("merchart_id") String merchart_id,
                               @Field("uid") String uid,
                               @Field("course_type") String course_type,
                               @Field("pay_type") String pay_type,
                               @Field("token") String token
    );

    /**
     * Posts the same five fields to the same endpoint as getTNcode but returns an Observable
     * instead of a Call. With an RxJava 2 call adapter each subscription issues its own request,
     * so subscribing twice posts twice, whereas the Call form runs only when executed or enqueued.
     * The relative path has no port/ prefix, so it resolves directly under the base URL.
     */
    @FormUrlEncoded
    @POST("app_tobuy")
    Observable<JsonObject> getTNcode2(@Field("merchart_id") String merchart_id,
                                      @Field("uid") String uid,
                                      @Field("course_type") String course_type,
                                      @Field("pay_type") String pay_type,
                                      @Field("token") String token
    );

    /**
     * 提交银联支付结果
     */
    @FormUrlEncoded
    @POST("app_order_find")
    Call<JsonObject> postUnionResult(@Field("tn") String tn,
                                     @Field("orderTime") String orderTime,
                                     @Field("orderId") String orderId,
                                     @Field("statuCode") String statuCode,
                                     @Field("unionpay") String unionpay,
                                     @Field("pay_type") String pay_type,
                                     @Field("uid") String uid
    );

    //获取微信订单号
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("https://api.mch.weixin.qq.com/pay/unifiedorder")
    Observable<Response<Object>> getWeChatOrder(@Body RequestBody body);

    //-----------
    /**
     * 获取特权数据
     */
    @GET("port/Ucenter/get_discount")
    Observable<JsonObject> getMyCoupon(@Query("uid") String uid, @Query("status") String status);


    /**
     * 获取订单可用特权
     */
    @GET("port/user/gain_useabled_coupons")
    Observable<OrderUseabledCouponsBean> getCoupons(@Query("uid") String uid,
                                                    @Query("total_price") String total_price,
                                                    @Query("goods_id") String goods_id,
                                                    @Query("category_arr") String category_arr,
                                                    @Query("coupon_code") String coupon_code
    );


    /**
     * 支付成功需要发送的请求
     */
    @FormUrlEncoded
    @POST("port/video/pay_change")
    Observable<JsonObject> getPayChange(@Field("id") String id, @Field("uid") String uid, @Field("pay_type") String
            pay_type);


    /**
     * Posts uid with PB_page and pagesize to the favorite endpoint and parses the reply into
     * CourseQAListBean, the same bean as the course question-and-answer list, so code reading that
     * bean can show both lists.
     */
    @FormUrlEncoded
    @POST("port/video/get_favorite")
    Observable<CourseQAListBean> getQAFavorite(@Field("uid") String uid,
                                               @Field("PB_page") int pb_page,
                                               @Field("pagesize") int pagesize);

    /**
     * 获取我的订单
     */
    @GET("port/recharge/get_recharge_list")
    Observable<MyOrderBean> getMyOrder(@Query("uid") String uid, @Query("status") String status,
                                       @Query("page") String page, @Query("pagesize") String pagesize);

    /**
     * 同步数据
     */
    @GET("port/video/get_video_topic")
    Observable<SyncData> SyncData(@Query("jid") String jid);

    /**
     * Pages by page_index and page_size, the same key pair as the comment list above, instead of
     * the page and pagesize pair used by most other paged calls here.
     */
    @GET("port/video/get_learning_together")
    Observable<LearnTogetherData> getTogetherLearn(@Query("kid") String kid,
                                                   @Query("page_index") int page_index,
                                                   @Query("page_size") int page_size);

    /**
     * 用户后台上传笔记
     */
    @GET("port/video/add_new_note")
    Observable<JsonObject> commitCourseNote(@Query("uid") String uid, @Query("kid") String kid,
                                            @Query("zid") String zid, @Query("jid") String jid,
                                            @Query("note") String note, @Query("is_open") int is_open,
                                            @Query("video_time_sec") int video_time_sec);

    /**
     * Sends a star rating and two memo texts as query parameters together with uid, zid and jid,
     * the same section identifiers used when committing a course note. Every value is a String, so
     * the caller formats the rating itself before the call.
     */
    @GET("port/memo/insertMemo")
    Observable<JsonObject> insertAssess(@Query("uid") String uid, @Query("zid") String zid,
                                        @Query("jid") String jid, @Query("star") String star,
                                        @Query("memo") String memo, @Query("other_memo") String other_memo);

    /**
     * 用户后台上传笔记
     */
    @Multipart
    @POST("port/video/add_new_note")
    Observable<JsonObject> commitCourseNote(@PartMap Map<String, RequestBody> partMap);

    /**
     * 用户后台上直播笔记
     */
    @Multipart
    @POST("port/video/add_new_note")
    Observable<JsonObject> commitLiveNote(@PartMap Map<String, RequestBody> partMap);


    //获取首页今日推荐题
    @GET("https://api.learnhub.example/v1/courses/question_record")
    Observable<JsonObject> getHomeQuestionRecord(@Query("uid") String uid);


    //获取ocr文字识别
    @FormUrlEncoded
    @POST("https://aip.baidubce.com/rest/2.0/ocr/v1/general_basic")
    Observable<JsonObject> getOcrText(@Field("access_token") String access_token);

    /**
     * Posts an access_token and a recharge_id as a form body to the api host, identifying the user
     * by token rather than by uid, like the token-based course-center overloads.
     */
    @FormUrlEncoded
    @POST("https://api.learnhub.example/v1/Shopping_order/order_info")
    Observable<JsonObject> getOrderInfo(@Field("access_token") String access_token, @Field("recharge_id") String recharge_id);

    //获取练习库题库列表
    @GET("https://quiz.learnhub.example/port/service/search_questions")
    Observable<QuestionSearchResultBean> getSearch(@Query("keyword") String keyword);

    /**
     * Shares the QuestionSearchResultBean reply type and the single keyword parameter with
     * getSearch and differs only in its endpoint, so search screens can handle both kinds of
     * result with the same code.
     */
    @GET("https://quiz.learnhub.example/port/service/photo_search")
    Observable<QuestionSearchResultBean> getPhotoSearch(@Query("keyword") String keyword);

    //获取做题详情
    @GET("https://quiz.learnhub.example/port/service/get_question")
    Observable<QuestionSingleChoiceBean> getQuestionDetails(@Query("uid") String uid, @Query("question_id") String question_id);

    //获取做题详情(完型)
    @GET("https://quiz.learnhub.example/port/service/get_question")

    Observable<QuestionClozeReadBean> getQuestionClozeDetails(@Query("uid") String uid, @Query("question_id") String question_id);

    //获取做题详情（主观）
    @GET("https://quiz.learnhub.example/port/service/get_question")
    Observable<QuestionSubjectiveBean> getQuestionSubDetails(@Query("uid") String uid, @Query("question_id") String question_id);

    /**
     * 首页搜索的数据
     */
    @GET("https://quiz.learnhub.example/port/service/get_hot_search")
    Observable<HotSearchBean> getHotSearch();

    /**
     * 做题时添加收藏
     */
    @FormUrlEncoded
    @POST("https://quiz.learnhub.example/port/service/add_favorite")
    Observable<JsonObject> addFavorite(@Field("uid") String uid, @Field("question_id") String question_id);

    /**
     * 试题反馈
     */
    @FormUrlEncoded
    @POST("https://quiz.learnhub.example/port/question/question_feedback")
    Observable<JsonObject> submitFeedbackQuestion(@Field("uid") String uid,
                                                  @Field("question_id") String question_id,
                                                  @Field("content") String content);

    /**
     * 是否能做题
     */
    @GET("https://quiz.learnhub.example/port/service/get_study_info")
    Observable<DoQusetionInfoBean> getDoQusetionsInfo(@Query("uid") String uid);

    /**
     * 获取收藏的知识点
     */
    @GET("port/ucenter/get_user_collect_knowledges")
    Observable<KnowledgeRepository> getCollectionKnowledges(@Query("uid") String uid);

}
