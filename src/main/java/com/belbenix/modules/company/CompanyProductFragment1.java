/*
 * A fragment that only supplies its layout resource; its view setup and lazy load do nothing.
 */
package com.belbenix.modules.company;

import com.belbenix.R;
import com.belbenix.base.NewBaseFragment;

public class CompanyProductFragment1 extends NewBaseFragment {

  @Override
  protected int getLayoutResource() {
    return R.layout.fragment_company_product1;
  }

  @Override
  protected void initView() {

  }

  @Override
  protected void lazyLoad() {

  }

}
