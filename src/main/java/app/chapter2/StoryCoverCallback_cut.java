// Library-only branches and imports cut from StoryCoverCallback.java (see README, "Branches left out"),
// kept unchanged as the first commit had them. Not compiled: excluded-sources.txt leaves out **/*_cut.java.
            case 0: {
                {
                    {
                        StoryCoverPresenter this$0 = this.owner;
                        ResultBuilder it8 = (ResultBuilder) it;
                        {
                            Intrinsics.checkNotNullParameter(it8, "$this$result");
                            {
                                // Success goes to CoverSuccessCallback mode 4, finishing hides
                                // loading, and errors go to CoverErrorHandler mode 0.
                                it8.onSuccess = new CoverSuccessCallback(this$0, 4);
                                it8.onFinish = new CoverRefreshAction(this$0, 0);
                                it8.onError = new CoverErrorHandler(this$0, 0);
                                return Unit.INSTANCE;
                            }
                        }
                    }
                }
            }

