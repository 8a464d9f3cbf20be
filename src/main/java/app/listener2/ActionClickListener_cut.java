// Library-only branches and imports cut from ActionClickListener.java (see README, "Branches left out"),
// kept unchanged as the first commit had them. Not compiled: excluded-sources.txt leaves out **/*_cut.java.
import com.google.android.exoplayer2.x_2;
import com.google.android.exoplayer2.ui.e_2;

import com.mopub.mobileads.FullscreenAdController;

            /**
             * Kind 0 drops every track override of type 1 and removes type 1 from the copied type
             * set, then re-applies the parameters; without a player it does nothing.
             */
            case 0: {
                e_2.b_2 trackAdapter = (e_2.b_2) this.target;
                x_2 player = trackAdapter.this$0$.Q;
                if (player != null) {
                    t7.k_2 parameters = player.h();
                    com.google.common.collect.v_2 overrides = parameters.z.c;
                    // The overrides are copied into a new map, so entries can be removed while
                    // iterating without touching the current parameters.
                    HashMap map = new HashMap<>(overrides);
                    Iterator iterator = map.values().iterator();
                    // Drop every override of track type 1
                    while (iterator.hasNext()) {
                        if (((t7.j_2.b_2) iterator.next()).a() == 1) {
                            iterator.remove();
                        }
                    }
                    t7.j_2 trackOverrides = new t7.j_2(map, null);
                    // A copy of the current parameters' type set, with type 1 removed.
                    HashSet disabledTypes = new HashSet<>(parameters.A);
                    disabledTypes.remove(1);
                    x_2 currentPlayer = trackAdapter.this$0$.Q;
                    int utilValue = f0_2.a;
                    // The pruned overrides and reduced type set go into a chain started from the
                    // current parameters, and its result is handed to the player.
                    currentPlayer.j(parameters.a().f(trackOverrides).d(disabledTypes).a());
                    e_2 controlView = trackAdapter.this$0$;
                    e_2.h_2 settingsAdapter = controlView.m0;
                    String string = controlView.getResources().getString(R.string.exo_track_selection_auto);
                    // Slot 1 of the settings adapter's array takes the auto track-selection
                    // string, in line with the overrides just dropped.
                    settingsAdapter.b[1] = string;
                    trackAdapter.this$0$.o0.dismiss();
                }
                return;
            }
            case 1: {
                // Kind 1 calls the controller's method with two of its own fields.
                FullscreenAdController fullscreenAdController = (FullscreenAdController) this.target;
                fullscreenAdController.b(fullscreenAdController.a, fullscreenAdController.d);
                return;
            }

