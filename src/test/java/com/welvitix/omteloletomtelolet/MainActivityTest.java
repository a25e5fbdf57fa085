/*
 * Drives MainActivity under Robolectric to check its layout, its declared manifest permission, its
 * interstitial ad flow, its exit dialog and its sound buttons. Each test gets a freshly created
 * activity. Work posted to the main looper, such as the stub ad loads, stays queued until idle()
 * runs it, so a test that never calls idle() sees the activity before any ad has loaded. Ad
 * behaviour comes from the InterstitialAd stub, where every load succeeds and show closes the ad
 * at once.
 */
package com.welvitix.omteloletomtelolet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        // Only create() is run, and any posted ad loads wait in the main looper until a test calls
        // idle().
        activity = Robolectric.buildActivity(MainActivity.class).create().get();
    }

    private void idle() {
        // Runs every task now due on the main looper, including tasks posted while it runs, so a
        // load posted from another load's callback also completes within one call.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launchShowsTheScreenAndRequestsTheOnLoadAd() {
        assertNotNull(activity.findViewById(R.id.button));
        for (int i = 2; i <= 35; i++) {
            // A name with no matching id makes getIdentifier return 0, and the assertion message
            // then names the missing button.
            int id = activity.getResources().getIdentifier("button" + i, "id", activity.getPackageName());
            assertNotNull("button" + i, activity.findViewById(id));
        }
        assertNotNull(activity.findViewById(R.id.adView));
        assertEquals(AudioManager.STREAM_MUSIC, activity.getVolumeControlStream());
        idle();
        // Another test shows this field is null before idle(), so this checks that completing the
        // queued load makes the activity create the exit ad.
        assertNotNull("the on-load ad was requested and served", activity.mInterstitialAd);
    }

    @Test
    public void manifestDeclaresTheC2dMessagePermission() throws Exception {
        PermissionInfo[] declared = activity.getPackageManager()
                .getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS).permissions;
        // Exactly one declared permission is expected, so adding any other permission declaration
        // to the manifest breaks this count.
        assertEquals(1, declared.length);
        assertEquals(Manifest.permission.C2D_MESSAGE, declared[0].name);
    }

    @Test
    public void onLoadAdIsShownAndClosedThenTheExitAdIsLoaded() {
        idle();
        // The test expects one idle() to complete the whole chain: the on-load ad loads, the stub
        // shows and closes it at once, and the exit ad's load posted from that close also
        // completes.
        assertFalse(activity.interstitialAdOnLoad.isLoaded());
        assertTrue(activity.mInterstitialAd.isLoaded());
    }

    @Test
    public void backPressShowsTheReadyExitAdAndYesFinishes() {
        idle();
        // The exit ad is ready, so the press shows it and the stub clears its loaded flag at once;
        // the test expects a new load to be queued, which the next idle() completes.
        activity.onBackPressed();
        assertFalse("shown", activity.mInterstitialAd.isLoaded());
        idle();
        assertTrue("reloaded", activity.mInterstitialAd.isLoaded());

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Closing Activity", shadowOf(dialog).getTitle().toString());
        // The positive button is expected to finish the activity, which the test checks only after
        // idle() has run the queued work.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noDismissesTheDialogAndTheActivityStays() {
        // No idle() runs before the press, so the dialog must appear even though no ad has loaded.
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backPressBeforeTheExitAdExistsStillAsks() {
        assertNull(activity.mInterstitialAd);
        activity.onBackPressed();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // The press must not create the exit ad by itself.
        assertNull(activity.mInterstitialAd);
    }

    @Test
    public void eachButtonPlaysItsOwnSoundAndARepeatRestartsIt() throws Exception {
        for (int raw : new int[] {R.raw.aa, R.raw.ab, R.raw.aaj}) {
            // ShadowMediaPlayer needs media info registered for a data source before a player
            // using it can prepare and start; each raw sound is registered under its
            // android.resource URI with a duration of 300 ms and no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                    + activity.getPackageName() + "/" + raw), new ShadowMediaPlayer.MediaInfo(300, 0));
        }
        List<MediaPlayer> created = new ArrayList<>();
        // Records every player created from this point on, so the test can count them.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> created.add(player));
        activity.findViewById(R.id.button).performClick();
        activity.findViewById(R.id.button2).performClick();
        activity.findViewById(R.id.button35).performClick();
        assertPlaying(activity.mp, R.raw.aa);
        assertPlaying(activity.mp2, R.raw.ab);
        assertPlaying(activity.mp35, R.raw.aaj);

        MediaPlayer first = activity.mp;
        activity.findViewById(R.id.button).performClick();
        // Pressing a button again releases its old player, which reaches END, and replaces it with
        // a new one.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertNotSame(first, activity.mp);
        assertPlaying(activity.mp, R.raw.aa);
        // Three first presses plus one repeat give 4 players.
        assertEquals("one player per press", 4, created.size());
    }

    @Test
    public void anUnlistedViewPlaysNothing() throws Exception {
        // A new View has no id, so it matches no button and PlayAudio is expected to leave every
        // player unset.
        activity.PlayAudio(new View(activity));
        // Reflection covers every declared MediaPlayer field, so fields added later are checked
        // without editing this test.
        for (Field field : MainActivity.class.getDeclaredFields()) {
            if (field.getType() == MediaPlayer.class) {
                assertNull(field.getName(), field.get(activity));
            }
        }
    }

    private static void assertPlaying(MediaPlayer player, int raw) {
        // Checks both that the player has started and which raw resource it plays.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
        assertEquals(raw, shadowOf(player).getSourceResId());
    }
}
