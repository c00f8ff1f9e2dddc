package com.daltatix.bonbon.UI.contacts.adapter;

import com.daltatix.bonbon.IM.session.SessionHelper;
import com.daltatix.bonbon.Model.ChildEntity;
import com.daltatix.bonbon.Model.model.FriendOrNot;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;

import io.reactivex.subscribers.ResourceSubscriber;

/**
 * Handles the reply to the friend check that a tapped contact row starts.
 */
class ExpandableAdapter$1 extends ResourceSubscriber<FriendOrNot> {
  ExpandableAdapter$1(ExpandableAdapter adapter, ChildEntity entity) {
    this.adapter = adapter;
    this.entity = entity;
  }

  final ExpandableAdapter adapter;

  final ChildEntity entity;

  @Override
  public void onNext(FriendOrNot friendOrNot) {
    // Only code 200 counts as success; any other code shows the server's msg with the failure
    // toast.
    if(friendOrNot.getCode()== 200){
      // A value of 0 opens a one-to-one chat and stores the contact's name; any other value shows
      // a short toast instead.
      if(friendOrNot.getData().getFriendOrNot()==0){
        SessionHelper.startP2PSession(adapter.context(), entity.getAccid());
        SPUtil.setIMName(entity.getName());
      }else{
        ToastUitl.showShort( "好友关系在建立，请稍等");
      }
    }else{
      ToastUitl.showToastImg(friendOrNot.getMsg(), "toast_failed");
    }
  }

  @Override
  public void onError(Throwable t) {
    ToastUitl.showToastImg("网络异常，请稍后重试", "toast_failed");
  }

  @Override
  public void onComplete() {

  }
}
