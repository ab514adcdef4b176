/*
 * Fills PostterRenWuActivity's image and close-button fields from the layout and clears them on
 * unbind. The one-argument constructor searches the activity's decor view, so setContentView must
 * have run first. No click listeners are set here.
 */
package com.lorvato.inpraise.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvato.inpraise.R;
import com.lorvato.inpraise.widget.MyImageView;

/**
 * Binds only the two fields and sets no click listeners. The close button's listener is set in
 * onCreate.
 */
public class PostterRenWuActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses it to spot a repeat call.
   */
  private PostterRenWuActivity target;

  @UiThread
  public PostterRenWuActivity_ViewBinding(PostterRenWuActivity target) {
    // The decor view is the root of the whole window, content included.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostterRenWuActivity_ViewBinding(PostterRenWuActivity target, View source) {
    this.target = target;

    // Both views must exist in the layout with these types, or binding throws.
    target.fullImage = Utils.findRequiredViewAsType(source, R.id.cdsacd, "field 'fullImage'", MyImageView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.cliearrrew, "field 'closeButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostterRenWuActivity target = this.target;
    // Unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, fullImage and closeButton read as null in the activity.
    target.fullImage = null;
    target.closeButton = null;
  }
}
