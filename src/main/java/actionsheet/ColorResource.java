/*
 * A Lottie value callback that returns the stored integer for every frame, ignoring the frame
 * info.
 */
package actionsheet;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;

/**
 * The stored colorRes value is passed to Lottie as the color itself, not resolved as a resource.
 */
public final class ColorResource implements SimpleLottieValueCallback<Integer> {
    public final int colorRes;

    public ColorResource(int colorRes) {
        super();
        this.colorRes = colorRes;
    }

    @Override
    public Integer getValue(LottieFrameInfo<Integer> frameInfo) {
        return colorRes;
    }
}
