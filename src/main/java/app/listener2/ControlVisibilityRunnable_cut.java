// Library-only branches and imports cut from ControlVisibilityRunnable.java (see README, "Branches left out"),
// kept unchanged as the first commit had them. Not compiled: excluded-sources.txt leaves out **/*_cut.java.
								timeBar.I = false;
								timeBar.H = 1.0f;
								Rect rect = timeBar.c;
								timeBar.invalidate(rect);

