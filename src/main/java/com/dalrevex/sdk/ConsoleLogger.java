/*
 * Logger2 that writes to Logcat only while the global Constants.logEnabled flag is true. init and
 * toggle do nothing, so it is switched through that flag, which LogManager.enableLog sets.
 */
package com.dalrevex.sdk;

import android.content.Context;
import android.util.Log;

import com.dalrevex.sdk.constant.Constants;

public  class ConsoleLogger implements Logger2{
    private static String TAG="XJ_SDK_LOG";


    @Override
    public void init(Context context) {

    }

    @Override
    public void toggle(Context context) {

    }

    public   boolean isEnabled(){
        return Constants.logEnabled;
    }


    public  void info(String msg){
        debug(msg);
    }

    public  void warn(String msg){
        // Goes to the two-argument info with the fixed tag, so warnings log at info level.
        info(TAG,msg);

    }
    @Override
    public void debug(String msg) {
        debug(TAG,msg);
    }

    public    void info(String tag,String msg){
        if (isEnabled()) {
            Log.i(TAG,"["+tag+"]:"+msg);
        }

    }
    @Override
    public void debug(String tag, String msg) {
        if(isEnabled()){
            // Debug output uses the tag plus _UNION, so debug("Pay", "ok") logs [Pay]:ok under
            // XJ_SDK_LOG_UNION, while info uses the bare tag.
            Log.d(TAG+"_UNION","["+tag+"]:"+msg);
        }
    }
}
