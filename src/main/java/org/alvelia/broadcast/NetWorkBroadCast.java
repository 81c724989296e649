/*
 * Listens for connectivity-change broadcasts. On each one it stores the current network state in
 * the shared APPCode.NET_WORK_STATE, then notifies one optional listener.
 */
package org.alvelia.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.alvelia.util.APPCode;
import org.alvelia.util.AppUtil;
import org.alvelia.util.LogUtil;

public class NetWorkBroadCast extends BroadcastReceiver {

    /**
     * At most one listener is held, and setting a new one replaces the old; it may stay null.
     */
    public OngetNetWorkStatusLisener mOnNetWorkStatusLisener;


    public OngetNetWorkStatusLisener getmOnNetWorkStatusLisener() {
        return mOnNetWorkStatusLisener;
    }

    public void setmOnNetWorkStatusLisener(OngetNetWorkStatusLisener mOnNetWorkStatusLisener) {
        this.mOnNetWorkStatusLisener = mOnNetWorkStatusLisener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other broadcast actions are ignored, leaving the stored state unchanged.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            // Updated before the listener runs, so getNetStatus can read the fresh value from
            // APPCode.
            APPCode.NET_WORK_STATE = AppUtil.getNetworkState(context);
            if (mOnNetWorkStatusLisener != null) {
                mOnNetWorkStatusLisener.getNetStatus();
            }
            LogUtil.logD("GeneralCode.NET_WORK_STATE:" + APPCode.NET_WORK_STATE);
        }
    }

    public interface OngetNetWorkStatusLisener {
        void getNetStatus();
    }
}
