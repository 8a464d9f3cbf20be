// Library-only branches and imports cut from ClickActionRunner.java (see README, "Branches left out"),
// kept unchanged as the first commit had them. Not compiled: excluded-sources.txt leaves out **/*_cut.java.
import app.peep.mapper.DateFormatter;

import story.StoryDetailPresenter;

import story.StoryView;

            case 1: {
                ItemHolder holder = (ItemHolder) target;
                // The holder is passed together with its own value.
                return DateFormatter.format(holder, holder.getValue());
            }


                int flag = RequestPermissionActivity.DEFAULT_FLAG;

            case 8: {
                QuestResultController view = (QuestResultController) target;
                view.disposables.a(lh.m_2.k(view.context.getResources().getInteger(android.R.integer.config_longAnimTime), TimeUnit.MILLISECONDS).i(hi.a_2.c).f(mh.a_2.a()).g(new ViewForwardingConsumer(new QuestResultLambda(view, 1), 1), rh.a_2.e, rh.a_2.c, rh.a_2.d));
                return Unit.INSTANCE;
            }


                presenter.isLoading = false;

            case 17: {
                ReadingNormalStoryFragment fragment = (ReadingNormalStoryFragment) target;
                int index = ReadingNormalStoryFragment.ZERO_INDEX;
                ((NormalReadingPresenter) fragment.getPresenter()).reloadChapter();
                return Unit.INSTANCE;
            }

