// Library-only branches and imports cut from ChoiceResultLambda.java (see README, "Branches left out"),
// kept unchanged as the first commit had them. Not compiled: excluded-sources.txt leaves out **/*_cut.java.
            case 0:
                HomePresenter presenter = (HomePresenter) this.owner;
                int pos = this.position;
                Story history = (Story) this.item;
                ResultBuilder result = (ResultBuilder) responseArg;
                Intrinsics.checkNotNullParameter(result, "$this$result");
                result.onSuccess = new StoryResultLambda(presenter, pos, history, 0);
                // onFinally runs VoidCallback case 1 in addition to the success handler.
                result.onFinally = new VoidCallback(presenter, 1);
                return Unit.INSTANCE;

                            null,
                            448,

                            null,
                            448,

