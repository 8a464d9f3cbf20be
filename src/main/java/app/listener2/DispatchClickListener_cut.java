// Library-only branches and imports cut from DispatchClickListener.java (see README, "Branches left out"),
// kept unchanged as the first commit had them. Not compiled: excluded-sources.txt leaves out **/*_cut.java.
import com.google.android.exoplayer2.ui.e_2;
import com.inmobi.media.r4_2;
import com.linecorp.linesdk.widget.LoginButton;


			case 0: {
				e_2.g_2 holder = (e_2.g_2) target;
				e_2 outer = holder.this$0;
				int position = holder.getAdapterPosition();
				// Positions 0 and 1 each pass a different field to f. Any other position dismisses
				// o0 instead.
				if (position == 0) {
					outer.f(outer.n0_2);
				} else if (position == 1) {
					outer.f(outer.s0);
				} else {
					outer.o0.dismiss();
				}
				break;
			}
			case 1: {
				PlayerControls.handleClick((PlayerControls) target, view);
				break;
			}
			case 2: {
				r4_2.a((r4_2) target, view);
				break;
			}
			case 3: {
				LoginButton.a((LoginButton) target, view);
				break;
			}

