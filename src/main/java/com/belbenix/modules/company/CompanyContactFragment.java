/*
 * Shows the contact people of one company. newInstance puts the company id in the arguments, and
 * onAttach copies it to mCompanyId. initView builds the list before asking CompanyBiz for that
 * company's contacts. A successful response adds its user list to mData and refreshes the adapter.
 * An error is only logged and leaves the list as it is.
 */
package com.belbenix.modules.company;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.belbenix.R;
import com.belbenix.adapter.CompanyContactAdapter;
import com.belbenix.base.NewBaseFragment;
import com.belbenix.bean.CompanyContactBean;
import com.belbenix.biz.CompanyBiz;
import com.belbenix.callbackresult.CompanyContactResult;
import com.belbenix.http.network.NetworkListener;

import java.util.ArrayList;
import java.util.List;

public class CompanyContactFragment extends NewBaseFragment {
    private static final String TAG = "CompanyContactFragment";
    private static final String KEY_COMPANY_ID = "key_company_id";

    @BindView(R.id.rcv_contact)
    RecyclerView    rcvContact;
    private LinearLayoutManager mLinearLayoutManager;
    private List<CompanyContactBean>      mData;
    private CompanyContactAdapter     mAdapter;

    private String  mCompanyId;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_company_contact;
    }

    /**
     * The id travels in the arguments Bundle, which Android keeps when it re-creates the fragment.
     */
    public static Fragment newInstance(String companyId) {
        CompanyContactFragment fragment = new CompanyContactFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_COMPANY_ID, companyId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Without arguments mCompanyId stays null, and the request in initView is sent with that
        // null.
        if (getArguments() != null) {
            mCompanyId = getArguments().getString(KEY_COMPANY_ID);
        }
    }

    @Override
    protected void initView() {
        // Must come first, because the success callback writes to mData and mAdapter, which are
        // only created here.
        initListView();
        CompanyBiz.getInstance().getCompanyContacts(mCompanyId, new NetworkListener<CompanyContactResult>() {
            @Override
            public void onSuccess(CompanyContactResult response) {
                Log.e(TAG, "CompanyContactFragment onSuccess: " + response.toString());
                // addAll appends, so the rows from each successful call follow any already in
                // mData.
                mData.addAll(response.getRt().getUserlist());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String code, String message, CompanyContactResult response) {
                Log.e(TAG, "CompanyContactFragment onError: " + message);
            }
        });
    }

    private void initListView() {
        mData = new ArrayList<>();
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mAdapter = new CompanyContactAdapter(getContext(), mData);
        rcvContact.setLayoutManager(mLinearLayoutManager);
        rcvContact.setAdapter(mAdapter);
    }

    @Override
    protected void lazyLoad() {

    }
}
