/*
 * Shows one subject's question types as an expandable list, lets the user choose a question bank
 * from a popup, and opens the matching practice activity when a type is tapped. initData reads the
 * subject from the "detail" argument and fills the adapter from its second-level list. Choosing a
 * bank stores its index in currentPosition and asks QuestionPresenter for the subject's points
 * again. onSubjectSuccess then swaps in a non-empty list. String events on EventBus either rerun
 * the login check or refetch after an answer is submitted. The subscription is registered in
 * initViews and removed in onDestroy.
 */
package com.eltavel.mba.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltavel.mba.AppApplication;
import com.eltavel.mba.R;
import com.eltavel.mba.model.EnglishErrorDetailBean;
import com.eltavel.mba.model.ErrorDetailListBean;
import com.eltavel.mba.model.LearnWriteBean;
import com.eltavel.mba.model.LevelTypeListBean;
import com.eltavel.mba.model.MyErrorQuestionBean;
import com.eltavel.mba.model.PlanAnswerResultBean;
import com.eltavel.mba.model.QuestionAllPointBean;
import com.eltavel.mba.model.QuestionBean;
import com.eltavel.mba.model.QuestionFillBankBean;
import com.eltavel.mba.model.QuestionListBean;
import com.eltavel.mba.model.SaveQuestiomResultBean;
import com.eltavel.mba.ui.activity.LearnEnglishFillBankActivtiy;
import com.eltavel.mba.ui.activity.LearnEnglishReadActivtiy;
import com.eltavel.mba.ui.activity.LearnLogicActivity;
import com.eltavel.mba.ui.activity.LearnMathActivity;
import com.eltavel.mba.ui.activity.LearnWriteActivityNew;
import com.eltavel.mba.ui.adapter.MyPopAdapter;
import com.eltavel.mba.ui.adapter.QuestionListExpandAdapter;
import com.eltavel.mba.ui.presenter.QuestionPresenter;
import com.eltavel.mba.ui.view.QuestionView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuestionPageNewFragment extends BaseFragment implements QuestionView{

  /**
   * Built once in initPopWindow with no items. onViewClicked fills it with the bank labels each
   * time the popup opens.
   */
  private MyPopAdapter popAdapter;
  private PopupWindow popupWindow;

  @BindView(R.id.expandable_list)
  ExpandableListView expandableList;
  @BindView(R.id.ll_mid)
  LinearLayout ll_mid;
  @BindView(R.id.tv_question_type)
  TextView tv_question_type;


  private QuestionBean.DataBean dataBean;
  private String type = "";
  private QuestionListExpandAdapter trainExamListAdapter;
  private List<LevelTypeListBean> twoLevelTypeList;
  /**
   * Index of the last group tapped. It starts at 0, so a first tap on any other group also
   * collapses group 0, which is harmless when group 0 is closed.
   */
  private int openItem = 0;
  /**
   * The bank labels shown in the popup. The popup's item click also uses this list to bound the
   * index it accepts.
   */
  private List<String> list = new ArrayList<>();
  /**
   * Selected bank index, 0 to 2 in popup order. It goes to the list adapter, to the presenter and
   * to each launched activity as testQuestionType.
   */
  private int currentPosition = 0;//全部题库等

  private QuestionPresenter questionPresenter;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_math_write_new;
  }

  @Override
  public void initViews() {
    // Registered here and unregistered in onDestroy. EventBus throws if the same object registers
    // twice without unregistering in between.
    EventBus.getDefault().register(this);
    initPopWindow();
  }


  @Override
  public void initData() {

    // The arguments must carry a Parcelable under "detail". Without it dataBean is null and the
    // next line throws.
    dataBean = getArguments().getParcelable("detail");
    twoLevelTypeList = dataBean.getTwoLevelTypeList();
    // The subject id picks the activity opened by a child tap: "1" opens LearnMathActivity, "2"
    // LearnLogicActivity, "3" one of the two English activities, and "4" LearnWriteActivityNew.
    type = dataBean.getSubjectId();
    questionPresenter = new QuestionPresenter(this);
    //列表
    trainExamListAdapter = new QuestionListExpandAdapter(getActivity(), type);
    expandableList.setAdapter(trainExamListAdapter);
    trainExamListAdapter.setTestType(currentPosition);
    // A null or empty list leaves the adapter empty until onSubjectSuccess supplies one.
    if (twoLevelTypeList != null && twoLevelTypeList.size() > 0) {
      trainExamListAdapter.addMoreData(twoLevelTypeList);
    }
    // Keeps at most one group open. Tapping a different group collapses the previous one, and
    // tapping the same group toggles it. For example, with group 2 open, a tap on group 4
    // collapses 2, sets openItem to 4 and expands 4. Returning true stops ExpandableListView's own
    // toggle, which would otherwise undo this one.
    expandableList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
      @Override
      public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        Log.e("TAG", "POSITION: " + groupPosition + "//" + parent.isGroupExpanded(groupPosition));
        if (openItem >= 0 && openItem != groupPosition) {
          expandableList.collapseGroup(openItem);
        }
        openItem = groupPosition;
        if (expandableList.isGroupExpanded(groupPosition)) {
          expandableList.collapseGroup(groupPosition);
        } else {
          expandableList.expandGroup(groupPosition);
        }

        return true;
      }
    });

    expandableList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
      @Override
      public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // With no user in AppApplication.user, the tap only runs checkLogin and opens nothing.
        if (TextUtils.isEmpty(AppApplication.user)) {//先登陆
          checkLogin();
        } else {
          String questionTypeId = "";
          String typeName = "";
          // A childPosition of -1 is treated as a tap on the group row itself, so the id comes
          // from the second-level item.
          if (childPosition == -1) {
            questionTypeId = twoLevelTypeList.get(groupPosition).getQuestionTypeId();
            typeName = twoLevelTypeList.get(groupPosition).getTypeName();//二级是选项可点击
          } else {
            questionTypeId = twoLevelTypeList.get(groupPosition).getThreeLevelList().get(childPosition).getQuestionTypeId();
            // typeName always comes from the second-level group, even for a third-level child, so
            // in English the group's name decides the activity.
            typeName = twoLevelTypeList.get(groupPosition).getTypeName();
          }

          // Each branch sends the chosen type id, the bank index as testQuestionType, and
          // isShowAgain 1. Only the target activity differs.
          Intent intent = null;
          if (type.equals("1")) {//数学
            intent = new Intent(getActivity(), LearnMathActivity.class);
            intent.putExtra("questionTypeId", questionTypeId);
            intent.putExtra("testQuestionType", currentPosition);
            intent.putExtra("isShowAgain", 1);
          } else if (type.equals("2")) {//逻辑
            intent = new Intent(getActivity(), LearnLogicActivity.class);
            intent.putExtra("questionTypeId", questionTypeId);
            intent.putExtra("testQuestionType", currentPosition);
            intent.putExtra("isShowAgain", 1);
          } else if (type.equals("3")) {//英语

            // A group named exactly with this fixed label opens the fill-in activity. Any other
            // English group name opens the reading activity.
            if (typeName.equals("完型填空")) {
              intent = new Intent(getActivity(), LearnEnglishFillBankActivtiy.class);
              intent.putExtra("questionTypeId", questionTypeId);
              intent.putExtra("testQuestionType", currentPosition);
              intent.putExtra("isShowAgain", 1);
            } else {
              intent = new Intent(getActivity(), LearnEnglishReadActivtiy.class);
              intent.putExtra("questionTypeId", questionTypeId);
              intent.putExtra("testQuestionType", currentPosition);
              intent.putExtra("isShowAgain", 1);
            }
          } else if (type.equals("4")){//写作
            intent = new Intent(getActivity(), LearnWriteActivityNew.class);
            intent.putExtra("questionTypeId", questionTypeId);
            intent.putExtra("isShowAgain", 1);
            intent.putExtra("testQuestionType", currentPosition);
          }
          startActivity(intent);
        }
        // Returning true marks the child tap as handled.
        return true;
      }
    });


  }


  /**
   * Runs on the main thread for every String posted to the default EventBus. Strings other than
   * the two cases below are ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onDataSynEvent(String pushType) {
    switch (pushType) {
      case "loginIng":
        checkLogin();
        break;

      case "putAnswerSuccess":
        // After an answer is saved, the subject's points are requested again for the same subject
        // and the current bank.
        questionPresenter.getSubjectPoint(type, currentPosition);
        break;

    }
  }

  @OnClick(R.id.ll_question_select)
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_question_select:
        // The labels are rebuilt on each open. Their order fixes which index each bank gets: 0, 1
        // and 2.
        list.clear();
        list.add("全部题库");
        list.add("历年真题");
        list.add("博雅汇题库");

        popAdapter.setNewData(list);

        // Shown directly under ll_mid with no x or y offset.
        if (popupWindow != null) {
          popupWindow.showAsDropDown(ll_mid, 0, 0);
        }
    }
  }

  @Override
  public void onSubjectSuccess(List<LevelTypeListBean> levelTypeList) {
    // A null or empty result is ignored, so the current list and twoLevelTypeList stay as they
    // were.
    if (levelTypeList != null && levelTypeList.size() > 0) {
      // Child taps look up ids in twoLevelTypeList by position, so it is replaced together with
      // the data given to the adapter.
      twoLevelTypeList = levelTypeList;
      trainExamListAdapter.addMoreData(levelTypeList);
      trainExamListAdapter.setTestType(currentPosition);
    }
  }


  @Override
  public void showProgress() {

  }

  @Override
  public void hideProgress() {

  }

  @Override
  public void questionAllPointBean(List<QuestionAllPointBean.DataBean> dataBeanList) {

  }

  @Override
  public void onQuestionList(List<QuestionListBean> questionListBeans) {

  }



  @Override
  public void onFaild() {

  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void returnDisposable(CompositeDisposable compositeDisposable) {
    // Presenter subscriptions are gathered into the inherited disposables container.
    disposables.add(compositeDisposable);
  }

  private void initPopWindow() {
    View pop_view = getLayoutInflater().inflate(R.layout.pop_myproduct_question, null, false);
    // The final true makes the popup focusable. Together with setOutsideTouchable, a touch outside
    // the popup closes it.
    popupWindow = new PopupWindow(pop_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    popupWindow.setFocusable(true);
    popupWindow.setOutsideTouchable(true);
    popupWindow.setClippingEnabled(false);


    RecyclerView recylerView = pop_view.findViewById(R.id.recylerView);
    recylerView.setHasFixedSize(true);
    // Three columns, so the three bank labels sit in one row.
    recylerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
    popAdapter = new MyPopAdapter(null);
    recylerView.setAdapter(popAdapter);

    popAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The bounds check rejects a position outside the current labels. A valid tap records the
        // bank, marks it in the popup, closes the popup and requests points for that bank.
        if (list != null && list.size() > 0 && position < list.size()) {
          currentPosition = position;
          popAdapter.setCurrentPosition(position);
          popupWindow.dismiss();
          questionPresenter.getSubjectPoint(type, position);
        }
      }
    });


    // Any touch that reaches the popup's content view closes the popup. Returning false leaves the
    // event unconsumed.
    pop_view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        if (popupWindow != null && popupWindow.isShowing()) {
          popupWindow.dismiss();
        }
        return false;
      }
    });

    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        popupWindow.dismiss();
      }
    });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Runs after super.onDestroy and pairs with the register call in initViews.
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void onSuccess(List<QuestionBean.DataBean> dataBeanList) {

  }


  @Override
  public void onPlanSuccess(PlanAnswerResultBean.DataBean dataBean) {

  }

  @Override
  public void onReturnMsg(String msg) {

  }

  @Override
  public void onResultBean(SaveQuestiomResultBean.DataBean resultBean) {

  }

  @Override
  public void onLearnWrite(LearnWriteBean.DataBean dataBean) {

  }

  @Override
  public void onFillBank(QuestionFillBankBean.DataBean dataBean) {

  }

  @Override
  public void onErrorList(List<MyErrorQuestionBean.DataBean> dataBeanList) {

  }

  @Override
  public void onEnglshErrorDetailList(List<EnglishErrorDetailBean.DataBean> dataBeanList) {

  }

  @Override
  public void onErrorDetailList(ErrorDetailListBean.DataBean dataBean) {

  }
}
