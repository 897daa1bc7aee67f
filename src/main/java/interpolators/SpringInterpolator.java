package interpolators;

import android.view.animation.Interpolator;

/**
 * A spring that overshoots and settles at 1: the swing's cosine at frequency, damped over amplitude.
 */
public class SpringInterpolator implements Interpolator {
    private final double amplitude;
    private final double frequency;

    public SpringInterpolator(double amplitude, double frequency) {
        this.amplitude = amplitude;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float input) {
        return (float) (1 - Math.exp(-input / amplitude) * Math.cos(frequency * input));
    }
}
