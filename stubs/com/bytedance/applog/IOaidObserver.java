package com.bytedance.applog;

/**
 * Stand-in for Bytedance AppLog's OAID listener and the OAID it hands over (its id).
 */
public interface IOaidObserver {

    void onOaidLoaded(Oaid oaid);

    class Oaid {
        public final String id;

        public Oaid(String id) {
            this.id = id;
        }
    }
}
