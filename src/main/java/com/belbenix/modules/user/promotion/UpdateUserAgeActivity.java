/*
 * Lets the user pick several target age ranges for an ad promotion from a list and save them.
 * initView reads the previous selection as a string, which StringUtils.jsonToAgeList turns into
 * _tar_ages, and adds a Save button to the title bar. When the server's age list arrives and has
 * been handed to the base class, parseAges checks the rows in mDatas whose ids match the previous
 * selection, and the adapter is then refreshed. Save collects the checked rows into select_ages
 * and joins their ages and ids with commas. In edit mode the ids go to the server with
 * updatePromotion before the result is returned; otherwise the result is returned at once.
 */
package com.belbenix.modules.user.promotion;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.belbenix.R;
import com.belbenix.adapter.UserAgeAdapter;
import com.belbenix.adapter.recylerviewadapter.CommonAdapter;
import com.belbenix.base.BaseListActivity;
import com.belbenix.bean.UserAgeBean;
import com.belbenix.biz.AdPromotionBiz;
import com.belbenix.callbackresult.BaseDataResult;
import com.belbenix.event.BaseListEvent;
import com.belbenix.http.network.NetworkListener;
import com.belbenix.util.StringUtils;
import com.belbenix.util.ToastUtil;
import com.belbenix.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class UpdateUserAgeActivity extends BaseListActivity<UserAgeBean> {
    private String promotionId;
    private boolean isEdit;
    private static final String KEY_AGES = "ages";
    private String ages;

    /**
     * Opens without the ages, edit or promotion id extras, so no row starts checked and Save never
     * calls the server.
     */
    public static void newInstance(Activity activity) {
        Intent intent = new Intent(activity, UpdateUserAgeActivity.class);
        activity.startActivity(intent);
    }

    /**
     * ages is the current selection in the form jsonToAgeList reads. The result carries "userAge"
     * (joined ages), "tar_ages" (joined ids) and "tar_ages_list" (the text of select_ages).
     */
    public static void newInstanceForResult(Activity activity,String promotionId,boolean isEdit, int requestCode,String ages) {
        Intent intent = new Intent(activity, UpdateUserAgeActivity.class);
        intent.putExtra("isEdit",isEdit);
        intent.putExtra(KEY_AGES,ages);
        intent.putExtra("promotion_id",promotionId);
        activity.startActivityForResult(intent, requestCode);
    }

    private static final String TAG = "UpdateUserAgeActivity";


    @Override
    public void initView() {
        super.initView();
        // Both lists are created here, before the Save click or the load callback can use them.
        // _tar_ages holds the incoming selection and select_ages holds the one being saved.
        select_ages = new ArrayList<>();
        _tar_ages = new ArrayList<>();
        promotionId = getIntent().getStringExtra("promotion_id");
        ages = getIntent().getStringExtra(KEY_AGES);
        _tar_ages.addAll(StringUtils.jsonToAgeList(ages));
        isEdit = getIntent().getBooleanExtra("isEdit",false);
        titleBar.setTitleWithBack("User Age", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleBar.setBackgroundColor(UIUtils.getColor(R.color.white));
        titleBar.setTitleColor(UIUtils.getColor(R.color.main_text_color));
        titleBar.setRightText("Save", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e(TAG, "dispatchActivity: " + mDatas.toString());
                // select_ages is rebuilt from mDatas at click time, so the saved set matches the
                // current check states of the rows. An empty selection shows a prompt and saves
                // nothing.
                getSelectAges();
                if (select_ages.size() > 0) {
                    String ages = getAgeTitles(select_ages);
                    save(ages,getAgeIds(select_ages));
                } else {
                    ToastUtil.show(UpdateUserAgeActivity.this, "please select user ages");
                }
            }
        },UIUtils.getColor(R.color.green_btn_color));

    }

    /**
     * Checks the list items that match the ages passed in.
     */
    private boolean parseAges(){
        // For each earlier age, the first row with an equal id gets checked. Ids that are not in
        // the list are skipped, and no row is ever unchecked here.
        if(_tar_ages.size()>0){
            for (UserAgeBean bean:_tar_ages){
                for (int i = 0; i < mDatas.size(); i++) {
                    if (bean.getId().equals(mDatas.get(i).getId())) {
                        mDatas.get(i).setIsCheck(true);
                        break;
                    }
                }
            }

        }
        return false;
    }




    @Override
    protected void dispatchActivity(UserAgeBean data) {

    }

    private void getSelectAges() {
        // Clearing first keeps repeated Save clicks from adding the same rows twice, and the list
        // order follows mDatas.
        select_ages.clear();
        for (UserAgeBean bean : mDatas) {
            if (bean.getIsCheck()) {
                select_ages.add(bean);
            }
        }
    }

    /**
     * Joins ids with commas and no trailing separator: ids 1, 3 and 4 give "1,3,4", a single id
     * gives "1", and an empty list gives "".
     */
    private String getAgeIds(List<UserAgeBean> select_ages){
        StringBuilder stringBuilder = new StringBuilder();
        if(select_ages.size()>0){
            for (int i = 0; i <= select_ages.size() - 1 ; i++) {
                stringBuilder.append(select_ages.get(i).getId());
                if (i != select_ages.size() - 1) {
                    stringBuilder.append(",");
                }
            }
            return stringBuilder.toString();
        }
        return "";
    }
    private List<UserAgeBean> _tar_ages;
    private List<UserAgeBean> select_ages;


    /**
     * Uses the same joining as getAgeIds, but with each row's age text, so ages A and B give
     * "A,B".
     */
    private String  getAgeTitles(List<UserAgeBean> select_ages){
        StringBuilder stringBuilder = new StringBuilder();
        if(select_ages.size()>0){
            for (int i = 0; i <= select_ages.size() - 1 ; i++) {
                stringBuilder.append(select_ages.get(i).getAge());
                if (i != select_ages.size() - 1) {
                    stringBuilder.append(",");
                }
            }
            return stringBuilder.toString();
        }
        return "";
    }

    @Override
    protected int getEmptyIcon() {
        return R.drawable.icon_empty;
    }

    @Override
    protected CharSequence getEmptyText() {
        return "No Result";
    }

    /**
     * userAge holds the joined ages and tar_ages the joined ids, and only tar_ages is sent to the
     * server.
     */
    private void save(final String userAge,final String tar_ages) {

        if(isEdit){
            AdPromotionBiz.getInstance().updatePromotion(promotionId, "tar_ages", tar_ages + "",new NetworkListener<Object>() {
                @Override
                public void onSuccess(Object data2) {
                    // A plain success returns the same three extras as the "208" path but without
                    // "show".
                    Intent intent = new Intent();
                    intent.putExtra("userAge", userAge);
                    intent.putExtra("tar_ages", tar_ages);
                    intent.putExtra("tar_ages_list",select_ages.toString());
                    setResult(RESULT_OK, intent);
                    finish();
                }

                @Override
                public void onError(String errCode, String msg, Object data2) {
                    // Code "208" is treated as saved, with "show" set to true. Other errors leave
                    // the screen open and show the message.
                    if(errCode.equals("208")){
                        Intent intent = new Intent();
                        intent.putExtra("show",true);
                        intent.putExtra("userAge", userAge);
                        intent.putExtra("tar_ages", tar_ages);
                        intent.putExtra("tar_ages_list",select_ages.toString());
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        ToastUtil.show(UpdateUserAgeActivity.this, msg);
                    }
                }
            });
        }else{
            // Outside edit mode the selection is returned without any server call.
            Intent intent = new Intent();
            intent.putExtra("userAge", userAge);
            intent.putExtra("tar_ages", tar_ages);
            intent.putExtra("tar_ages_list",select_ages.toString());
            setResult(RESULT_OK, intent);
            finish();
        }

    }


    @Override
    protected void loadListData(int pageIndex) {
        // pageIndex is not used, so every load fetches the full base data and takes its user age
        // list.
        AdPromotionBiz.getInstance().getBaseData(new NetworkListener<BaseDataResult>() {
            @Override
            public void onSuccess(BaseDataResult data) {
                Log.e(TAG, "onSuccess: " + data.toString());
                BaseListEvent baseListEvent = new BaseListEvent(true, data.getRt().getUser_age(), "");
                handleEvent(baseListEvent);
                // parseAges checks rows of mDatas, so it runs after handleEvent has received the
                // new list. notifyDataSetChanged then redraws the rows so the check marks become
                // visible.
                parseAges();
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String errCode, String msg, BaseDataResult data) {
                ToastUtil.show(UpdateUserAgeActivity.this, msg);
            }
        });
    }

    @Override
    protected CommonAdapter<UserAgeBean> getListAdapter() {
        // The adapter receives mDatas, the same list whose check flags parseAges and getSelectAges
        // read and write.
        return new UserAgeAdapter(this, mDatas);
    }
}
