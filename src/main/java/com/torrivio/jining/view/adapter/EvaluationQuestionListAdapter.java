/*
 * Shows a list of evaluation questions where each row is either a star rating or a free-text
 * field, and keeps the user's answers keyed by row position in appraiseParams. Each rating change
 * or text edit rebuilds an AppraiseItemParams for that row through buildAppraiseParams. The answer
 * carries the hospital id and the bean's question and item ids and names. A recycled row reads its
 * last answer back from the same map, so answers survive scrolling. getAppraiseList hands the
 * collected answers to the caller.
 */
package com.torrivio.jining.view.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import appframe.network.request.AppraiseItemParams;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.jining.R;
import com.torrivio.jining.base.MyBaseAdapter;
import com.torrivio.jining.databean.AppraiseItemBean;

import java.util.ArrayList;
import java.util.List;

public class EvaluationQuestionListAdapter extends MyBaseAdapter<AppraiseItemBean> {

    /**
     * Answers keyed by list position. A key exists only after the user rated or typed, and a text
     * row drops its key when it is emptied. Ratings are stored as the float's string, so 4.0f
     * becomes "4.0".
     */
    SparseArray<AppraiseItemParams> appraiseParams = new SparseArray<>();

    private Context context;
    private String hospitalId;

    public EvaluationQuestionListAdapter(Context context, String hospitalId, List<AppraiseItemBean> data) {
        super(data);
        this.context = context;
        this.hospitalId = hospitalId;
    }

    /**
     * Copies the stored answers into a new list in ascending position order, the order
     * SparseArray.valueAt follows. Unanswered rows are absent, so an untouched form yields an
     * empty list rather than null.
     */
    public List<AppraiseItemParams> getAppraiseList() {
        List<AppraiseItemParams> appraiseIds = new ArrayList<>();
        if (appraiseParams != null && appraiseParams.size() > 0) {
            int count = appraiseParams.size();
            for (int i = 0; i < count; i++) {
                appraiseIds.add(appraiseParams.valueAt(i));
            }
        }
        return appraiseIds;
    }

    @Override
    public View createView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A new row is inflated and its holder is stored as the view tag. A recycled row reuses
        // the tag, so the holder's mTextWatcher still points at the watcher from the row the view
        // last showed.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.evaluation_quest_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final AppraiseItemBean bean = getItem(position);
        // Rows whose item_type equals this literal show the title and rating bar and hide the text
        // container. Every other item type shows only the text container.
        if (bean.item_type.equals("星级")) {
            holder.mEvaluationTitle.setText(bean.item_name + ":");
            holder.mEvaluationTitle.setVisibility(View.VISIBLE);
            holder.mEvaluationRb.setVisibility(View.VISIBLE);
            holder.mEvaluationContainer.setVisibility(View.GONE);
            // Restores this row's saved rating after recycling by parsing back the string stored
            // by the listener. A row with no entry shows 0 stars. No listener is attached while
            // restoring, so no entry is stored for it.
            holder.mEvaluationRb.setOnRatingBarChangeListener(null);
            holder.mEvaluationRb.setRating(appraiseParams.get(position) == null ? 0 : Float.parseFloat(appraiseParams.get(position).result));
            // The listener is replaced on each bind, which ties the bar to this position and bean.
            // A rating of 3.5 stores result "3.5", and the restore step above parses it back.
            holder.mEvaluationRb.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                    appraiseParams.put(position, buildAppraiseParams(bean, "" + v));
                }
            });

        } else {
            holder.mEvaluationTitle.setVisibility(View.GONE);
            holder.mEvaluationContainer.setVisibility(View.VISIBLE);
            holder.mEvaluationRb.setVisibility(View.GONE);
            // The watcher from the view's previous binding has to come off first. Otherwise the
            // setText below would fire it and write this row's text under the old position.
            if (holder.mTextWatcher != null) {
                holder.mEvaluationEt.removeTextChangedListener(holder.mTextWatcher);
            }
            holder.mTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (TextUtils.isEmpty(editable.toString())) {
                        appraiseParams.remove(position);
                    } else {
                        appraiseParams.put(position, buildAppraiseParams(bean, editable.toString()));
                    }
                }
            };
            // Because the watcher is added before setText, the restore itself fires
            // afterTextChanged. A saved answer is rebuilt and stored again under this position. An
            // empty field removes the key, which is already absent.
            holder.mEvaluationEt.addTextChangedListener(holder.mTextWatcher);
            holder.mEvaluationEt.setText(appraiseParams.get(position) == null ? "" : appraiseParams.get(position).result);
        }
        return convertView;
    }

    /**
     * Builds a fresh answer object for one row. result is the rating string or the typed text;
     * every other field comes from the bean and from the hospital id given at construction.
     */
    private AppraiseItemParams buildAppraiseParams(AppraiseItemBean bean, String result) {
        AppraiseItemParams appraiseItemParams = new AppraiseItemParams();
        appraiseItemParams.hospital_id = hospitalId;
        appraiseItemParams.result_question_id = bean.appraise_id;
        appraiseItemParams.result_question_name = bean.appraise_name;
        appraiseItemParams.result_item_id = bean.item_id;
        appraiseItemParams.result_item_name = bean.item_name;
        appraiseItemParams.result = result;
        return appraiseItemParams;
    }

    /**
     * Holds the row's views, bound by id in the constructor, plus the text watcher currently
     * attached so that it can be removed on the next bind.
     */
    static class ViewHolder {
        @BindView(R.id.tv_evaluation_title)
        TextView mEvaluationTitle;
        @BindView(R.id.rb_evaluation)
        RatingBar mEvaluationRb;
        @BindView(R.id.et_evaluation)
        EditText mEvaluationEt;
        @BindView(R.id.suggest_ll)
        LinearLayout mEvaluationContainer;
        TextWatcher mTextWatcher;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
