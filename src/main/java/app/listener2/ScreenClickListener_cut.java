// Library-only branches and imports cut from ScreenClickListener.java (see README, "Branches left out"),
// kept unchanged as the first commit had them. Not compiled: excluded-sources.txt leaves out **/*_cut.java.
            case 0:
                e_2.a((e_2) this.target, view);
                return;
            case 1:
                g9_2.a((g9_2) this.target, view);
                return;
            case 2: {
                FullscreenAdController fullscreenAdController = (FullscreenAdController) this.target;
                fullscreenAdController.b(fullscreenAdController.a, fullscreenAdController.d);
                return;
            }

            case 14: {
                OptionDialog optionDialog = (OptionDialog) this.target;
                int defaultValue = OptionDialog.DEFAULT_VALUE;
                optionDialog.dismiss();
                // The dialog is dismissed first, then the listener is told the chosen option's
                // value. A null listener only dismisses.
                OptionDialog.Listener listener = optionDialog.listener;
                if (listener != null) {
                    listener.onOptionSelected(optionDialog.option.value);
                }
                return;
            }

