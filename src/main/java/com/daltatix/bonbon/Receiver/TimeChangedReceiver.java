/*
 * When the user changes the system clock by hand, this re-ages every stored match history record
 * by the time since it was created, and saves any record whose state advances, marking it red.
 * Past two days, state 0 or 3 becomes 4; past seven minutes, state 0 becomes 3. The first red
 * record turns on home red-dot types 3 and 30 and ends the scan. An EventMatchChatMessage is
 * posted afterwards either way.
 */
package com.daltatix.bonbon.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.daltatix.bonbon.Model.event.EventMatchChatMessage;
import com.daltatix.bonbon.Model.model.MatchHistoryModel;
import com.daltatix.bonbon.db.DaoUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class TimeChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_TIME_CHANGED.equals(intent.getAction())){ //系统时间被手动修改
            List<MatchHistoryModel> mathchHistoryModelList = DaoUtils.getInstanceMatchHistory().queryAll();
            for (MatchHistoryModel matchHistoryModel : mathchHistoryModelList) {

                long time = System.currentTimeMillis() - matchHistoryModel.getCreateTime();
                // Seven minutes is 420,000 ms and two days is 172,800,000 ms. Both products fit in
                // int before they are compared with the long elapsed time.
                if (time > 7 * 60 * 1000) {
                    if(time > 2 * 24 * 60 * 60 * 1000 && (matchHistoryModel.getMyState() == 3 || matchHistoryModel.getMyState() == 0)){
                        matchHistoryModel.setMyState(4);
                        matchHistoryModel.setIsRed(true);
                        DaoUtils.getInstanceMatchHistory().insertMatchHistoryModel(matchHistoryModel);
                    }else{
                        // A state-3 record younger than two days is left as it is, because this
                        // branch only moves state 0.
                        if(matchHistoryModel.getMyState() == 0){
                            matchHistoryModel.setMyState(3);
                            matchHistoryModel.setIsRed(true);
                            DaoUtils.getInstanceMatchHistory().insertMatchHistoryModel(matchHistoryModel);
                        }
                    }
                }
                if(matchHistoryModel.getIsRed()){
                    DaoUtils.getInstanceHomeRedManager().setRedStateByType(3, 1);
                    DaoUtils.getInstanceHomeRedManager().setRedStateByType(30, 1);

                    // The loop stops on the first red record, which may have been red already.
                    // Records after it are not checked or updated in this pass.
                    break;
                }
            }

            EventBus.getDefault().post(new EventMatchChatMessage());
        }
    }
}
