// Stand-in for GSYVideoPlayer's lock button listener (GSYVideoPlayer is not served by Maven
// Central). The stand-in player shows no lock button, so it never calls it.
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

public interface LockClickListener {

    void onClick(View view, boolean lock);
}
