/*
 * Binds the single JCameraView field of CameraVideoActivity by id, and nulls it on unbind. When no
 * source view is given, the window decor view is searched.
 */
package com.belbenix.modules.feeds;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjt2325.cameralibrary.JCameraView;
import com.belbenix.R;

/**
 * Compiler-generated class to use as a relay binding.
 */
public class CameraVideoActivity_ViewBinding implements Unbinder {
  private CameraVideoActivity target;

  public CameraVideoActivity_ViewBinding(CameraVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CameraVideoActivity_ViewBinding(CameraVideoActivity target, View source) {
    this.target = target;

    target.jcameraview = Utils.findRequiredViewAsType(source, R.id.jcameraview, "field 'jcameraview'", JCameraView.class);
  }

  @Override
  public void unbind() {
    CameraVideoActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jcameraview = null;
  }
}
