/*
 * Stand-in for the IM and video call service: the settings of its push channels (only the members this app
 * calls). The app sets none, so it holds none.
 */
package io.rong.push.pushconfig;

public class PushConfig {

    private PushConfig() {
    }

    public static class Builder {

        public PushConfig build() {
            return new PushConfig();
        }
    }
}
