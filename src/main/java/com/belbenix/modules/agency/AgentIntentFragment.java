package com.belbenix.modules.agency;

/**
 * 代理意向：接口只有 search/agency.json 一个代理列表，所以与招募代理商页加载、显示同一列表；
 * 视图由 AgentIntentFragment_ViewBinding 绑定。
 */
public class AgentIntentFragment extends RecruitAgencyFragment {
}
