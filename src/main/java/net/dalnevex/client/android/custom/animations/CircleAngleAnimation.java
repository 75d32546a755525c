/*
 * Animates a CircularImageView's angle in two passes, each sweeping from the starting angle to the
 * target, and marks the view as animating as soon as the animation is built.
 */
package net.dalnevex.client.android.custom.animations;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import net.dalnevex.client.android.custom.views.CircularImageView;

public class CircleAngleAnimation extends Animation {

    private CircularImageView circularImageView;

    private float oldAngle;
    private float newAngle;
    private float finalAngle;
 
    public CircleAngleAnimation(CircularImageView circularImageView, int newAngle) {
        this.oldAngle = circularImageView.getAngle();
        this.newAngle = newAngle;
        this.circularImageView = circularImageView;
        this.circularImageView.setAnimating(true);
    }
 
    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        float angle = 0;
        // Each half rescales time to 0..1, so with old 0 and new 360, t=0.25 and t=0.75 both give
        // 180; the second pass sets reverse and hands over the last angle reached in the first
        // half.
        if (interpolatedTime <= 0.5) {

            angle = oldAngle + ((newAngle - oldAngle) * (interpolatedTime + interpolatedTime));
            finalAngle = angle;
            circularImageView.setReverse(false);
        } else {
            angle = oldAngle + ((newAngle - oldAngle) * ((float)(interpolatedTime-0.5)+(float)(interpolatedTime-0.5)));
            circularImageView.setReverse(true);

            circularImageView.setFinalAngle(finalAngle);
        }

        circularImageView.setAngle(angle);
        circularImageView.requestLayout();
    }
}
