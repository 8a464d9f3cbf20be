/*
 * Holds three home-presenter reactions chosen by kind. One stores a fetched push token and, unless
 * ads are removed, starts a username check whose success runs PushTokenCallback. One unlocks
 * navigation when a toggle arrives enabled. Any other kind shows continue-reading info. The token
 * branch subscribes on the io scheduler, observes on the main thread, and adds its ResultBuilder
 * to the presenter's disposables so it is cleared with them.
 */
package app.callback2;

import logging.Logger2;
import app.model.ContinueReadingInfo;
import app.model.ContinueReadingResult;
import app.model.Toggle;
import app.result.ResultBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class FcmTokenCallback
implements Function1 {
   public final int kind;
   public final HomePresenter owner;

   public FcmTokenCallback(HomePresenter homePresenter, int kind) {
      this.kind = kind;
      this.owner = homePresenter;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.kind) {
         default: {
            HomePresenter homePresenter = this.owner;
            ContinueReadingResult result = (ContinueReadingResult)value;
            ContinueReadingInfo info = result.info;
            // A zero count means there is nothing to continue, so the view is left untouched.
            if (info.count != 0) {
               HomeView view = (HomeView)homePresenter.view;
               if (view != null) {
                  view.showContinueReading(info);
               }
            }
            return Unit.INSTANCE;
         }
         case 0: {
            HomePresenter homePresenter = this.owner;
            String token = (String)value;
            String message = "getFcmToken :  " + token;
            Object[] args = new Object[0];
            Logger2.ROOT.info(message, args);
            // Stored before the ads check, so the token is saved in both cases.
            homePresenter.preferences.setSessionId(token);
            if (!homePresenter.preferences.isAdsRemoved()) {
               String userName = homePresenter.preferences.getUserName();
               Single<Object> single = homePresenter.preferences.checkUsername(userName);
               ResultBuilder resultBuilder = new ResultBuilder<>();
               // PushTokenCallback has no kind-1 case, so on success its default branch runs with
               // userName as its stored string.
               resultBuilder.onSuccess = new PushTokenCallback(homePresenter, userName, 1);
               single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(resultBuilder);
               homePresenter.disposables.add(resultBuilder);
            }
            return Unit.INSTANCE;
         }
         case 1: {
            HomePresenter homePresenter = this.owner;
            Toggle toggle = (Toggle)value;
            if (toggle.enabled) {
               HomeView view = (HomeView)homePresenter.view;
               if (view != null) {
                  view.onNavigationUnlocked();
               }
            }
            return Unit.INSTANCE;
         }
      }
   }
}
