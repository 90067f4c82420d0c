// Stand-in for the AppsFlyer SDK (an attribution service; the served SDK lacks these members):
// the holder of the deep-link resolution callback.
package com.appsflyer;

import java.util.Map;

public class u2c9 {
    public interface u2ca {
        void ˎ(Map<String, String> map);

        void ˎ(String s);
    }
}
