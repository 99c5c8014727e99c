/*
 * Shows the user's messages in a spaced vertical list and opens MessageDetailActivity for a tapped
 * item. initData asks MessagePresenter for the list. The reply arrives in setMessageListData,
 * which fills both the adapter and messageList. The click handler looks up the tapped position in
 * messageList, not in the adapter.
 */
package com.eltavel.mba.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltavel.mba.R;
import com.eltavel.mba.model.MessageDetailBean;
import com.eltavel.mba.model.MessageListBean;
import com.eltavel.mba.rcymanager.SpaceItemVerticalDecoration;
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.eltavel.mba.ui.adapter.MyMessageListAdapter;
import com.eltavel.mba.ui.presenter.MessagePresenter;
import com.eltavel.mba.ui.view.MessageView;
import com.eltavel.mba.util.DisplayUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class MyMessageActivity extends BaseActivity implements MessageView {
	@BindView(R.id.main_top_title)
	TextView mainTopTitle;
	@BindView(R.id.recyclerView)
	RecyclerView recy;

	private MyMessageListAdapter adapter;
	private MessagePresenter messagePresenter;
	/**
	 * Local copy read by the item-click listener; its order must match the adapter's rows for a
	 * position to pick the right message.
	 */
	private ArrayList<MessageListBean.DataBean> messageList = new ArrayList<>();

	@Override
	public void initView() {
		mainTopTitle.setText("我的消息");
		LinearLayoutManager llm = new LinearLayoutManager(context);
		llm.setOrientation(RecyclerView.VERTICAL);
		recy.setLayoutManager(llm);
		// 20 is taken as dp and converted to pixels before being used as item spacing.
		int space = DisplayUtils.dip2px(context, 20);
		recy.addItemDecoration(new SpaceItemVerticalDecoration(space));
	}

	@Override
	public void initData() {
		messagePresenter = new MessagePresenter(this);
		messagePresenter.getMessageList();

		// Starts with no data until the presenter's reply reaches setMessageListData.
		adapter = new MyMessageListAdapter(null);
		recy.setAdapter(adapter);
		// Passes only the title and message type to the detail screen, taken from messageList at
		// the clicked position.
		adapter.setOnItemClickListener(((adapter, view, i) -> startActivity(
				new Intent(context, MessageDetailActivity.class)
						.putExtra("title", messageList.get(i).getMsgTitle())
						.putExtra("messageType", messageList.get(i).getMsgType()))));
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_message;
	}

	@Override
	public void showProgress() {

	}

	@Override
	public void hideProgress() {

	}

	@OnClick(R.id.main_top_left)
	public void onViewClicked(View view) {
		switch (view.getId()) {
			// The back button is the only view bound to this handler.
			case R.id.main_top_left:
				finish();
				break;
		}
	}

	@Override
	public void onReturnMsg(String msg) {

	}

	@Override
	public void onFaild() {

	}

	@Override
	public void returnDisposable(CompositeDisposable c) {
		// Adds the presenter's subscriptions to the disposables container held by BaseActivity.
		disposables.add(c);
	}

	@Override
	public void setMessageListData(List<MessageListBean.DataBean> data) {
		// Fills the copy used for click lookups before handing the same list to the adapter.
		messageList.addAll(data);
		adapter.setNewData(data);
	}

	@Override
	public void setMessageDetailData(MessageDetailBean.DataBean data) {

	}
}
