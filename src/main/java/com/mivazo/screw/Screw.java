/*
 * Static hooks that pass Activity lifecycle calls on to GameService. onActivityCreate must come
 * first, because it gives GameService the activity that its other methods use.
 */
package com.mivazo.screw;

import android.app.Activity;
import android.content.Intent;

import com.mivazo.screw.gameservice.GameService;
import com.mivazo.screw.twitter.Twitter;
import com.unity3d.player.UnityPlayer;

public class Screw {
    public static Activity getActivity() {
        return UnityPlayer.currentActivity;
    }

    public static void onActivityCreate(Activity activity)
    {
        GameService.onActivityCreate(activity);
    }

    public static void onActivityStart()
    {
        GameService.onActivityStart();
    }

    public static void onActivityStop()
    {
        GameService.onActivityStop();
    }

    public static void onActivityDestroy()
    {
        GameService.onActivityDestroy();
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        GameService.onActivityResult(requestCode, resultCode, data);
        // Both receivers get every result; GameService acts only on its own sign-in request code.
        Twitter.onActivityResult(requestCode, resultCode, data);
    }

    public static void onActivityResume()
    {
        GameService.onActivityResume();
    }
}
