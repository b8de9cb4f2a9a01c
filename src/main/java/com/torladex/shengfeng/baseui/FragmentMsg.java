/*
 * Carries a message between fragments as an int code, a Bundle and any object in public fields;
 * every obtain call creates a new instance.
 */
package com.torladex.shengfeng.baseui;

import android.os.Bundle;

/**
 * fragment之间消息的交互
 *
 */

public class FragmentMsg {
    public int what;
    public Bundle bundle;
    public Object obj;

    public static FragmentMsg obtain(){
        return new FragmentMsg();
    }

    public static FragmentMsg obtain(int what){
        FragmentMsg msg =  new FragmentMsg();
        msg.what = what;
        return msg;
    }

    public static FragmentMsg obtain(int what , Object o){
        FragmentMsg msg = obtain(what);
        msg.obj = o;
        return msg;
    }

}
