/*
 * Dispatches clicks to an action chosen by kind, and casts the stored target to the type that kind
 * expects. Kind 0 forwards a menu item to the plugin. Kinds 1 to 5 drive i3 control views: they
 * toggle a state, rebuild the track selection parameters, open a settings sub-list by row, or
 * start overflow animations. Any other kind dismisses a k3.f_2.
 */
package app.player.events;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obverel.mystiktv.player.ObverelPlayerPlugin;
import com.mystiksolution.mystiktv.R;

public final class ClickActionListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RecyclerView recyclerView;
        p3.x adapter;
        int adapterPosition;
        switch (this.kind) {
            case 0:
                ObverelPlayerPlugin.onMenuItemClick((MenuItem) this.target, view);
                break;
            case 1:
                i3.r_2 controlView = (i3.r_2) this.target;
                // Calls k with the opposite of the current s0.
                controlView.k(!controlView.s0);
                break;
            case 2:
                i3.r_2 autoTrackView = ((i3.f_2) this.target).f;
                z0.x0 autoTrackPlayer = autoTrackView.r0;
                // Runs only when there is a player and a0(29) passes; otherwise the click does
                // nothing and the popup stays open.
                if (autoTrackPlayer != null && autoTrackPlayer.a0(29)) {
                    z0.m1_2 autoParameters = autoTrackView.r0.y0();
                    z0.x0 currentPlayer = autoTrackView.r0;
                    int i = androidx.media3.common.util.Util.SDK_INT;
                    currentPlayer.T(autoParameters.a().d(1).l(1, false).b());
                    i3.m_2 settingsAdapter = autoTrackView.f;
                    String string = autoTrackView.getResources().getString(R.string.exo_track_selection_auto);
                    // Slot 1 of the settings adapter's text array gets the localized
                    // automatic-selection label.
                    settingsAdapter.d[1] = string;
                    autoTrackView.k.dismiss();
                }
                break;
            case 3:
                i3.l_2 settingsItem = (i3.l_2) this.target;
                i3.r_2 ownerView = settingsItem.w;
                p3.x itemAdapter = settingsItem.r;
                int position = -1;
                // A position is found only when the item is still bound to a RecyclerView whose
                // adapter is the item's own; otherwise it stays -1.
                if (itemAdapter != null && (recyclerView = settingsItem.q) != null && (adapter = recyclerView.getAdapter()) != null && (adapterPosition = settingsItem.q.F(settingsItem)) != -1 && settingsItem.r == adapter) {
                    position = adapterPosition;
                }
                View anchor = ownerView.z;
                // Row 0 opens the g sub-list and row 1 opens the i track list, both anchored on z;
                // any other row, including -1, closes the popup.
                if (position == 0) {
                    i3.j_2 subAdapter = ownerView.g;
                    // getClass() acts as a null check and throws NullPointerException if z is null
                    // before d() runs.
                    anchor.getClass();
                    ownerView.d(subAdapter, anchor);
                } else if (position == 1) {
                    i3.f_2 trackAdapter = ownerView.i;
                    anchor.getClass();
                    ownerView.d(trackAdapter, anchor);
                } else {
                    ownerView.k.dismiss();
                }
                break;
            case 4:
                i3.r_2 offTrackView = ((i3.f_2) this.target).f;
                z0.x0 offTrackPlayer = offTrackView.r0;
                if (offTrackPlayer != null && offTrackPlayer.a0(29)) {
                    z0.m1_2 offParameters = offTrackView.r0.y0();
                    // Like the automatic case, it needs a player and a0(29), then closes the
                    // popup.
                    offTrackView.r0.T(offParameters.a().d(3).g().i(null).k().b());
                    offTrackView.k.dismiss();
                }
                break;
            case 5:
                i3.w_2 overflowView = (i3.w_2) this.target;
                // g() always runs first; which animation follows depends on the clicked view's id,
                // and any other id starts none.
                overflowView.g();
                if (view.getId() == R.id.exo_overflow_show) {
                    overflowView.q.start();
                } else if (view.getId() == R.id.exo_overflow_hide) {
                    overflowView.r.start();
                }
                break;
            default:
                ((k3.f_2) this.target).dismiss();
                break;
        }
    }
}
