// Library-only branches and imports cut from LambdaDispatcher2.java (see README, "Branches left out"),
// kept unchanged as the first commit had them. Not compiled: excluded-sources.txt leaves out **/*_cut.java.
            case 2:
                /**
                 * Case 2 points both outcomes of the result builder back at the same configurer:
                 * success goes to CallbackDispatcher kind 7 and failure to LambdaDispatcher kind
                 * 29.
                 */
                ResultConfigurer resultConfigurer = (ResultConfigurer) this.target;
                ResultBuilder resultBuilder = (ResultBuilder) p0;
                /**
                 * A null builder throws here, before either callback is set.
                 */
                Intrinsics.checkNotNullParameter(resultBuilder, "$this$result");
                resultBuilder.onSuccess = new CallbackDispatcher(resultConfigurer, 7);
                resultBuilder.onError = new LambdaDispatcher(resultConfigurer, 29);
                return Unit.INSTANCE;

            case 5:
                TopPageSubMenuViewHolder subMenuViewHolder = (TopPageSubMenuViewHolder) this.target;
                View clickedView = (View) p0;
                /**
                 * When the holder has no callback, the tap does nothing and still returns Unit.
                 */
                TopPageCallback topPageCallback = subMenuViewHolder.callback;
                if (topPageCallback != null) {
                    topPageCallback.onSubMenuClicked();
                }
                return Unit.INSTANCE;

            case 19:
                DialogChoiceBranchNovelImage dialogChoiceBranchNovelImage = (DialogChoiceBranchNovelImage) this.target;
                /**
                 * The listener is told of the close first, while the dialog is still shown, and
                 * only then is the dialog dismissed.
                 */
                dialogChoiceBranchNovelImage.listener.onClose();
                dialogChoiceBranchNovelImage.dismiss();
                return Unit.INSTANCE;
            case 20:
                NovelLogDialog novelLogDialog = (NovelLogDialog) this.target;
                View logView = (View) p0;
                /**
                 * The listener receives the dialog's own log item.
                 */
                novelLogDialog.listener.onLogSelected(novelLogDialog.logItem);
                return Unit.INSTANCE;

            case 24:
                SimpleDialog simpleDialog = (SimpleDialog) this.target;
                /**
                 * Only the item's id reaches the listener, not the item.
                 */
                simpleDialog.listener.onSelected(simpleDialog.item.id);
                return Unit.INSTANCE;

