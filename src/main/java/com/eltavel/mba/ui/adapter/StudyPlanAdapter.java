/*
 * Feeds an ExpandableListView with a study plan: each PlanStudyDataBean is a group header and its
 * plan list supplies the child rows. addMoreData replaces the shared mList and triggers a redraw;
 * getGroupView and getChildView then read mList by position rather than through getGroup or
 * getChild. Each child row gets fresh click listeners that capture its group and child positions
 * and, when tapped, read the row from mList again to start a video or an exercise screen.
 * currentDay, set in the constructor or by setCurrentDay, is read at click time and passed on to
 * the video screen.
 */
package com.eltavel.mba.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltavel.mba.AppApplication;
import com.eltavel.mba.R;
import com.eltavel.mba.model.PlanStudyDataBean;
import com.eltavel.mba.ui.activity.LearnEnglishFillBankActivtiy;
import com.eltavel.mba.ui.activity.LearnLogicActivity;
import com.eltavel.mba.ui.activity.LearnMathActivity;
import com.eltavel.mba.ui.activity.LearnWriteActivityNew;
import com.eltavel.mba.ui.activity.VideoPlayActivity;
import com.eltavel.mba.util.ImageUtil;
import com.eltavel.mba.util.LogUtil;
import com.easefun.polyvsdk.ui.PolyvPlayerActivity;

import java.util.ArrayList;
import java.util.List;

public class StudyPlanAdapter extends BaseExpandableListAdapter {
	/**
	 * Backing list for the groups; replaced wholesale by addMoreData and read by position in every
	 * view and click method.
	 */
	private List<PlanStudyDataBean> mList = new ArrayList<>();



	/**
	 * Map from child position to a selected flag, written by setSelectedItem.
	 */
	private SparseBooleanArray selected;

	/**
	 * Key marked selected last, so setSelectedItem can clear it before marking the next one;
	 * starts at 0.
	 */
	private int old = 0;
	private int parentPosition = 0;

	/**
	 * Day value forwarded to the video screen as the "currentDay" extra.
	 */
	private String currentDay = "0";



	private Context context;

	public StudyPlanAdapter(Context context, String currentDay) {
		this.context = context;
		this.currentDay = currentDay;
		selected = new SparseBooleanArray();
	}

	/**
	 * Replaces the current contents with list rather than appending: clear, then addAll, then a
	 * redraw. An empty list leaves no groups, and a null list makes addAll throw.
	 */
	public void addMoreData(List<PlanStudyDataBean> list) {
		if (mList == null) {
			mList = new ArrayList<>();
			mList.addAll(list);

			notifyDataSetChanged();
		} else {
			mList.clear();
			mList.addAll(list);
			notifyDataSetChanged();
		}
	}

	// Get group num
	@Override
	public int getGroupCount() {
		return mList == null ? 0 : mList.size();
	}

	// Get child num
	@Override
	public int getChildrenCount(int groupPosition) {
		// Assumes groupPosition is in range and that each group's plan list is non-null.
		return mList == null ? 0 : mList.get(groupPosition).getPlanList().size();
	}


	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
							 View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Holder reuse: inflate and look up the views once, keep the holder in the view's tag, and
		// on a recycled view fetch it back instead of searching again.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_study_plan_group, null);

			holder.tv_name = convertView.findViewById(R.id.tv_name);
			holder.iv_bg = convertView.findViewById(R.id.iv_bg);
			holder.iv_type = convertView.findViewById(R.id.iv_type);
			holder.view_left = convertView.findViewById(R.id.view_left);
			holder.view_right = convertView.findViewById(R.id.view_right);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The group's position, not its data, picks the header image: 0 mathematics, 1 english, 2
		// logic, 3 write. In each case an expanded group shows the down arrow and makes the two
		// side views visible, while a collapsed one shows the up arrow and hides them with
		// INVISIBLE so the layout keeps their space. Groups past index 3 set neither image nor
		// arrow here, so a recycled view keeps what its previous group showed.
		if (groupPosition == 0) {

			holder.iv_bg.setImageBitmap(ImageUtil.readBitMap(context, R.mipmap.mathematics));

			if (isExpanded) {//true is Expanded or false is not isExpanded
				holder.iv_type.setImageBitmap(ImageUtil.readBitMap(context, R.mipmap.icon_more_gary_down));
				holder.view_left.setVisibility(View.VISIBLE);
				holder.view_right.setVisibility(View.VISIBLE);
			} else {
				holder.iv_type.setImageBitmap(ImageUtil.readBitMap(context, R.mipmap.icon_more_gary_up));
				holder.view_left.setVisibility(View.INVISIBLE);
				holder.view_right.setVisibility(View.INVISIBLE);
			}
		} else if (groupPosition == 1) {
			holder.iv_bg.setImageBitmap(ImageUtil.readBitMap(context, R.mipmap.english));
			if (isExpanded) {//true is Expanded or false is not isExpanded
				holder.view_left.setVisibility(View.VISIBLE);
				holder.view_right.setVisibility(View.VISIBLE);
				holder.iv_type.setImageBitmap(ImageUtil.readBitMap(context, R.mipmap.icon_more_gary_down));
			} else {
				holder.iv_type.setImageBitmap(ImageUtil.readBitMap(context, R.mipmap.icon_more_gary_up));
				holder.view_left.setVisibility(View.INVISIBLE);
				holder.view_right.setVisibility(View.INVISIBLE);
			}
		} else if (groupPosition == 2) {
			holder.iv_bg.setImageBitmap(ImageUtil.readBitMap(context, R.mipmap.logic));
			if (isExpanded) {//true is Expanded or false is not isExpanded
				holder.iv_type.setImageBitmap(ImageUtil.readBitMap(context, R.mipmap.icon_more_gary_down));
				holder.view_left.setVisibility(View.VISIBLE);
				holder.view_right.setVisibility(View.VISIBLE);
			} else {
				holder.iv_type.setImageBitmap(ImageUtil.readBitMap(context, R.mipmap.icon_more_gary_up));
				holder.view_left.setVisibility(View.INVISIBLE);
				holder.view_right.setVisibility(View.INVISIBLE);
			}
		} else if (groupPosition == 3) {
			holder.iv_bg.setImageBitmap(ImageUtil.readBitMap(context, R.mipmap.write));
			if (isExpanded) {//true is Expanded or false is not isExpanded
				holder.iv_type.setImageBitmap(ImageUtil.readBitMap(context, R.mipmap.icon_more_gary_down));
				holder.view_left.setVisibility(View.VISIBLE);
				holder.view_right.setVisibility(View.VISIBLE);
			} else {
				holder.iv_type.setImageBitmap(ImageUtil.readBitMap(context, R.mipmap.icon_more_gary_up));
				holder.view_left.setVisibility(View.INVISIBLE);
				holder.view_right.setVisibility(View.INVISIBLE);
			}
		}
		holder.tv_name.setText(mList.get(groupPosition).getChapterTitle());
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_study_plan_child, null);

			holder.tv_title = convertView.findViewById(R.id.tv_title);
			holder.tv_time = convertView.findViewById(R.id.tv_time);
			holder.tv_rate = convertView.findViewById(R.id.tv_rate);
			holder.tv_exercise = convertView.findViewById(R.id.tv_exercise);
			holder.tv_word = convertView.findViewById(R.id.tv_word);
			holder.ll_play = convertView.findViewById(R.id.ll_play);
			holder.view_bottom = convertView.findViewById(R.id.view_bottom);
			holder.view_bottom_new = convertView.findViewById(R.id.view_bottom_new);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The raw element is cast to PlanListBean, so every plan list entry must be of that type.
		PlanStudyDataBean.PlanListBean planListBean = (PlanStudyDataBean.PlanListBean) mList.get(groupPosition).getPlanList().get(childPosition);
		holder.tv_title.setText(planListBean.getChapterTitle());
		holder.tv_time.setText(planListBean.getVideoSizeInfo());
		// Progress text comes from getLearnSchedule: null or empty gives "0%" in blue, exactly
		// "100" gives the completed label in grey, and anything else is shown with a percent sign,
		// e.g. "45" becomes "45%" in blue.
		if (TextUtils.isEmpty(planListBean.getLearnSchedule())) {
			holder.tv_rate.setText("0%");
			holder.tv_rate.setTextColor(Color.parseColor("#ff089FEE"));
		} else if ("100".equals(planListBean.getLearnSchedule())) {
			holder.tv_rate.setText("已完成");
			holder.tv_rate.setTextColor(Color.parseColor("#ff808595"));
		} else {
			holder.tv_rate.setText(planListBean.getLearnSchedule() + "%");
			holder.tv_rate.setTextColor(Color.parseColor("#ff089FEE"));

		}
		// Compares strings, not numbers: a count that sorts after "0", such as "3" or "12", shows
		// the exercise button, while "0" or an empty string hides it with INVISIBLE. A null count
		// throws here.
		if ("0".compareTo(planListBean.getTestQuesNum()) < 0) {
			holder.tv_exercise.setVisibility(View.VISIBLE);
		} else {
			holder.tv_exercise.setVisibility(View.INVISIBLE);
		}
		// Same string test on the past-year question count, which controls the second button.
		if ("0".compareTo(planListBean.getYearQuesNum()) < 0) {
			holder.tv_word.setVisibility(View.VISIBLE);
		} else {
			holder.tv_word.setVisibility(View.INVISIBLE);
		}
		// Only a group's last child shows the bottom divider views; other rows hide view_bottom
		// but keep its space, and remove view_bottom_new from the layout with GONE.
		if (childPosition == mList.get(groupPosition).getPlanList().size() - 1) {
			holder.view_bottom.setVisibility(View.VISIBLE);
			holder.view_bottom_new.setVisibility(View.VISIBLE);
		} else {
			holder.view_bottom.setVisibility(View.INVISIBLE);
			holder.view_bottom_new.setVisibility(View.GONE);
		}
		// Listeners are created on every bind so a recycled row always carries its current group
		// and child positions; testType "2" goes with the exercise button and "5" with the second
		// button.
		holder.tv_exercise.setTag(childPosition);
		holder.tv_exercise.setOnClickListener(new CourseExercisesListener(groupPosition, childPosition, "2"));
		holder.tv_word.setTag(childPosition);
		holder.tv_word.setOnClickListener(new CourseExercisesListener(groupPosition, childPosition, "5"));
		holder.ll_play.setTag(childPosition);
		holder.ll_play.setOnClickListener(new CouserVedioStudyListener(groupPosition,childPosition));
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * Stores parent as parentPosition, flips the previous key in selected to false and the new one
	 * to true, remembers it in old, then redraws. Only the child index is the key, so the same
	 * index in two groups shares one entry.
	 */
	public void setSelectedItem(int parent, int selected) {
		this.parentPosition = parent;
		if (old != -1) {
			this.selected.put(old, false);
		}
		this.selected.put(selected, true);
		old = selected;
		notifyDataSetChanged();
	}

	/**
	 * Shared by both row types: group rows fill tv_name, iv_bg, iv_type and the two side views,
	 * and child rows fill the rest.
	 */
	static class ViewHolder {
		TextView tv_time;
		TextView tv_rate;
		TextView tv_title;
		TextView tv_exercise;
		TextView tv_word;
		TextView tv_name;
		LinearLayout ll_play;

		ImageView iv_bg;
		View view_left;
		View view_right;
		View view_bottom;
		View view_bottom_new;
		ImageView iv_type;

	}

	/**
	 * Returns null; the view and click code reads children straight from mList instead.
	 */
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return null;
	}

	/**
	 * Positions double as ids, and hasStableIds reports them as stable.
	 */
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return null;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	private class CouserVedioStudyListener implements View.OnClickListener {
		private int groupPosition;
		private int childPosition;

		public CouserVedioStudyListener(int groupPosition, int childPosition) {
			this.groupPosition = groupPosition;
			this.childPosition = childPosition;
		}

		@Override
		public void onClick(View v) {
			Log.e("dddddddd", currentDay + "//" + AppApplication.userType);

				// Reads the row from mList at tap time, so it sees whatever list addMoreData
				// installed last, and the position must still be in range. The extras are the
				// child's video vid, chapter id and title, a fixed courseId "1", bitrate 0, the
				// landscape play-mode code, and currentDay as it stands at the tap.
				String videoVid = mList.get(groupPosition).getPlanList().get(childPosition).getVideoVid();
				String chapterId = mList.get(groupPosition).getPlanList().get(childPosition).getChapterId();
				context.startActivity(new Intent(context, VideoPlayActivity.class)
						.putExtra("vid", videoVid)
						.putExtra("courseId", "1")
						.putExtra("chapterId", chapterId)
						.putExtra("title", mList.get(groupPosition).getPlanList().get(childPosition).getChapterTitle())
						.putExtra("currentDay", currentDay)
						.putExtra("bitrate", 0)
						.putExtra("playMode", PolyvPlayerActivity.PlayMode.landScape.getCode()));

		}
	}

	/**
	 * Opens an exercise screen for the tapped child; testType comes from the button that created
	 * the listener.
	 */
	private class CourseExercisesListener implements View.OnClickListener {
		private int groupPosition;
		private int childPosition;
		private String testType;

		public CourseExercisesListener(int groupPosition, int childPosition, String testType) {
			this.groupPosition = groupPosition;
			this.childPosition = childPosition;
			this.testType = testType;
		}

		@Override
		public void onClick(View v) {
			String planCategory = mList.get(groupPosition).getPlanList().get(childPosition).getPlanCategory();
			String chapterId = mList.get(groupPosition).getPlanList().get(childPosition).getChapterId();
			LogUtil.e("ddddddd", planCategory + "//" + chapterId);
			Intent intent;
			// planCategory picks the screen: "1" or "2" math, "3" logic, "4" English fill-in, "5"
			// writing, and any other value opens nothing. Each screen gets the chapter id as
			// questionTypeId, oldType 2 and testType. A null category makes the switch throw.
			switch (planCategory) {
				case "1":
				case "2":
					intent = new Intent(context, LearnMathActivity.class);
					intent.putExtra("questionTypeId", chapterId);
					intent.putExtra("oldType", 2);
					intent.putExtra("testType", testType);
					context.startActivity(intent);
					break;
				case "3":
					intent = new Intent(context, LearnLogicActivity.class);
					intent.putExtra("questionTypeId", chapterId);
					intent.putExtra("oldType", 2);
					intent.putExtra("testType", testType);
					context.startActivity(intent);
					break;
				case "4":
					intent = new Intent(context, LearnEnglishFillBankActivtiy.class);
					intent.putExtra("questionTypeId", chapterId);
					intent.putExtra("oldType", 2);
					intent.putExtra("testType", testType);
					context.startActivity(intent);
					break;
				case "5":
					intent = new Intent(context, LearnWriteActivityNew.class);
					intent.putExtra("questionTypeId", chapterId);
					intent.putExtra("oldType", 2);
					intent.putExtra("testType", testType);
					context.startActivity(intent);
					break;
				default:
					break;
			}

		}
	}

	/**
	 * Later taps on a play row pass this value, because the video listener reads the field when
	 * clicked.
	 */
	public void setCurrentDay(String currentDay) {
		this.currentDay = currentDay;
	}
}
