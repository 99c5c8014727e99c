/*
 * Declares the app's HTTP API as a Retrofit service interface. Retrofit turns each abstract method
 * into a request: the annotation gives the method and path, and each parameter annotation names a
 * query key or a multipart part. Most methods return an RxJava Observable whose single emission is
 * the response parsed into the declared bean type; the request is only sent when something
 * subscribes. Several methods share one path but differ in parameters or return type, so the
 * method chosen decides how the same endpoint's reply is parsed. Paths without a leading slash
 * resolve under the base URL's path; paths with a leading slash resolve from the host root.
 */
package com.eltavel.mba.net.service;

import com.eltavel.mba.model.ChatDetailBean;
import com.eltavel.mba.model.CodeBean;
import com.eltavel.mba.model.CodeInfoBean;
import com.eltavel.mba.model.CouponDetailBean;
import com.eltavel.mba.model.CourseDetailBean;
import com.eltavel.mba.model.CourseDetailInfoBean;
import com.eltavel.mba.model.CourseHomeDayStudyBean;
import com.eltavel.mba.model.CourseLiveDetailBean;
import com.eltavel.mba.model.CourseLiveListBean;
import com.eltavel.mba.model.CourseOrderBean;
import com.eltavel.mba.model.CoursePackagePriBean;
import com.eltavel.mba.model.CourseUnionBean;
import com.eltavel.mba.model.EnglishErrorDetailBean;
import com.eltavel.mba.model.ErrorDetailListBean;
import com.eltavel.mba.model.ForecastExamBean;
import com.eltavel.mba.model.GiftSDataBean;
import com.eltavel.mba.model.HistorySelectQuestionBean;
import com.eltavel.mba.model.HomeCourseListBean;
import com.eltavel.mba.model.HomeInfoTopBean;
import com.eltavel.mba.model.HomeMyCourseBean;
import com.eltavel.mba.model.HomeMyTagCourseBean;
import com.eltavel.mba.model.IntentionalCollegeBean;
import com.eltavel.mba.model.InviteTeamDetailBean;
import com.eltavel.mba.model.LearnEnglishHistoryBean;
import com.eltavel.mba.model.LearnWriteBean;
import com.eltavel.mba.model.LearnWriteBeanNew;
import com.eltavel.mba.model.LiveTimeTableBean;
import com.eltavel.mba.model.LoginInitBean;
import com.eltavel.mba.model.LoginResBean;
import com.eltavel.mba.model.LoginThirdBean;
import com.eltavel.mba.model.MarksInfoBean;
import com.eltavel.mba.model.MessageDetailBean;
import com.eltavel.mba.model.MessageListBean;
import com.eltavel.mba.model.MonthStudyBean;
import com.eltavel.mba.model.MoreCourseListBean;
import com.eltavel.mba.model.MyAppointTeacherBean;
import com.eltavel.mba.model.MyCourseBean;
import com.eltavel.mba.model.MyCourseLearnRateBean;
import com.eltavel.mba.model.MyCourseTypeBean;
import com.eltavel.mba.model.MyErrorQuestionBean;
import com.eltavel.mba.model.OldExamBean;
import com.eltavel.mba.model.OrderListBean;
import com.eltavel.mba.model.PayCallBackBean;
import com.eltavel.mba.model.PayCouponDataBean;
import com.eltavel.mba.model.PlanAnswerResultBean;
import com.eltavel.mba.model.PlanQuestionDetailBean;
import com.eltavel.mba.model.PlanSpecificationBean;
import com.eltavel.mba.model.PlanSpecificationCustomBean;
import com.eltavel.mba.model.QuestionAllPointBean;
import com.eltavel.mba.model.QuestionBean;
import com.eltavel.mba.model.QuestionDetailListBean;
import com.eltavel.mba.model.QuestionFillBankBean;
import com.eltavel.mba.model.QuestionRecordBean;
import com.eltavel.mba.model.ReceiveCourseBean;
import com.eltavel.mba.model.ResPonse;
import com.eltavel.mba.model.ResponseData;
import com.eltavel.mba.model.ResultCourseBean;
import com.eltavel.mba.model.SaveAddressBean;
import com.eltavel.mba.model.SaveQuestiomResultBean;
import com.eltavel.mba.model.SearchResultBean;
import com.eltavel.mba.model.SignSuccessBean;
import com.eltavel.mba.model.SignboardCourseBean;
import com.eltavel.mba.model.StudyCardData;
import com.eltavel.mba.model.StudyPlanData;
import com.eltavel.mba.model.StudyPlanDetail;
import com.eltavel.mba.model.StudyPlanState;
import com.eltavel.mba.model.StudyToolsBean;
import com.eltavel.mba.model.StudyWorkData;
import com.eltavel.mba.model.SubjectQuestionBean;
import com.eltavel.mba.model.TeacherDetailBean;
import com.eltavel.mba.model.TeacherListBean;
import com.eltavel.mba.model.TeacherTypeBean;
import com.eltavel.mba.model.TopicPracticeEngliishResultBean;
import com.eltavel.mba.model.TopicPracticeResultBean;
import com.eltavel.mba.model.TrainExamBean;
import com.eltavel.mba.model.TrainingCampBean;
import com.eltavel.mba.model.UpdateBean;
import com.eltavel.mba.model.UserRegShowBean;
import com.eltavel.mba.model.VoucherDetailBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit builds an implementation of this interface at runtime, so nothing here holds state and
 * calls may be made in any order. Every GET puts its arguments in the URL query string in the
 * order the parameters are declared, and a null argument leaves that key out. The int parameters
 * are sent through their string form, so a groupType of 2 is sent as "2". Only the two
 * submitFeedBack overloads and modifyPig send a multipart POST body. For a base URL whose path is
 * /api/, "v1/order/..." becomes /api/v1/order/... but "/v2/mobile/..." becomes /v2/mobile/...
 */
public interface APIService {

    //绑定学校
    @GET("v1/mobile/sys_user/bind_school.htm")
    Observable<ResponseData> bindSchool(@Query("userId") String userId, @Query("schoolName") String schoolName);

    //绑定手机号
    @GET("v1/mobile/sys_user/bind_phone.htm")
    Observable<LoginResBean> bindPhone(@Query("phone") String phone, @Query("code") String code, @Query("thirdId") String thirdId);

    //获取验证码
    @GET("v1/mobile/sys_user/get_validate_code.htm")
    Observable<CodeBean> getPhoneCode(@Query("params") String params, @Query("sign") String sign);

    //获取考研目标院校
    @GET("v1/mobile/sys_user/school_list.htm")
    Observable<IntentionalCollegeBean> getIntentionalCollegeData();

    //完善资料
    @GET("v1/mobile/sys_user/finish_user_info.htm")
    Observable<LoginResBean> modifyData(@Query("userId") String userId, @Query("intentSchool") String intentSchool,
                                        @Query("graduateSchool") String graduateSchool, @Query("workSchoolType") String workSchoolType,
                                        @Query("email") String email, @Query("nickName") String nickName, @Query("userSex") String userSex);

    //手机号登录or注册
    @GET("v1/mobile/sys_user/reg.htm")
    Observable<LoginResBean> login(@Query("phone") String phone, @Query("code") String code, @Query("loginType") String loginType);

    /**
     * 手机自动登录
     * token 登录时获取
     */
    @GET("/v2/mobile/user/phoneAutoLogin.htm")
    Observable<LoginResBean> phoneAutoLogin(@Query("token") String token, @Query("loginType") String loginType);


    //微信登录
    @GET("v1/mobile/sys_user/wechat_login.htm")
    Observable<LoginThirdBean> loginThird(@Query("unionId") String unionId, @Query("openId") String openId, @Query("nickName") String nickName, @Query("headPic") String headPic);

    //获取首页数据
    @GET("/v2/mobile/home/getHomeInfo")
    Observable<HomeCourseListBean> getHomeCourseList(@Query("userId") String userId);

    //刷新首页数据
    @GET("/v2/mobile/home/getHomeInfo")
    Observable<HomeCourseListBean> refreshHomeCourseList(@Query("userId") String userId);

    //获取直播课程列表
    @GET("/v2/mobile/home/getLiveInfo")
    Observable<CourseLiveListBean> getLiveCourseList();

    //搜索课程
    @GET("/v2/mobile/home/searchCourse")
    Observable<SearchResultBean> searchCourse(@Query("courseName") String courseName);

    //获取课程详情
    @GET("v1/mobile/sys_course/course_detail.htm")
    Observable<CourseDetailBean> getCourseDetail(@Query("userId") String userId, @Query("courseId") String courseId);

    //获取课程类别
    @GET("/v2/mobile/course/getCourseCategoryV2.htm")
    Observable<MyCourseTypeBean> getMycourseType(@Query("userId") String userId);

    //按类型获取课程
    @GET("/v2/mobile/course/getCourseByType")
    Observable<HomeMyTagCourseBean> getDataByTag(@Query("userId") String userId, @Query("type") String type);

    //获取更多课程列表
    @GET("/v2/mobile/home/getMoreCourse.htm")
    Observable<MoreCourseListBean> getCourseListByType(@Query("userId") String userId, @Query("bindId") String bindId, @Query("page") String page);

    //获取课程详情
    @GET("v1/mobile/sys_course/course_detail.htm")
    Observable<CourseDetailBean> getCourseDetail(@Query("userId") String userId, @Query("courseId") String courseId,
                                                 @Query("coursePriShow") String coursePriShow, @Query("oldPriShow") String oldPriShow,
                                                 @Query("totalSignNum") String totalSignNum);

    //获取我的课程列表
    @GET("v1/mobile/sys_course/my_course_list.htm")
    Observable<MyCourseBean> getMyCourseList(@Query("userId") String userId, @Query("page") String page);

    //获取我的课程列表
    @GET("/v2/mobile/course/getMyCourse?")
    Observable<MyCourseBean> getMyCourseList(@Query("userId") String userId, @Query("page") String page,
                                             @Query("courseType") String courseType, @Query("courseTag") String courseTag);

    //报名免费课程
    @GET("v1/mobile/sys_course/sign_free_course.htm")
    Observable<ResPonse> signFreeCourse(@Query("userId") String userId, @Query("courseId") String courseId);

    //获取直播课程详情
    @GET("v1/mobile/sys_course/live_course_detail.htm")
    Observable<CourseLiveDetailBean> getLiveData(@Query("userId") String userId, @Query("courseId") String courseId);

    //获取推荐课程
    @GET("/v1/mobile/sys_course/recommendCourse.htm")
    Observable<ResultCourseBean> getResult(@Query("userId") String userId, @Query("typeId") String typeId);

    //获取月度学习数据
    @GET("/v2/mobile/course/getMonthStudy?")
    Observable<MonthStudyBean> getMonthStudy(@Query("userId") String userId, @Query("monthIndex") String monthIndex);

    //保存视频播放信息
    @GET("v1/mobile/sys_course/save_video_play_log.htm")
    Observable<ResPonse> saveVedioPlayLog(@Query("userId") String userId, @Query("courseId") String courseId, @Query("chapterId") String chapterId,
                                          @Query("playStartTime") String playStartTime, @Query("playEndTime") String playEndTime, @Query("videoLength") String videoLength,
                                          @Query("videoVid") String videoVid, @Query("clientType") String clientType);

    //保存每天视频播放信息
    @GET("v1/mobile/sys_course/save_video_play_log.htm")
    Observable<ResPonse> savePlanVedioPlayLog(@Query("userId") String userId, @Query("courseId") String courseId, @Query("chapterId") String chapterId,
                                              @Query("playStartTime") String playStartTime, @Query("playEndTime") String playEndTime, @Query("videoLength") String videoLength,
                                              @Query("videoVid") String videoVid, @Query("studyDay") String studyDay, @Query("clientType") String clientType);

    //获取套餐课程详情
    @GET("v1/mobile/sys_course/taocan_course_detail.htm")
    Observable<StudyPlanDetail> getStudyPlan();

    //获取学习计划课程详情
    @GET("v1/course_plan/get_plan_course_detail.htm")
    Observable<StudyPlanData> getStudyPlanData(@Query("userId") String userId, @Query("learnDayNum") String learnDayNum);

    //获取学习计划状态
    @GET("v1/course_plan/get_course_status.htm")
    Observable<StudyPlanState> getStudyPlanState(@Query("userId") String userId);

    //创建课程订单
    @GET("/v2/mobile/ordc/createBmInfoV3")
    Observable<CourseOrderBean> createOrder(@Query("userId") String userId, @Query("courseIds") String courseIds, @Query("bmType") String bmType,
                                            @Query("orderType") String orderType, @Query("coupId") String coupId);

    //创建课程订单
    @GET("/v2/mobile/ordc/createBmInfoV3")
    Observable<CourseOrderBean> createOrder(@Query("userId") String userId, @Query("courseIds") String courseIds, @Query("bmType") String bmType,
                                            @Query("orderType") String orderType,@Query("collageId") String collageId, @Query("coupId") String coupId);

    /**
     * Uses the same order endpoint as both createOrder overloads but adds packageId after coupId,
     * which is how a package purchase is told apart from a single-course or group order on the
     * server. Because the three variants differ only in which optional keys they carry, the caller
     * chooses the one whose extra key applies rather than passing empty values. A null coupId
     * drops that key from the URL instead of sending an empty value.
     */
    @GET("/v2/mobile/ordc/createBmInfoV3")
    Observable<CourseOrderBean> createOrderTwo(@Query("userId") String userId, @Query("courseIds") String courseIds, @Query("bmType") String bmType,
                                               @Query("orderType") String orderType, @Query("coupId") String coupId, @Query("packageId") String packageId);

    //创建会员订单
    @GET("v1/order/create_vip_order.htm")
    Observable<CourseOrderBean> createCenterOrder(@Query("userId") String userId, @Query("payType") String payType);

    //创建套餐订单
    @GET("v1/order/create_package_course_order.htm")
    Observable<CourseOrderBean> createPlanOrder(@Query("userId") String userId, @Query("payType") String payType, @Query("groupType") int groupType);

    //创建团队套餐订单
    @GET("v1/order/create_package_course_order.htm")
    Observable<CourseOrderBean> createPlanOrderInvite(@Query("userId") String userId, @Query("payType") String payType,
                                                      @Query("groupType") int groupType, @Query("groupId") String groupId);


    //创建预约老师订单
    @GET("v1/order/create_appointment_order.htm")
    Observable<CourseOrderBean> payAppointTeacher(@Query("userId") String userId, @Query("teacherId") String teacherId, @Query("consult") String consult,
                                                  @Query("userDesc") String userDesc, @Query("payType") String payType);

    //检查订单是否已支付
    @GET("v1/order/check_order_isPay.htm")
    Observable<PayCallBackBean> payCallBack(@Query("userId") String userId, @Query("orderSn") String orderSn);

    //获取团队详情
    @GET("v1/order/get_group_detail.htm")
    Observable<InviteTeamDetailBean> getInviteTeamDetail(@Query("userId") String userId, @Query("groupId") String groupId, @Query("courseId") String courseId);

    //获取老师详情
    @GET("v1/mobile/appointment/teacher_detail.htm")
    Observable<TeacherDetailBean> getTeacherDetail(@Query("userId") String userId, @Query("teacherId") String teacherId);

    //获取老师列表
    @GET("v1/mobile/appointment/teacher_list.htm")
    Observable<TeacherListBean> getTeacherList(@Query("page") String page, @Query("schoolName") String schoolName, @Query("industry") String industry);

    //获取老师列表
    @GET("v1/mobile/appointment/teacher_list.htm")
    Observable<TeacherListBean> getTeacherListByType(@Query("page") String page, @Query("schoolName") String schoolName, @Query("industry") String industry);

    //获取老师分类
    @GET("v1/mobile/appointment/school_list.htm")
    Observable<TeacherTypeBean> getTeacherType();

    //我的预约老师列表
    @GET("v1/mobile/appointment/my_appointment_list.htm")
    Observable<MyAppointTeacherBean> myAppointTeacher(@Query("userId") String userId, @Query("type") String type);

    //评价老师预约
    @GET("v1/mobile/appointment/appraise_teacher.htm")
    Observable<ResPonse> evaluateTeacher(@Query("userId") String userId, @Query("appointmentId") String appointmentId, @Query("content") String content);

    //获取客服信息
    @GET("/v1/mobile/sys_course/customer.htm")
    Observable<ChatDetailBean> getChatDetail();

    //获取课程客服信息
    @GET("/v2/sys_course/customer.htm")
    Observable<ChatDetailBean> getChatDetail(@Query("userId") String userId, @Query("courseId") String courseId);

    //修改头像
    @Multipart
    @POST("v1/mobile/sys_user/update_head_pic.htm")
    Observable<LoginResBean> modifyPig(@PartMap Map<String, RequestBody> params, @Part List<MultipartBody.Part> parts);

    //课程评价
    @GET("v1/mobile/comment/course_comment.htm")
    Observable<ResPonse> evaluateCourse(@Query("userId") String userId, @Query("courseId") String courseId, @Query("content") String content);

    //提交意见反馈
    @Multipart
    @POST("v2/mobile/user/add_opinion.htm")
    Observable<ResponseData> submitFeedBack(@PartMap Map<String, RequestBody> params, @Part List<MultipartBody.Part> parts);

    //提交意见反馈
    @Multipart
    @POST("v2/mobile/user/add_opinion.htm")
    Observable<ResponseData> submitFeedBack(@PartMap Map<String, RequestBody> params);

    //年份选择
    @GET("v1/mobile/question/history_true_list.htm")
    Observable<OldExamBean> getOldExamList(@Query("userId") String userId, @Query("subjectType") String subjectType);

    //获取 历年真题的选择题列表
    @GET("v1/mobile/question/history_true_question_list.htm")
    Observable<HistorySelectQuestionBean> getHistorySelectDetailList(@Query("userId") String userId, @Query("historyId") String historyId);

    //获取 历年真题的写作题列表
    @GET("v1/mobile/question/history_true_question_list.htm")
    Observable<HistorySelectQuestionBean> getHisWriteQuestionData(@Query("userId") String userId, @Query("historyId") String historyId);

    /**
     * 历年真题英语
     * userId
     * historyId 历年真题分类ID
     */
    @GET("v1/mobile/question/history_true_question_list.htm")
    Observable<LearnEnglishHistoryBean> getHistoryEnglishList(@Query("userId") String userId, @Query("historyId") String historyId);

    /**
     * 选择题获取列表
     */
    @GET(" v1/mobile/question/choose_question_list.htm")
    Observable<QuestionDetailListBean> getQusetionDetailList(@Query("userId") String userId, @Query("questionTypeId") String questionTypeId, @Query("testType") String testType);


    /**
     * 学习写作
     * userId
     */
    @GET("v1/mobile/question/choose_question_list.htm")
    Observable<LearnWriteBean> getWriteQuestionData(@Query("userId") String userId, @Query("questionTypeId") String questionTypeId);


    /**
     * 英语阅读
     */
    @GET("v1/mobile/question/read_question_list.htm")
    Observable<LearnWriteBean> getEnglishQuestionData(@Query("userId") String userId, @Query("questionTypeId") String questionTypeId, @Query("testQuestionType") String testQuestionType);

    /**
     * 阅读  逻辑  题型
     */
    @GET("v1/mobile/question/fill_question_list.htm")
    Observable<QuestionFillBankBean> getFillBackList(@Query("userId") String userId, @Query("questionTypeId") String questionTypeId, @Query("testType") String testType);

    /**
     * 预测试卷
     */
    @GET("v1/mobile/question/forecast_question.htm")
    Observable<ForecastExamBean> getForecastExam(@Query("userId") String userId, @Query("questionTypeId") String questionTypeId);

    /**
     * 收藏题目
     */
    @GET("v1/mobile/question/collectionQuestion.htm")
    Observable<ResPonse> collectQuestion(@Query("collectType") String collectType, @Query("questionId") String questionId,
                                         @Query("userId") String userId);


    /**
     * 选择题答案保存
     * userId
     * questionId
     * answer    答案ID
     */
    @GET("v1/mobile/question/save_choose_question_answer.htm")
    Observable<SaveQuestiomResultBean> putSelcetAnswerToService(@Query("userId") String userId, @Query("questionId") String questionId, @Query("answer") String answer,
                                                                @Query("typeId") String typeId, @Query("answerType") String answerType, @Query("answerTime") String answerTime);

    /**
     * 同上 英语阅读
     */
    @GET("v1/mobile/question/save_read_question_answer.htm")
    Observable<SaveQuestiomResultBean> putEnglishAnswer(@Query("userId") String userId, @Query("questionId") String questionId, @Query("optionSortCode") String optionSortCode,
                                                        @Query("answer") String answer, @Query("typeId") String typeId, @Query("answerType") String answerType,
                                                        @Query("answerTime") String answerTime);

    /**
     * 填空题答案保存
     */
    @GET("v1/mobile/question/save_fill_question_answer.htm")
    Observable<SaveQuestiomResultBean> putEnglishFillAnswer(@Query("userId") String userId, @Query("questionId") String questionId, @Query("optionSortCode") String optionSortCode,
                                                            @Query("answer") String answer, @Query("typeId") String typeId, @Query("answerType") String answerType,
                                                            @Query("answerTime") String answerTime);

    /**
     * 写作答案保存
     */
    @GET("v1/mobile/question/save_writer_question_answer.htm")
    Observable<ResPonse> putWriteAnswer(@Query("userId") String userId, @Query("questionId") String questionId, @Query("answer") String answer);


    /**
     * 题库首页
     */
    @GET("v2/question/questionHome.htm")
    Observable<QuestionBean> getHomeQuestion(@Query("userId") String userId, @Query("questionType") String questionType);


    /**
     * 题库首页（原始数据）
     */
    @GET("v2/question/questionHome.htm")
    Observable<ResponseBody> getHomeQuestionNew(@Query("userId") String userId, @Query("questionType") String questionType);

    /**
     * 我的  答题记录，分类数据
     */
    @GET("/v2/question/getQuestionRecord.htm")
    Observable<QuestionRecordBean> getQuestionRecord(@Query("questionType") String questionType, @Query("subjectType") String subjectType,
                                                     @Query("page") String page, @Query("userId") String userId);

    /**
     * 删除答题记录
     */
    @GET("/v2/question/delQuestionRecord.htm")
    Observable<ResPonse> delQuestionRecord(@Query("recordIds") String recordIds, @Query("userId") String userId);

    /**
     * 我的答题记录 ，选择历史记录答案
     */
    @GET("/v2/question/getQuestionRecordInfo.htm")
    Observable<TopicPracticeResultBean> getQuestionRecordInfo(@Query("userId") String userId, @Query("recordId") String recordId);

    /**
     * 我的答题记录 ，英语历史记录答案
     */
    @GET("/v2/question/getQuestionRecordInfo.htm")
    Observable<TopicPracticeEngliishResultBean> getEnglishQuestionRecordInfo(@Query("userId") String userId, @Query("recordId") String recordId);

    /**
     * 专项练习
     */
    @GET("v1/mobile/question/special_question.htm")
    Observable<TrainExamBean> getTrainExam(@Query("userId") String userId, @Query("subjectType") String subjectType);

    /**
     * 各科目  考点  获取
     */
    @GET("/v2/question/getSubjectPoint.htm")
    Observable<SubjectQuestionBean> getSubjectPoint(@Query("userId") String userId, @Query("subjectId") String subjectId, @Query("questionType") String questionType);

    /**
     * 全部考点
     */
    @GET("/v2/question/getAllPoint.htm")
    Observable<QuestionAllPointBean> getAllPointData(@Query("userId") String userId);

    /**
     * 英语答案保存
     */
    @GET("/v2/question/saveEnglishAnswer.htm")
    Observable<SaveQuestiomResultBean> saveEnglishAnswer(@Query("userId") String userId, @Query("answerInfo") String answerInfo,
                                                         @Query("answerType") String answerType, @Query("answerTime") String answerTime);

    /**
     * 计划用题保存
     */
    @GET("/v2/question/savePlanAnswer.htm")
    Observable<PlanAnswerResultBean> savePlanAnswer(@Query("userId") String userId, @Query("answerInfo") String answerInfo,
                                                    @Query("answerTime") String answerTime);


    /**
     * 计划用题获取
     */
    @GET("v2/plan/get_one_chapter_question_list.htm")
    Observable<QuestionDetailListBean> getPlanExercisesList(@Query("userId") String userId, @Query("chapterTwoId") String chapterTwoId, @Query("testType") String testType);

    /**
     * 计划写作题获取
     */
    @GET("v2/plan/get_one_chapter_question_list.htm")
    Observable<LearnWriteBeanNew> getWritePlanData(@Query("userId") String userId, @Query("chapterTwoId") String chapterTwoId, @Query("testType") String testType);

    /**
     * 获取计划题目列表
     */
    @GET("/v2/question/getPlanQuestionList.htm")
    Observable<PlanQuestionDetailBean> getPlanQuestionList(@Query("historyId") String historyId, @Query("userId") String userId);

    //获取每天作业
    @GET("/v2/mobile/plan/getPlanWork?")
    Observable<StudyWorkData> getStudyWorkData(@Query("userId") String userId, @Query("day") String day);

    //获取每天卡片
    @GET("/v2/mobile/plan/getPlanRecord?")
    Observable<StudyCardData> getStudyCard(@Query("userId") String userId, @Query("day") String day);

    //获取训练营
    @GET("/v2/mobile/plan/getPlanInfo?")
    Observable<TrainingCampBean> getTrainingCampState(@Query("userId") String userId);

    //获取课程列表详情页
    @GET("/v2/mobile/course/getCourseInfo?")
    Observable<CourseDetailInfoBean> getCourseDetailNew(@Query("courseId") String courseId, @Query("userId") String userId);

    //获取直播课程详情页
    @GET("/v2/mobile/course/getCourseInfo?")
    Observable<CourseDetailInfoBean> getLiveCourseDetail(@Query("courseId") String courseId, @Query("userId") String userId);

    /**
     * 我的英语  错题列表
     */
    @GET("v1/mobile/question/my_wrong_question_list.htm")
    Observable<ErrorDetailListBean> getErrorDetailData(@Query("userId") String userId, @Query("page") String page, @Query("subjectType") String subjectType);

    /**
     * 英语 我的收藏
     */
    @GET("v1/mobile/question/myCollectionList.htm")
    Observable<ErrorDetailListBean> getCollectDetailData(@Query("userId") String userId, @Query("page") String page, @Query("subjectType") String subjectType);

    /**
     * 我的英语  错题数列表
     */
    @GET("/v1/mobile/question/my_wrong_question_count_english.htm")
    Observable<EnglishErrorDetailBean> getEnglishErrorDetailData(@Query("userId") String userId);

    /**
     * 我的英语  收藏数列表
     */
    @GET("/v1/mobile/question/myEnglishCollectionCount.htm")
    Observable<EnglishErrorDetailBean> getEnglishCollectDetailData(@Query("userId") String userId);

    /**
     * 我的阅读&逻辑  错题列表  列表
     */
    @GET("/v2/question/errorQuestionList.htm")
    Observable<ErrorDetailListBean> getErrorQuestionList(@Query("userId") String userId, @Query("subjectType") String subjectType,
                                                         @Query("onePoint") String onePoint, @Query("twoPoint") String twoPoint, @Query("page") String page);

    /**
     * 我的收藏
     */
    @GET("/v2/question/collectionQuestionList.htm")
    Observable<ErrorDetailListBean> getCollectionQuestionList(@Query("userId") String userId, @Query("subjectType") String subjectType,
                                                              @Query("onePoint") String onePoint, @Query("twoPoint") String twoPoint, @Query("page") String page);

    /**
     * 我的题目列表（选择题）
     */
    @GET("/v2/question/getMineQuestion.htm")
    Observable<HistorySelectQuestionBean> getLearnQusetionDetailList(@Query("userId") String userId, @Query("questionType") String questionType,
                                                                     @Query("subjectType") String subjectType, @Query("onePoint") String onePoint, @Query("twoPoint") String twoPoint);

    /**
     * 我的题目列表（英语）
     */
    @GET("/v2/question/getMineQuestion.htm")
    Observable<LearnEnglishHistoryBean> getLearnEnglishDetailList(@Query("userId") String userId, @Query("questionType") String questionType,
                                                                  @Query("subjectType") String subjectType, @Query("onePoint") String onePoint, @Query("twoPoint") String twoPoint);

    //评论点赞
    @GET("/v2/mobile/course/userCommentPraise.htm")
    Observable<ResPonse> wmPraiseTalk(@Query("userId") String userId, @Query("commentId") String commentId);

    //获取我的收藏数量
    @GET("v1/mobile/question/myCollectionCount.htm?")
    Observable<MyErrorQuestionBean> getMyCollectQuestionData(@Query("userId") String userId);


    //获取我的错题数量
    @GET("v1/mobile/question/my_wrong_question_count.htm")
    Observable<MyErrorQuestionBean> getMyErrorQuestionData(@Query("userId") String userId);

    //获取首页顶部信息
    @GET("/v2/mobile/home/getHomeInfoTop")
    Observable<HomeInfoTopBean> getHomeInfoTop(@Query("userId") String userId);


    //获取课程首页数据
    @GET("/v2/mobile/course/getCourseHome")
    Observable<HomeMyCourseBean> getHomeCourse(@Query("userId") String userId);

    //获取首页每日学习
    @GET("/v2/mobile/course/getDayStudy?")
    Observable<CourseHomeDayStudyBean> getHomeDayStudy(@Query("userId") String userId, @Query("studyDate") String studyDate);

    //获取学习工具数据
    @GET("/v2/mobile/home/getHomeInfoTool")
    Observable<StudyToolsBean> getStudyTools(@Query("userId") String userId);

    //获取我的学习数据
    @GET("v1/mobile/sys_course/my_learn_schedule.htm")
    Observable<MyCourseLearnRateBean> getMyLearnRate(@Query("userId") String userId, @Query("page") String page);

    //排课数据
    @GET("/v2/mobile/course/getLiveTimetable?")
    Observable<LiveTimeTableBean> getLiveTimetable(@Query("userId") String userId);

    //礼品领取
    @GET("/v2/mobile/activity/newUserReceiveActivity.htm")
    Observable<GiftSDataBean> getNewUserReceive(@Query("userId") String userId, @Query("activityId") String activityId);

    //学习计划筛选
    @GET("/v2/mobile/plan/getPlanSpecification")
    Observable<PlanSpecificationBean> getPlanSpecification(@Query("userId") String userId);

    //学习计划筛选
    @GET("/v2/mobile/plan/getPlanSpecificationCustom")
    Observable<PlanSpecificationCustomBean> getPlanSpecificationCustom(@Query("userId") String userId);

    //学习计划选课
    @GET("/v2/mobile/plan/choicePlan?")
    Observable<ResPonse> choicePlan(@Query("userId") String userId, @Query("planId") String planId, @Query("planType") String planType,
                                    @Query("planMath") String plannMath, @Query("planLogic") String planLogic, @Query("planEnglish") String planEnglish
            , @Query("planWrite") String planWrite);

    //学习计划筛选
    @GET("/v2/mobile/plan/getPlanSpecificationFix")
    Observable<PlanSpecificationBean> getPlanSpecificationFix(@Query("userId") String userId);

    //获取优惠券
    @GET("/v2/mobile/activity/getUserCoupon.htm")
    Observable<VoucherDetailBean> getUserCoupon(@Query("userId") String userId);

    //获取兑换记录
    @GET("/v2/mobile/activity/getUseCodeLog.htm")
    Observable<CouponDetailBean> getUseCode(@Query("userId") String userId);

    //获取兑换码信息
    @GET("/v2/mobile/activity/getCodeInfo.htm")
    Observable<CodeInfoBean> getCodeInfo(@Query("userId") String userId, @Query("codeKey") String codeKey);

    //使用兑换码
    @GET("/v2/mobile/activity/useCode.htm")
    Observable<ResPonse> changCode(@Query("userId") String userId, @Query("codeKey") String codeKey);

    //学习计划保存评价
    @GET("/v2/mobile/plan/choicePlan?")
    Observable<ResPonse> putStudyEvaluate(@Query("userId") String userId, @Query("mathDiff") int mathDiff, @Query("englishDiff") int englishDiff,
                                          @Query("logicDiff") int logicDiff, @Query("writerDiff") int writerDiff, @Query("planId") String planId);

    //获取注册展示信息
    @GET("/v2/mobile/user/getUserRegShow")
    Observable<UserRegShowBean> getUserRegShow(@Query("userId") String userId);

    //获取用户信息
    @GET("/v2/mobile/user/getUserInfo")
    Observable<LoginResBean> getMineData(@Query("userId") String userId);

    //获取用户全部订单
    @GET("/v2/mobile/user/getBmInfo")
    Observable<OrderListBean> getOrderList(@Query("userId") String userId);

    //获取成绩
    @GET("/v2/mobile/course/getMarkInfo.htm")
    Observable<MarksInfoBean> getMarkInfo(@Query("courseId") String courseId, @Query("userId") String userId);

    //保存成绩
    @GET("/v2/mobile/course/saveMarkInfo.htm")
    Observable<ResPonse> saveMarkInfo(@Query("courseId") String courseId, @Query("userId") String userId,
                                      @Query("markType") String markType, @Query("markInfoType") String markInfoType,
                                      @Query("markScore") String markScore);

    //获取消息中心列表
    @GET("/v2/mobile/activity/getMessageList.htm")
    Observable<MessageListBean> getMessageList(@Query("userId") String userId);

    //获取消息详情列表
    @GET("/v2/mobile/activity/getMessageInfoList.htm")
    Observable<MessageDetailBean> getMessageDetail(@Query("userId") String userId, @Query("messageType") String messageType,
                                                   @Query("page") String page);

    //获取活动课程
    @GET("/v2/mobile/course/getCourseUnion.htm")
    Observable<CourseUnionBean> getCourseUnion(@Query("courseId") String courseId, @Query("userId") String userId);

    /**
     * Fetches one user's data, keyed only by userId, and parses the reply into ReceiveCourseBean.
     * The leading slash makes this path resolve from the host root, not under the base URL's path.
     */
    @GET("/v2/mobile/course/getFreInfo.htm")
    Observable<ReceiveCourseBean> getReceiveCourseDetail(@Query("userId") String userId);

    //获取登录初始化信息
    @GET("/v2/mobile/user/getLoginUi")
    Observable<LoginInitBean> loginUi();

    //获取课程打榜
    @GET("/v2/mobile/home/getTapInfo?")
    Observable<SignboardCourseBean> getSignboardCourseList(@Query("userId") String userId, @Query("tapType") String tapType);

    //获取报名成功后的客服信息
    @GET("/v2/mobile/course/successCustomer.htm")
    Observable<SignSuccessBean> getSignSuccess(@Query("userId") String userId, @Query("courseId") String courseId);

    //获取订单优惠券信息
    @GET("/v2/mobile/ordc/getOrdCoupoInfo")
    Observable<PayCouponDataBean> getOrdCoupoInfo(@Query("userId") String userId, @Query("courseId") String courseId,
                                                  @Query("orderType") String orderType);

    //保存订单地址
    @GET("/v2/mobile/ordc/saveOrdAddress")
    Observable<SaveAddressBean> saveOrdAddress(@Query("userId") String userId, @Query("userName") String userName,
                                               @Query("userPhone") String userPhone, @Query("userAddress") String userAddress,
                                               @Query("ordSn") String ordSn);

    //更新APP
    @GET("v2/mobile/home/getAppInfo.htm")
    Observable<UpdateBean> updata(@Query("appType") String appType, @Query("version") String version, @Query("oaid") String oaid, @Query("imei") String imei);


    /**
     * Fetches a package price from the order endpoint group. courseIds is a single String, so when
     * several courses are priced together the caller must already have combined them into one
     * value. Retrofit percent-encodes that value as a query parameter. The same three identifiers
     * appear on createOrderTwo, so the price shown and the order created can be built from the
     * same packageId and courseIds.
     */
    @GET("/v2/mobile/ordc/getPackagePri.htm")
    Observable<CoursePackagePriBean> getPackagePri(@Query("packageId") String packageId, @Query("courseIds") String courseIds, @Query("userId") String userId);

    /**
     * The query key is taken from the annotation, so the Java parameter named type is sent as
     * loginType. The reply is parsed into the same LoginResBean that the login, bindPhone and
     * getMineData calls return, so one model serves all of these user lookups. This path starts
     * with a slash and so ignores any path on the base URL.
     */
    @GET("/v1/mobile/sys_user/getinfo.htm")
    Observable<LoginResBean> getUserInfo(@Query("loginType") String type, @Query("phone") String phone);

    //下载文件
    @GET
    @Streaming
    Observable<ResponseBody> download(@Url String url);

    @GET
    Call<ResponseBody> loadPdfFile(@Url String url);
}
