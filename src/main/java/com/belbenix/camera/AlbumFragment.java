/*
 * Fragment whose lazyLoad override is empty, adding no behaviour of its own.
 */
package com.belbenix.camera;

import com.belbenix.base.BaseFragment;

public class AlbumFragment extends BaseFragment {

    @Override
    protected void lazyLoad() {

    }
}
