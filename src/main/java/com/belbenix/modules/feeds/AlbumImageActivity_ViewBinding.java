/*
 * Fills titleBar and rcvAlbum of AlbumImageActivity from the layout by id, and nulls them on
 * unbind. Without a source view, the activity's window decor view is searched.
 * findRequiredViewAsType fails on a missing or wrongly typed view.
 */
package com.belbenix.modules.feeds;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.belbenix.R;
import com.belbenix.widget.TitleBar;

/**
 * Compiler-generated class to use as a relay binding.
 */
public class AlbumImageActivity_ViewBinding implements Unbinder {
  private AlbumImageActivity target;

  public AlbumImageActivity_ViewBinding(AlbumImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlbumImageActivity_ViewBinding(AlbumImageActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.rcvAlbum = Utils.findRequiredViewAsType(source, R.id.rcv_albums, "field 'rcvAlbum'", IRecyclerView.class);
  }

  @Override
  public void unbind() {
    AlbumImageActivity target = this.target;
    // unbind works once; the next call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rcvAlbum = null;
  }
}
