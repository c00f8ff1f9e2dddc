/*
 * Connects each view field of a SearchDynamicAdapter.ViewHolder to its view inside an inflated
 * item layout, and later clears those fields again. The constructor looks up every id under the
 * given source view through ButterKnife's Utils and stores each view directly into the holder's
 * package-visible fields. unbind then drops the holder and nulls every field the constructor set.
 * The constructor must come first, and unbind can run only once per instance.
 */
package com.daltatix.bonbon.UI.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;
import com.daltatix.bonbon.View.MoreTextView;
import com.daltatix.bonbon.View.RoundCornerImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class SearchDynamicAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. The constructor sets it and unbind resets it to null, and that
   * null is how a second unbind call is detected.
   */
  private SearchDynamicAdapter.ViewHolder target;

  /**
   * Must run on the UI thread. Each lookup searches only the source view's hierarchy. A missing
   * id, or a view of the wrong class, makes ButterKnife throw an exception, and the quoted field
   * name is used in that error message, so a layout lacking any of these ids fails at holder
   * creation rather than at bind time.
   */
  @UiThread
  public SearchDynamicAdapter$ViewHolder_ViewBinding(SearchDynamicAdapter.ViewHolder target,
      View source) {
    // Kept so that unbind can later reach the same holder and clear exactly these fields.
    this.target = target;

    // Root of the card; the adapter attaches the whole-row click listener to this view.
    target.item = Utils.findRequiredViewAsType(source, R.id.search_dynamic_item, "field 'item'", LinearLayout.class);
    target.imageUse = Utils.findRequiredViewAsType(source, R.id.image_use, "field 'imageUse'", CircleImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    target.textMessage = Utils.findRequiredViewAsType(source, R.id.text_message, "field 'textMessage'", MoreTextView.class);
    target.image_one = Utils.findRequiredViewAsType(source, R.id.image_one, "field 'image_one'", RelativeLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RoundCornerImageView.class);
    // Fields declared as plain View use findRequiredView without a type check, so any view class
    // in the layout is accepted for these GIF badges.
    target.tvGifImage = Utils.findRequiredView(source, R.id.tvGifImage, "field 'tvGifImage'");
    target.image_two_more = Utils.findRequiredViewAsType(source, R.id.image_two_more, "field 'image_two_more'", LinearLayout.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", RoundCornerImageView.class);
    target.tvGifImage1 = Utils.findRequiredView(source, R.id.tvGifImage1, "field 'tvGifImage1'");
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", RoundCornerImageView.class);
    target.tvGifImage2 = Utils.findRequiredView(source, R.id.tvGifImage2, "field 'tvGifImage2'");
    target.three_layout = Utils.findRequiredViewAsType(source, R.id.three_layout, "field 'three_layout'", RelativeLayout.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'image3'", RoundCornerImageView.class);
    target.tvGifImage3 = Utils.findRequiredView(source, R.id.tvGifImage3, "field 'tvGifImage3'");
    target.img_num_bg = Utils.findRequiredViewAsType(source, R.id.img_num_bg, "field 'img_num_bg'", RoundCornerImageView.class);
    target.img_num = Utils.findRequiredViewAsType(source, R.id.img_num, "field 'img_num'", TextView.class);
    target.rlDetailActivityRvZhuan = Utils.findRequiredViewAsType(source, R.id.rlDetailActivityRvZhuan, "field 'rlDetailActivityRvZhuan'", RelativeLayout.class);
    target.authorContent = Utils.findRequiredViewAsType(source, R.id.author_content, "field 'authorContent'", MoreTextView.class);
    target.author_image_one = Utils.findRequiredViewAsType(source, R.id.author_image_one, "field 'author_image_one'", RelativeLayout.class);
    target.author_image = Utils.findRequiredViewAsType(source, R.id.author_image, "field 'author_image'", RoundCornerImageView.class);
    target.author_tvGifImage = Utils.findRequiredView(source, R.id.author_tvGifImage, "field 'author_tvGifImage'");
    target.author_image_two_more = Utils.findRequiredViewAsType(source, R.id.author_image_two_more, "field 'author_image_two_more'", LinearLayout.class);
    target.author_image1 = Utils.findRequiredViewAsType(source, R.id.author_image1, "field 'author_image1'", RoundCornerImageView.class);
    target.author_tvGifImage1 = Utils.findRequiredView(source, R.id.author_tvGifImage1, "field 'author_tvGifImage1'");
    target.author_image2 = Utils.findRequiredViewAsType(source, R.id.author_image2, "field 'author_image2'", RoundCornerImageView.class);
    target.author_tvGifImage2 = Utils.findRequiredView(source, R.id.author_tvGifImage2, "field 'author_tvGifImage2'");
    target.author_three_layout = Utils.findRequiredViewAsType(source, R.id.author_three_layout, "field 'author_three_layout'", RelativeLayout.class);
    target.author_image3 = Utils.findRequiredViewAsType(source, R.id.author_image3, "field 'author_image3'", RoundCornerImageView.class);
    target.author_tvGifImage3 = Utils.findRequiredView(source, R.id.author_tvGifImage3, "field 'author_tvGifImage3'");
    target.author_img_num_bg = Utils.findRequiredViewAsType(source, R.id.author_img_num_bg, "field 'author_img_num_bg'", RoundCornerImageView.class);
    target.author_img_num = Utils.findRequiredViewAsType(source, R.id.author_img_num, "field 'author_img_num'", TextView.class);
    // The view with id llWordFragmentRvBottom is stored in mBottomLayoutParams; the adapter reads
    // this view's layout params to change its top margin.
    target.mBottomLayoutParams = Utils.findRequiredViewAsType(source, R.id.llWordFragmentRvBottom, "field 'mBottomLayoutParams'", LinearLayout.class);
    target.tvWordFragmentRvAddress = Utils.findRequiredViewAsType(source, R.id.tvWordFragmentRvAddress, "field 'tvWordFragmentRvAddress'", TextView.class);
    target.authorCircleLayout = Utils.findRequiredViewAsType(source, R.id.author_circle_layout, "field 'authorCircleLayout'", LinearLayout.class);
    target.author_circle_image = Utils.findRequiredViewAsType(source, R.id.author_circle_image, "field 'author_circle_image'", RoundCornerImageView.class);
    target.author_circle_name = Utils.findRequiredViewAsType(source, R.id.author_circle_name, "field 'author_circle_name'", TextView.class);
    target.circleLayout = Utils.findRequiredViewAsType(source, R.id.circle_layout, "field 'circleLayout'", LinearLayout.class);
    target.circle_image = Utils.findRequiredViewAsType(source, R.id.circle_image, "field 'circle_image'", RoundCornerImageView.class);
    target.circle_name = Utils.findRequiredViewAsType(source, R.id.circle_name, "field 'circle_name'", TextView.class);
    target.text_reply_give = Utils.findRequiredViewAsType(source, R.id.text_reply_give, "field 'text_reply_give'", TextView.class);
    // line and search_all are plain View lookups as well; the adapter only toggles their
    // visibility.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.search_all = Utils.findRequiredView(source, R.id.search_all, "field 'search_all'");
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", ImageView.class);
  }

  /**
   * Subclasses that override this must call it, as required by the CallSuper annotation.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is nulled before any clearing, so a repeated
    // call sees null and throws instead of clearing the holder twice.
    SearchDynamicAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same fields the constructor assigned, in the same order. After this the holder
    // holds no view references, and it must not be bound again through this instance.
    target.item = null;
    target.imageUse = null;
    target.textName = null;
    target.textTime = null;
    target.textMessage = null;
    target.image_one = null;
    target.image = null;
    target.tvGifImage = null;
    target.image_two_more = null;
    target.image1 = null;
    target.tvGifImage1 = null;
    target.image2 = null;
    target.tvGifImage2 = null;
    target.three_layout = null;
    target.image3 = null;
    target.tvGifImage3 = null;
    target.img_num_bg = null;
    target.img_num = null;
    target.rlDetailActivityRvZhuan = null;
    target.authorContent = null;
    target.author_image_one = null;
    target.author_image = null;
    target.author_tvGifImage = null;
    target.author_image_two_more = null;
    target.author_image1 = null;
    target.author_tvGifImage1 = null;
    target.author_image2 = null;
    target.author_tvGifImage2 = null;
    target.author_three_layout = null;
    target.author_image3 = null;
    target.author_tvGifImage3 = null;
    target.author_img_num_bg = null;
    target.author_img_num = null;
    target.mBottomLayoutParams = null;
    target.tvWordFragmentRvAddress = null;
    target.authorCircleLayout = null;
    target.author_circle_image = null;
    target.author_circle_name = null;
    target.circleLayout = null;
    target.circle_image = null;
    target.circle_name = null;
    target.text_reply_give = null;
    target.line = null;
    target.search_all = null;
    target.iv_play = null;
  }
}
