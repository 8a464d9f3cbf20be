// Library-only branches and imports cut from ActionClickListener2.java (see README, "Branches left out"),
// kept unchanged as the first commit had them. Not compiled: excluded-sources.txt leaves out **/*_cut.java.
			case 0: {
				PlayerControls.handleClick((PlayerControls) target, view);
				break;
			}
			case 1: {
				s7_2.a((s7_2) target, view);
				break;
			}

				((CoverInformationPresenter) tb.getPresenter()).handleClick();

