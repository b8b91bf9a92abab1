/*
 * Routes one SeekBar listener to three kinds of slider, chosen by mode. Mode 0 is the playback
 * position bar on a ObverelPlayerPlugin, where progress is in seconds. Mode 1 is the volume bar on
 * the same plugin, sent to the Cast session or to the local music stream. Any other mode is a
 * route volume slider on a k3.j0_2 whose route object sits in the bar's tag. In mode 0 the
 * plugin's vlcUserSeeking flag is shared across the three callbacks: it is set when a touch
 * starts, read while progress changes, and cleared once the final seek is issued.
 */
package app.player.events;

import android.media.AudioManager;
import android.util.Log;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obverel.mystiktv.player.ObverelPlayerPlugin;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerSeekListener implements SeekBar.OnSeekBarChangeListener {
    // 0: position bar, 1: volume bar, other: media route volume slider
    public final int mode;
    /**
     * Cast according to mode: ObverelPlayerPlugin for modes 0 and 1, k3.j0_2 for any other value; a
     * mismatched pair fails with ClassCastException on first use.
     */
    public final Object target;

    public PlayerSeekListener(int mode,Object target) {
        super();
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onProgressChanged(SeekBar bar,int progress,boolean fromUser) {
        int mode = this.mode;
        boolean nonZero = true;
        if(mode != 0) {
            if(mode != 1) {
                // Only changes flagged as coming from the user are applied, so progress set by
                // code does not feed back into the route.
                if(fromUser) {
                    l3.y_2 route = (l3.y_2)bar.getTag();
                    // The holder is looked up by route.c; when none is found the icon step is
                    // skipped but route.j still receives the new level.
                    k3.c0_2 holder = (k3.c0_2)((k3.j0_2)this.target).v.get(route.c);
                    if(holder != null) {
                        if(progress == 0) {
                            nonZero = false;
                        }

                        // Passes true exactly when progress is 0, so a slider at its minimum is
                        // reported differently from any other level.
                        holder.q(nonZero ^ true);
                    }

                    route.j(progress);
                }
            }
            else {
                ObverelPlayerPlugin plugin = (ObverelPlayerPlugin)this.target;
                Intrinsics.checkNotNullParameter(bar,"sb");
                if(fromUser) {
                    if(plugin.enCast) {
                        CastController cast = plugin.cast;
                        if(cast != null) {
                            // Maps the slider onto a fraction of its maximum, e.g. progress 7 with
                            // max 15 gives about 0.467.
                            double volume = (double)progress / (double)bar.getMax();
                            Object result;
                            // Any exception from the Cast calls is caught and kept as a result, so
                            // a failing session never escapes this touch callback.
                            try {
                                y4.b_2 castContext = cast.castContext;
                                castContext.getClass();
                                h5.r_2.b();
                                y4.d_2 session = castContext.c.c();
                                if(session != null) {
                                    // the cast session expects a volume between 0 and 1
                                    if(volume < 0.0) {
                                        volume = 0.0;
                                    }
                                    else if(volume > 1.0) {
                                        volume = 1.0;
                                    }
                                    session.d(volume);
                                }

                                result = kotlin.Unit.INSTANCE;
                            }
                            catch(Throwable error) {
                                result = kotlin.ResultKt.createFailure(error);
                            }

                            // On failure only the exception's simple class name is logged and the
                            // rest of the volume handling still runs.
                            Throwable failure = p9.i.a(result);
                            if(failure != null) {
                                Log.w("LumenCast", "volume Cast refusé : "+failure.getClass().getSimpleName());
                            }
                        }
                    }
                    else {
                        AudioManager manager = plugin.audioManager();
                        if(manager != null) {
                            // Flags 0 change the level without showing the system volume UI.
                            manager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                        }
                    }

                    Button button = plugin.volumeButton;
                    if(button != null) {
                        // The speaker icon shows the muted state only when the slider reaches 0.
                        plugin.setSpeakerIcon(button, progress == 0);
                    }
                    // Removing the pending hide before scheduling a new one restarts the timer, so
                    // the controls stay visible while the volume is being changed.
                    plugin.main.removeCallbacks(plugin.hideVlcControls);
                    plugin.scheduleHideVlcControls();
                }
            }
        }
        else {
            ObverelPlayerPlugin plugin = (ObverelPlayerPlugin)this.target;
            Intrinsics.checkNotNullParameter(bar,"sb");
            if(fromUser) {
                TextView label = plugin.vlcPositionLabel;
                if(label != null) {
                    // Progress is in seconds, so progress 75 shows 75000 ms against the player's
                    // total duration.
                    label.setText(plugin.timeLabel(progress * 1000L, plugin.playerDurationMs()));
                }
                // During a touch drag only the label moves and the real seek waits for
                // onStopTrackingTouch; a user change with no touch in progress, such as from keys,
                // schedules a seek right away.
                if(!plugin.vlcUserSeeking) {
                    plugin.scheduleKeySeek(progress * 1000L);
                }
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
        int mode = this.mode;
        if(mode != 0) {
            if(mode != 1) {
                // Message 2 is removed only while a route slider is already held, then the new
                // route from the bar's tag takes its place in w.
                if(((k3.j0_2)this.target).w != null) {
                    ((k3.j0_2)this.target).r.removeMessages(2);
                }

                ((k3.j0_2)this.target).w = (l3.y_2)bar.getTag();
            }
            else {
                Intrinsics.checkNotNullParameter(bar,"sb");
                ((ObverelPlayerPlugin)this.target).main.removeCallbacks(((ObverelPlayerPlugin)this.target).hideVlcControls);
            }
        }
        else {
            // Raising vlcUserSeeking here makes onProgressChanged update only the label during the
            // drag, and removing the hide callback keeps the controls visible.
            Intrinsics.checkNotNullParameter(bar,"sb");
            ((ObverelPlayerPlugin)this.target).vlcUserSeeking = true;
            ObverelPlayerPlugin plugin = (ObverelPlayerPlugin)this.target;
            plugin.main.removeCallbacks(plugin.hideVlcControls);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        int mode = this.mode;
        if(mode != 0) {
            // Sends message 2 half a second after the touch ends; it is the message that
            // onStartTrackingTouch removes.
            if(mode != 1) {
                ((k3.j0_2)this.target).r.sendEmptyMessageDelayed(2, 500L);
            }
            else {
                Intrinsics.checkNotNullParameter(bar,"sb");
                ((ObverelPlayerPlugin)this.target).scheduleHideVlcControls();
            }
        }
        else {
            Intrinsics.checkNotNullParameter(bar,"sb");
            // The final position is read from the bar rather than from the last onProgressChanged,
            // e.g. progress 300 seeks to 300000 ms.
            long position = bar.getProgress() * 1000L;
            ObverelPlayerPlugin plugin = (ObverelPlayerPlugin)this.target;
            // The seek target is armed before the seek is issued, and vlcUserSeeking is cleared
            // only after both calls.
            plugin.armSeekTarget(position);
            plugin.playerSeekTo(position);
            plugin.vlcUserSeeking = false;
            plugin.scheduleHideVlcControls();
        }
    }
}
