/*
 * A one-argument callback on an in-app video message that ignores its argument: case 0 closes the
 * video, and any other index passes the video's action URL to its click handler and then dismisses
 * it.
 */
package app.callbacks2;

import vn.braronex.app.peep.screen.toppage.FIAMVideo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FiamVideoLambda implements Function1 {
  public final int value_;
  public final FIAMVideo video;

  public FiamVideoLambda(FIAMVideo video, int caseIndex) {
    this.value_ = caseIndex;
    this.video = video;
  }

  @Override
  public final Object invoke(Object object) {
    switch (this.value_) {
      case 0:
        {
          this.video.close();
          return Unit.INSTANCE;
        }
      default:
        {
          FIAMVideo video = this.video;
          FiamVideoData data = video.videoData;
          // The URL handler runs only when both the video data and its URL are present; the video
          // is dismissed either way.
          if (data != null) {
            String url = data.actionUrl;
            if (url != null) {
              video.onUrlClick.invoke(url);
            }
          }
          video.dismiss();
          return Unit.INSTANCE;
        }
    }
  }
}
