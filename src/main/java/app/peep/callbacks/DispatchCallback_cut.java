// Library-only branches and imports cut from DispatchCallback.java (see README, "Branches left out"),
// kept unchanged as the first commit had them. Not compiled: excluded-sources.txt leaves out **/*_cut.java.
import base.BaseInteractor;

            /**
             * Kind 8: the target is the branch novel image choice dialog, and the branch it holds
             * is passed to its listener's onChoiceSelected.
             */
            case 8:
                DialogChoiceBranchNovelImage dialogChoiceBranchNovelImage = (DialogChoiceBranchNovelImage) this.target;
                dialogChoiceBranchNovelImage.listener.onChoiceSelected(dialogChoiceBranchNovelImage.branch);
                return unit;

            /**
             * Kind 15: the target is a SimpleDialog, and the current SimpleStory of its view model
             * is turned into a Story and reported to the dialog's listener as a clicked story.
             */
            case 15:
                SimpleDialog simpleDialog = (SimpleDialog) this.target;
                SimpleStory story = simpleDialog.viewModel.currentStory;
                /**
                 * Throws when the view model has no current story, so a null never reaches the
                 * Story constructor and the listener is not called.
                 */
                Intrinsics.checkNotNullParameter(story, "<this>");
                // Builds a Story from the current SimpleStory with the display mode always set to
                // StoryMapper.defaultDisplayMode. The trailing literal arguments are passed as
                // they stand.
                Story story1 = new Story(story.id, story.title, story.description, story.coverUrl, story.thumbnailUrl,
                        story.authorId, story.authorName, story.authorAvatarUrl, story.categoryId, story.categoryName,
                        story.genre, story.tags, story.status, story.completed, story.chapterCount, story.viewCount,
                        story.likeCount, story.commentCount, story.bookmarkCount, story.shareCount, story.rating,
                        story.ratingCount, story.createdAt, story.updatedAt, story.publishedAt, story.isNew,
                        story.isHot, story.isFree, story.price, story.purchased, story.bookmarked, story.liked,
                        story.lastReadChapterId, story.lastReadChapterTitle, story.readProgress,
                        story.latestChapterId, story.latestChapterTitle, story.ageRating, story.language,
                        story.storyType, story.format, StoryMapper.defaultDisplayMode, story.rankingPosition,
                        story.rankingChange, story.badgeUrl, story.bannerUrl, story.backgroundColor, story.textColor,
                        story.shortDescription, story.openAt, story.closeAt, story.waitFreeHours,
                        story.waitFreeAvailableAt, story.freeChapterCount, story.ticketCount, story.waitFree,
                        story.exclusive, story.original, story.adult, story.seriesId, story.seriesTitle,
                        story.volumeNumber, story.keywords, story.copyright, story.source, story.deepLink,
                        story.shareUrl, story.trailerUrl, story.campaignId, story.campaignLabel, story.sortOrder, 0, 0,
                        false, story.lastReadAt, null, 0, false, null, null, 0, 0, null, 0L, 1047424);
                /**
                 * The listener gets the newly built Story, not the SimpleStory, so it sees the
                 * story with its display mode set as above; the branch then returns Unit like kind
                 * 8.
                 */
                simpleDialog.listener.onStoryClicked(story1);
                return unit;

