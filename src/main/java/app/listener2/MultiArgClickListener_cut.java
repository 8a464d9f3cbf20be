// Library-only branches and imports cut from MultiArgClickListener.java (see README, "Branches left out"),
// kept unchanged as the first commit had them. Not compiled: excluded-sources.txt leaves out **/*_cut.java.
import com.google.android.exoplayer2.ui.e_2;
import com.google.android.exoplayer2.x_2;


			case 0: {
				e_2.l_2 adapter = (e_2.l_2) target;
				b7.q_2 override = (b7.q_2) comment;
				e_2.k_2 trackInfo = (e_2.k_2) holder;
				x_2 player = adapter.this$0.Q;
				// With no player set, the click does nothing and the dialog stays open.
				if (player != null) {
					t7.k_2 parametersInlined = player.h();
					com.google.common.collect.v_2 of = parametersInlined.z.c;
					// Overrides are edited in a copy, so the player's current parameters stay
					// unchanged until j is called.
					HashMap toBuilder = new HashMap<>(of);

					int tag = trackInfo.b;
					t7.j_2.b_2 trackSelectionOverride = new t7.j_2.b_2(override, com.google.common.collect.t_2.v(Integer.valueOf(tag)));
					int typeInlined = trackSelectionOverride.a();
					// drop existing overrides of the same type before adding the new one
					for (Iterator it = toBuilder.values().iterator(); it.hasNext(); ) {
						int trackType = ((t7.j_2.b_2) it.next()).a();
						if (trackType == typeInlined) {
							it.remove();
						}
					}

					toBuilder.put(trackSelectionOverride.c, trackSelectionOverride);
					t7.j_2 new_override = new t7.j_2(toBuilder, null);

					// trackInfo.a.e is removed from a copy of A, and the copy goes into the new
					// parameters.
					HashSet newRendererDisabledFlags = new HashSet<>(parametersInlined.A);
					newRendererDisabledFlags.remove(trackInfo.a.e);
					x_2 player1 = adapter.this$0.Q;
					Objects.requireNonNull(player1);

					// The new parameters start from the current ones, so every other setting
					// carries over. Only the override map and the set from A change.
					player1.j(parametersInlined.a().f(new_override).d(newRendererDisabledFlags).a());
					adapter.d(trackInfo.c);
					adapter.this$0.o0.dismiss();
				}
				break;
			}

