/*
 * Binds a question's options for the answer-review view through BaseQuickAdapter, comparing each
 * option's label with the correct answer supplied at construction. The correct label gets the
 * selected background, a chosen wrong label gets the error background, and every other label gets
 * the plain outline.
 */
package com.eltavel.mba.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.eltavel.mba.R;
import com.eltavel.mba.model.OptionListBeanX;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class EnglishResolveAnswerItemAdapter extends BaseQuickAdapter<OptionListBeanX.OptionListBean, BaseViewHolder> {
    public static final int READ_TYPE=1;
    public static final int RESULT_TYPE=2;
    public static final int CHOOSE_TYPE=3;
    private int type=READ_TYPE;
    /**
     * Matched with equals against each option label, so it must be non-null.
     */
    private String answer;

    public EnglishResolveAnswerItemAdapter(int type , @Nullable List<OptionListBeanX.OptionListBean> data,String answer) {
        super(R.layout.item_item_english_answer, data);
        this.type=type;
        this.answer=answer;

    }

    @Override
    protected void convert(BaseViewHolder helper,OptionListBeanX.OptionListBean item) {
        // Only READ_TYPE and CHOOSE_TYPE reveal the option body. For RESULT_TYPE the body keeps
        // the visibility set by the layout.
        if (type == READ_TYPE||type==CHOOSE_TYPE) {
            TextView textView= (TextView) helper.getView(R.id.tvBody);
            textView.setVisibility(View.VISIBLE);
            textView.setText(item.getOptionTitle());
        }
        helper.setText(R.id.tvCat, item.getOptionNum());
        // Correctness is checked before the user's choice. For example, with answer "A" and the
        // user on "D", A gets the selected style, D the error style and B and C the grey outline,
        // and if the user chose A it still shows as correct. All branches set both colour and
        // background for reused rows.
        if (answer.equals(item.getOptionNum())) {
            helper.setBackgroundRes(R.id.tvCat, R.drawable.btn_black_stroke_shape_select);
            helper.setTextColor(R.id.tvCat, Color.parseColor("#ffffff"));
        }else  if (item.isChoosed()){
            helper.setBackgroundRes(R.id.tvCat, R.drawable.btn_black_stroke_shape_error);
            helper.setTextColor(R.id.tvCat, Color.parseColor("#ffffff"));
        }else {
            helper.setTextColor(R.id.tvCat,Color.parseColor("#646A6D"));
            helper.setBackgroundRes(R.id.tvCat,R.drawable.btn_black_stroke_shape);
        }
    }
}
