/*
 * Runs the Unity player activity and passes each lifecycle step it overrides, and every activity
 * result, on to Screw, each time after the superclass has handled it.
 */
package com.mivazo.screw;

import android.content.Intent;
import android.os.Bundle;

import com.unity3d.player.UnityPlayerActivity;

public class ScrewActivity extends UnityPlayerActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Only this hook hands over the activity itself, which Screw.getActivity() then returns.
        Screw.onActivityCreate(this);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        Screw.onActivityStart();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        Screw.onActivityResume();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        Screw.onActivityStop();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        Screw.onActivityDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        Screw.onActivityResult(requestCode, resultCode, data);
    }
}
