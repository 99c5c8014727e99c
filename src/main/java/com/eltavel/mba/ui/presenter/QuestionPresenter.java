/*
 * Acts as the presenter between a question screen, reached through the QuestionView interface, and
 * the REST service obtained from RetrofitClient. Each request method follows one pattern: it may
 * show progress, builds a call that carries AppApplication.user plus its own arguments, runs it on
 * the io scheduler, observes on the Android main thread, and handles the reply in an
 * ObserverCallBack. A reply whose return code is "0" goes to a typed view callback, any other
 * reply goes to onReturnMsg, and a failed request goes to onFaild. The Disposable of every
 * subscription is collected into one shared CompositeDisposable, and the view receives that
 * composite after every call so it can cancel pending requests.
 */
package com.eltavel.mba.ui.presenter;

import android.util.Log;

import com.eltavel.mba.AppApplication;
import com.eltavel.mba.base.BasePresenter;
import com.eltavel.mba.model.EnglishErrorDetailBean;
import com.eltavel.mba.model.ErrorDetailListBean;
import com.eltavel.mba.model.HistorySelectQuestionBean;
import com.eltavel.mba.model.LearnWriteBean;
import com.eltavel.mba.model.LearnWriteBeanNew;
import com.eltavel.mba.model.MyErrorQuestionBean;
import com.eltavel.mba.model.PlanAnswerResultBean;
import com.eltavel.mba.model.QuestionAllPointBean;
import com.eltavel.mba.model.QuestionBean;
import com.eltavel.mba.model.QuestionDetailListBean;
import com.eltavel.mba.model.QuestionFillBankBean;
import com.eltavel.mba.model.ResPonse;
import com.eltavel.mba.model.SaveQuestiomResultBean;
import com.eltavel.mba.model.SubjectQuestionBean;
import com.eltavel.mba.net.exception.ExceptionHandle;
import com.eltavel.mba.net.retrofit.ObserverCallBack;
import com.eltavel.mba.net.retrofit.RetrofitClient;
import com.eltavel.mba.ui.view.QuestionView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * The only state is the view and the composite, so requests started by different methods are
 * independent. They can overlap, and their replies reach the view in whatever order the server
 * answers. Nothing here matches a reply to the call that caused it, so a view that fires the same
 * request twice gets two callbacks with no way to tell them apart.
 */
public class QuestionPresenter implements BasePresenter {

    /**
     * Receives every result, message and progress change. It is used directly on the calling
     * thread for showProgress, and from callbacks that run on the main thread. There is one
     * progress indicator and no counting in this class, so when two requests overlap, the first
     * one to finish hides the indicator for both.
     */
    private QuestionView questionView;
    /**
     * Collects the Disposable of every request started by any method of this presenter. Nothing in
     * this class removes, clears or disposes them; cancelling is left to whoever receives the
     * composite through returnDisposable. After a CompositeDisposable has been disposed, each
     * later add disposes the new item at once, so any request started after that is cancelled
     * immediately.
     */
    private CompositeDisposable disposables;

    /**
     * Creates a fresh composite for each presenter, so two presenters never share cancellation.
     * The view must be non-null, because every request method calls it without a check.
     */
    public QuestionPresenter(QuestionView questionView) {
        disposables = new CompositeDisposable();
        this.questionView = questionView;
    }

    @Override
    public void initialize() {

    }


    @Override
    public void onResume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destory() {

    }

    /**
     * 逻辑类获取信息
     * 按照题目顺序多个
     **/
    public void getQusetionDetailList(String chapterId, int flag) {
        // Runs synchronously before the request is built. In this method the matching hideProgress
        // is in onFinish, not onSuccess.
        questionView.showProgress();
        // flag is sent as its decimal string, so flag 1 becomes "1". The user is read from
        // AppApplication.user when this line runs, not when the reply arrives. subscribeOn puts
        // the network work on the io scheduler, and observeOn brings every callback back to the
        // main thread.
        RetrofitClient.getInstance().getApiService().getQusetionDetailList(AppApplication.user, chapterId, "" + flag).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ObserverCallBack<QuestionDetailListBean>() {


                    // Runs on the main thread because of observeOn, so calling the view here
                    // touches the UI from the right thread.
                    @Override
                    public void onSuccess(QuestionDetailListBean s) {
                        // The comparison is written as code.equals("0"), so the reply must carry a
                        // non-null return code. With "0", only the question list nested inside
                        // data reaches the view; any other code shows the server's message
                        // instead.
                        if (s.getReturnCode().equals("0")) {
                            questionView.onQuestionList(s.getData().getQuestionList());
                        } else {
                            questionView.onReturnMsg(s.getReturnMsg());
                        }
                    }

                    @Override
                    public void onStart(Disposable d) {
                        // Recording the Disposable lets the view cancel this request through the
                        // composite it receives right after subscribe.
                        disposables.add(d);
                    }

                    @Override
                    public void onFinish() {
                        questionView.hideProgress();
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        // The error object is not passed on, so the view only learns that the
                        // request failed, not why.
                        questionView.onFaild();
                    }
                });
        // Runs right after subscribe and before any reply. It hands over the same composite
        // instance on every call, so the view always holds one object that covers all requests
        // started so far.
        questionView.returnDisposable(disposables);
    }

    /**
     * 上传写作内容到服务器
     */
    public void putContentToService(String questionId, String answer) {
        // Progress is hidden from three places in this method: onSuccess, onFinish and onFailure.
        questionView.showProgress();
        // Uses the putWriteAnswer endpoint with the same three arguments as the putWriteAnswer
        // method further down, so the two methods send identical requests.
        RetrofitClient.getInstance().getApiService().putWriteAnswer(AppApplication.user, questionId, answer).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ObserverCallBack<ResPonse>() {
                    @Override
                    public void onSuccess(ResPonse s) {
                        // Forwards the return code itself, not the message, and does so for any
                        // code. The view therefore gets a code string such as "0" and must
                        // interpret it.
                        questionView.onReturnMsg(s.getReturnCode());
                        // Because onFinish also hides progress, the view may be asked to hide the
                        // indicator more than once, so hideProgress should tolerate repeated
                        // calls.
                        questionView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onFinish() {
                        questionView.hideProgress();
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        questionView.onFaild();
                        questionView.hideProgress();
                    }
                });
        questionView.returnDisposable(disposables);
    }


    /**
     * 获取首页题目数据
     */
    public void getHomeQusetion() {
        // No showProgress, and onFinish below is empty, so this request never touches the progress
        // indicator. The second argument is a fixed "0".
        RetrofitClient.getInstance().getApiService().getHomeQuestion(AppApplication.user, "0").
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ObserverCallBack<QuestionBean>() {
                    @Override
                    public void onSuccess(QuestionBean s) {

                        // Uses code.equals("0"), so a reply with a null return code would throw
                        // here instead of reaching the else branch.
                        if (s.getReturnCode().equals("0")) {
                            // Hands the whole data payload to onSuccess, the view's general
                            // success callback, without unwrapping any nested list.
                            questionView.onSuccess(s.getData());
                        } else {
                            questionView.onReturnMsg(s.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable ex) {
                        questionView.onFaild();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
        questionView.returnDisposable(disposables);
    }

    /**
     * 获取填空题目列表
     */
    public void getFillBackList(String chapterId, int flag) {
        questionView.showProgress();
        // Same flow as getQusetionDetailList, but for fill-in items. flag is sent as its string,
        // so 0 becomes "0".
        RetrofitClient.getInstance().getApiService().getFillBackList(AppApplication.user, chapterId, "" + flag).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ObserverCallBack<QuestionFillBankBean>() {


                    @Override
                    public void onSuccess(QuestionFillBankBean s) {
                        if (s.getReturnCode().equals("0")) {
                            // Unlike the detail list, the whole data object goes to the view, not
                            // a list nested inside it.
                            questionView.onFillBank(s.getData());
                        } else {
                            questionView.onReturnMsg(s.getReturnMsg());
                        }
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onFinish() {
                        questionView.hideProgress();
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        questionView.onFaild();
                    }
                });
        questionView.returnDisposable(disposables);
    }


    /**
     * 保存选择题答案上传服务器
     */
    public void putSelcetAnswerToService(String questionId, String answer, String chapterId, String unitId, String time) {
        questionView.showProgress();
        // questionId, answer, chapterId, unitId and time are passed on exactly as given. This
        // method does no checks, so empty strings reach the service unchanged.
        RetrofitClient.getInstance().getApiService().putSelcetAnswerToService(AppApplication.user, questionId, answer, chapterId, unitId, time).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ObserverCallBack<SaveQuestiomResultBean>() {


                    @Override
                    public void onSuccess(SaveQuestiomResultBean s) {
                        // "0".equals(...) cannot throw: a reply with a null return code simply
                        // takes the else branch.
                        if ("0".equals(s.getReturnCode())) {
                            // The data of the saved result goes to onResultBean, the callback
                            // shared by every answer-saving method in this class.
                            questionView.onResultBean(s.getData());
                        } else {

                            // On failure this sends the return code rather than the message.
                            // putEnglishAnswerToService sends the message at the same point, so a
                            // view using both receives different kinds of strings through
                            // onReturnMsg.
                            questionView.onReturnMsg(s.getReturnCode());
                        }
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onFinish() {
                        questionView.hideProgress();
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        questionView.onFaild();
                    }
                });
        questionView.returnDisposable(disposables);
    }

    /**
     * 获取写作课程数据
     */
    public void getWriteQuestionData(String chapterId) {
        questionView.showProgress();
        // Only the chapter id is sent with the user. The reply is parsed as LearnWriteBean, the
        // same type that getEnglishRead uses.
        RetrofitClient.getInstance().getApiService().getWriteQuestionData(AppApplication.user, chapterId).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ObserverCallBack<LearnWriteBean>() {
                    @Override
                    public void onSuccess(LearnWriteBean s) {
                        if ("0".equals(s.getReturnCode())) {
                            // The data goes to onLearnWrite. getEnglishRead also delivers its data
                            // here, so the view handles both through one method.
                            questionView.onLearnWrite(s.getData());
                        } else {
                            questionView.onReturnMsg(s.getReturnMsg());
                        }
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onFinish() {
                        questionView.hideProgress();
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        Log.e("ddddddd", e + "//");
                        questionView.onFaild();
                        // Progress is hidden both here and in onFinish, so the indicator goes away
                        // on failure whichever callback runs.
                        questionView.hideProgress();
                    }
                });
        questionView.returnDisposable(disposables);
    }


    /**
     * 保存写作课程上传服务器
     */
    public void putWriteAnswer(String questionId, String answer) {
        questionView.showProgress();
        // Sends the same request as putContentToService: the user, questionId and answer, to the
        // same endpoint.
        RetrofitClient.getInstance().getApiService().putWriteAnswer(AppApplication.user, questionId, answer).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ObserverCallBack<ResPonse>() {
                    @Override
                    public void onSuccess(ResPonse s) {
                        // Passes the raw return code to onReturnMsg whatever its value, for
                        // example "0", so the view must compare codes rather than display text.
                        questionView.onReturnMsg(s.getReturnCode());
                        questionView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onFinish() {
                        questionView.hideProgress();
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        questionView.onFaild();
                        questionView.hideProgress();
                    }
                });
        questionView.returnDisposable(disposables);
    }

    /**
     * 获取英语课程数据
     */
    public void getEnglishRead(String courseId, int page) {
        // 空的数据流，不发射任何数据
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Object> e) throws Exception {

            }
        }).subscribeOn(Schedulers.io()).map(new Function<Object, Object>() {
            @Override
            public Object apply(@NonNull Object o) throws Exception {
                return null;
            }
        }).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull Object o) {

            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

        // The request for the English data starts here, with its own progress indicator.
        questionView.showProgress();
        // page is turned into its string, so page 2 becomes "2". Paging is the caller's job:
        // asking for more means calling again with the next number.
        RetrofitClient.getInstance().getApiService().getEnglishQuestionData(AppApplication.user, courseId, page + "").
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ObserverCallBack<LearnWriteBean>() {
                    @Override
                    public void onSuccess(LearnWriteBean s) {
                        if ("0".equals(s.getReturnCode())) {
                            // Reuses onLearnWrite, the callback of getWriteQuestionData, so the
                            // view cannot tell from the callback which of the two requests
                            // produced the data.
                            questionView.onLearnWrite(s.getData());
                        } else {
                            questionView.onReturnMsg(s.getReturnMsg());
                        }
                        // Hides progress after either branch, in addition to the hideProgress
                        // calls in onFinish and onFailure.
                        questionView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onFinish() {
                        questionView.hideProgress();
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        questionView.onFaild();
                        questionView.hideProgress();
                    }
                });
        questionView.returnDisposable(disposables);
    }

    /**
     * 保存英语课程上传服务器
     */
    public void putEnglishAnswerToService(String questionId, String answer, String question_type, String chapterId, String unitId, String time) {
        questionView.showProgress();
        // Calls putEnglishFillAnswer with question_type, chapterId, unitId and time, in that
        // order, after the user, questionId and answer.
        RetrofitClient.getInstance().getApiService().putEnglishFillAnswer(AppApplication.user, questionId, answer, question_type, chapterId, unitId, time).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ObserverCallBack<SaveQuestiomResultBean>() {
                    // The order of these overrides in the source has no effect; ObserverCallBack
                    // decides when each one is called.
                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onFinish() {
                        questionView.hideProgress();
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        questionView.onFaild();
                        questionView.hideProgress();
                    }

                    @Override
                    public void onSuccess(SaveQuestiomResultBean s) {
                        if ("0".equals(s.getReturnCode())) {
                            // The data of a successful save goes to onResultBean, the same
                            // callback that putSelcetAnswerToService uses.
                            questionView.onResultBean(s.getData());
                        } else {

                            // Here the failure branch passes the server's message, not the return
                            // code.
                            questionView.onReturnMsg(s.getReturnMsg());
                        }
                        questionView.hideProgress();
                    }
                });
        questionView.returnDisposable(disposables);
    }

    /**
     * 保存阅读课程上传服务器
     */
    public void putEnglishReadAnswerToService(String questionId, String answer, String question_type, String chapterId, String time) {
        questionView.showProgress();
        // Goes to putEnglishAnswer with a fixed "4" between question_type and chapterId, and with
        // no unit id. The caller therefore passes one argument fewer than to
        // putEnglishAnswerToService and cannot change that fixed value.
        RetrofitClient.getInstance().getApiService().putEnglishAnswer(AppApplication.user, questionId, answer, question_type, "4", chapterId, time).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ObserverCallBack<SaveQuestiomResultBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onFinish() {
                        questionView.hideProgress();
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        questionView.onFaild();
                        questionView.hideProgress();
                    }

                    @Override
                    public void onSuccess(SaveQuestiomResultBean s) {
                        // Null-safe comparison: a missing return code falls to the else branch
                        // instead of throwing.
                        if ("0".equals(s.getReturnCode())) {
                            questionView.onResultBean(s.getData());
                        } else {

                            // The failure branch passes the return code, unlike
                            // putEnglishAnswerToService, which passes the message.
                            questionView.onReturnMsg(s.getReturnCode());
                        }
                        questionView.hideProgress();
                    }
                });
        questionView.returnDisposable(disposables);
    }

    /**
     * 获取历年真题数据
     */
    public void getHistoryQuestion(String chapterId) {
        questionView.showProgress();
        Log.e("ddddddd11", "ddsdsdsd");
        // Takes only a chapter id; unlike getQusetionDetailList, no flag is sent.
        RetrofitClient.getInstance().getApiService().getHistorySelectDetailList(AppApplication.user, chapterId).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ObserverCallBack<HistorySelectQuestionBean>() {


                    @Override
                    public void onSuccess(HistorySelectQuestionBean s) {
                        Log.e("ddddddd", "ddsdsdsd");
                        // Uses code.equals("0"), so the return code must be present; a null code
                        // would throw instead of showing a message.
                        if (s.getReturnCode().equals("0")) {
                            // The whole data payload goes to onQuestionList, the callback the
                            // detail-list methods use, so every kind of question list reaches one
                            // method on the view.
                            questionView.onQuestionList(s.getData());
                        } else {
                            questionView.onReturnMsg(s.getReturnMsg());
                        }
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onFinish() {
                        // Progress is hidden only in onFinish here; onFailure does not hide it
                        // itself.
                        questionView.hideProgress();
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        Log.e("ddddddd", "ddsdsdsd" + e);
                        questionView.onFaild();
                    }
                });
        questionView.returnDisposable(disposables);
    }


    /**
     * 获取学习计划课程
     */
    public void getPlanExercisesList(String planId, String sectionId) {
        questionView.showProgress();
        // Identifies the exercises by plan and section instead of chapter. The reply has the same
        // shape as getQusetionDetailList, so the question list is unwrapped the same way.
        RetrofitClient.getInstance().getApiService().getPlanExercisesList(AppApplication.user, planId, sectionId).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ObserverCallBack<QuestionDetailListBean>() {


                    @Override
                    public void onSuccess(QuestionDetailListBean s) {
                        if (s.getReturnCode().equals("0")) {
                            // Like getQusetionDetailList, only the list nested in data reaches the
                            // view; anything else in data is not passed on.
                            questionView.onQuestionList(s.getData().getQuestionList());
                        } else {
                            questionView.onReturnMsg(s.getReturnMsg());
                        }
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onFinish() {
                        questionView.hideProgress();
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        Log.e("dddddddd", e + "//");
                        questionView.onFaild();
                    }
                });
        questionView.returnDisposable(disposables);
    }

    /**
     * 获取学习计划写作课程
     */
    public void getWritePlanData(String planId, String sectionId) {
        questionView.showProgress();
        // The reply is parsed as LearnWriteBeanNew, which has a nested question list.
        RetrofitClient.getInstance().getApiService().getWritePlanData(AppApplication.user, planId, sectionId).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ObserverCallBack<LearnWriteBeanNew>() {
                    @Override
                    public void onSuccess(LearnWriteBeanNew s) {
                        if ("0".equals(s.getReturnCode())) {
                            // Sends the nested list to onQuestionList, not onLearnWrite, so
                            // writing items in a plan take the same view path as ordinary
                            // questions, unlike getWriteQuestionData.
                            questionView.onQuestionList(s.getData().getQuestionList());
                        } else {
                            questionView.onReturnMsg(s.getReturnMsg());
                        }
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onFinish() {
                        questionView.hideProgress();
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        Log.e("ddddddddd", e + "//");
                        questionView.onFaild();
                    }
                });
        questionView.returnDisposable(disposables);
    }

    /**
     * 获取历史真题写作课程
     */
    public void getHisWriteQuestionData(String courseId) {
        questionView.showProgress();
        // Sends a course id and parses the reply as HistorySelectQuestionBean, the same type that
        // getHistoryQuestion uses.
        RetrofitClient.getInstance().getApiService().getHisWriteQuestionData(AppApplication.user, courseId).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ObserverCallBack<HistorySelectQuestionBean>() {
                    @Override
                    public void onSuccess(HistorySelectQuestionBean s) {
                        if ("0".equals(s.getReturnCode())) {
                            // The whole data payload goes to onQuestionList, matching
                            // getHistoryQuestion, so the view treats past-exam writing items as a
                            // question list.
                            questionView.onQuestionList(s.getData());
                        } else {
                            questionView.onReturnMsg(s.getReturnMsg());
                        }
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onFinish() {
                        questionView.hideProgress();
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        Log.e("ddddddddd", e + "//");
                        questionView.onFaild();
                    }
                });
        questionView.returnDisposable(disposables);
    }

    /**
     * 获取错题列表
     */
    public void getMyErrorList() {
        questionView.showProgress();
        // Needs only the user; no filter or page is sent, so the reply covers whatever the service
        // returns for that user.
        RetrofitClient.getInstance().getApiService().getMyErrorQuestionData(AppApplication.user).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ObserverCallBack<MyErrorQuestionBean>() {
                    @Override
                    public void onSuccess(MyErrorQuestionBean s) {
                        if ("0".equals(s.getReturnCode())) {
                            // onErrorList is also the target of getMyCollectList, so both lists
                            // arrive through one view method.
                            questionView.onErrorList(s.getData());
                        } else {
                            questionView.onReturnMsg(s.getReturnMsg());
                        }
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onFinish() {
                        questionView.hideProgress();
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        Log.e("ddddddddd", e + "//");
                        questionView.onFaild();
                    }
                });
        questionView.returnDisposable(disposables);
    }

    /**
     * 获取错题知识点列表
     */
    public void getAllPoint() {
        // This method does not call showProgress, but its onFinish calls hideProgress, so
        // finishing it can hide an indicator that another overlapping request showed.
        RetrofitClient.getInstance().getApiService().getAllPointData(AppApplication.user).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ObserverCallBack<QuestionAllPointBean>() {
                    @Override
                    public void onSuccess(QuestionAllPointBean s) {
                        if ("0".equals(s.getReturnCode())) {
                            // The list of points in data goes to questionAllPointBean; the view
                            // names that method after the bean, not after an action.
                            questionView.questionAllPointBean(s.getData());
                        } else {
                            questionView.onReturnMsg(s.getReturnMsg());
                        }
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onFinish() {
                        questionView.hideProgress();
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        Log.e("ddddddddd", e + "//");
                        questionView.onFaild();
                    }
                });
        questionView.returnDisposable(disposables);
    }

    /**
     * 获取错题详情列表(老师)
     */
    public void getErrorDetailList(int flag, String name) {

        questionView.showProgress();
        // flag is sent as its string, so 3 becomes "3". It is sent before name, and name is passed
        // on unchanged.
        RetrofitClient.getInstance().getApiService().getErrorDetailData(AppApplication.user, flag + "", name).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ObserverCallBack<ErrorDetailListBean>() {
                    @Override
                    public void onSuccess(ErrorDetailListBean s) {
                        if ("0".equals(s.getReturnCode())) {
                            // Delivered through onErrorDetailList. getCollectDetailList,
                            // getErrorQuestionList and getCollectionQuestionList deliver there
                            // too, so a view issuing more than one of these must keep track of
                            // which request it is waiting for.
                            questionView.onErrorDetailList(s.getData());
                        } else {
                            questionView.onReturnMsg(s.getReturnMsg());
                        }
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onFinish() {
                        questionView.hideProgress();
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        Log.e("ddddddddd", e + "//");
                        questionView.onFaild();
                    }
                });
        questionView.returnDisposable(disposables);
    }


    /**
     * 获取英语历史错题(老师)
     */
    public void getEnglishErrorDetailList() {
        questionView.showProgress();
        // Takes no arguments apart from the user. The reply type EnglishErrorDetailBean is shared
        // with getEnglishCollectDetailList.
        RetrofitClient.getInstance().getApiService().getEnglishErrorDetailData(AppApplication.user).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ObserverCallBack<EnglishErrorDetailBean>() {
                    @Override
                    public void onSuccess(EnglishErrorDetailBean s) {
                        if ("0".equals(s.getReturnCode())) {
                            // onEnglshErrorDetailList also receives the English collection list,
                            // so the view cannot tell the two apart from the callback alone.
                            questionView.onEnglshErrorDetailList(s.getData());
                        } else {
                            questionView.onReturnMsg(s.getReturnMsg());
                        }
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        Log.e("ddddddddd", e + "//");
                        questionView.onFaild();
                        // Progress is hidden here and in onFinish, so it disappears on failure
                        // even without onFinish.
                        questionView.hideProgress();
                    }

                    @Override
                    public void onFinish() {
                        questionView.hideProgress();
                    }
                });
        questionView.returnDisposable(disposables);

    }

    /**
     * 收藏题目
     */
    public void collectQuestion(String questionId, String type) {
        questionView.showProgress();
        // The argument order differs from every other call here: type first, then questionId, with
        // the user last. Any change to this endpoint's signature must keep these positions in
        // line.
        RetrofitClient.getInstance().getApiService().collectQuestion(type, questionId, AppApplication.user).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ObserverCallBack<ResPonse>() {
                    @Override
                    public void onSuccess(ResPonse s) {
                        if ("0".equals(s.getReturnCode())) {
                            // Sends the literal "0" on success, which equals the return code this
                            // branch has already checked. The view can tell success apart from a
                            // server message by comparing the string with "0".
                            questionView.onReturnMsg("0");
                        } else {
                            questionView.onReturnMsg(s.getReturnMsg());
                        }
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onFinish() {
                        questionView.hideProgress();
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        Log.e("ddddddddd", e + "//");
                        questionView.onFaild();
                        questionView.hideProgress();
                    }
                });
        questionView.returnDisposable(disposables);
    }

    /**
     * 获取收藏题目列表
     */
    public void getMyCollectList() {
        questionView.showProgress();
        // Reuses MyErrorQuestionBean, the reply type of getMyErrorList, for the collected
        // questions.
        RetrofitClient.getInstance().getApiService().getMyCollectQuestionData(AppApplication.user).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ObserverCallBack<MyErrorQuestionBean>() {
                    @Override
                    public void onSuccess(MyErrorQuestionBean s) {
                        if ("0".equals(s.getReturnCode())) {
                            // Goes to onErrorList like getMyErrorList, so when a view calls both
                            // methods, the latest reply overwrites whatever that callback showed
                            // before.
                            questionView.onErrorList(s.getData());
                        } else {
                            questionView.onReturnMsg(s.getReturnMsg());
                        }
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onFinish() {
                        questionView.hideProgress();
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        Log.e("ddddddddd", e + "//");
                        questionView.onFaild();
                        questionView.hideProgress();
                    }
                });
        questionView.returnDisposable(disposables);
    }

    /**
     * 获取收藏英语课程
     */
    public void getEnglishCollectDetailList() {
        questionView.showProgress();
        // Same reply type and same view callback as getEnglishErrorDetailList; only the endpoint
        // differs.
        RetrofitClient.getInstance().getApiService().getEnglishCollectDetailData(AppApplication.user).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ObserverCallBack<EnglishErrorDetailBean>() {
                    @Override
                    public void onSuccess(EnglishErrorDetailBean s) {
                        if ("0".equals(s.getReturnCode())) {
                            questionView.onEnglshErrorDetailList(s.getData());
                        } else {
                            questionView.onReturnMsg(s.getReturnMsg());
                        }
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onFinish() {
                        questionView.hideProgress();
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        Log.e("ddddddddd", e + "//");
                        questionView.onFaild();
                        questionView.hideProgress();
                    }
                });
        questionView.returnDisposable(disposables);
    }

    /**
     * 获取收藏老师汇总详情
     */
    public void getCollectDetailList(int flag, String subject) {
        questionView.showProgress();
        // flag is sent as its string, so 1 becomes "1", followed by the subject exactly as given.
        RetrofitClient.getInstance().getApiService().getCollectDetailData(AppApplication.user, flag + "", subject).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ObserverCallBack<ErrorDetailListBean>() {
                    @Override
                    public void onSuccess(ErrorDetailListBean s) {
                        if ("0".equals(s.getReturnCode())) {
                            questionView.onErrorDetailList(s.getData());
                        } else {
                            questionView.onReturnMsg(s.getReturnMsg());
                        }
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onFinish() {
                        questionView.hideProgress();
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        Log.e("ddddddddd", e + "//");
                        questionView.onFaild();
                    }
                });
        questionView.returnDisposable(disposables);
    }

    /**
     * 获取知识点详情数据
     */
    public void getSubjectPoint(String subjectId, int flag) {
        // No showProgress, and onFinish is empty, as in getHomeQusetion, so this call leaves the
        // progress indicator alone. flag is sent as its string, so 2 becomes "2".
        RetrofitClient.getInstance().getApiService().getSubjectPoint(AppApplication.user, subjectId, "" + flag).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ObserverCallBack<SubjectQuestionBean>() {


                    @Override
                    public void onSuccess(SubjectQuestionBean s) {
                        // Uses code.equals("0"), so the return code must be non-null.
                        if (s.getReturnCode().equals("0")) {
                            // The data goes to onSubjectSuccess, which no other method in this
                            // class calls.
                            questionView.onSubjectSuccess(s.getData());
                        } else {
                            questionView.onReturnMsg(s.getReturnMsg());
                        }
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        questionView.onFaild();
                    }
                });
        questionView.returnDisposable(disposables);
    }


    /**
     * 获取错题详情列表(新)
     *
     * @param subject_code 科目code
     * @param page         页数
     * @param point_id     知识点id
     * @param examYear     获取考试真题的相关年份
     */
    public void getErrorQuestionList(String subject_code, String page, String point_id, String examYear) {
        questionView.showProgress();
        // All four filters are strings passed exactly as given, page included, so asking for the
        // next page means calling again with, for example, "2". Whether a new page is appended or
        // replaces the list is decided by the view.
        RetrofitClient.getInstance().getApiService().getErrorQuestionList(AppApplication.user, subject_code, page, point_id, examYear).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ObserverCallBack<ErrorDetailListBean>() {
                    @Override
                    public void onSuccess(ErrorDetailListBean s) {
                        // Uses code.equals("0"), so a missing return code would throw rather than
                        // reach onReturnMsg.
                        if (s.getReturnCode().equals("0")) {
                            questionView.onErrorDetailList(s.getData());
                        } else {
                            questionView.onReturnMsg(s.getReturnMsg());
                        }
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onFinish() {
                        questionView.hideProgress();
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        questionView.onFaild();
                        questionView.hideProgress();
                    }
                });
        questionView.returnDisposable(disposables);
    }
    /**
     * 获取收藏详情列表(新)
     * @param courseType        课程类型
     * @param page              页数
     * @param pointOrMockExamId 知识点或试卷id
     * @param courseSample      课程来源
     */
    public void getCollectionQuestionList(String courseType, String page, String pointOrMockExamId, String courseSample) {
        questionView.showProgress();
        // Sends the course type, page, point-or-exam id and course source in that order after the
        // user; none of them are checked here.
        RetrofitClient.getInstance().getApiService().getCollectionQuestionList(AppApplication.user, courseType, page, pointOrMockExamId, courseSample).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ObserverCallBack<ErrorDetailListBean>() {
                    @Override
                    public void onSuccess(ErrorDetailListBean s) {
                        if (s.getReturnCode().equals("0")) {
                            // Results share onErrorDetailList with the error-detail methods, so
                            // the view must remember which of these lists it asked for.
                            questionView.onErrorDetailList(s.getData());
                        } else {
                            questionView.onReturnMsg(s.getReturnMsg());
                        }
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onFinish() {
                        questionView.hideProgress();
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        questionView.onFaild();
                        questionView.hideProgress();
                    }
                });
        questionView.returnDisposable(disposables);
    }

    /**
     * 获取learn课程list详情(新)
     * @param subject           科目code
     * @param point             知识点ID
     * @param courseSample      课程来源
     * @param pageNo            页码
     */
    public void getLearnQusetionDetailList(String subject, String point, String courseSample, String pageNo) {
        questionView.showProgress();
        Log.e("ddddddd11", "ddsdsdsd");
        // pageNo is the last argument, after courseSample, and is sent as the caller gives it;
        // paging works by calling again with a new number.
        RetrofitClient.getInstance().getApiService().getLearnQusetionDetailList(AppApplication.user, subject, point, courseSample, pageNo).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ObserverCallBack<HistorySelectQuestionBean>() {


                    @Override
                    public void onSuccess(HistorySelectQuestionBean s) {
                        Log.e("ddddddd", "ddsdsdsd");
                        if (s.getReturnCode().equals("0")) {
                            // The whole data payload goes to onQuestionList, the same way
                            // getHistoryQuestion delivers its list.
                            questionView.onQuestionList(s.getData());
                        } else {
                            questionView.onReturnMsg(s.getReturnMsg());
                        }
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onFinish() {
                        questionView.hideProgress();
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        Log.e("ddddddd", "ddsdsdsd" + e);
                        questionView.onFaild();
                    }
                });
        questionView.returnDisposable(disposables);
    }

    /**
     * 保存学习计划答案上传服务器
     */
    public void savePlanAnswer(String planId, String ansewer) {
        questionView.showProgress();
        Log.e("ddddddd11", "ddsdsdsd");
        // The answer is sent as one string with the plan id. Packing several answers into that
        // string is up to the caller.
        RetrofitClient.getInstance().getApiService().savePlanAnswer(AppApplication.user, planId, ansewer).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ObserverCallBack<PlanAnswerResultBean>() {


                    @Override
                    public void onSuccess(PlanAnswerResultBean s) {
                        Log.e("ddddddd", "ddsdsdsd");
                        // Uses code.equals("0"), so a null return code would throw instead of
                        // reaching the else branch.
                        if (s.getReturnCode().equals("0")) {
                            // The data goes to onPlanSuccess, which only this method calls.
                            questionView.onPlanSuccess(s.getData());
                        } else {
                            questionView.onReturnMsg(s.getReturnMsg());
                        }
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onFinish() {
                        questionView.hideProgress();
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        Log.e("ddddddd", "ddsdsdsd" + e);
                        questionView.onFaild();
                    }
                });
        questionView.returnDisposable(disposables);
    }


    public void getQusetion(String courseId) {
    }

    public void getHistoryQuestion() {
    }

    /**
     * 保存英语课程上传服务器
     */
    public void putEnglishOldAnswerToservice(String questionId, String ansewer, String question_type) {
        questionView.showProgress();
        Log.e("ddddddd11", "ddsdsdsd");
        // Calls saveEnglishAnswer with only the question, answer and type. No chapter, unit or
        // time is sent, unlike putEnglishAnswerToService and putEnglishReadAnswerToService.
        RetrofitClient.getInstance().getApiService().saveEnglishAnswer(AppApplication.user, questionId, ansewer, question_type).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ObserverCallBack<SaveQuestiomResultBean>() {

                    @Override
                    public void onSuccess(SaveQuestiomResultBean s) {
                        Log.e("ddddddd", "ddsdsdsd");
                        // Of the methods that save answers and report through onResultBean, this
                        // is the only one that writes code.equals("0"); here a null return code
                        // would throw rather than fall to the else branch.
                        if (s.getReturnCode().equals("0")) {
                            questionView.onResultBean(s.getData());
                        } else {
                            // Passes the server's message on failure, as putEnglishAnswerToService
                            // does.
                            questionView.onReturnMsg(s.getReturnMsg());
                        }
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onFinish() {
                        // Progress is hidden only in onFinish; onFailure below only reports the
                        // failure.
                        questionView.hideProgress();
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        Log.e("ddddddd", "ddsdsdsd" + e);
                        questionView.onFaild();
                    }
                });
        questionView.returnDisposable(disposables);
    }
}
