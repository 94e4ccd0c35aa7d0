/*
 * Shows a company's audit profile. A fragment made by newInstance carries the company id in its
 * arguments, and onAttach copies it into mCompanyId. initView sets up the list and then requests
 * the profile for that id. On success the returned entries are appended to the list behind the
 * adapter, and any entry whose attribute is "Company name" also fills the name text.
 */
package com.belbenix.modules.company;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

import com.belbenix.R;
import com.belbenix.adapter.CompanyAuditAdapter;
import com.belbenix.base.NewBaseFragment;
import com.belbenix.bean.CompanyAuditBean;
import com.belbenix.biz.CompanyBiz;
import com.belbenix.callbackresult.CompanyAuditProfileResult;
import com.belbenix.http.network.NetworkListener;

import java.util.ArrayList;
import java.util.List;

public class CompanyAuditProfileFragment extends NewBaseFragment {
    private static final String TAG = "CompanyAuditProfile";
    private static final String KEY_COMPANY_ID = "key_company_id";

    @BindView(R.id.tv_company_name)
    TextView    tvCompanyName;
    @BindView(R.id.rcv_audit)
    RecyclerView    rcvAudit;

    private LinearLayoutManager mLinearLayoutManager;
    private List<CompanyAuditBean>      mData;
    private CompanyAuditAdapter     mAdapter;

    private String  mCompanyId;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_company_audit_profile;
    }

    /**
     * Stores the id under KEY_COMPANY_ID in the arguments. A fragment built without this method
     * has no arguments, so its id stays null.
     */
    public static Fragment newInstance(String companyId) {
        CompanyAuditProfileFragment fragment = new CompanyAuditProfileFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_COMPANY_ID, companyId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            mCompanyId = getArguments().getString(KEY_COMPANY_ID);
        }
    }

    @Override
    protected void initView() {
        initListView();
        // initListView has to run first, because the success callback appends to mData and
        // notifies mAdapter, and both are created there.
        CompanyBiz.getInstance().getCompanyAuditProfile(mCompanyId, new NetworkListener<CompanyAuditProfileResult>() {
            @Override
            public void onSuccess(CompanyAuditProfileResult response) {
                Log.e(TAG, "getCompanyAuditProfile onSuccess: " + response.toString());
                // New entries are appended and nothing is replaced, so each successful response
                // adds its rows after those already in mData.
                mData.addAll(response.getRt().getInfo());
                mAdapter.notifyDataSetChanged();
                updateCompanyName(response.getRt().getInfo());
            }

            @Override
            public void onError(String code, String message, CompanyAuditProfileResult response) {
                Log.e(TAG, "getCompanyAuditProfile onError: " + message);
            }
        });
    }

    /**
     * Scans every entry and sets the text for each match, so with several "Company name" entries
     * the last one wins. A null or empty list leaves the text unchanged.
     */
    private void updateCompanyName(List<CompanyAuditBean> data) {
        if (data != null && data.size() > 0) {
            for (CompanyAuditBean bean : data) {
                if (bean.getAttr_name().equals("Company name")) {
                    tvCompanyName.setText(bean.getContent());
                }
            }
        }
    }

    private void initListView() {
        mData = new ArrayList<>();
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mAdapter = new CompanyAuditAdapter(getContext(), mData);
        rcvAudit.setLayoutManager(mLinearLayoutManager);
        rcvAudit.setAdapter(mAdapter);
    }

    @Override
    protected void lazyLoad() {

    }
}
