/*
 * Hosts the scan flow. It gets a TrackerCargoViewModel from the factory and adds a ScanFragment on
 * first creation, or restores view-model state after recreation. It wires two view-model streams:
 * a true value from observeProject sends the user to a fresh login task with a toast, and each
 * ScanEvent from observeFeedback plays a preloaded sound when SoundPreferences allows it. The
 * sound pool is filled in onCreate and released in onDestroy, where the feedback observer is also
 * removed. Back presses go to the current fragment, then the back stack, then the default.
 */
package com.here.tracking.client.scanner.scan;

import app.scan.ui.BackPressHandler;
import app.scan.ui.FragmentNavigator;
import app.scan.ui.ScanEvent;
import app.scan.ui.ScanFragment;
import app.scan.ui.SoundPlayer;
import app.scan.ui.SoundPreferences;
import app.scan.ui.TrackerCargoViewModelFactory;
import app.scanner.ui.InjectableActivity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import com.here.tracking.client.scanner.R;
import com.here.tracking.client.scanner.login.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ScanActivity extends InjectableActivity {

    public static final ScanActivity.Companion Companion = new ScanActivity.Companion();

    public TrackerCargoViewModel viewModel;

    /**
     * factory, scanNavigator, soundPlayer and soundSettingUseCase are not assigned in this class;
     * onCreate needs all four set.
     */
    public TrackerCargoViewModelFactory factory;

    public FragmentNavigator scanNavigator;

    public SoundPlayer soundPlayer;

    public SoundPreferences soundSettingUseCase;

    /**
     * Throws UninitializedPropertyAccessException when the field was never set; the trailing throw
     * null is never reached.
     */
    public final SoundPlayer getSoundPlayer() {
        SoundPlayer player = this.soundPlayer;
        if (player != null) {
            return player;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("soundPlayer");
            throw null;
        }
    }

    public final SoundPreferences getSoundSettingUseCase() {
        SoundPreferences sounds = this.soundSettingUseCase;
        if (sounds != null) {
            return sounds;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("soundSettingUseCase");
            throw null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_scan);

        ViewModel model = ViewModelProviders.of(this, this.factory).get(TrackerCargoViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(model, "ViewModelProviders.of(th…rgoViewModel::class.java)");
        this.viewModel = (TrackerCargoViewModel) model;

        this.viewModel.observeProject(this, new Observer() {
            public final void onChanged(Object it) {
                // areEqual treats null and false alike, so only an explicit true redirects.
                if (Intrinsics.areEqual((Boolean) it, true)) {
                    redirectToLogin(ScanActivity.this);
                    showLoginNeededToast();
                }

            }
        });

        // After recreation the fragment manager rebuilds the ScanFragment by itself, so adding one
        // again would duplicate it.
        if (savedInstanceState != null) {
            this.viewModel.restoreState(savedInstanceState);
        } else {
            FragmentTransaction fragmentTransaction = scanNavigator.fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.container, new ScanFragment(), ScanFragment.companion.getTag());
            fragmentTransaction.commit();
        }

        SoundPlayer player = this.getSoundPlayer();
        // Each ScanEvent maps to the id SoundPool.load returns for its raw resource, loaded with
        // priority 1.
        player.soundPool = player.soundUseCase.createSoundPool();
        player.soundIds.put(ScanEvent.SCAN_SUCCESS, player.soundPool.load(player.context, R.raw.scan_success, 1));
        player.soundIds.put(ScanEvent.BIND_SUCCESS, player.soundPool.load(player.context, R.raw.bind_success, 1));
        player.soundIds.put(ScanEvent.UNBIND_SUCCESS, player.soundPool.load(player.context, R.raw.unbind_success, 1));
        player.soundIds.put(ScanEvent.ERROR, player.soundPool.load(player.context, R.raw.error, 1));

        this.viewModel.observeFeedback(this, new Observer() {
            public final void onChanged(Object it) {
                ScanEvent scanEvent = (ScanEvent) it;
                if (ScanActivity.this.getSoundSettingUseCase().isSoundEnabled()) {
                    SoundPlayer player = ScanActivity.this.getSoundPlayer();
                    // Events with no loaded sound give null and play nothing.
                    Integer soundId = player.soundIds.get(scanEvent);
                    if (soundId != null) {
                        AudioManager audioManager = player.audioManager;
                        if (audioManager != null) {
                            // play at the current media stream volume
                            float volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / player.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                            // Example: a media volume of 7 out of 15 plays at about 0.47 on both
                            // channels, with priority 0, no loop and normal rate.
                            player.soundPool.play(soundId.intValue(), volume, volume, 0, 0, 1.0F);
                        }
                    }
                }

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Done in onDestroy so no feedback reaches an activity whose sound pool is being released
        // on the next line.
        this.viewModel.removeFeedbackObserver(this);
        this.getSoundPlayer().soundPool.release();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the view model write its state into the bundle that onCreate later passes to
        // restoreState.
        this.viewModel.saveState(outState);
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = scanNavigator.fragmentManager.findFragmentById(R.id.container);
        // The fragment gets the first chance to consume the press.
        boolean handled = fragment instanceof BackPressHandler && ((BackPressHandler) fragment).onBackPressed();
        // popBackStackImmediate returns false when the back stack is empty, and only then does the
        // activity's default back behaviour run.
        if (!handled && !scanNavigator.fragmentManager.popBackStackImmediate()) {
            super.onBackPressed();
        }
    }

    public final void launchLogin() {
        Intent intent = LoginActivity.Companion.createIntent(this);
        // Login replaces the whole task, so back does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.startActivity(intent);
    }

    public final void showLoginNeededToast() {
        Toast.makeText(this, R.string.login_needed_error, Toast.LENGTH_LONG).show();
    }

    /**
     * Called from the project observer when a login is needed; the toast follows the launch.
     */
    public static final void redirectToLogin(ScanActivity activity) {
        activity.launchLogin();
    }

    public static final class Companion {
        public final Intent createIntent(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            return new Intent(context, ScanActivity.class);
        }
    }
}
