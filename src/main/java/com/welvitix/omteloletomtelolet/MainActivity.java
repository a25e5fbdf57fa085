/*
 * Plays one raw sound clip per button and runs an ad sequence around it. On creation the activity
 * requests an on-load interstitial and shows it as soon as it arrives. Only after the user closes
 * that ad does it build the exit interstitial and load the banner; from then on, each close of the
 * exit ad reloads both. PlayAudio maps a pressed view's id to a clip and keeps one MediaPlayer
 * field per button, replacing that field's player on each press. Back shows the exit ad if it is
 * ready and opens a confirmation dialog whose Yes finishes the activity, and onDestroy releases
 * any players that remain.
 */
package com.welvitix.omteloletomtelolet;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AppCompatActivity {
    private String TAG = MainActivity.class.getSimpleName();
    /** banner ad view*/
    private AdView mAdView;
    /** interstitial ads: the one shown on exit and the one shown on load*/
    InterstitialAd mInterstitialAd, interstitialAdOnLoad;

    /**
     * There are thirty-five player slots: mp serves button and mpN serves buttonN. Each slot stays
     * null until its button is first pressed, and afterwards holds the most recently created
     * player for that button, so clips from different buttons can play at the same time.
     */
    MediaPlayer mp;
    MediaPlayer mp2;
    MediaPlayer mp3;
    MediaPlayer mp4;
    MediaPlayer mp5;
    MediaPlayer mp6;
    MediaPlayer mp7;
    MediaPlayer mp8;
    MediaPlayer mp9;
    MediaPlayer mp10;
    MediaPlayer mp11;
    MediaPlayer mp12;
    MediaPlayer mp13;
    MediaPlayer mp14;
    MediaPlayer mp15;
    MediaPlayer mp16;
    MediaPlayer mp17;
    MediaPlayer mp18;
    MediaPlayer mp19;
    MediaPlayer mp20;
    MediaPlayer mp21;
    MediaPlayer mp22;
    MediaPlayer mp23;
    MediaPlayer mp24;
    MediaPlayer mp25;
    MediaPlayer mp26;
    MediaPlayer mp27;
    MediaPlayer mp28;
    MediaPlayer mp29;
    MediaPlayer mp30;
    MediaPlayer mp31;
    MediaPlayer mp32;
    MediaPlayer mp33;
    MediaPlayer mp34;
    MediaPlayer mp35;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be set here because loadInterstitialAd later finds the banner with
        // findViewById, which would return nothing before the content view exists.
        setContentView(R.layout.activity_main);

        // Volume keys then change the media stream instead of the ringer while this activity is
        // shown, so they control clip loudness.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // Only the on-load interstitial is created here; the exit interstitial is built after this
        // one closes, so mInterstitialAd stays null until then.
        interstitialAdOnLoad = new InterstitialAd(this);
/** ad unit id of the interstitial ad shown on load */
        interstitialAdOnLoad.setAdUnitId(getString(R.string.intersitial));
/** show the ad as soon as it is loaded; once closed, set up the exit interstitial */
        interstitialAdOnLoad.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The isLoaded check keeps show from being called on an ad that is not ready.
                if (interstitialAdOnLoad.isLoaded()) {
                    interstitialAdOnLoad.show();
                }
            }

            @Override
            public void onAdClosed() {
                // Closing the on-load ad is the only path in this class into setupInterstitialAd.
                // If the on-load ad never loads or is never closed, the banner is never loaded and
                // back presses show no ad.
                setupInterstitialAd();
            }
        });
        // This only starts the request; showing happens later, asynchronously, in onAdLoaded
        // above.
        loadInterstitialAdOnLoad();
    }
/**a method load interstitial ads on loaded*/
    public void loadInterstitialAdOnLoad() {//interstitial ads on loaded
        // The listener was attached in onCreate before this call, so the load result reaches
        // onAdLoaded.
        AdRequest adRequestOnLoad = new AdRequest.Builder().build();
        interstitialAdOnLoad.loadAd(adRequestOnLoad);
    }
/** another method setup quit interstitial ads*/
    public void setupInterstitialAd() {
        // Each call builds a new InterstitialAd object that replaces any previous one, using the
        // same ad unit string as the on-load ad.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.intersitial));

        // After the user closes the exit ad, a fresh one is requested, because an interstitial is
        // shown once per load and the next back press needs a loaded one.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialAd();
            }
        });

        loadInterstitialAd();
    }
/** load the banner and the quit interstitial ad */
    private void loadInterstitialAd() {
        // Because the banner lookup and load sit here, the banner is loaded on the first call from
        // setupInterstitialAd and reloaded every time the exit ad closes.
        mAdView = findViewById(R.id.adView);
        // The banner and the interstitial share this one request object.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mInterstitialAd.loadAd(adRequest);
    }
/** show the quit interstitial ad if it is loaded*/
    private void showInterstitial() {
        // The null check covers back presses made before the on-load ad has closed, when
        // setupInterstitialAd has not yet run; isLoaded skips an ad that is still loading.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        // Every button's player is released with the activity, so none stays allocated after it.
        for (MediaPlayer player : new MediaPlayer[] {mp, mp2, mp3, mp4, mp5, mp6, mp7, mp8, mp9,
                mp10, mp11, mp12, mp13, mp14, mp15, mp16, mp17, mp18, mp19, mp20, mp21, mp22, mp23,
                mp24, mp25, mp26, mp27, mp28, mp29, mp30, mp31, mp32, mp33, mp34, mp35}) {
            // Slots for buttons that were never pressed are still null and are skipped.
            if (player != null) {
                player.release();
            }
        }
        // The players are released before super runs, while the activity is still in place.
        super.onDestroy();
    }

    /** plays the sound that belongs to the pressed button*/
    public void PlayAudio(View v) {
        // The value stays 0 when the view id matches no case; then no branch runs and nothing
        // plays.
        int audioid = 0;
        // Each case follows the same steps for its own slot: pick the clip, release that slot's
        // earlier player if there is one, then create and start a new player. For example,
        // pressing button3 twice releases the first ac player, cutting it off, and starts ac again
        // from the beginning, while a clip started by button2 keeps playing.
        switch (v.getId()) {
            case R.id.button:
                audioid = R.raw.aa;

                // Releasing before reassigning frees the old player; without it, each press would
                // leave a player allocated with no field left to stop or release it.
                if (mp != null) {
                    mp.release();
                }

                // create returns a player that is already prepared, so start can follow at once.
                mp = MediaPlayer.create(this, audioid);
                mp.start();
                break;

           case R.id.button2:
                audioid = R.raw.ab;

                if (mp2 != null) {
                    mp2.release();
                }

                mp2 = MediaPlayer.create(this, audioid);
                mp2.start();
                break;

            case R.id.button3:
                audioid = R.raw.ac;

                if (mp3 != null) {
                    mp3.release();
                }

                mp3 = MediaPlayer.create(this, audioid);
                mp3.start();
                break;

            case R.id.button4:
                audioid = R.raw.ad;

                if (mp4 != null) {
                    mp4.release();
                }

                mp4 = MediaPlayer.create(this, audioid);
                mp4.start();
                break;

            case R.id.button5:
                audioid = R.raw.ae;

                if (mp5 != null) {
                    mp5.release();
                }

                mp5 = MediaPlayer.create(this, audioid);
                mp5.start();
                break;

            case R.id.button6:
                audioid = R.raw.af;

                if (mp6 != null) {
                    mp6.release();
                }

                mp6 = MediaPlayer.create(this, audioid);
                mp6.start();
                break;

            case R.id.button7:
                audioid = R.raw.ag;

                if (mp7 != null) {
                    mp7.release();
                }

                mp7 = MediaPlayer.create(this, audioid);
                mp7.start();
                break;

            case R.id.button8:
                audioid = R.raw.ah;

                if (mp8 != null) {
                    mp8.release();
                }

                mp8 = MediaPlayer.create(this, audioid);
                mp8.start();
                break;

             case R.id.button9:
                audioid = R.raw.ai;

                if (mp9 != null) {
                    mp9.release();
                }

                mp9 = MediaPlayer.create(this, audioid);
                mp9.start();
                break;

             case R.id.button10:
                audioid = R.raw.aj;

                if (mp10 != null) {
                    mp10.release();
                }

                mp10 = MediaPlayer.create(this, audioid);
                mp10.start();
                break;

             case R.id.button11:
                audioid = R.raw.ak;

                if (mp11 != null) {
                    mp11.release();
                }

                mp11 = MediaPlayer.create(this, audioid);
                mp11.start();
                break;

             case R.id.button12:
                audioid = R.raw.al;

                if (mp12 != null) {
                    mp12.release();
                }

                mp12 = MediaPlayer.create(this, audioid);
                mp12.start();
                break;

             case R.id.button13:
                audioid = R.raw.am;

                if (mp13 != null) {
                    mp13.release();
                }

                mp13 = MediaPlayer.create(this, audioid);
                mp13.start();
                break;

             case R.id.button14:
                audioid = R.raw.an;

                if (mp14 != null) {
                    mp14.release();
                }

                mp14 = MediaPlayer.create(this, audioid);
                mp14.start();
                break;

             // This case and all the others repeat the release, create and start steps; only the
             // slot and the clip differ.
             case R.id.button15:
                audioid = R.raw.ao;

                if (mp15 != null) {
                    mp15.release();
                }

                mp15 = MediaPlayer.create(this, audioid);
                mp15.start();
                break;

             case R.id.button16:
                audioid = R.raw.ap;

                if (mp16 != null) {
                    mp16.release();
                }

                mp16 = MediaPlayer.create(this, audioid);
                mp16.start();
                break;

             case R.id.button17:
                audioid = R.raw.aq;

                if (mp17 != null) {
                    mp17.release();
                }

                mp17 = MediaPlayer.create(this, audioid);
                mp17.start();
                break;

             case R.id.button18:
                audioid = R.raw.ar;

                if (mp18 != null) {
                    mp18.release();
                }

                mp18 = MediaPlayer.create(this, audioid);
                mp18.start();
                break;

             case R.id.button19:
                audioid = R.raw.as;

                if (mp19 != null) {
                    mp19.release();
                }

                mp19 = MediaPlayer.create(this, audioid);
                mp19.start();
                break;

             case R.id.button20:
                audioid = R.raw.at;

                if (mp20 != null) {
                    mp20.release();
                }

                mp20 = MediaPlayer.create(this, audioid);
                mp20.start();
                break;

             case R.id.button21:
                audioid = R.raw.au;

                if (mp21 != null) {
                    mp21.release();
                }

                mp21 = MediaPlayer.create(this, audioid);
                mp21.start();
                break;

             case R.id.button22:
                audioid = R.raw.av;

                if (mp22 != null) {
                    mp22.release();
                }

                mp22 = MediaPlayer.create(this, audioid);
                mp22.start();
                break;

             case R.id.button23:
                audioid = R.raw.aw;

                if (mp23 != null) {
                    mp23.release();
                }

                mp23 = MediaPlayer.create(this, audioid);
                mp23.start();
                break;

             case R.id.button24:
                audioid = R.raw.ax;

                if (mp24 != null) {
                    mp24.release();
                }

                mp24 = MediaPlayer.create(this, audioid);
                mp24.start();
                break;

             case R.id.button25:
                audioid = R.raw.ay;

                if (mp25 != null) {
                    mp25.release();
                }

                mp25 = MediaPlayer.create(this, audioid);
                mp25.start();
                break;

             case R.id.button26:
                audioid = R.raw.az;

                if (mp26 != null) {
                    mp26.release();
                }

                mp26 = MediaPlayer.create(this, audioid);
                mp26.start();
                break;

             case R.id.button27:
                audioid = R.raw.aaa;

                if (mp27 != null) {
                    mp27.release();
                }

                mp27 = MediaPlayer.create(this, audioid);
                mp27.start();
                break;

             case R.id.button28:
                audioid = R.raw.aab;

                if (mp28 != null) {
                    mp28.release();
                }

                mp28 = MediaPlayer.create(this, audioid);
                mp28.start();
                break;

             case R.id.button29:
                audioid = R.raw.aac;

                if (mp29 != null) {
                    mp29.release();
                }

                mp29 = MediaPlayer.create(this, audioid);
                mp29.start();
                break;

             case R.id.button30:
                audioid = R.raw.aad;

                if (mp30 != null) {
                    mp30.release();
                }

                mp30 = MediaPlayer.create(this, audioid);
                mp30.start();
                break;

             case R.id.button31:
                audioid = R.raw.aaf;

                if (mp31 != null) {
                    mp31.release();
                }

                mp31 = MediaPlayer.create(this, audioid);
                mp31.start();
                break;

             case R.id.button32:
                audioid = R.raw.aag;

                if (mp32 != null) {
                    mp32.release();
                }

                mp32 = MediaPlayer.create(this, audioid);
                mp32.start();
                break;

             case R.id.button33:
                audioid = R.raw.aah;

                if (mp33 != null) {
                    mp33.release();
                }

                mp33 = MediaPlayer.create(this, audioid);
                mp33.start();
                break;

             case R.id.button34:
                audioid = R.raw.aai;

                if (mp34 != null) {
                    mp34.release();
                }

                mp34 = MediaPlayer.create(this, audioid);
                mp34.start();
                break;

             // mp35 is the last slot and also the last entry in the onDestroy array, so a slot
             // added here must be added there too.
             case R.id.button35:
                audioid = R.raw.aaj;

                if (mp35 != null) {
                    mp35.release();
                }

                mp35 = MediaPlayer.create(this, audioid);
                mp35.start();
                break;

        }
    }
/**show the quit interstitial and ask for exit confirmation */
    @Override
    public void onBackPressed() {
        // The ad is shown and the dialog opened right after, without waiting for the ad to close.
        // super.onBackPressed is not called, so pressing back alone never leaves the activity.
        showInterstitial();

        exitConfirm();
    }
/**exit confirmation dialog*/
    public void exitConfirm() {

        // A new dialog is built on each back press. No has no listener, so it only dismisses the
        // dialog and the activity stays open.
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Closing Activity")
                .setMessage("Are you sure you want to close this app?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Finishing leads to onDestroy, which releases the remaining players.
                        finish();

                    }

                })
                .setNegativeButton("No", null)
                .show();

    }

}
